/*
 * Binds each entry of the horizontal date strip: shows the entry's time string without its first
 * five characters, and shows the selection marker only on the entry flagged as selected.
 */
package com.galdatro.passenger.shifts.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.timebean.TimeBean;

import java.util.List;

public class ClanderTimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {

    public ClanderTimeAdapter(int layoutResId, @Nullable List<TimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        TextView txtime = helper.getView(R.id.tv_month);
        View view = helper.getView(R.id.view_selected);
        // With the "yyyy年MM月dd日" strings from SelectShiftsActivity.buildDateList, dropping five
        // characters removes the four year digits and 年, leaving "MM月dd日".
        String date = item.getTime().substring(5);
        txtime.setText(date);
        if (item.isSelect()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

}
