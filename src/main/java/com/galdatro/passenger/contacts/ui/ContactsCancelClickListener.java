package com.galdatro.passenger.contacts.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debouncing click listener for the contacts screen's cancel button. It forwards to
 * ContactsActivity.onClickContacts, which finishes with RESULT_CANCELED for this id.
 */
class ContactsCancelClickListener extends DebouncingOnClickListener {
    final ContactsActivity_ViewBinding binding;
    final ContactsActivity activity;

    ContactsCancelClickListener(ContactsActivity_ViewBinding binding, ContactsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickContacts(view);
    }
}
