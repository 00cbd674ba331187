/*
 * Binds each address into a list row, showing its name, its detail name and an often-use tag whose
 * selected state follows the item's flag. Clicking the tag marks the item as often used, tells the
 * hosting context when it implements OnOftenUseListener, and redraws the row. The row position is
 * captured at bind time, both as the tag view's tag and inside the click listener.
 */
package com.galdatro.passenger.address.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.address.Address;

import java.util.List;

public class AddressAdapter<E extends Address> extends BaseQuickAdapter<E, BaseViewHolder> {

    public interface OnOftenUseListener{
        void onOftenUseChanged(boolean isChecked,int position);
    }
    /**
     * Set only in onClick, from mContext, and only when the context implements the interface.
     */
    OnOftenUseListener listener;

    public AddressAdapter(int layoutResId, @Nullable List<E> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, E item) {
        TextView oftenUseTag = helper.getView(R.id.tv_often_use_tag);
        helper.setText(R.id.tv_address_item_address,item.getName());
        helper.setText(R.id.tv_address_item_address_detail,item.getDetailName());
        oftenUseTag.setSelected(item.isOftenUse());
        // onClick finds the item through this view tag, while the listener's own copy of the
        // position is what reaches the callback.
        oftenUseTag.setTag(helper.getLayoutPosition());
        oftenUseTag.setOnClickListener(new OftenUseTagClickListener(helper.getLayoutPosition()));
    }


    private class OftenUseTagClickListener implements View.OnClickListener{
        private final int position;

        public OftenUseTagClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_often_use_tag:
                    int tag = (int) v.getTag();
                    E item = getItem(tag);
                    // The flag is only ever set to true, so clicking an already selected tag sets
                    // it again and still notifies.
                    item.setOftenUse(true);
                    // The screen that saves the mark listens; OftenAddressActivity lists the
                    // often-used addresses themselves and does not.
                    if (mContext instanceof OnOftenUseListener) {
                        listener = (OnOftenUseListener) mContext;
                        listener.onOftenUseChanged(true,position);
                    }
                    // Rebinding the row runs convert again, which selects the tag from the flag
                    // just set.
                    notifyItemChanged(tag);
                    break;

            }
        }
    }
}
