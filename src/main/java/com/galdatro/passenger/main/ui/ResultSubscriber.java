/*
 * Sends each non-null permission result to MainActivity.handlePermissionResult. Completion and
 * errors are ignored.
 */
package com.galdatro.passenger.main.ui;

import com.tbruyelle.rxpermissions.Permission;

class ResultSubscriber extends rx.Subscriber<Permission> {
    final MainActivity activity;

    ResultSubscriber(MainActivity target) {
        activity = target;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Permission aPermission) {
        // Skips the null that StoragePermissionFunc emits after a denial it has already reported.
        if (aPermission != null) {
            activity.handlePermissionResult(aPermission);
        }
    }
}
