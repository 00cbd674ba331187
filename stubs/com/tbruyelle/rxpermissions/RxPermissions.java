// Stand-in for RxPermissions (com.tbruyelle:rxpermissions, RxJava 1, not served by Maven): asks
// Android for runtime permissions through a headless fragment added to the activity, and emits
// one Permission for each name asked for, in the order asked.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the permissions when subscribed to, which must happen on the main thread. Names
     * already granted are answered at once; the others are answered once the user has answered
     * the system dialog.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return requestNow(permissions);
            }
        });
    }

    private Observable<Permission> requestNow(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.requestEach requires at least one permission");
        }
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            // A permission that a device policy has revoked is asked for here like any other,
            // while RxPermissions answers it as denied at once without asking Android.
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = getFragment();
            }
            Observable<Permission> pending = fragment.pendingAnswer(permission);
            if (pending == null) {
                pending = fragment.newAnswer(permission);
                toAsk.add(permission);
            }
            answers.add(pending);
        }
        if (!toAsk.isEmpty()) {
            fragment.ask(toAsk.toArray(new String[toAsk.size()]));
        }
        return Observable.concat(Observable.from(answers));
    }

    private boolean isGranted(String permission) {
        // Before Android 6 every permission in the manifest is granted at install time.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }
}
