/*
 * Runs in one of two modes chosen from the intent. With "order_dto" and no "orderNo", it shows the
 * confirm panel; on confirm it sends the order and then loads the details from the order number
 * that comes back. Otherwise it loads the details of "orderNo" at once. Every presenter answer
 * reaches onCacheLoaded, where handlePoll takes driver-position polls first, moves the marker and
 * reloads the details. Each details answer passes through showOrder, which starts polling once an
 * id is known, keeps status 1 on this screen and hands any other status to openStatusScreen. The
 * static helpers are shared with the other order screens, and onDestroy stops the progress
 * runnable, the countdown and the polling.
 */
package com.galdatro.passenger.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.widget.TitleView;
import com.galdatro.passenger.dialog.DateUtils;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.model.order.OrderNumber;
import com.galdatro.passenger.model.order.Position;
import com.galdatro.passenger.placeanorder.presenter.PlaceanorderPresenter;
import com.galdatro.passenger.placeanorder.ui.ArriveActivity;
import com.galdatro.passenger.placeanorder.ui.ConfirmActivity;
import com.galdatro.passenger.placeanorder.ui.DeliverActivity;
import com.galdatro.passenger.placeanorder.ui.UpperActivity;
import com.yzcx.squareprogressbar.SquareProgressView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;

/**
 * Special car order: confirms and places a new order ("order_dto"), or follows an existing one
 * ("orderNo"). While the order waits for a driver it shows the countdown and the progress; the
 * driver's position is polled every 10 s, and each later status opens its own screen.
 */
public class TravelOrderActivity extends BaseMapActivity<PlaceanorderPresenter> {

    TextView travelTimeView;
    TextView passengerNameView;
    TextView priceView;
    RelativeLayout confirmDispatchOrderView;
    TextView pCarNumber;
    TextView pDriverName;
    TextView pCarType;
    TextView pDriverExperience;
    TextView receivedOrdersView;
    TextView pTitle;
    RelativeLayout order;
    TitleView title;
    CardView view;
    Button confirmOrder;
    TextView opr;
    View rv;
    TextView countdown;
    RelativeLayout ordercancel;
    RelativeLayout orderscancel;
    TextView cancelOrder;
    SquareProgressView squareProgress;
    TextView popcancel;
    LinearLayout titles;
    TextView appointmentTime;
    RelativeLayout passenger;
    Chronometer timeLoading;

    /**
     * The order being placed or followed; TravelProgressRunnable reads its status.
     */
    OrderDetailsData orderInfo;
    /**
     * Percent of the waiting time that is left. It stays 100 until showWaiting recomputes it; for
     * example, remain 120 and allow 300 give 40.
     */
    double progressValue = 100;
    /**
     * Posted 300 ms after the waiting view appears, and removed again in onDestroy.
     */
    Runnable progressRunnable = new TravelProgressRunnable(this);

    /**
     * A value of 0 or less means leaving now. placeOrder copies this field into orderInfo, so a
     * value set after the panel is shown is the one that gets sent.
     */
    long appointmentTimeMillis;
    String appointmentTimeText;
    DateUtils timeFormatter = new DateUtils();
    /**
     * Pattern for the travel time label; the day labels of the picker use only month and day.
     */
    String timeFormat = "MM月dd日 HH:mm";

    private String orderNo;
    private long orderId;
    /**
     * Both flags come from the intent. They block placing a second order of the same kind while
     * one is under way.
     */
    private boolean hasOngoingImmediateOrder, hasOngoingSubscriberOrder;
    /**
     * Each poll reloads the details and comes back through showOrder. This flag keeps the
     * countdown and the progress from starting again on every reload.
     */
    private boolean waitingShown;
    /**
     * Both are kept so onDestroy can end them; a non-null pollingSubscription also marks that
     * polling has started.
     */
    private Subscription countdownSubscription, pollingSubscription;

