/*
 * Checks a loading dialog under Robolectric: once shown it has an animated icon and default text
 * that a non-empty title replaces, and a dots label that cycles from one to three dots every 300
 * ms and stops stepping after dismiss.
 */
package com.galdatro.loading_view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatro.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingDialogTest {

    @Test
    public void opensWithItsLayoutSpinningIconAndDefaultText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        // An empty title leaves the string resource's text in place, as the assertion below
        // expects.
        dialog.setTitle("");
        dialog.show();

        assertTrue(dialog.isShowing());
        ImageView icon = dialog.findViewById(R.id.iv_route);
        assertNotNull(icon.getAnimation());
        // Accepts either an animation that has started or one that only has a start time set.
        assertTrue(icon.getAnimation().hasStarted() || icon.getAnimation().getStartTime() != 0);
        TextView text = dialog.findViewById(R.id.detail_tv);
        assertEquals(activity.getString(R.string.loading_dialog_text), text.getText().toString());

        // A non-empty title changes the same TextView in place, with no second show.
        dialog.setTitle("正在下单");
        assertEquals("正在下单", text.getText().toString());
        dialog.dismiss();
    }

    @Test
    public void dotsCountOneToThreeEvery300msWhileShowingAndStopAfterDismiss() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        TextView dots = dialog.findViewById(R.id.tv_point);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // the spinning icon's frames move the clock on too, so the main looper runs one task at a
        // time and each change of the dots is timed
        String shown = "";
        long changedAt = 0;
        // The fourth expected value is one dot again, so the cycle is checked to restart after
        // three.
        for (String next : new String[]{".", "..", "...", "."}) {
            // Runs tasks until the text changes, capped at 100 so a cycle that never steps fails
            // the assertion instead of looping forever.
            for (int task = 0; task < 100 && dots.getText().toString().equals(shown); task++) {
                looper.runOneTask();
            }
            assertEquals(next, dots.getText().toString());
            if (!shown.isEmpty()) {
                // Skipped for the first change, which has no earlier timestamp; each later change
                // must come exactly 300 ms after the one before on the looper clock.
                assertEquals(300, SystemClock.uptimeMillis() - changedAt);
            }
            shown = next;
            changedAt = SystemClock.uptimeMillis();
        }

        dialog.dismiss();
        // the step already sent lands once and sends no other
        looper.idleFor(Duration.ofMillis(300));
        String last = dots.getText().toString();
        // Three more seconds with no change show that nothing further was scheduled after dismiss.
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals(last, dots.getText().toString());
    }
}
