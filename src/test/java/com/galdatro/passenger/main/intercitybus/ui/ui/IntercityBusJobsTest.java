package com.galdatro.passenger.main.intercitybus.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.PopupWindow;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import com.galdatro.passenger.schedule.IntercityScheduleActivity;
import com.galdatro.passenger.selectbreakoutpoint.SelectBreakoutActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import android.support.v7.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.model.order.OrderHistoryData;
import com.galdatro.passenger.placeanorder.ui.IntercityOrderPayActivity;
import com.galdatro.passenger.placeanorder.ui.IntercityOrderPayResultActivity;
import com.alipay.sdk.app.PayTask;
import server.PassengerServer;
import com.galdatro.passenger.shifts.ui.SelectShiftsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.List;

/** Jobs 21, 22, 23: an intercity seat or charter booked from the coach tab, and its payment; job 2 for an unpaid one. */
@RunWith(RobolectricTestRunner.class)
public class IntercityBusJobsTest extends AppRun {

    /** The coach tab's fragment on the main screen, after tapping the tab. */
    private static View coachTab(Activity main) throws Exception {
        click(main, R.id.coach);
        // The fragment exists only after the tap. The first IntercityBus fragment found is used.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof IntercityBus) return f.getView();
        throw new AssertionError("no coach tab");
    }

    /** Taps the first view under root whose text is the given one (a list row's own view when inside a list). */
    private static void tapText(View root, String text) throws Exception {
        View found = find(root, text);
        assertNotNull("shows " + text, found);
        // Climbs to the first ancestor that has a click listener, stopping under a RecyclerView so
        // that the row's item view is tapped, not the list.
        while (found.getParent() instanceof View && !(found.getParent() instanceof android.support.v7.widget.RecyclerView))
            if (found.hasOnClickListeners()) break; else found = (View) found.getParent();
        found.performClick();
        run(300);
    }

