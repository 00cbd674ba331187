package com.galdatro.passenger.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.placeanorder.ui.ArriveActivity;
import com.galdatro.passenger.placeanorder.ui.ConfirmActivity;
import com.galdatro.passenger.placeanorder.ui.DeliverActivity;
import com.galdatro.passenger.placeanorder.ui.UpperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.PassengerServer;

/** Jobs 17 and 18: place and follow a special car order; cancel it. */
@RunWith(RobolectricTestRunner.class)
public class TravelOrderJobsTest extends AppRun {

    /** Signs in, picks 滕王阁 as the end on the business tab and returns the order screen with the fare. */
    private static Activity orderScreen(String phone) throws Exception {
        Activity main = signIn(startApp(), phone, "Passw0rd1");
        click(main, R.id.business);
        click(main, R.id.end);
        Activity address = follow();
        type(address, R.id.address_search, "滕王阁");
        run(2500);
        RecyclerView list = (RecyclerView) address.findViewById(R.id.address_lv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(1500);
        return follow();
    }

    /** The newest order on the server (ids only grow). */
    private static long newestOrder() {
        for (long id = 10000; id > 0; id--) if (PassengerServer.orderStatus(id) != -1) return id;
        return -1;
    }

    /** Moves the order on and opens the newest screen the app then starts, dropping the older ones. */
    private static Activity advance(long orderId, int status) throws Exception {
        PassengerServer.setOrderStatus(orderId, status);
        run(11000);
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (last == null && next.getComponent() != null) last = next;
        Activity activity = Robolectric.buildActivity(Class.forName(last.getComponent().getClassName()).asSubclass(Activity.class), last).setup().get();
        run(1000);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void placedOrderMovesThroughTheScreensOfItsStatus() throws Exception {
        PassengerServer.setAutoAdvance(false);
        Activity travel = orderScreen("13800030101");
        click(travel, R.id.confirm_order);
        run(1000);
        long id = newestOrder();
        assertEquals(1, PassengerServer.orderStatus(id));
        assertTrue(texts(travel).contains("正在为您寻找附近的司机"));

        Activity confirm = advance(id, 2);
        assertTrue(confirm instanceof ConfirmActivity);
        assertEquals("王师傅", text(confirm, R.id.list_0));
        assertEquals("八一广场", text(confirm, R.id.list_0_order));
        assertEquals("滕王阁", text(confirm, R.id.list_1_order));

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
        PassengerServer.setAutoAdvance(false);
        Activity travel = orderScreen("13800030102");
        click(travel, R.id.confirm_order);
        run(1000);
        long id = newestOrder();

        click(travel, R.id.popcancel);
        Activity cancel = follow();
        assertEquals("本次取消免费", text(cancel, R.id.o1));
        click(cancel, R.id.cancel);
        assertEquals(1, PassengerServer.orderStatus(id));

        PassengerServer.setOrderStatus(id, 2);
        click(travel, R.id.popcancel);
        cancel = follow();
        assertEquals("取消需支付5.0元", text(cancel, R.id.o1));
        assertEquals("今日已取消0次", text(cancel, R.id.o2));
        click(cancel, R.id.cancel_confirm);
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        click(cancel, R.id.cb);
        click(cancel, R.id.cancel_confirm);
        run(500);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        assertEquals(9, PassengerServer.orderStatus(id));
    }
}
