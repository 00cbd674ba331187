/*
 * Robolectric tests of the special car order screens, driven by setting statuses on
 * PassengerServer. advance sets a status, waits on the scheduler, and opens the screen the app
 * started in response. The first test checks that statuses 2 to 5 open ConfirmActivity,
 * DeliverActivity, UpperActivity and ArriveActivity in turn. The second test checks the cancel fee
 * before and after a driver takes the order. The last test checks the my orders tabs, paging past
 * ten done orders with a pull, and the driver call from EndActivity.
 */
package com.galdatro.passenger.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.placeanorder.ui.ArriveActivity;
import com.galdatro.passenger.placeanorder.ui.ConfirmActivity;
import com.galdatro.passenger.placeanorder.ui.DeliverActivity;
import com.galdatro.passenger.placeanorder.ui.UpperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.PassengerServer;

/** Jobs 17, 18 and 20: place and follow a special car order; cancel it; my orders. */
@RunWith(RobolectricTestRunner.class)
public class TravelOrderJobsTest extends AppRun {

    /** Moves the order on and opens the newest screen the app then starts, dropping the older ones. */
    private static Activity advance(long orderId, int status) throws Exception {
        // run(11000) gives the app eleven seconds of looper time to react to the new status.
        PassengerServer.setOrderStatus(orderId, status);
        run(11000);
        Intent last = null;
        // All started intents are drained. The first one that names a component is kept, and the
        // rest are dropped so that later follow calls do not see them. If none names a component,
        // last stays null and the next line throws.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (last == null && next.getComponent() != null) last = next;
        // The screen is opened from the class named in the kept intent, with that intent.
        Activity activity = open(Class.forName(last.getComponent().getClassName()).asSubclass(Activity.class), last);
        run(1000);
        return activity;
    }

    @Test
    public void placedOrderMovesThroughTheScreensOfItsStatus() throws Exception {
        Activity travel = placeOrder("13800030101");
        long id = newestOrder();
        assertEquals(1, PassengerServer.orderStatus(id));
        assertTrue(texts(travel).contains("正在为您寻找附近的司机"));
        // The server gives the waiting order five minutes to find a driver, counted from when it was placed.
        assertTrue(text(travel, R.id.countdown), text(travel, R.id.countdown).matches("04:[0-5]\\d"));

        // Status 2 opens ConfirmActivity, showing the driver and both points of the trip.
        Activity confirm = advance(id, 2);
        assertTrue(confirm instanceof ConfirmActivity);
        assertEquals("王师傅", text(confirm, R.id.list_0));
        assertEquals("八一广场", text(confirm, R.id.list_0_order));
        assertEquals("滕王阁", text(confirm, R.id.list_1_order));

        // Status 3 opens DeliverActivity, and status 4 below opens UpperActivity.
        Activity deliver = advance(id, 3);
        assertTrue(deliver instanceof DeliverActivity);
        assertEquals("赣A·D1234", text(deliver, R.id.list_0_d));

        Activity upper = advance(id, 4);
        assertTrue(upper instanceof UpperActivity);
        assertTrue(texts(upper).contains("王师傅"));

        assertTrue(advance(id, 5) instanceof ArriveActivity);
    }

    @Test
    public void cancellingIsFreeUntilADriverTakesTheOrderAndNeedsAReason() throws Exception {
        Activity travel = placeOrder("13800030102");
        long id = newestOrder();

        // At status 1 no driver has the order, so cancelling is free. The cancel button closes the
        // dialog and leaves the status at 1.
        click(travel, R.id.popcancel);
        Activity cancel = follow();
        assertEquals("本次取消免费", text(cancel, R.id.o1));
        click(cancel, R.id.cancel);
        assertEquals(1, PassengerServer.orderStatus(id));

        // Once a driver has the order (status 2), cancelling costs 5.0元.
        PassengerServer.setOrderStatus(id, 2);
        click(travel, R.id.popcancel);
        cancel = follow();
        assertEquals("取消需支付5.0元", text(cancel, R.id.o1));
        assertEquals("今日已取消0次", text(cancel, R.id.o2));
        // Confirming without a reason only raises a toast, and the order stays as it is.
        click(cancel, R.id.cancel_confirm);
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        click(cancel, R.id.cb);
        click(cancel, R.id.cancel_confirm);
        run(500);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        // A confirmed cancel leaves the order at status 7.
        assertEquals(7, PassengerServer.orderStatus(id));
        // The toasts are cleared, so the check after run(10500) sees only a toast raised in that
        // time, when the travel screen picks up the cancel.
        ShadowToast.reset();
        run(10500);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(travel.isFinishing());
    }

