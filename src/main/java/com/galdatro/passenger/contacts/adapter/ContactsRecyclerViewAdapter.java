/*
 * Fills contact list rows for a BaseQuickAdapter: each row shows the contact's name and phone and
 * gets an edit listener on its modify icon. The context is package-visible so that
 * ContactEditClickListener can launch ModifyActivity from it.
 */
package com.galdatro.passenger.contacts.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.contacts.Contacts;

import java.util.List;

public class ContactsRecyclerViewAdapter extends BaseQuickAdapter<Contacts, BaseViewHolder> {

    /**
     * Read by ContactEditClickListener, which casts it to Activity to start ModifyActivity for a
     * result.
     */
    Context context;
    private List<Contacts> contacts;

    public ContactsRecyclerViewAdapter(Context mContext, int layoutResId, @Nullable List<Contacts> data) {
        super(layoutResId, data);
        context = mContext;
        contacts = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Contacts item) {

        TextView pName = helper.getView(R.id.id_contacts_item_name);
        TextView pTel=helper.getView(R.id.id_contacts_item_tel);
        ImageView pModify = helper.getView(R.id.id_contacts_modify);
        pName.setText(item.getName());
        pTel.setText(item.getIphone());
        // A new listener is attached each time a row is bound, so a recycled row's icon always
        // edits the contact that row currently shows.
        pModify.setOnClickListener(new ContactEditClickListener(this, item));
    }

}