    private static final int REQUEST_CANCEL = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_order);
        unbinder = ButterKnife.bind(this);
        initMapView(order, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT), savedInstanceState);
        presenter = new PlaceanorderPresenter(this);

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        orderInfo = (OrderDetailsData) intent.getSerializableExtra("order_dto");
        hasOngoingImmediateOrder = intent.getBooleanExtra("hasOngoingImmediateOrder", false);
        hasOngoingSubscriberOrder = intent.getBooleanExtra("hasOngoingSubscriberOrder", false);

        // A known orderNo wins over the dto: the order then already exists and is only followed.
        if (orderNo == null && orderInfo != null) {
            showConfirmDispatch();
        } else {
            // trade/order/detail
            presenter.loadOrderDetails(orderNo);
        }
    }

    /**
     * A new order: time, passenger and price wait for the confirm button.
     */
    private void showConfirmDispatch() {
        if (confirmDispatchOrderView != null)
            confirmDispatchOrderView.setVisibility(View.VISIBLE);
        // The dto's time is the default, so confirming without opening the picker keeps that time.
        appointmentTimeMillis = orderInfo.getAppointmentTime();
        if (travelTimeView != null)
            travelTimeView.setText(appointmentTimeMillis > 0
                    ? timeFormatter.formatMillis(appointmentTimeMillis, timeFormat) : "现在出发");
        if (passengerNameView != null && orderInfo.getRider() != null)
            passengerNameView.setText(orderInfo.getRider());
        if (priceView != null)
            priceView.setText(orderInfo.getPrice() + "元");
    }

    /**
     * TravelAppointmentClickListener forwards clicks here. All four cancel buttons share one case.
     */
    public void onClickUpper(View v) {
        switch (v.getId()) {
            case R.id.left_text:
                finishWithRefresh();
                break;
            case R.id.confirm_order:
                placeOrder();
                break;
            case R.id.appointment:
                showTimePicker();
                break;
            case R.id.opr:
                if (orderInfo != null && orderInfo.getDriverPhone() != null) {
                    Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderInfo.getDriverPhone()));
                    dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dial);
                }
                break;
            case R.id.ordercancel:
            case R.id.orderscancel:
            case R.id.cancel_order:
            case R.id.popcancel:
                // Without an order number nothing has been placed yet, so cancel just closes the
                // screen. Otherwise CanCelActivity decides, and its result comes back through
                // onActivityResult.
                if (orderNo == null) {
                    finish();
                } else {
                    startActivityForResult(cancelIntent(this, orderNo, orderId), REQUEST_CANCEL);
                }
                break;
            default:
                break;
        }
    }

    private void placeOrder() {
        // A null type counts as 0 and is never blocked; only type 1 and type 2 are checked against
        // their flags.
        byte type = orderInfo.getType() == null ? 0 : orderInfo.getType();
        if ((type == 1 && hasOngoingImmediateOrder) || (type == 2 && hasOngoingSubscriberOrder)) {
            ToastUtil.show("您有进行中的订单");
            return;
        }
        orderInfo.setAppointmentTime(appointmentTimeMillis);
        // trade/order/saveOrder
        presenter.placeRouteOrder(orderInfo);
    }

    /**
     * Three days, each with its hours and ten-minute steps; TravelDatePickerListener parses the
     * picked labels.
     */
    private void showTimePicker() {
        // Labels are built per day: 24 hour labels from "00点" to "23点", each with six minute
        // labels from "00分" to "50分". That gives 144 slots per day and 432 over the three days.
        List<String> days = new ArrayList<>();
        List<List<String>> hours = new ArrayList<>();
        List<List<List<String>>> minutes = new ArrayList<>();
        int[] years = new int[3];
        Calendar calendar = Calendar.getInstance();
        String[] dayNames = {"今天", "明天", "后天"};
        for (int i = 0; i < 3; i++) {
            // Each day's year is read before the calendar moves on, so a range that crosses New
            // Year gives the parser the right year for every label.
            years[i] = calendar.get(Calendar.YEAR);
            days.add(timeFormatter.formatMillis(calendar.getTimeInMillis(), "MM月dd日") + dayNames[i]);
            List<String> dayHours = new ArrayList<>();
            List<List<String>> dayMinutes = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                dayHours.add(String.format("%02d点", h));
                List<String> hourMinutes = new ArrayList<>();
                for (int m = 0; m < 60; m += 10) {
                    hourMinutes.add(String.format("%02d分", m));
                }
                dayMinutes.add(hourMinutes);
            }
            hours.add(dayHours);
            minutes.add(dayMinutes);
            // Adding to DAY_OF_MONTH rolls over the ends of months and years.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        com.bigkoo.pickerview.OptionsPickerView<String> pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(this,
                new TravelDatePickerListener(this, days, hours, minutes, years[0], years[1], years[2])).build();
        pickerView.setPicker(days, hours, minutes);
        pickerView.show();
    }

    /**
     * Keeps the progress inside 0..100 once TravelProgressRunnable stops.
     */
    static double adjustProgress(TravelOrderActivity activity, double value) {
        // Any negative value becomes 0 and any other value becomes 100; for example, -3 gives 0
        // and 42 gives 100.
        double adjusted = value < 0 ? 0 : 100;
        activity.squareProgress.setProgress(adjusted);
        return adjusted;
    }

    @Override
    public void onCacheLoaded(CommData data) {
        Object result = data instanceof Data ? ((Data) data).getData() : null;
        // Poll answers are handled before the code check, so a failed poll shows no toast and
        // still reloads the details.
        if (handlePoll(this, presenter, data, orderNo))
            return;
        if (data.getCode() != 0) {
            ToastUtil.show(data.getMsg());
            return;
        }
        // The answer to placeRouteOrder carries the new number. The confirm panel is hidden and
        // the details are loaded, which then lead into showOrder.
        if (result instanceof OrderNumber) {
            orderNo = ((OrderNumber) result).getOrderNo();
            if (confirmDispatchOrderView != null)
                confirmDispatchOrderView.setVisibility(View.GONE);
            presenter.loadOrderDetails(orderNo);
        } else if (result instanceof OrderDetailsData) {
            showOrder((OrderDetailsData) result);
        }
    }

    private void showOrder(OrderDetailsData details) {
        orderInfo = details;
        orderNo = details.getOrderNo();
        // A missing id counts as 0, so polling waits until a details answer carries a real id.
        orderId = details.getId() == null ? 0 : details.getId();
        // Polling starts only once per screen, because later reloads find the subscription already
        // set.
        if (pollingSubscription == null && orderId != 0)
            pollingSubscription = presenter.startPolling(orderId, true);
        byte status = details.getOrderStatus() == null ? 0 : details.getOrderStatus();
        // A waiting order stays on this screen. openStatusScreen would also return false for 1,
        // since that is the status this screen shows.
        if (status == 1) {
            showWaiting(details);
            return;
        }
        // The driver panel is filled first; openStatusScreen then moves on to ConfirmActivity and
        // this screen closes.
        if (status == 2)
            showDriver(details);
        // Status 0, or any code without a screen such as 12, keeps this screen open.
        if (openStatusScreen(this, details, 1))
            finishWithRefresh();
    }

    private void showWaiting(OrderDetailsData details) {
        if (waitingShown)
            return;
        waitingShown = true;
        // Missing times count as 0. With allow at 0 the progress keeps its starting value of 100.
        long remain = details.getRemainTime() == null ? 0 : details.getRemainTime();
        long allow = details.getAllowTime() == null ? 0 : details.getAllowTime();
        // The countdown starts from remain, and its subscription is ended in onDestroy.
        countdownSubscription = presenter.startCountdown(countdown, remain);
        if (allow > 0)
            progressValue = remain * 100d / allow;
        squareProgress.setProgress(progressValue);
        squareProgress.postDelayed(progressRunnable, 300L);
    }

    private void showDriver(OrderDetailsData details) {
        if (pCarNumber != null)
            pCarNumber.setText(details.getCarNumber());
        if (pDriverName != null)
            pDriverName.setText(details.getDriverName());
        if (pCarType != null)
            pCarType.setText(details.getCarType());
        if (pDriverExperience != null)
            pDriverExperience.setText(details.getDriverExperience());
        if (receivedOrdersView != null)
            receivedOrdersView.setText(String.valueOf(details.getDriverOrderCount()));
    }

    /**
     * Moves the driver marker on the map of any order screen.
     */
    public static void showDriverPosition(BaseMapActivity activity, Position position) {
        // A missing coordinate skips the update and leaves the marker where it was.
        if (position.getLat() == null || position.getLng() == null)
            return;
        activity.mapView.searchDriverRoute(new LatLonPoint(position.getLat().doubleValue(),
                position.getLng().doubleValue()), null, false);
    }

    /**
     * Handles the answer of a driver-position poll: shows the driver and reads the order again
     * (trade/order/detail), since the position carries no status. False for any other answer.
     */
    public static boolean handlePoll(BaseMapActivity activity, PlaceanorderPresenter presenter, CommData data, String orderNo) {
        // Poll answers are recognised by the request method name and not by the type of data, so a
        // failed poll is taken here too.
        if (!"retrieveDriverCurrentPosition".equals(data.getRequestMethod()))
            return false;
        Object result = data instanceof Data ? ((Data) data).getData() : null;
        if (result instanceof Position)
            showDriverPosition(activity, (Position) result);
        // Without an order number only the marker moves.
        if (orderNo != null)
            presenter.loadOrderDetails(orderNo);
        return true;
    }

    /**
     * Opens the screen of the order's status when it differs from shownStatus: 1 waiting, 2
     * accepted, 3 driver arrived, 4 on board, 5 arrived, 6 done; 7 (cancelled) only tells the
     * user. Returns true when the calling screen should close.
     */
    public static boolean openStatusScreen(Activity from, OrderDetailsData details, int shownStatus) {
        Byte status = details.getOrderStatus();
        // With the same status, or no status, nothing opens and the caller stays; for example, a
        // screen passing 4 while the order is still 4 gets false.
        if (status == null || status == shownStatus)
            return false;
        Class<?> next;
        switch (status) {
            case 1:
                next = TravelOrderActivity.class;
                break;
            case 2:
                next = ConfirmActivity.class;
                break;
            case 3:
                next = DeliverActivity.class;
                break;
            case 4:
                next = UpperActivity.class;
                break;
            case 5:
                next = ArriveActivity.class;
                break;
            case 6:
                next = EndActivity.class;
                break;
            // A cancelled order has no screen of its own. Returning true still closes the caller
            // after the message.
            case 7:
                ToastUtil.show("订单已取消");
                return true;
            // Any other code, such as 12, keeps the caller open.
            default:
                return false;
        }
        Intent intent = new Intent(from, next);
        intent.putExtra("orderNo", details.getOrderNo());
        // A missing id is sent as 0.
        intent.putExtra("orderId", details.getId() == null ? 0L : details.getId().longValue());
        from.startActivity(intent);
        return true;
    }

    /**
     * The cancel screen, with the last known location that trade/order/cancelOrder sends.
     */
    public static Intent cancelIntent(BaseMapActivity from, String orderNo, long orderId) {
        Intent intent = new Intent(from, CanCelActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderId", orderId);
        // With no last location both extras are left out, and CanCelActivity falls back to 0 for
        // each.
        AMapLocation location = from.mapView.getLastLocation();
        if (location != null) {
            intent.putExtra("lat", location.getLatitude());
            intent.putExtra("lng", location.getLongitude());
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed cancel closes this screen; backing out of the cancel screen keeps it
        // open.
        if (requestCode == REQUEST_CANCEL && resultCode == RESULT_OK)
            finishWithRefresh();
    }

    /**
     * Tells the caller ("ZJ") to reload its orders.
     */
    private void finishWithRefresh() {
        Intent data = new Intent();
        data.putExtra("ZJ", "true");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the result is always set before the screen
        // finishes.
        finishWithRefresh();
    }

    @Override
    public void onDestroy() {
        // The runnable is removed first so it cannot touch the progress view once the screen is
        // gone. The subscriptions and the presenter's polling end before super.onDestroy.
        if (squareProgress != null)
            squareProgress.removeCallbacks(progressRunnable);
        if (countdownSubscription != null)
            countdownSubscription.unsubscribe();
        if (pollingSubscription != null)
            pollingSubscription.unsubscribe();
        if (presenter != null)
            presenter.stopPolling();
        super.onDestroy();
    }
}
