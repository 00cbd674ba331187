package com.galdatro.passenger.shifts.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tapping a day in the strip selects only that day and loads page 1 of its shifts, replacing the
 * list.
 */
class TimeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SelectShiftsActivity activity;

    TimeItemClickListener(SelectShiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Exactly one item, the tapped one, ends up selected.
        for (int i = 0; i < activity.timeList.size(); i++) {
            activity.timeList.get(i).setSelect(i == position);
        }
        activity.timeAdapter.notifyDataSetChanged();
        // The strip holds "yyyy年MM月dd日", which the query needs as "yyyy-MM-dd".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // On a parse failure queryDate keeps the previous day, so that day is loaded while the
        // tapped one shows selected.
        try {
            Date date = sdf.parse(activity.timeList.get(position).getTime());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            activity.queryDate = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        activity.refreshing = true;
        // Page 1 is requested directly; pageNum is left as it was.
        activity.presenter.loadShifts(activity.startCityCode, activity.endCityCode, activity.queryDate, 1);
    }
}
