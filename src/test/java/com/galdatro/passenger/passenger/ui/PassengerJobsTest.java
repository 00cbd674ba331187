/*
 * Robolectric tests of the trip-passenger screen. One test adds a passenger from the intercity
 * schedule screen and gets the chosen name back on that screen. It then reopens the list, picks
 * the same passenger, and checks that the submitted order records that rider on the test server.
 * The other test checks the name and phone validation toasts. The passengers and back helpers
 * carry out the hand-off between the two screens, because Robolectric does not deliver activity
 * results by itself, so back must only be called once the passenger screen has finished with
 * RESULT_OK.
 */
package com.galdatro.passenger.passenger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.main.intercitybus.ui.ui.IntercityBusJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.PassengerServer;

/** Job 10: trip passengers (list, add, return the chosen one to IntercityScheduleActivity and its order). */
@RunWith(RobolectricTestRunner.class)
public class PassengerJobsTest extends AppRun {

    /**
     * Opens the passenger screen with the Intent IntercityScheduleActivity's passenger row builds
     * (the schedule screen lies deep in the intercity booking flow, job 21).
     */
    private static Activity passengers(Activity main) throws Exception {
        // The screen is started for a result so that it can finish with one; no test here checks
        // the request code, and the test drives the activity that follow returns.
        main.startActivityForResult(new Intent(main.getApplicationContext(), PassengerActivity.class), 0);
        return follow();
    }

    /** Hands the passenger screen's result back to the booking form, which shows the chosen name. */
    private static String back(Activity passengers, Activity schedule) throws Exception {
        assertTrue(passengers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(passengers).getResultCode());
        // receiveResult replays the passenger screen's result code and data intent into the
        // schedule screen's onActivityResult, so replace_num shows whatever that handler wrote.
        shadowOf(schedule).receiveResult(passengers.getIntent(), shadowOf(passengers).getResultCode(), shadowOf(passengers).getResultIntent());
        return ((TextView) schedule.findViewById(R.id.replace_num)).getText().toString();
    }

    @Test
    public void addAPassengerThenPickItFromTheListForASeat() throws Exception {
        Activity schedule = IntercityBusJobsTest.scheduleTomorrow("13800020201", 0);
        click(schedule, R.id.psg_ll);
        Activity add = follow();
        // A fresh account starts with an empty list, so the count of one on the second visit shows
        // that the added passenger was stored.
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.order_passenger_recycler)).getAdapter().getItemCount());
        type(add, R.id.order_passenger_name, "赵乘客");
        type(add, R.id.order_passenger_phone, "13911112222");
        click(add, R.id.order_passenger_confirm);
        // Time is run forward so the confirm's work can settle before back checks that the screen
        // finished with RESULT_OK.
        run(1000);
        assertEquals("赵乘客", back(add, schedule));

        click(schedule, R.id.psg_ll);
        Activity pick = follow();
        RecyclerView list = (RecyclerView) pick.findViewById(R.id.order_passenger_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("赵乘客", ((TextView) list.getChildAt(0).findViewById(R.id.tv_passenger_name)).getText().toString());
        assertEquals("13911112222", ((TextView) list.getChildAt(0).findViewById(R.id.tv_passenger_tel)).getText().toString());
        // Tapping the first row is the pick, and it must end the screen with RESULT_OK for back to
        // pass.
        list.getChildAt(0).performClick();
        assertEquals("赵乘客", back(pick, schedule));

        click(schedule, R.id.submitBtn);
        run(1000);
        // The order submitted after the pick must carry the chosen name as its rider field on the
        // test server.
        assertEquals("赵乘客", PassengerServer.orderDetail(newestOrder()).get("rider"));
    }

    @Test
    public void nameAndPhoneAreChecked() throws Exception {
        // Here the screen is opened straight from the main activity after sign-in, outside the
        // booking flow, because only input checks are exercised.
        Activity add = passengers(signIn(startApp(), "13800020202", "Passw0rd1"));
        type(add, R.id.order_passenger_phone, "13911112222");
        click(add, R.id.order_passenger_confirm);
        // With the name empty and a valid phone, the missing-name toast must appear.
        assertTrue(ShadowToast.showedToast("请填写乘车人姓名"));
        type(add, R.id.order_passenger_name, "赵乘客");
        // A six-digit phone fails the format check even when a name is present.
        type(add, R.id.order_passenger_phone, "139111");
        click(add, R.id.order_passenger_confirm);
        assertTrue(ShadowToast.showedToast("手机号格式不正确"));
        // After pending work is run, the screen must still be open, which shows that neither bad
        // input closed it.
        run(500);
        assertFalse(add.isFinishing());
    }
}