    /**
     * The breakout map follows the passenger's own position once it is located, as AMap's
     * location type 4 does; the passenger drags it back to the centre of the city it opened on.
     */
    private static void dragToCity(Activity breakout) throws Exception {
        ((BaseMapActivity) breakout).mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                breakout.getIntent().getDoubleExtra("lat", 0), breakout.getIntent().getDoubleExtra("lng", 0))));
        run(500);
    }

    /** Picks a boarding or drop-off point: city list, district centre, then the point on that city's map. */
    private static void pickPoint(Activity main, View tab, int id, String city) throws Exception {
        tab.findViewById(id).performClick();
        run(300);
        Activity cities = follow();
        tapText(cities.findViewById(R.id.cRecycler), city);
        run(1000);
        Activity breakout = follow();
        run(1000);
        dragToCity(breakout);
        // The city button must be visible for the click to count, and the drag above is what this
        // test relies on to show it.
        assertEquals(View.VISIBLE, breakout.findViewById(R.id.btn_breakout_city).getVisibility());
        click(breakout, R.id.btn_breakout_city);
        run(1000);
    }

    /** The next screen the app started, past Android's permission dialogs; null when none. */
    private static Intent nextStarted() {
        Intent next;
        // The do-while reads at least one intent, skips permission requests, and gives null once
        // none are left.
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Taps the row at the position of a list. */
    private static void tapRow(Activity activity, int list, int position) throws Exception {
        RecyclerView view = (RecyclerView) activity.findViewById(list);
        // Scrolling first binds the row; findViewHolderForAdapterPosition gives null for a row
        // with no bound holder.
        view.scrollToPosition(position);
        run(100);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        run(300);
    }

    /** Chooses the given rows of the open picker and confirms. */
    private static void pick(int... rows) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<ListView> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            // Wheel i gets rows[i]; the wheels are in depth-first layout order. If rows has more
            // values than there are wheels, this throws.
            wheels.get(i).performItemClick(null, rows[i], rows[i]);
        }
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        run(300);
    }

    private static void wheels(View view, List<ListView> out) {
        // The search is depth-first, and since a ListView is itself a ViewGroup, its children are
        // searched too.
        if (view instanceof ListView) out.add((ListView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
    }

    /** Signs in and picks 南昌 to 九江; returns the shift list that opens. */
    private static Activity shifts(String phone) throws Exception {
        Activity main = signIn(startApp(), phone, "Abcd1234");
        return shifts(main, coachTab(main));
    }

    private static Activity shifts(Activity main, View tab) throws Exception {
        pickPoint(main, tab, R.id.boarding, "南昌市");
        pickPoint(main, tab, R.id.breakout, "九江市");
        run(1000);
        Activity shifts = follow();
        assertTrue(shifts instanceof SelectShiftsActivity);
        return shifts;
    }

    /** Tomorrow as the screens write it, e.g. 12月14日. */
    private static String tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        // Months and days are zero-padded, e.g. 03月05日, which is how the screens compared against
        // it write them.
        return new SimpleDateFormat("MM月dd日").format(day.getTime());
    }

    /** Signs in, picks 南昌 to 九江 and a shift of tomorrow (row 0 leaves at 07:30, row 2 at 14:30), and returns the booking form. */
    public static Activity scheduleTomorrow(String phone, int shift) throws Exception {
        Activity main = signIn(startApp(), phone, "Abcd1234");
        return scheduleTomorrow(main, coachTab(main), shift);
    }

    /** Picks 南昌 to 九江 on the main screen's coach tab and a shift of tomorrow, and returns the booking form. */
    private static Activity scheduleTomorrow(Activity main, View tab, int shift) throws Exception {
        Activity shifts = shifts(main, tab);
        // Row 1 of the date strip is the day that tomorrow() names, as the later asserts on
        // tomorrow's dates rely.
        tapRow(shifts, R.id.select_time_listview, 1);
        run(1000);
        // The first shift's times, stations, price and free seats must be listed before a shift is
        // tapped.
        assertTrue(texts(shifts).containsAll(Arrays.asList("07:30-08:00", "南昌站", "九江站", "55.0元", "余6座")));
        tapRow(shifts, R.id.select_shifts_list, shift);
        return follow();
    }

    @Test
    public void bookASeatOnTomorrowsShiftAndPay() throws Exception {
        Activity schedule = scheduleTomorrow("13800040001", 0);
        click(schedule, R.id.location_ll);
        run(500);
        // Row 1 of the passenger wheel gives 2 passengers, so the price on the pay screen is 2 ×
        // 55.0 = 110.00.
        pick(1);
        assertEquals("2", ((TextView) schedule.findViewById(R.id.pressage_nums)).getText().toString());
        click(schedule, R.id.submitBtn);
        run(1000);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        Activity pay = follow();
        run(1000);
        assertTrue(pay instanceof IntercityOrderPayActivity);
        List<String> shown = texts(pay);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("九江站", "110.00元", "2人", "支付宝")));
        // This relies on the order of texts(): the third text on the pay screen must read 14:mm or
        // 15:mm.
        assertTrue(shown.get(2), shown.get(2).matches("1[45]:\\d\\d"));
        long orderId = ((OrderHistoryData) pay.getIntent().getSerializableExtra("travel_go")).getId();

        click(pay, R.id.btnContinuePay);
        run(1500);
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        // A payment that fails leaves the order at 12.
        assertEquals(12, PassengerServer.orderStatus(orderId)); // waiting for payment
        tapRow(pay, R.id.mMethodRV, 1);
        click(pay, R.id.btnContinuePay);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未安装微信，无法支付"));
        ShadowDialog.getLatestDialog().dismiss();
        tapRow(pay, R.id.mMethodRV, 0);

        // The PayTask answer is static, so it is reset in finally, or later tests would get this
        // answer too.
        PayTask.setAnswerForTest("9000", "", "");
        try {
            click(pay, R.id.btnContinuePay);
            run(500);
            // The order is marked paid only after the SDK answer; the 5 s wait that follows lets
            // the app see the paid status.
            PassengerServer.markPaid(orderId);
            run(5000);
        } finally {
            PayTask.setAnswerForTest(null, null, null);
        }
        assertEquals(1, PassengerServer.orderStatus(orderId)); // paid: waiting for its driver
        Activity result = follow();
        assertTrue(result instanceof IntercityOrderPayResultActivity);
        assertTrue(texts(result).containsAll(Arrays.asList("秋水广场", "九江站", "110.00元", "2人")));
        // The result screen goes back to the main screen by itself within this wait.
        run(3000);
        assertTrue(follow() instanceof MainActivity);
    }

    @Test
    public void roundTripTakesALaterReturnShiftAndBackOffersToCancelBothLegs() throws Exception {
        Activity schedule = scheduleTomorrow("13800040002", 2);
        click(schedule, R.id.btn_shifts);
        Activity returns = follow();
        tapRow(returns, R.id.select_time_listview, 1);
        run(1000);
        tapRow(returns, R.id.select_shifts_list, 1);
        assertEquals("返程时间应大于去程时间！", ShadowToast.getTextOfLatestToast());
        // A return shift that is not later than the outgoing one is refused, and no screen is
        // started.
        assertNull(nextStarted());
        tapRow(returns, R.id.select_shifts_list, 2);
        Intent back = nextStarted();
        assertEquals(IntercityScheduleActivity.class.getName(), back.getComponent().getClassName());
        // Android hands the return leg to the open booking form, as its launch mode asks.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, schedule.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // onNewIntent is protected, so it is called by reflection with the started intent, as
        // Android does for a singleTask activity that is already open.
        ReflectionHelpers.callInstanceMethod(schedule, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.ll_return_item).getVisibility());
        // The outgoing leg is shift row 2 (14:30) and the return leg is row 2 of its own list
        // (15:30).
        assertTrue(texts(schedule).containsAll(Arrays.asList(tomorrow() + "14:30", tomorrow() + "15:30")));
        click(schedule, R.id.location_ll);
        run(500);
        pick(0);
        click(schedule, R.id.submitBtn);
        run(1000);
        // The token has run out when the pay screen asks for its prices: it is refreshed and the call made again.
        PassengerServer.expireTokens("13800040002");
        Activity pay = follow();
        run(3000);
        // One passenger (wheel row 0) on two legs at 55.0 each gives 110.00.
        assertTrue(texts(pay).containsAll(Arrays.asList(tomorrow() + "14:30", tomorrow() + "15:30", "110.00元")));
        long go = ((OrderHistoryData) pay.getIntent().getSerializableExtra("travel_go")).getId();
        long ret = ((OrderHistoryData) pay.getIntent().getSerializableExtra("travel_back")).getId();

        click(pay, R.id.llBack);
        // The popup is the private field "dialog", read by reflection.
        PopupWindow popup = ReflectionHelpers.getField(pay, "dialog");
        assertNotNull(find(popup.getContentView(), "您还有返程订单，是否去看看？"));
        // Expiring the tokens again makes the cancel calls of both legs go through the refresh as
        // well.
        PassengerServer.expireTokens("13800040002");
        popup.getContentView().findViewById(R.id.btn_have_a_look).performClick();
        run(1000);
        assertEquals(7, PassengerServer.orderStatus(go)); // cancelled
        assertEquals(7, PassengerServer.orderStatus(ret));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void charterACarFromTianjinForTomorrowMorning() throws Exception {
        Activity main = signIn(startApp(), "13800040003", "Abcd1234");
        View tab = coachTab(main);
        tab.findViewById(R.id.charteredcar).performClick();
        run(300);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.select_time).getVisibility());
        tab.findViewById(R.id.select_time).performClick();
        run(300);
        // The three wheels are day, hour and minute; rows 1, 10 and 3 give tomorrow at 10:30.
        pick(1, 10, 3);
        assertEquals(tomorrow() + "明天10点30分", ((TextView) tab.findViewById(R.id.xuanzeShijian)).getText().toString());
        // Boarding in another city than where the passenger stands (南昌).
        pickPoint(main, tab, R.id.boarding, "天津市");
        pickPoint(main, tab, R.id.breakout, "北京市");
        run(1000);
        Activity schedule = follow();
        assertTrue(schedule instanceof IntercityScheduleActivity);
        assertEquals(tomorrow() + "10:30", ((TextView) schedule.findViewById(R.id.date_time_to)).getText().toString());
        click(schedule, R.id.location_ll);
        run(500);
        // Wheel row 2 gives 3 passengers, and the pay screen must show 180.00.
        pick(2);
        click(schedule, R.id.submitBtn);
        run(1000);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        Activity pay = follow();
        run(1000);
        assertTrue(texts(pay).toString(), texts(pay).containsAll(Arrays.asList(tomorrow() + "10:30", "五大道", "天安门", "180.00元", "3人")));
    }

    /** Job 2: a seat booked and its pay screen left; the current order's card reopens the payment, on either tab; job 23: once its countdown is over it is not paid. */
    @Test
    public void anUnpaidSeatReopensItsPayScreenFromTheCurrentOrderCard() throws Exception {
        Activity main = signIn(startApp(), "13800040006", "Abcd1234");
        View tab = coachTab(main);
        // The form is sent without opening the passenger wheel, so the default of 1 passenger
        // gives 55.00.
        click(scheduleTomorrow(main, tab, 0), R.id.submitBtn);
        run(1000);
        Activity pay = follow();
        run(1000);
        long id = ((OrderHistoryData) pay.getIntent().getSerializableExtra("travel_go")).getId();
        assertEquals(12, PassengerServer.orderStatus(id));
        click(pay, R.id.llBack);
        run(1000);
        // Leaving the pay screen finishes it, and the order stays unpaid at 12.
        assertTrue(pay.isFinishing());

        assertEquals(View.VISIBLE, tab.findViewById(R.id.inProgressOrder).getVisibility());
        tab.findViewById(R.id.inProgressOrder).performClick();
        run(1000);
        Activity again = follow();
        run(1000);
        assertTrue(again.toString(), again instanceof IntercityOrderPayActivity);
        assertTrue(texts(again).toString(), texts(again).containsAll(Arrays.asList("秋水广场", "九江站", "55.00元", "1人", "支付宝")));
        click(again, R.id.llBack);
        run(500);

        // The business tab's card, when the app is opened again.
        main = startApp();
        assertEquals(View.VISIBLE, main.findViewById(R.id.CardView).getVisibility());
        click(main, R.id.orderImage);
        run(500);
        Activity fromBusiness = follow();
        run(1000);
        assertTrue(fromBusiness.toString(), fromBusiness instanceof IntercityOrderPayActivity);
        assertTrue(texts(fromBusiness).toString(), texts(fromBusiness).containsAll(Arrays.asList("秋水广场", "九江站", "55.00元")));
        assertEquals(12, PassengerServer.orderStatus(id));
        click(fromBusiness, R.id.llBack);

        // A second unpaid booking, for two: the card now opens the order list, and the first seat's row its payment.
        Activity schedule = scheduleTomorrow(main, coachTab(main), 2);
        click(schedule, R.id.location_ll);
        run(500);
        pick(1);
        click(schedule, R.id.submitBtn);
        run(1000);
        click(follow(), R.id.llBack);
        run(1000);
        main = startApp();
        click(main, R.id.orderImage);
        run(500);
        Activity orders = follow();
        RecyclerView rows = (RecyclerView) orders.findViewById(R.id.mRecyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The order list's order is not fixed, so the row is found by the id of the first seat.
        int first = ((OrderHistoryData) ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getItem(0)).getId() == id ? 0 : 1;
        // The first seat's 15 minutes to pay end 4 s after its row is tapped.
        PassengerServer.setPlacedAt(id, System.currentTimeMillis() - 15 * 60_000L + 4000);
        tapRow(orders, R.id.mRecyclerView, first);
        Activity seat = follow();
        run(1000);
        assertTrue(seat.toString(), seat instanceof IntercityOrderPayActivity);
        assertEquals(id, ((OrderHistoryData) seat.getIntent().getSerializableExtra("travel_go")).getId());
        assertTrue(texts(seat).toString(), texts(seat).containsAll(Arrays.asList("秋水广场", "九江站", "55.00元", "1人")));
        // Once the countdown has reached zero, paying is refused.
        run(4000);
        assertEquals("00:00", text(seat, R.id.tvTitleContinueAction));
        click(seat, R.id.btnContinuePay);
        assertEquals("订单已过期，请重新下单", ShadowToast.getTextOfLatestToast());
        // The refused payment leaves the order at 12.
        assertEquals(12, PassengerServer.orderStatus(id));
    }

    /** A listed city that the district search finds no district for: the passenger is told and picks another. */
    @Test
    public void aCityWithoutDistrictsKeepsTheCityList() throws Exception {
        View tab = coachTab(startApp());
        tab.findViewById(R.id.boarding).performClick();
        run(300);
        Activity cities = follow();
        tapText(cities.findViewById(R.id.cRecycler), "赣州市");
        run(1000);
        assertEquals("没有找到结果", ShadowToast.getTextOfLatestToast());
        // After the empty district search no screen is started, so the city list stays open.
        assertNull(nextStarted());
        tapText(cities.findViewById(R.id.cRecycler), "南昌市");
        run(1000);
        assertTrue(follow() instanceof SelectBreakoutActivity);
    }

    @Test
    public void theCalendarReachesEveryDayOfTheStrip() throws Exception {
        Activity shifts = shifts("13800040005");
        Calendar day = Calendar.getInstance();
        int month = day.get(Calendar.MONTH);
        // Day 29 is the strip's last day and can fall in the next month.
        day.add(Calendar.DATE, 29);
        click(shifts, R.id.tv_calendar_select);
        PopupWindow calendar = ReflectionHelpers.getField(shifts, "popupDialog");
        View days = calendar.getContentView().findViewById(R.id.calendarView);
        // Only one page forward is ever needed, since 29 days cross at most one month boundary.
        if (day.get(Calendar.MONTH) != month) find(days, ">").performClick();
        find(days, String.valueOf(day.get(Calendar.DAY_OF_MONTH))).performClick();
        String date = new SimpleDateFormat("MM月dd日").format(day.getTime());
        assertEquals(date, ((TextView) calendar.getContentView().findViewById(R.id.tv_month)).getText().toString());
        calendar.getContentView().findViewById(R.id.btn_confirm_button).performClick();
        run(1000);
        tapRow(shifts, R.id.select_shifts_list, 0);
        Activity schedule = follow();
        // Row 0 of the chosen day leaves at 07:30, as it does tomorrow.
        assertEquals(date + "07:30", ((TextView) schedule.findViewById(R.id.date_time_to)).getText().toString());
    }
}
