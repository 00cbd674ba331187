package com.galdatro.passenger.main.ui;

import android.Manifest;

import b.e.a.a_2;
import g.c.o;
import g.g_2;

/**
 * With b set it calls onPermissionGranted, then requests phone state.
 */
class PhonePermissionFunc implements o<a_2, g_2<a_2>> {
    final MainActivity activity;

    PhonePermissionFunc(MainActivity target) {
        activity = target;
    }

    @Override
    public g_2<a_2> call(final a_2 aPermission) {
        if (aPermission.b) {
            activity.onPermissionGranted();
            return activity.permissions.b(new String[]{Manifest.permission.READ_PHONE_STATE});
        } else {
            activity.handlePermissionResult(aPermission);
            // Otherwise it emits a result for READ_PHONE_STATE built with false.
            return g_2.a(new a_2(Manifest.permission.READ_PHONE_STATE, false));
        }
    }
}
