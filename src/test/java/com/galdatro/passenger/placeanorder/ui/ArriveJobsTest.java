/*
 * Robolectric test of paying for and rating a finished special-car trip. It checks that the price
 * appears in three places and that the WeChat result receiver is registered as not exported. It
 * then tries Alipay failing, WeChat missing, and Alipay succeeding. After the test server marks
 * the order paid, the score from the rating popup must reach the server and the screen must close.
 * Alipay's answers come from a test hook on PayTask, which is set back to unpaid at the end so
 * nothing run later sees a success.
 */
package com.galdatro.passenger.placeanorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PassengerServer;

/** Job 19: pay and rate a finished special car trip on ArriveActivity. */
@RunWith(RobolectricTestRunner.class)
public class ArriveJobsTest extends AppRun {

    /**
     * The list is measured and laid out at 1000 by 2000 so that the RecyclerView binds its view
     * holders; without a layout, findViewHolderForAdapterPosition would return null for the row.
     */
    private static void tapRow(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        run(300);
    }

    @Test
    public void arrivedTripIsPaidAndRated() throws Exception {
        Activity arrive = orderMovedTo("13800030201", 5);
        long id = newestOrder();
        String price = text(arrive, R.id.order_amount);
        // The price needs two decimals and a trailing 元, as in 23.50元, and the same string must
        // appear as the real pay amount and inside the pay button label.
        assertTrue(price.matches("\\d+\\.\\d{2}元"));
        assertEquals(price, text(arrive, R.id.real_pay_amount));
        assertEquals("确认支付" + price, text(arrive, R.id.button_pay));
        assertTrue(texts(arrive).containsAll(java.util.Arrays.asList("支付宝", "微信支付")));
        // The WeChat pay result is taken only from the app's own broadcast.
        java.util.List<Integer> exported = new java.util.ArrayList<>();
        // Each receiver for the WeChat result action adds its flags masked with
        // RECEIVER_NOT_EXPORTED, so the list equals a single RECEIVER_NOT_EXPORTED only when
        // exactly one such receiver exists and it carries that flag.
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            if (receiver.intentFilter.hasAction("com.galdatro.passenger.ACTION_WECHAT_PAY_RESULT"))
                exported.add(receiver.flags & Context.RECEIVER_NOT_EXPORTED);
        assertEquals(java.util.Arrays.asList(Context.RECEIVER_NOT_EXPORTED), exported);

        // Alipay answers unpaid; WeChat is not installed.
        PayTask.setAnswerForTest(null, null, null);
        click(arrive, R.id.button_pay);
        run(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Choosing row 1 and paying must raise a dialog that asks for WeChat to be installed
        // first.
        tapRow(arrive, R.id.recycler_view, 1);
        click(arrive, R.id.button_pay);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(texts(alert.getWindow().getDecorView()).contains("请先安装微信"));
        alert.dismiss();

        // Alipay pays, and its server tells ours once the payment is made.
        tapRow(arrive, R.id.recycler_view, 0);
        PayTask.setAnswerForTest("9000", "", "");
        // outTradeNo is read before the tap, so that a changed value marks that the app has begun
        // this payment.
        String before = ((ArriveActivity) arrive).outTradeNo;
        arrive.findViewById(R.id.button_pay).performClick();
        // One main-looper task at a time, so that the server hears of the payment before the app asks it.
        for (int i = 0; i < 400 && java.util.Objects.equals(before, ((ArriveActivity) arrive).outTradeNo); i++) {
            // Each round runs one queued main-looper task, or sleeps 25 ms while the looper is
            // idle so background work can post. With 400 rounds the sleeping is capped at about 10
            // seconds, and the loop stops as soon as outTradeNo differs from the value read before
            // the tap.
            if (shadowOf(android.os.Looper.getMainLooper()).isIdle()) Thread.sleep(25);
            else shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        // The order is marked paid only after the trade number has changed, so the server's paid
        // state cannot come before the app has started its payment.
        PassengerServer.markPaid(id);
        run(1500);
        // Setting the answer back to unpaid keeps the success from carrying into anything run
        // afterwards.
        PayTask.setAnswerForTest(null, null, null);

        // The latest popup window is taken to be the rating popup.
        android.widget.PopupWindow rating = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rating.isShowing());
        ((RatingBar) rating.getContentView().findViewById(R.id.dialog_rating)).setRating(4);
        rating.getContentView().findViewById(R.id.dialog_button).performClick();
        run(1000);
        // Four stars must arrive as a servicescore of 4 on the order, and submitting must close
        // the screen.
        assertEquals(4, PassengerServer.orderDetail(id).get("servicescore"));
        assertTrue(arrive.isFinishing());
    }

    /**
     * Collects the text of every TextView in the tree, parents before children and children in
     * order; a view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return out;
    }
}