    /** Another ride of the signed-in passenger, ordered straight on the server; returns its id. */
    private static long finishedOrder() throws Exception {
        // The order is saved straight on the server. Its end point uses the coordinates the
        // special car tests use for 滕王阁.
        saveOrder("type=1&startPoint=八一广场&startLat=28.677346&startLng=115.907858&endPoint=滕王阁&endLat=28.681674&endLng=115.882327");
        return newestOrder();
    }

    /** Pulls a list page up from its bottom, as to load more. */
    private static void pullUp(android.view.View page) throws Exception {
        // The page is measured and laid out at exactly 1000 by 2000 px so that touches land on
        // laid-out children. The finger then drags from y 1800 up to 600, a 1200 px pull from the
        // bottom.
        page.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1000, 2000);
        long t = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 500, 1800, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 500, 1700, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 500, 600, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 500, 600, 0));
        run(1000);
    }

    /** The list page of a tab. */
    private static android.view.View page(OrderListActivity orders, int tab) throws Exception {
        // pageViews is a private field of BaseTabListActivity, so it is read by reflection; the
        // cast to a list of views is unchecked.
        java.lang.reflect.Field pages = com.galdatro.passenger.comm.BaseTabListActivity.class.getDeclaredField("pageViews");
        pages.setAccessible(true);
        return ((java.util.List<android.view.View>) pages.get(orders)).get(tab);
    }

    private static void tapRow(android.view.View page, int position) throws Exception {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.mRecyclerView);
        // measure(0, 0) passes unspecified specs, and the layout then gives the list a 1000 by
        // 2000 px frame so that view holders exist for its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        run(300);
    }

    @Test
    public void myOrdersListsOrdersInProgressAndDoneAndOpensThem() throws Exception {
        PassengerServer.setAutoAdvance(false);
        Activity main = signIn(startApp(), "13800030103", "Passw0rd1");
        click(orderScreen(main), R.id.confirm_order);
        run(1000);
        long id = newestOrder();

        // The token has run out when the list asks for its orders: it is refreshed and the call made again.
        PassengerServer.expireTokens("13800030103");
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_camera, 0);
        OrderListActivity orders = (OrderListActivity) follow();
        assertEquals(java.util.Arrays.asList("进行中", "已完成"), java.util.Arrays.asList(
                orders.tabOrder.getTabAt(0).getText().toString(), orders.tabOrder.getTabAt(1).getText().toString()));
        android.view.View inProgress = page(orders, 0);
        // Only the order placed above is in progress.
        assertEquals(1, ((RecyclerView) inProgress.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        tapRow(inProgress, 0);
        assertTrue(follow() instanceof TravelOrderActivity);

        PassengerServer.setOrderStatus(id, 6);
        // With the placed order, eleven orders are done: the first page shows 10, and the pull
        // below loads the eleventh.
        for (int i = 0; i < 10; i++) PassengerServer.setOrderStatus(finishedOrder(), 6);
        orders.viewpager.setCurrentItem(1);
        run(1000);
        android.view.View done = page(orders, 1);
        RecyclerView doneList = (RecyclerView) done.findViewById(R.id.mRecyclerView);
        assertEquals(10, doneList.getAdapter().getItemCount());
        pullUp(done);
        assertEquals(11, doneList.getAdapter().getItemCount());
        tapRow(done, 0);
        Activity end = follow();
        assertTrue(end instanceof EndActivity);
        assertEquals("王师傅", text(end, R.id.tv_driver_name));
        assertEquals("八一广场", text(end, R.id.tv_start_point));
        assertEquals("滕王阁", text(end, R.id.tv_end_point));
        assertTrue(text(end, R.id.tv_price).matches("\\d+(\\.\\d+)?元"));
        click(end, R.id.call_driver);
        // Tapping call driver starts an intent whose data is the driver's tel: URI.
        assertEquals("tel:13900000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
    }
}
