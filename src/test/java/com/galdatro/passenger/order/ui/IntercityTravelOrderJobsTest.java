/*
 * Robolectric test that books an intercity coach ride end to end and then follows it. On the coach
 * tab it picks a boarding and a breakout city, each through the city list and the breakout map. It
 * picks a time and a shift, submits, and backs out of payment with the order in progress. After
 * that it sets the order's status on PassengerServer: status 2 is checked on the order screen, and
 * status 6 through the my orders list, where the ride is rated.
 */
package com.galdatro.passenger.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.main.intercitybus.ui.ui.IntercityBus;
import com.galdatro.passenger.model.order.OrderHistoryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.PassengerServer;

/** Job 24: an intercity order's details and status, and its rating once done. */
@RunWith(RobolectricTestRunner.class)
public class IntercityTravelOrderJobsTest extends AppRun {

    /**
     * A view holder must exist at that position, or reading itemView throws; run(300) lets the
     * click's handlers run.
     */
    private static void tapRow(Activity activity, View list, int position) throws Exception {
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        run(300);
    }

    /**
     * The breakout map follows the passenger's own position once it is located, as AMap's
     * location type 4 does; the passenger drags it back to the centre of the city it opened on.
     */
    private static void dragToCity(Activity breakout) throws Exception {
        ((BaseMapActivity) breakout).mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                breakout.getIntent().getDoubleExtra("lat", 0), breakout.getIntent().getDoubleExtra("lng", 0))));
        // run(500) lets the map settle on the city centre before its confirm button is pressed.
        run(500);
    }

    /** Picks a city, then the point its map centres on. */
    private static void pickPoint(View tab, int id, String city) throws Exception {
        tab.findViewById(id).performClick();
        run(300);
        Activity cities = follow();
        // find returns the view showing the city name, which may sit inside its row. The loop
        // climbs the parents until it reaches a view that has a click listener.
        View row = find(cities.findViewById(R.id.cRecycler), city);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        run(1000);
        Activity breakout = follow();
        dragToCity(breakout);
        click(breakout, R.id.btn_breakout_city);
        run(1000);
    }

    @Test
    public void followAnIntercityOrderFromTheCoachTabAndRateItFromMyOrders() throws Exception {
        Activity main = signIn(startApp(), "13800040004", "Abcd1234");
        click(main, R.id.coach);
        // The tab stays null unless an IntercityBus fragment is attached, and pickPoint would then
        // fail on it.
        View tab = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof IntercityBus) tab = f.getView();
        pickPoint(tab, R.id.boarding, "南昌市");
        pickPoint(tab, R.id.breakout, "九江市");
        run(1000);
        Activity shifts = follow();
        // Row 1 of the time list is picked first, because the shift list is read after that choice
        // has loaded.
        tapRow(shifts, shifts.findViewById(R.id.select_time_listview), 1);
        run(1000);
        tapRow(shifts, shifts.findViewById(R.id.select_shifts_list), 0);
        Activity schedule = follow();
        click(schedule, R.id.submitBtn);
        run(1000);
        Activity pay = follow();
        run(1000);
        // The order id comes from the OrderHistoryData that was passed to the pay screen as
        // "travel_go".
        long id = ((OrderHistoryData) pay.getIntent().getSerializableExtra("travel_go")).getId();
        // Leaving payment keeps the order in progress, which the tab's card shows.
        click(pay, R.id.llBack);
        run(1000);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.inProgressOrder).getVisibility());

        PassengerServer.setAutoAdvance(false);
        // The finally turns auto-advance back on even when an assertion fails, because the server
        // state is static.
        try {
            // Status 2 is the state the order screen shows as 司机已接单.
            PassengerServer.setOrderStatus(id, 2);
            tab.findViewById(R.id.inProgressOrder).performClick();
            run(1000);
            Activity order = follow();
            assertTrue(order instanceof IntercityTravelOrderActivity);
            // The screen's full text list is the failure message, so a missing value can be seen
            // next to what was shown.
            assertTrue(texts(order).toString(), texts(order).containsAll(Arrays.asList("司机已接单", "秋水广场", "九江站", "55.0元", "王师傅", "赣A·D1234")));
            // The rating section stays hidden while the ride is not done.
            assertEquals(View.GONE, order.findViewById(R.id.ll_evaluate).getVisibility());

            // Status 6 is the state shown as 已完成, where the rating section appears.
            PassengerServer.setOrderStatus(id, 6);
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_camera, 0);
            run(300);
            Activity orders = follow();
            ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
            // Page 1 of the pager is the second tab.
            pager.setCurrentItem(1);
            run(1000);
            RecyclerView list = null;
            // Of the pager's pages, the last one whose list has rows is kept.
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView r = (RecyclerView) pager.getChildAt(i).findViewById(R.id.mRecyclerView);
                if (r.getAdapter().getItemCount() > 0) list = r;
            }
            assertNotNull("my orders lists the intercity order", list);
            tapRow(orders, list, 0);
            Activity done = follow();
            assertTrue(texts(done).containsAll(Arrays.asList("已完成", "司机是否准时到达上车点")));
            ((RatingBar) done.findViewById(R.id.rating_bar)).setRating(4);
            ((RadioButton) done.findViewById(R.id.rb_select_no)).setChecked(true);
            click(done, R.id.btn_evaluate);
            run(500);
            assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
            // After a rating is sent, the rating section is hidden.
            assertEquals(View.GONE, done.findViewById(R.id.ll_evaluate).getVisibility());
        } finally {
            PassengerServer.setAutoAdvance(true);
        }
    }
}
