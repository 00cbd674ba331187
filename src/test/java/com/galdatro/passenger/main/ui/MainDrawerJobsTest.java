/*
 * Robolectric test of the main screen's chain of permission requests. It answers each request as
 * the user would, then drains the activities the app started. From those it finds which
 * permissions the system request intents asked for. Refusing the phone permission must show the
 * settings toast, and the storage permission must then never be requested.
 */
package com.galdatro.passenger.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.galdatro.passenger.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 1: the main screen's permission requests (PhonePermissionFunc, StoragePermissionFunc, ResultSubscriber). */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerJobsTest extends AppRun {

    /** Answers the app's pending permission request as the user would. */
    private static void answer(Activity main, String permission, boolean granted) throws Exception {
        // The permission is granted on the application shadow only for a yes, so a later
        // permission check by the app agrees with the answer.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The result is delivered straight to the fragment tagged "RxPermissions", with request
        // code 42. That fragment must already exist, or the call fails on null. run(300) lets the
        // result reach its subscribers.
        main.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, new String[]{permission},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        run(300);
    }

    @Test
    public void permissionsAreAskedOneAfterAnotherUntilOneIsRefused() throws Exception {
        Activity main = startApp();
        answer(main, Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(main, Manifest.permission.READ_PHONE_STATE, false);
        assertEquals("请在系统设置中开启应用权限", ShadowToast.getTextOfLatestToast());
        List<String> asked = new ArrayList<>();
        // Every started intent is drained, and only permission request intents contribute names.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()))
                asked.addAll(Arrays.asList(next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        assertTrue(asked.contains(Manifest.permission.READ_PHONE_STATE));
        // Refusing READ_PHONE_STATE ends the chain, so WRITE_EXTERNAL_STORAGE is never requested.
        assertFalse(asked.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}
