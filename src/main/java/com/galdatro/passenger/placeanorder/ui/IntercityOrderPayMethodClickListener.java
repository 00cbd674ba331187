/*
 * Stores the payWay of the tapped row in IntercityOrderPayActivity.selectedPayWay and has the
 * PayMethodAdapter mark that position, so the activity's choice and the highlighted row stay the
 * same.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatro.passenger.pay.adapter.PayMethodAdapter;

class IntercityOrderPayMethodClickListener implements BaseQuickAdapter.OnItemClickListener {
    final IntercityOrderPayActivity activity;

    IntercityOrderPayMethodClickListener(IntercityOrderPayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The casts require the adapter to be a PayMethodAdapter whose items are PayMethodItem;
        // any other type throws ClassCastException.
        PayMethodAdapter.PayMethodItem payMethodItem = (PayMethodAdapter.PayMethodItem) adapter.getItem(position);
        activity.selectedPayWay = payMethodItem.payWay;
        ((PayMethodAdapter) adapter).selectItem(position);
    }
}
