/*
 * Maps one permission result to an Observable of the next results, the shape an Rx flatMap step
 * takes.
 */
package com.galdatro.passenger.main.ui;

import android.Manifest;

import com.tbruyelle.rxpermissions.Permission;
import rx.functions.Func1;
import rx.Observable;

/**
 * When granted it calls onPermissionGranted, then requests phone state.
 */
class PhonePermissionFunc implements Func1<Permission, Observable<Permission>> {
    final MainActivity activity;

    PhonePermissionFunc(MainActivity target) {
        activity = target;
    }

    @Override
    public Observable<Permission> call(final Permission aPermission) {
        if (aPermission.granted) {
            activity.onPermissionGranted();
            return activity.permissions.requestEach(new String[]{Manifest.permission.READ_PHONE_STATE});
        } else {
            activity.handlePermissionResult(aPermission);
            // On denial the result is reported, and a denied READ_PHONE_STATE result is emitted
            // without prompting, so later steps see phone state as refused.
            return Observable.just(new Permission(Manifest.permission.READ_PHONE_STATE, false));
        }
    }
}
