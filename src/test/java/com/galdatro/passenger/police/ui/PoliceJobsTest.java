/*
 * Robolectric tests of the police alarm screen. When signed in, the test opens the screen from a
 * trip's safety dialog, expects the shown address to be recorded as a new warning on the test
 * server, and expects the dialer to open with tel:110. When started directly without sign-in, with
 * a position in the extras, the alarm must dial at once and record no warning. Warnings are
 * counted before and after each tap, so entries already on the server do not matter.
 */
package com.galdatro.passenger.police.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import server.PassengerServer;

/** Job 13: the police alarm from a trip screen's safety dialog. */
@RunWith(RobolectricTestRunner.class)
public class PoliceJobsTest extends AppRun {

    /**
     * Reads the server's private warnings field by reflection under the server's monitor; the
     * field's list reference itself is returned, so later size checks see entries added after the
     * call.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> warnings() throws Exception {
        Field f = PassengerServer.class.getDeclaredField("warnings");
        f.setAccessible(true);
        synchronized (server) {
            return (List<Map<String, Object>>) f.get(server);
        }
    }

    @Test
    public void theAlarmReportsThePlaceAndDials110() throws Exception {
        Activity trip = orderMovedTo("13800020101", 2);
        click(trip, R.id.confirm_dianli);
        Dialog safety = ShadowDialog.getLatestDialog();
        assertTrue(safety.isShowing());
        safety.findViewById(R.id.iv_police).performClick();
        run(300);
        Activity police = follow();
        String place = ((TextView) police.findViewById(R.id.tv_current_address)).getText().toString();
        assertFalse(place.isEmpty());

        // The size before the tap is also the index of the entry the alarm must append.
        int before = warnings().size();
        click(police, R.id.btn_police);
        run(1000);
        assertEquals(before + 1, warnings().size());
        // The new warning's alarmPosition must equal the address the screen showed.
        assertEquals(place, warnings().get(before).get("alarmPosition"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
    }

    @Test
    public void signedOutTheAlarmDialsAtOnce() throws Exception {
        Activity main = startApp();
        Intent intent = new Intent(main, PoliceActivity.class);
        // The screen must show the address it is given in the alarmPosition extra.
        intent.putExtra("alarmPosition", "八一广场");
        intent.putExtra("alarmLongitude", 115.9093);
        intent.putExtra("alarmLatitude", 28.6785);
        main.startActivity(intent);
        Activity police = follow();
        assertEquals("八一广场", ((TextView) police.findViewById(R.id.tv_current_address)).getText().toString());
        int before = warnings().size();
        click(police, R.id.btn_police);
        // No time is run before this check: without an account the warning count stays the same
        // and the dial intent has already been started.
        assertEquals(before, warnings().size());
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
    }
}
