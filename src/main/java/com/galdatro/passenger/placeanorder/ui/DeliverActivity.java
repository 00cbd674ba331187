/*
 * Hosts the map in the deliver layout, loads the order details and starts polling the order, with
 * every answer returning through onCacheLoaded. Poll answers go first to
 * TravelOrderActivity.handlePoll and errors become toasts. Details fill the car and driver lines
 * before TravelOrderActivity.openStatusScreen decides whether this screen closes. Cancelling opens
 * the screen from TravelOrderActivity.cancelIntent for a result, and a RESULT_OK answer closes
 * this one too; onDestroy ends the polling.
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

import java.util.List;

import rx.Subscription;

/**
 * 司机已到达: shows the driver and car over the map and follows the order until the passenger is
 * on board; the order can still be cancelled here.
 */
public class DeliverActivity extends BaseMapActivity<PlaceanorderPresenter> {

    RelativeLayout deliver;
    TitleView title;
    CardView view;
    /**
     * 0 car number, 1 driver and car type.
     */
    List<TextView> listText;

    private String orderNo;
    private long orderId;
    private Subscription pollingSubscription;

    /**
     * Request code of the cancel screen, matched again in onActivityResult.
     */
    private static final int REQUEST_CANCEL = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver);
        unbinder = ButterKnife.bind(this);
        initMapView(deliver, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT), savedInstanceState);
        presenter = new PlaceanorderPresenter(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // A missing extra gives 0; polling uses orderId, while the details call uses orderNo.
        orderId = getIntent().getLongExtra("orderId", 0);
        // trade/order/detail
        presenter.loadOrderDetails(orderNo);
        pollingSubscription = presenter.startPolling(orderId, true);
    }

    public void onClickDeliver(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.daijia:
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000123456"));
                dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dial);
                break;
            case R.id.dian:
                prepareMapView();
                break;
            case R.id.dianli:
                showActionDialog();
                break;
            case R.id.manu:
                // Started for a result so that a completed cancel can close this screen as well.
                startActivityForResult(TravelOrderActivity.cancelIntent(this, orderNo, orderId), REQUEST_CANCEL);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // Taken out first; a response that is not a Data gives null and skips the details branch.
        Object result = data instanceof Data ? ((Data) data).getData() : null;
        // handlePoll sees every answer first and consumes it by returning true.
        if (TravelOrderActivity.handlePoll(this, presenter, data, orderNo))
            return;
        if (data.getCode() != 0) {
            ToastUtil.show(data.getMsg());
            return;
        }
        if (result instanceof OrderDetailsData) {
            OrderDetailsData details = (OrderDetailsData) result;
            listText.get(0).setText(details.getCarNumber());
            listText.get(1).setText(details.getDriverName() + " " + details.getCarType());
            // A true result closes this screen once its views are filled.
            if (TravelOrderActivity.openStatusScreen(this, details, 3))
                finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the cancel screen, leaves this screen open and
        // still polling.
        if (requestCode == REQUEST_CANCEL && resultCode == RESULT_OK)
            finish();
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
