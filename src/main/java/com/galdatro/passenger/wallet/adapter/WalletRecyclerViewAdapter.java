/*
 * Fills a RecyclerView row for each Coupon through BaseQuickAdapter's view holder. convert looks
 * up the row's views by id and copies the coupon's title, time, explanation and discount into
 * them; onBindViewHolder just defers to the base class, which calls convert for each bound item.
 */
package com.galdatro.passenger.wallet.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.coupon.Coupon;

//钱包recyclerView的适配器
public class WalletRecyclerViewAdapter extends BaseQuickAdapter<Coupon ,BaseViewHolder> {
    /*
    * 构造方法
    * */
    protected WalletRecyclerViewAdapter() {
        super(0,null);
    }

    /*
    * 实现抽象方法
    * */
    @Override
    protected void convert(BaseViewHolder holder, Coupon coupon) {
        // holder.getView caches each child it finds, so rebinding a recycled row reuses the
        // lookups.
        RelativeLayout wallet_rl_wallet_recycle_item = holder.getView(R.id.wallet_rl_wallet_recycle_item);
        TextView wallet_tv_couponitem_coupontype = holder.getView(R.id.wallet_tv_couponitem_coupontype);
        TextView wallet_tv_couponitem_date = holder.getView(R.id.wallet_tv_couponitem_date);
        TextView wallet_tv_couponitem_explain = holder.getView(R.id.wallet_tv_couponitem_explain);
        TextView waller_tv_couponitem_cash = holder.getView(R.id.waller_tv_couponitem_cash);
        TextView wallet_tv_couponitem_unit = holder.getView(R.id.wallet_tv_couponitem_unit);

        wallet_tv_couponitem_coupontype.setText(coupon.getmTitle());
        wallet_tv_couponitem_date.setText(coupon.getmTime());
        wallet_tv_couponitem_explain.setText(coupon.getmExplain());
        // String.valueOf turns the discount into text; handing setText a bare int would instead
        // look it up as a string resource id.
        waller_tv_couponitem_cash.setText(String.valueOf(coupon.getmDiscount()));
    }

    /**
     * 继承的父类方法
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);
    }



}
