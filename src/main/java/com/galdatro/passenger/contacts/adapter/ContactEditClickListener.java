/*
 * Handles a tap on a contact row's edit icon by opening ModifyActivity with that contact's id,
 * name and phone as extras, then waiting for a result under request code 1.
 */
package com.galdatro.passenger.contacts.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdatro.passenger.contacts.ui.ModifyActivity;
import com.galdatro.passenger.model.contacts.Contacts;

class ContactEditClickListener implements View.OnClickListener {
    final ContactsRecyclerViewAdapter adapter;
    final Contacts contact;

    ContactEditClickListener(ContactsRecyclerViewAdapter adapter, Contacts contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ModifyActivity.class);
        Bundle bundle = new Bundle();
        // ModifyActivity reads these same keys, "id", "name" and "tel", in onCreate, so a key
        // renamed here must also be renamed there.
        bundle.putLong("id", contact.getId());
        bundle.putString("name", contact.getName());
        bundle.putString("tel", contact.getIphone());
        // The launch that follows casts the adapter's context to Activity, so the adapter must
        // have been built with an Activity, as ContactsActivity does; the result then returns to
        // that activity's onActivityResult.
        intent.putExtras(bundle);
        ((Activity) adapter.context).startActivityForResult(intent, 1);
    }
}
