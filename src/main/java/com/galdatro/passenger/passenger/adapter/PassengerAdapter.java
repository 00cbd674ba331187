/*
 * Shows one row per Contacts entry. It puts the name and the getIphone value into two text views
 * of the item layout that the caller passes in, and the base adapter inflates the rows and calls
 * convert for each visible position.
 */
package com.galdatro.passenger.passenger.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.contacts.Contacts;

import java.util.List;

public class PassengerAdapter extends BaseQuickAdapter<Contacts,BaseViewHolder> {
    /**
     * Holds the list given at construction; the rows themselves are drawn from the base adapter's
     * data.
     */
    List<Contacts> contactList;
    Context context;
    public PassengerAdapter(Context context,int layout, List<Contacts> data) {
        super(layout, data);
        this.context=context;
        this.contactList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Contacts item) {
        // The two view IDs must match the inflated item layout, or getView returns null and the
        // setText calls throw.
        TextView passengerName=helper.getView(R.id.tv_passenger_name);
        TextView passengerPhone=helper.getView(R.id.tv_passenger_tel);
        passengerName.setText(item.getName());
        passengerPhone.setText(item.getIphone());
    }
}
