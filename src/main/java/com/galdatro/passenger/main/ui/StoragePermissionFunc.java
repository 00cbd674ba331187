/*
 * Turns a granted result into a WRITE_EXTERNAL_STORAGE request. A denial is reported to
 * MainActivity and becomes a single null item.
 */
package com.galdatro.passenger.main.ui;

import android.Manifest;

import com.tbruyelle.rxpermissions.Permission;
import rx.functions.Func1;
import rx.Observable;

/**
 * Requests storage only after the previous result is granted; otherwise it reports that result.
 */
class StoragePermissionFunc implements Func1<Permission, Observable<Permission>> {
    final MainActivity activity;

    StoragePermissionFunc(MainActivity target) {
        activity = target;
    }

    @Override
    public Observable<Permission> call(final Permission aPermission) {
        if (aPermission.granted) {
            return activity.permissions.requestEach(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            activity.handlePermissionResult(aPermission);
            // The cast keeps the Observable typed as Permission. Because a null is emitted rather
            // than an empty stream, subscribers' onNext still runs and must tolerate null.
            return Observable.just((Permission) null);
        }
    }
}
