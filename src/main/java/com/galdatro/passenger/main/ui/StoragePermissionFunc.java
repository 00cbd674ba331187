package com.galdatro.passenger.main.ui;

import android.Manifest;

import b.e.a.a_2;
import g.c.o;
import g.g_2;

/**
 * Requests storage only after the previous result has b set; otherwise it reports that result.
 */
class StoragePermissionFunc implements o<a_2, g_2<a_2>> {
    final MainActivity activity;

    StoragePermissionFunc(MainActivity target) {
        activity = target;
    }

    @Override
    public g_2<a_2> call(final a_2 aPermission) {
        if (aPermission.b) {
            return activity.permissions.b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            activity.handlePermissionResult(aPermission);
            // Emits null so ResultSubscriber does not handle the same result twice.
            return g_2.a((a_2) null);
        }
    }
}
