/*
 * Fills each order-history row by choosing a fixed label from the order's numeric type and copying
 * the driver name, order time and both endpoints into the row's text views. convert runs once for
 * each row being bound, and the base adapter holds the list.
 */
package com.galdatro.passenger.order.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.adapter.BaseListAdapter;
import com.galdatro.passenger.model.order.OrderHistoryData;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseListAdapter<OrderHistoryData> {
    /**
     * Starts as an empty list, but the constructor replaces it with the same list reference it
     * passes to the base adapter.
     */
    private List<OrderHistoryData> orders = new ArrayList<>(2);

    public OrderListAdapter(Context context, int layoutResId, List<OrderHistoryData> data, byte listType) {
        super(context, layoutResId, data, listType);
        orders = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderHistoryData orderHistoryData) {
        // Types 4 and 5 share one label. Any other value, such as 0, matches no case, so setText
        // is not called for R.id.type on that row.
        switch (orderHistoryData.getType()) {
            case 1:
                baseViewHolder.setText(R.id.type, "即时专送");
                break;
            case 2:
                baseViewHolder.setText(R.id.type, "预约专车");
                break;
            case 3:
                baseViewHolder.setText(R.id.type, "接送机");
                break;
            case 4:
            case 5:
                baseViewHolder.setText(R.id.type, "城际订单");
                break;
        }

        baseViewHolder.setText(R.id.phone, orderHistoryData.getDriverName());
        baseViewHolder.setText(R.id.timer, orderHistoryData.getOrderTime());
        baseViewHolder.setText(R.id.text1, orderHistoryData.getStartPoint());
        baseViewHolder.setText(R.id.text2, orderHistoryData.getEndPoint());


    }

}
