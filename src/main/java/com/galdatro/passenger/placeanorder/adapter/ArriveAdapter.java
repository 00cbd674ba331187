/*
 * Quick adapter over Query items, built with layout resource 0 and a null data list; convert
 * leaves each row's views as inflated.
 */
package com.galdatro.passenger.placeanorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.model.query.Query;

public class ArriveAdapter extends BaseQuickAdapter<Query, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Query item) {

    }

    protected ArriveAdapter() {
        super(0, null);
    }
}
