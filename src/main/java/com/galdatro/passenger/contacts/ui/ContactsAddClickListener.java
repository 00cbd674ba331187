package com.galdatro.passenger.contacts.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debouncing click listener for the contacts screen's add row. It forwards to
 * ContactsActivity.onClickContacts, which opens AddrenActivity for this view id.
 */
class ContactsAddClickListener extends DebouncingOnClickListener {
    final ContactsActivity_ViewBinding binding;
    final ContactsActivity activity;

    ContactsAddClickListener(ContactsActivity_ViewBinding binding, ContactsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickContacts(view);
    }
}
