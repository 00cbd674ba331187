/*
 * Fragment for a booked trip with a start, an end and a pickup time. Addresses go through
 * AddressActivity and come back as Address events on EventBus, as in ImmediateFragment, but with
 * fromend values 3 and 7. The time comes from a three-column picker covering today, tomorrow and
 * the day after. TimePickedListener writes the picked time back as text plus a millisecond tag.
 * The time, start and end tags together decide readiness through notifyIfReady.
 */
package com.galdatro.passenger.main.specialcarservice.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.galdatro.passenger.R;
import com.galdatro.passenger.address.ui.AddressActivity;
import com.galdatro.passenger.dialog.DateUtils;
import com.galdatro.passenger.main.specialcarservice.base.BaseFragement;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.model.address.Address;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeFragment extends BaseFragement {
    public @BindView(R.id.time)
    TextView selectTime;
    public @BindView(R.id.start)
    TextView startPoint;
    public @BindView(R.id.end)
    TextView endPoint;
    /**
     * Created in onCreateView.
     */
    private DateUtils helper;
    private String dateFormatPattern = "MM-dd HH:mm";
    private SimpleDateFormat formatter = new SimpleDateFormat(dateFormatPattern);
    /**
     * A new picker is built on every showTimePicker call; this field holds the latest one.
     */
    private com.bigkoo.pickerview.OptionsPickerView picker;

    @Override
    public List<Integer> getRequiredIds() {
        List<Integer> ids = new ArrayList<>();
        ids.add(selectTime.getId());
        ids.add(startPoint.getId());
        ids.add(endPoint.getId());
        return ids;
    }

    @Override
    public View getStartView() {
        return startPoint;
    }

    @Override
    public View getEndView() {
        return endPoint;
    }

    @Override
    public Byte getType() {
        // Type code 2, between the immediate (1) and pickup and drop-off (3) types.
        return 2;
    }

    @Override
    public View getTimeView() {
        return selectTime;
    }

    /**
     * The time view opens the picker. The other two views start AddressActivity with fromend 3 or
     * 7, which match the onEvent cases; the request codes use the same numbers.
     */
    @OnClick({R.id.time, R.id.add_start, R.id.end})
    public void input(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.time:
                showTimePicker();
                break;
            case R.id.add_start:
                intent = new Intent(getActivity(), AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fromend", 3);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.end:
                intent = new Intent(getActivity(), AddressActivity.class);
                bundle = new Bundle();
                bundle.putInt("fromend", 7);
                intent.putExtras(bundle);
                startActivityForResult(intent, 7);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Posts the start TextView on the default bus for TextView subscribers. It relies on the
        // binding above having set startPoint.
        EventBus.getDefault().post(startPoint);

        helper = new DateUtils();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Values other than 3 and 7 are ignored, so the 1 and 2 events for
     * ImmediateFragment leave this fragment unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Address addr) {
        TextView start;
        switch (addr.isFromEnd()) {
            case 3:
                start = getView().findViewById(R.id.start);
                start.setText(addr.getName());
                start.setTag(addr);
                Object end = endPoint.getTag();
                MainActivity mActivity = (MainActivity) getActivity();
                mActivity.moveTo(addr.getLat(), addr.getLng());
                // The route and the readiness check wait until an end point is tagged.
                if (end != null) {
                    mActivity.setRoute(new LatLonPoint(addr.getLat(), addr.getLng()), new LatLonPoint(((Address) end).getLat(), ((Address) end).getLng()));
                    notifyIfReady();
                }
                break;
            case 7:
                endPoint.setText(addr.getName());
                endPoint.setTag(addr);
                ((MainActivity) getActivity()).setEndLocation(new LatLonPoint(addr.getLat(), addr.getLng()));
                // notifyIfReady still requires both the start tag and the time tag.
                notifyIfReady();
                break;
        }
    }

    /**
     * Builds three linked lists for the picker's columns: day labels, one hour list per day, and
     * one minute list per hour per day. Indexed as day, then hour, then minute, they mirror the
     * column positions the picker reports back.
     */
    private void showTimePicker() {
        Calendar c = Calendar.getInstance();
        // The earliest time offered is 30 minutes from now, and every "current" value comes from
        // that shifted time. For example, at 23:45 it becomes 00:15 of the next date, so the first
        // label shows that date.
        c.setTime(new Date(System.currentTimeMillis() + 30 * 60 * 1000));
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int currentMinute = c.get(Calendar.MINUTE);
        // Each step adds one day, and the year is read per day so that a choice falling after a
        // year change gets the right year.
        c.add(Calendar.DATE, 1);
        int nextYear = c.get(Calendar.YEAR);
        int nextMonth = c.get(Calendar.MONTH) + 1;
        int nextDay = c.get(Calendar.DAY_OF_MONTH);
        c.add(Calendar.DATE, 1);
        int yearAfterNext = c.get(Calendar.YEAR);
        int monthAfterNext = c.get(Calendar.MONTH) + 1;
        int dayAfterNext = c.get(Calendar.DAY_OF_MONTH);

        List<String> day = new ArrayList<>();
        List<List<String>> hours = new ArrayList<>();
        List<List<List<String>>> minutes = new ArrayList<>();

        day.add(currentMonth + "月" + currentDay + "日" + "今天");
        day.add(nextMonth + "月" + nextDay + "日" + "明天");
        day.add(monthAfterNext + "月" + dayAfterNext + "日" + "后天");

        for (int i = 0; i < day.size(); i++) {
            List<String> dayHours = new ArrayList<>();
            List<String> hour = Arrays.asList(getResources().getStringArray(R.array.hour));
            List<List<String>> dayMinutes = new ArrayList<>();
            if (i == 0) {
                // Today's hours start at index currentHour of the hour array. For example, at 14
                // the entries before index 14 are dropped.
                dayHours.addAll(hour.subList(currentHour, hour.size()));
                for (int j = 0; j < dayHours.size(); j++) {
                    List<String> hourMinutes = new ArrayList<>();
                    List<String> minute = Arrays.asList(getResources().getStringArray(R.array.minute));
                    //第一个小时选择的话，分钟要从当前时间深处
                    if (j == 0) {
                        // Only in the first hour of today, minutes start at index currentMinute /
                        // 10. For example, minute 37 gives index 3, dropping the entries before
                        // it.
                        hourMinutes.addAll(minute.subList(currentMinute / 10, minute.size()));
                    } else {
                        hourMinutes.addAll(minute);
                    }
                    dayMinutes.add(hourMinutes);
                }
            } else {
                // Tomorrow and the day after offer every hour and every minute entry.
                dayHours.addAll(hour);
                for (int j = 0; j < dayHours.size(); j++) {
                    List<String> hourMinutes = new ArrayList<>();
                    hourMinutes.addAll(Arrays.asList(getResources().getStringArray(R.array.minute)));
                    dayMinutes.add(hourMinutes);
                }
            }
            // hours and minutes grow in step with day, so index i in all three lists refers to the
            // same day.
            hours.add(dayHours);
            minutes.add(dayMinutes);
        }
        //选中事件回调
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(getActivity(),
                new TimePickedListener(this, day, hours, minutes, currentYear, nextYear, yearAfterNext));
        builder.setDividerColor(getResources().getColor(R.color.colorPrimary));
        builder.setSubmitColor(getResources().getColor(R.color.colorAccent));
        builder.setTextColorOut(getResources().getColor(R.color.colorHint));
        builder.setTextColorCenter(Color.BLACK);
        builder.setContentTextSize(18);
        builder.setLineSpacingMultiplier(5.0F);
        // Tapping outside the picker closes it.
        builder.setOutSideCancelable(true);
        picker = builder.build();
        picker.setPicker(day, hours, minutes);// 设置选项
        picker.show();// 显示
    }
}
