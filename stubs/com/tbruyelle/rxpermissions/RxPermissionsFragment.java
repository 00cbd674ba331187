// Stand-in for RxPermissions' headless fragment (com.tbruyelle:rxpermissions, not served by
// Maven): the fragment that asks Android for permissions and hands each answer to the
// RxPermissions request waiting for it.
package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    // The answers not yet given, by permission name. An AsyncSubject keeps its answer for a
    // subscriber that comes after it was given.
    private final Map<String, AsyncSubject<Permission>> answers = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    Observable<Permission> pendingAnswer(String permission) {
        return answers.get(permission);
    }

    Observable<Permission> newAnswer(String permission) {
        AsyncSubject<Permission> answer = AsyncSubject.create();
        answers.put(permission, answer);
        return answer;
    }

    @TargetApi(Build.VERSION_CODES.M)
    void ask(String[] permissions) {
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        // With an empty result RxPermissions itself answers nothing, so its requests keep waiting;
        // this stub denies them instead.
        if (permissions.length == 0) {
            // The request was interrupted and Android names no permission: every answer still
            // waiting counts as denied, so that the next request asks again.
            permissions = answers.keySet().toArray(new String[answers.size()]);
        }
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Permission> answer = answers.remove(permissions[i]);
            if (answer == null) {
                continue;
            }
            // An empty or shorter result (the request was interrupted) counts as denied.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            boolean showRationale = shouldShowRequestPermissionRationale(permissions[i]);
            answer.onNext(new Permission(permissions[i], granted, showRationale));
            answer.onCompleted();
        }
    }
}
