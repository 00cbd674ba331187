/*
 * Robolectric tests that drive the special car screens through the AppRun helpers (startApp,
 * signIn, click, orderTo, follow, run) and read or set order state through the static
 * PassengerServer calls. Each test starts the app and signs in with its own phone number. Tests
 * that place orders ask the server for the newest order's id and then set its status directly. The
 * test then checks which screen the app opens for that status. Views are looked up by id and
 * compared by their text.
 */
package com.galdatro.passenger.main.specialcarservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.order.ui.TravelOrderActivity;
import com.galdatro.passenger.placeanorder.ui.ArriveActivity;

import server.PassengerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 14, 15 and 16: resume the current order; ride now; book for later; the airport sub-tab. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCarJobsTest extends AppRun {

    @Test
    public void airportTabOnlySaysItIsInDevelopment() throws Exception {
        Activity main = startApp();
        click(main, R.id.ttab3);
        // The airport sub-tab only raises a toast, so the latest toast text is the whole check.
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rideNowShowsTheFareOnTheOrderScreen() throws Exception {
        Activity main = signIn(startApp(), "13800030001", "Passw0rd1");
        click(main, R.id.business);
        assertEquals("八一广场", text(main, R.id.start));
        Activity order = orderTo(main.findViewById(R.id.end), "滕王阁");
        assertTrue(order instanceof TravelOrderActivity);
        assertEquals("现在出发", text(order, R.id.travel_time_view));
        // The fare must be digits with an optional decimal part and 元: "23.5元" matches, but "23.元"
        // and "元" do not.
        assertTrue(text(order, R.id.price_view).matches("\\d+(\\.\\d+)?元"));
    }

    @Test
    public void aStartPointOutsideTheCityFencesIsRefused() throws Exception {
        Activity main = signIn(startApp(), "13800030002", "Passw0rd1");
        click(main, R.id.business);
        ((MainActivity) main).moveTo(39.908722, 116.397499);
        // run(300) lets the app handle the camera move before the start field is read.
        run(300);
        assertEquals("正在定位…", text(main, R.id.start));
        ((MainActivity) main).moveTo(28.681674, 115.882327);
        run(300);
        assertEquals("滕王阁", text(main, R.id.start));

        // A drag with a finger hides the form while the map moves; it is back as the finger lifts.
        View map = ((MainActivity) main).mapView;
        // The finger goes down at (100,100) and moves to (100,300) 50 ms later, a 200 px drag.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.triplinear).getVisibility());
        long lift = System.nanoTime();
        map.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 300, 0));
        // The lift must return within 200 ms (200_000_000 ns), so bringing the form back cannot
        // hold up the dispatching thread.
        assertTrue("the lift holds up the screen", System.nanoTime() - lift < 200_000_000L);
        assertEquals(View.VISIBLE, main.findViewById(R.id.triplinear).getVisibility());
    }

    @Test
    public void theCurrentOrderCardOpensTheOrderByItsStatus() throws Exception {
        // Turns the server's auto-advance off before the order is placed, so the status the card
        // reads is set by setOrderStatus below.
        PassengerServer.setAutoAdvance(false);
        Activity main = signIn(startApp(), "13800030003", "Passw0rd1");
        click(orderScreen(main), R.id.confirm_order);
        run(1000);
        long id = newestOrder();

        // The app is opened again with the order on the server.
        main = startApp();
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.CardView).getVisibility());
        click(main, R.id.orderImage);
        run(500);
        Activity travel = follow();
        assertTrue(travel instanceof TravelOrderActivity);
        // Only the end of orderNo is compared with the numeric id.
        assertTrue(travel.getIntent().getStringExtra("orderNo").endsWith(String.valueOf(id)));

        // Status 5 is also the status that leads to ArriveActivity in TravelOrderJobsTest.
        PassengerServer.setOrderStatus(id, 5);
        click(main, R.id.orderImage);
        run(500);
        assertTrue(follow() instanceof ArriveActivity);
    }

    /** The sub-tab's form that is showing (the fragments share their view ids). */
    private static android.view.View shownForm(Activity main) {
        // Returns the first visible child of ttabcontent, or null when every child is hidden.
        android.view.ViewGroup content = (android.view.ViewGroup) main.findViewById(R.id.ttabcontent);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i).getVisibility() == android.view.View.VISIBLE) return content.getChildAt(i);
        return null;
    }

    @Test
    public void bookingForTomorrowPlacesAnOrderForThePickedTime() throws Exception {
        PassengerServer.setAutoAdvance(false);
        Activity main = signIn(startApp(), "13800030004", "Passw0rd1");
        click(main, R.id.business);
        // This first order, placed from the business tab, is one of the two current orders the
        // card counts at the end of the test.
        click(orderTo(main.findViewById(R.id.end), "秋水广场"), R.id.confirm_order);
        run(1000);
        click(main, R.id.ttab2);
        click(main, R.id.Map);
        android.view.View form = shownForm(main);
        // The booking form takes its start from the same place as the ride-now form did.
        assertEquals("八一广场", ((TextView) form.findViewById(R.id.start)).getText().toString());

        click(main, R.id.time);
        // The latest dialog is the time picker that the click on R.id.time opened.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.view.View> wheels = new java.util.ArrayList<>();
        java.util.List<TextView> labels = new java.util.ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels, labels);
        ((android.widget.ListView) wheels.get(0)).performItemClick(null, 1, 1);
        ((android.widget.ListView) wheels.get(1)).performItemClick(null, 10, 10);
        // Every label that reads 确定 is clicked, which confirms the picker.
        for (TextView label : labels) if ("确定".contentEquals(label.getText())) label.performClick();
        run(300);
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        // Calendar.MONTH counts from zero, so 1 is added: if today is 5 March, MONTH is 2 and day
        // becomes "3月6日".
        String day = (tomorrow.get(java.util.Calendar.MONTH) + 1) + "月" + tomorrow.get(java.util.Calendar.DAY_OF_MONTH) + "日";
        assertEquals(day + "明天10点00分", ((TextView) main.findViewById(R.id.time)).getText().toString());

        Activity order = orderTo(form.findViewById(R.id.end), "滕王阁");
        assertTrue(order instanceof TravelOrderActivity);
        // The order screen pads month and day to two digits, so the same day reads "03月06日 10:00".
        String when = String.format("%02d月%02d日 10:00", tomorrow.get(java.util.Calendar.MONTH) + 1, tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(when, text(order, R.id.travel_time_view));
        click(order, R.id.confirm_order);
        run(1000);
        assertEquals(1, PassengerServer.orderStatus(newestOrder()));
        // The server stores the full address as endPointName, not the short name that was picked.
        assertEquals("江西省南昌市东湖区仿古街58号", PassengerServer.orderDetail(newestOrder()).get("endPointName"));

        // Job 2: with two current orders the card opens the order list.
        main = startApp();
        click(main, R.id.orderImage);
        assertTrue(follow() instanceof com.galdatro.passenger.order.ui.OrderListActivity);
    }

    /**
     * Walks the view tree depth first. WheelViews go to wheels and TextViews go to labels. Only
     * other ViewGroups are searched further. Any other view is ignored.
     */
    private static void collect(android.view.View view, java.util.List<android.view.View> wheels, java.util.List<TextView> labels) {
        if (view instanceof com.bigkoo.pickerview.lib.WheelView) wheels.add(view);
        else if (view instanceof TextView) labels.add((TextView) view);
        else if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), wheels, labels);
    }
}
