package com.galdatro.passenger.main.specialcarservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.order.ui.TravelOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 and 16: ride now to the fare on the order screen; the business tab's airport sub-tab. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCarJobsTest extends AppRun {

    @Test
    public void airportTabOnlySaysItIsInDevelopment() throws Exception {
        Activity main = startApp();
        main.findViewById(R.id.ttab3).performClick();
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the end point in AddressActivity: searches the place and taps the first result. */
    private static void pickEnd(Activity main, String place) throws Exception {
        click(main, R.id.end);
        Activity address = follow();
        type(address, R.id.address_search, place);
        run(2500);
        RecyclerView list = (RecyclerView) address.findViewById(R.id.address_lv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(1500);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rideNowShowsTheFareOnTheOrderScreen() throws Exception {
        Activity main = signIn(startApp(), "13800030001", "Passw0rd1");
        click(main, R.id.business);
        assertEquals("八一广场", text(main, R.id.start));
        pickEnd(main, "滕王阁");
        Activity order = follow();
        assertTrue(order instanceof TravelOrderActivity);
        assertEquals("现在出发", text(order, R.id.travel_time_view));
        assertTrue(text(order, R.id.price_view).matches("\\d+(\\.\\d+)?元"));
    }

    @Test
    public void aStartPointOutsideTheCityFencesIsRefused() throws Exception {
        Activity main = signIn(startApp(), "13800030002", "Passw0rd1");
        click(main, R.id.business);
        ((MainActivity) main).moveTo(39.908722, 116.397499);
        run(300);
        assertEquals("正在定位…", text(main, R.id.start));
        ((MainActivity) main).moveTo(28.681674, 115.882327);
        run(300);
        assertEquals("滕王阁", text(main, R.id.start));
    }
}
