/*
 * Opens each of five screens directly through the shared helper and checks that none finishes
 * within 200 ms of looper time.
 */
package com.galdatro.passenger;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.galdatro.passenger.city.SelectCityActivity;
import com.galdatro.passenger.main.intercitybus.ui.IntercityBusConfirmActivity;
import com.galdatro.passenger.main.intercitybus.ui.IntercityBusDeliverActivity;
import com.galdatro.passenger.wallet.Recharge.ui.FailActivity;
import com.galdatro.passenger.wallet.Recharge.ui.SuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens that nothing in the app reaches open when started, with their views and resources.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest extends AppRun {

    @Test
    public void openWhenStarted() throws Exception {
        Class<?>[] screens = {IntercityBusConfirmActivity.class, IntercityBusDeliverActivity.class,
                SelectCityActivity.class, SuccessActivity.class, FailActivity.class};
        for (Class<?> screen : screens) {
            // Each screen gets a fresh intent with the same two string extras, so any screen that
            // reads "ren" or "time" finds a value.
            Intent intent = new Intent().putExtra("ren", "1").putExtra("time", "08:00");
            Activity activity = open(screen.asSubclass(Activity.class), intent);
            run(200);
            // The screen's simple name is the failure message, so a failure names the screen that
            // finished.
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
