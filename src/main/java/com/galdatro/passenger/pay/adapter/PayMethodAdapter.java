/*
 * Lists the payment ways as single-choice rows. setPayWays wraps each PayWayses in a PayMethodItem
 * with only the first one selected, and selectItem moves the selection. convert draws each row's
 * label, icon and radio state from its item.
 */
package com.galdatro.passenger.pay.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.pay.model.PayMethodData;

import java.util.ArrayList;
import java.util.List;

public class PayMethodAdapter extends BaseQuickAdapter<PayMethodAdapter.PayMethodItem, BaseViewHolder> {


    public PayMethodAdapter(int layoutResId, List<PayMethodItem> data) {
        super(layoutResId, data);
    }

    public void setPayWays(List<PayMethodData.PayWayses> payWays) {

        // A null or empty list is ignored, and the rows already shown stay as they were.
        if (payWays == null || payWays.size() == 0) {

            return;
        }

        getData().clear();

        List<PayMethodItem> list = new ArrayList<>();

        for (int i = 0; i < payWays.size(); i++) {

            PayMethodItem item = null;

            if (i == 0) {
                item = new PayMethodItem(payWays.get(i), true);
            } else {
                item = new PayMethodItem(payWays.get(i), false);
            }

            list.add(item);
        }

        setNewData(list);
    }

    /**
     * Selects exactly the row at position and clears the rest. For example, three items with
     * position 1 end as false, true, false, and a position outside the list clears every row.
     */
    public void selectItem(int position) {

        List<PayMethodItem> items =getData();

        for (int i = 0; i < items.size(); i++) {
            PayMethodItem item = items.get(i);

            if (i == position) {
                item.selected = true;
            } else {
                item.selected = false;
            }

        }

        // Every row is redrawn because the previously selected row has changed as well.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethodItem item) {
        TextView textView = helper.getView(R.id.pay_method_rb);
        int payType = item.payWay.getCode();
        int drawableRes;

        // Code 3 picks pay_wechat, code 1 picks pay_alipay, and any other code, including 0, picks
        // pay_balance.
        if (3 == payType) {
            drawableRes = R.mipmap.pay_wechat;
        } else if (1 == payType) {
            drawableRes = R.mipmap.pay_alipay;
        } else {
            drawableRes = R.mipmap.pay_balance;
        }

        textView.setText(item.payWay.getValue());

        textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(drawableRes), null, null, null);

        RadioButton radioButton = helper.getView(R.id.checkbox);

        radioButton.setChecked(item.selected);
    }

    /**
     * Pairs a payment way with its selection flag; convert reads both to draw the row.
     */
    public static class PayMethodItem {
        public PayMethodData.PayWayses payWay;
        public boolean selected;

        public PayMethodItem(PayMethodData.PayWayses payWay, boolean selected) {
            this.payWay = payWay;
            this.selected = selected;
        }
    }
}
