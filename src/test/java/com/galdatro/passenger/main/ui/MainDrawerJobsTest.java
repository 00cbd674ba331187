package com.galdatro.passenger.main.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.galdatro.passenger.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the main screen's permission requests (PhonePermissionFunc, StoragePermissionFunc, ResultSubscriber). */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerJobsTest extends AppRun {

    /** Answers the app's pending permission request as the user would. */
    private static void answer(Activity main, String permission, boolean granted) throws Exception {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        main.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, new String[]{permission},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        run(300);
    }

    @Test
    public void permissionsAreAskedOneAfterAnotherAndARefusalShowsTheSettingsHint() throws Exception {
        Activity main = startApp();
        answer(main, Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(main, Manifest.permission.READ_PHONE_STATE, true);
        answer(main, Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        assertEquals("请在系统设置中开启应用权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedLocationStopsTheChain() throws Exception {
        Activity main = startApp();
        answer(main, Manifest.permission.ACCESS_FINE_LOCATION, false);
        assertEquals("请在系统设置中开启应用权限", ShadowToast.getTextOfLatestToast());
    }
}
