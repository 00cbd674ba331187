/*
 * Connects ContactsActivity's fields and click handlers to views in its layout. The add row is
 * both a field and a click target. The add row and the cancel button each get a debouncing
 * listener that calls onClickContacts. unbind nulls the three fields, detaches both listeners and
 * throws if it is called again.
 */
package com.galdatro.passenger.contacts.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatro.passenger.R;

public class ContactsActivity_ViewBinding implements Unbinder {

    private ContactsActivity target;

    private View addContactsView;

    private View cancelView;

    @UiThread
    public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the field.
        target.pRecyclerView = Utils.findRequiredViewAsType(source, R.id.emergency_member, "field 'pRecyclerView'", RecyclerView.class);

        View view;
        // One view acts both as the addContactsLayout field and as the add click target, which is why
        // the error text names both.
        view = Utils.findRequiredView(source, R.id.add_contancts, "field 'addContactsLayout' and method 'onClickContacts'");
        // castView checks that the view found above is a LinearLayout before it is stored in the
        // field.
        target.addContactsLayout = Utils.castView(view, R.id.add_contancts, "field 'addContactsLayout'", LinearLayout.class);
        // Kept so that unbind can detach its listener later.
        addContactsView = view;
        view.setOnClickListener(new ContactsAddClickListener(this, target));

        target.contactsTip = Utils.findRequiredViewAsType(source, R.id.contacts_tip, "field 'contactsTip'", TextView.class);

        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickContacts'");
        cancelView = view;
        view.setOnClickListener(new ContactsCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsActivity target = this.target;
        // After the first unbind, target is null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pRecyclerView = null;
        target.addContactsLayout = null;
        target.contactsTip = null;

        addContactsView.setOnClickListener(null);
        addContactsView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
