/*
 * Binds MainData items into the cells of a grid-shaped RecyclerView. convert fills each cell's
 * icon, name and count badge. onCreateViewHolder sizes every new cell from the parent's width and
 * the GridLayoutManager's span count. The adapter therefore has to be attached to a RecyclerView
 * that uses a GridLayoutManager, or the casts in onCreateViewHolder throw.
 */
package com.galdatro.passenger.main.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.main.MainData;

public class MainPageAdapter extends BaseQuickAdapter<MainData, BaseViewHolder> {

    /**
     * Re-read from the grid each time a view holder is created, and read only inside
     * onCreateViewHolder.
     */
    private int spanCount;

    @Override
    protected void convert(BaseViewHolder helper, MainData item) {
        View baseView = helper.itemView;
        ImageView iconView = baseView.findViewById(R.id.iv_icon);
        TextView nameView = baseView.findViewById(R.id.tv_name);
        TextView countView = baseView.findViewById(R.id.tv_count);
        iconView.setImageResource(item.getDrawableTop());
        nameView.setText(item.getName());
        // The badge shows only for a positive count; a count of zero or below hides it, though its
        // text is still set just after.
        countView.setVisibility(item.getCount() > 0 ?View.VISIBLE: View.GONE);
        countView.setText(String.valueOf(item.getCount()));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        View baseView = helper.itemView;
        // square cells sized to an equal share of the parent's width, one share per grid column
        spanCount = ((GridLayoutManager) ((RecyclerView) parent).getLayoutManager()).getSpanCount();
        // Integer division: a 1080-pixel-wide parent with 4 spans gives 270 for both the minimum
        // width and the minimum height.
        int width = parent.getWidth()/spanCount;
        baseView.setMinimumWidth(width);
        baseView.setMinimumHeight(width);
        return helper;
    }

    protected MainPageAdapter() {
        super(0, null);
    }
}
