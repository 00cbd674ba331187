package com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galdatro.passenger.R;
import com.galdatro.passenger.address.ui.AddressActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.passenger.ui.PassengerActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A simple {@link Fragment} subclass.
 */
public class MeetFragment extends Fragment {
    /**
     * This has the same layout contract as GiveFragment, and flightTime shows the chosen time formatted
     * by dateFormat.
     */
    @BindView(R.id.tv_xianshi)
    public TextView flightTime;

    private Unbinder unbinder;
    /**
     * The pattern is month-day-hour-minute with no year, for example "03-15-14-30".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-HH-mm");

    /**
     * Shows a month/day/hour/minute picker starting at now, and the selection lands in flightTime via
     * MeetDateSelectListener.
     */
    private void showTimePicker() {
        Calendar selectedDateAndTime = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Selectable dates run from 1 January 1990 to 31 December of the current year, the year
        // the picker, which shows no year column, keeps.
        startDate.set(1990, Calendar.JANUARY, 1);
        endDate.set(endDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);

        com.bigkoo.pickerview.TimePickerView.Builder pickerBuilder =
                new com.bigkoo.pickerview.TimePickerView.Builder(getActivity(), new MeetDateSelectListener(this));
        // only month, day, hour and minute columns are shown
        pickerBuilder.setType(new boolean[]{false, true, true, true, true, false});
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        pickerBuilder.setSubmitText("确认");
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setContentSize(18);
        pickerBuilder.setSubCalSize(18);
        pickerBuilder.setTextColorOut(getResources().getColor(R.color.picker_text_out));
        pickerBuilder.setTitleColor(getResources().getColor(R.color.picker_text_center));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.picker_button));
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.picker_button));
        pickerBuilder.setTitleBgColor(getResources().getColor(R.color.picker_bg));
        pickerBuilder.setTextColorCenter(getResources().getColor(R.color.picker_text_center));
        pickerBuilder.setBgColor(getResources().getColor(R.color.picker_bg));
        pickerBuilder.setDividerColor(getResources().getColor(R.color.picker_divider));
        pickerBuilder.setOutSideCancelable(true);
        pickerBuilder.isCenterLabel(true);
        pickerBuilder.isCyclic(false);
        pickerBuilder.setDate(selectedDateAndTime);
        pickerBuilder.setLineSpacingMultiplier(5.5f);
        pickerBuilder.setTextXOffset(-10, 0, 10, 0, 0, 0);
        pickerBuilder.setRangDate(startDate, endDate);
        pickerBuilder.isDialog(false);
        // build the picker and show it
        pickerBuilder.build().show();
    }


    /**
     * Every id listed here needs a case below, or a click on it does nothing.
     */
    @OnClick({R.id.tv_input, R.id.tv_huan,
            R.id.tv_xuanze2, R.id.tv_t1})
    public void onClickInput(View view) {
        switch (view.getId()) {
            case R.id.tv_input:   //选择地址
                startActivity(new Intent(this.getActivity(), AddressActivity.class));
                break;
            case R.id.tv_huan: //选择乘车人
                startActivity(new Intent(this.getActivity(), PassengerActivity.class));
                break;
            case R.id.tv_xuanze2:    //选择时间
                showTimePicker();
                break;
            case R.id.tv_t1:
                ToastUtil.show("再瞅一个试试");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This uses a different layout from GiveFragment, yet it must still contain all the ids
        // bound in MeetFragment_ViewBinding.
        View view = inflater.inflate(R.layout.fragment_meet,null);
        // The binding has to happen before any click or date callback dereferences flightTime.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
