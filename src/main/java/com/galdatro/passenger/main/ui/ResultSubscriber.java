package com.galdatro.passenger.main.ui;

import b.e.a.a_2;

/**
 * Only onNext does work; completion and errors are ignored.
 */
class ResultSubscriber extends g.m<a_2> {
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
    public void onNext(a_2 aPermission) {
        // Null values are skipped, and StoragePermissionFunc emits null after handling a result
        // itself.
        if (aPermission != null) {
            activity.handlePermissionResult(aPermission);
        }
    }
}
