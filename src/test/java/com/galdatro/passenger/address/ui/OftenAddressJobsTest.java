package com.galdatro.passenger.address.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.order.ui.TravelOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: marking a found place as often used and picking it from OftenAddressActivity. */
@RunWith(RobolectricTestRunner.class)
public class OftenAddressJobsTest extends AppRun {

    private static String name(RecyclerView list, int position) {
        // The child position matches the adapter position only while the list is not scrolled.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_address_item_address)).getText().toString();
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void back(Activity from, Activity to) throws Exception {
        assertTrue(from.isFinishing());
        // receiveResult matches from's intent to one of to's starts and calls to's
        // onActivityResult with from's result code and data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        run(300);
    }

    @Test
    public void markAFoundPlaceAsOftenUsedThenPickIt() throws Exception {
        Activity main = signIn(startApp(), "13800020601", "Passw0rd1");
        click(main, R.id.end);
        Activity address = follow();
        type(address, R.id.address_search, "站");
        run(2500);
        RecyclerView results = (RecyclerView) address.findViewById(R.id.address_lv);
        // Position 1: the second result for 站 is 南昌西站.
        assertEquals("南昌西站", name(results, 1));
        // Tapping the tag marks the place as often used; the tag shows as selected once the server
        // answers.
        results.getChildAt(1).findViewById(R.id.tv_often_use_tag).performClick();
        run(1000);
        assertTrue(results.getChildAt(1).findViewById(R.id.tv_often_use_tag).isSelected());
        click(address, R.id.back_tv);

        click(main, R.id.end);
        address = follow();
        click(address, R.id.often_used_tv);
        Activity often = follow();
        // Android answers a start for a result in a new task at once, with a cancel.
        assertEquals(0, often.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        RecyclerView list = (RecyclerView) often.findViewById(R.id.rv_p);
        // Exactly one often-used place: the one this test marked.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("南昌西站", name(list, 0));
        list.getChildAt(0).findViewById(R.id.tv_often_use_tag).performClick();
        run(300);
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_often_use_tag).isSelected());
        // Tapping the row, not its tag, picks the place and finishes the often screen with it as
        // the result.
        list.getChildAt(0).performClick();
        back(often, address);
        // The pick becomes the ride's end, and the ride-now tab goes on to the order screen.
        assertTrue(address.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TravelOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("南昌西站", ((OrderDetailsData) next.getSerializableExtra("order_dto")).getEndPoint());
    }
}
