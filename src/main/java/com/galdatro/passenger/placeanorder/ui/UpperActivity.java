/*
 * Hosts the map in the order layout, loads the order details and polls the order, with answers
 * returning through onCacheLoaded. Details fill the car, driver and score views and store the
 * driver's phone, which the call and message buttons need. TravelOrderActivity.openStatusScreen
 * then decides whether this screen closes. Poll answers go first to
 * TravelOrderActivity.handlePoll, and onDestroy ends the polling.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.widget.TitleView;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.order.ui.TravelOrderActivity;
import com.galdatro.passenger.placeanorder.presenter.PlaceanorderPresenter;

import rx.Subscription;

/**
 * 已上车: the trip under way, with the driver and car over the map, until the order arrives.
 */
public class UpperActivity extends BaseMapActivity<PlaceanorderPresenter> {

    TextView pCarNumber;
    TextView pDriverName;
    TextView pCarType;
    TextView pDriverScore;
    TextView pTitle;
    TextView pRight;
    RelativeLayout order;
    TitleView title;
    CardView view;

    private String orderNo;
    private long orderId;
    /**
     * Null until details arrive, so calling or messaging the driver does nothing before then; it
     * is replaced on each details answer.
     */
    private String driverPhone;
    private Subscription pollingSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upper);
        unbinder = ButterKnife.bind(this);
        initMapView(order, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT), savedInstanceState);
        presenter = new PlaceanorderPresenter(this);
        orderNo = getIntent().getStringExtra("orderNo");
        orderId = getIntent().getLongExtra("orderId", 0);
        // trade/order/detail
        presenter.loadOrderDetails(orderNo);
        // Polling keys on orderId, which is 0 when the extra is missing, while the details call
        // uses orderNo.
        pollingSubscription = presenter.startPolling(orderId, true);
    }

    public void onClickUpper(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.iv_upper_kefu:
                dial("4000123456");
                break;
            case R.id.iv_upper_location:
                prepareMapView();
                break;
            case R.id.iv_upper_anquan:
                showActionDialog();
                break;
            case R.id.tv_dianhua:
                if (driverPhone != null)
                    dial(driverPhone);
                break;
            case R.id.tv_xinxi:
                if (driverPhone != null)
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverPhone)));
                break;
            default:
                // Any other view routed to this handler only shows a toast.
                ToastUtil.show("开发中");
                break;
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed; the new-task flag is
     * set on every dial from this screen.
     */
    private void dial(String phone) {
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dial);
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // Extracted first; a response that is not a Data gives null and skips the details branch.
        Object result = data instanceof Data ? ((Data) data).getData() : null;
        // handlePoll sees each answer first and consumes it by returning true.
        if (TravelOrderActivity.handlePoll(this, presenter, data, orderNo))
            return;
        if (data.getCode() != 0) {
            ToastUtil.show(data.getMsg());
            return;
        }
        if (result instanceof OrderDetailsData) {
            OrderDetailsData details = (OrderDetailsData) result;
            driverPhone = details.getDriverPhone();
            pCarNumber.setText(details.getCarNumber());
            pDriverName.setText(details.getDriverName());
            pCarType.setText(details.getCarType());
            pDriverScore.setText(String.valueOf(details.getAvgServiceScore()));
            // Checked after the views and the phone are updated; true closes this screen.
            if (TravelOrderActivity.openStatusScreen(this, details, 4))
                finish();
        }
    }

    @Override
    public void onDestroy() {
        // The guards cover a destroy before onCreate set these fields; the subscription and the
        // presenter's polling are both stopped.
        if (pollingSubscription != null)
            pollingSubscription.unsubscribe();
        if (presenter != null)
            presenter.stopPolling();
        super.onDestroy();
    }
}
