/*
 * Hosts the map in the confirms layout, then asks the presenter for the order details and starts
 * polling the order; both answers come back through onCacheLoaded. Poll answers go first to
 * TravelOrderActivity.handlePoll and errors become toasts. A boarding-point confirmation gets its
 * own toast, while order details fill the price, driver, car and route views and are kept in
 * orderInfo for the confirm button. When TravelOrderActivity.openStatusScreen returns true the
 * activity finishes, and onDestroy ends the polling.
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
 * 司机已接单: shows the driver, the order and its price over the map, lets the passenger confirm
 * the boarding point, and follows the order until its status moves on.
 */
public class ConfirmActivity extends BaseMapActivity<PlaceanorderPresenter> {

    TextView money;
    RelativeLayout confirms;
    TitleView title;
    CardView view;
    /**
     * 0 driver, 1 car.
     */
    List<TextView> list;
    /**
     * 0 start point, 1 end point, 2 order time.
     */
    List<TextView> listOrder;

    private String orderNo;
    private long orderId;
    /**
     * Null until the first details arrive, so the confirm button does nothing before then.
     */
    private OrderDetailsData orderInfo;
    /**
     * Kept so onDestroy can stop the polling started in onCreate.
     */
    private Subscription pollingSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        // Binding comes after setContentView because it looks up views in the layout just set.
        unbinder = ButterKnife.bind(this);
        initMapView(confirms, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT), savedInstanceState);
        presenter = new PlaceanorderPresenter(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // A missing extra gives orderId 0, which is passed to polling as is; polling keys on
        // orderId while the details call uses orderNo.
        orderId = getIntent().getLongExtra("orderId", 0);
        // trade/order/detail
        presenter.loadOrderDetails(orderNo);
        pollingSubscription = presenter.startPolling(orderId, true);
    }

    public void onClickSub(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.confirm_daijia:
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000123456"));
                dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dial);
                break;
            case R.id.confirm_dian:
                prepareMapView();
                break;
            case R.id.confirm_dianli:
                showActionDialog();
                break;
            case R.id.bt_confirm:
                // Needs loaded details with both start coordinates; the answer returns to
                // onCacheLoaded under the request method confirmOnCar.
                if (orderInfo != null && orderInfo.getStartLat() != null && orderInfo.getStartLng() != null)
                    presenter.confirmOnCar(orderNo, orderInfo.getStartLat().doubleValue(),
                            orderInfo.getStartLng().doubleValue(), orderInfo.getStartPoint(), true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // Taken out before any check; a response that is not a Data gives null and never reaches
        // the details branch.
        Object result = data instanceof Data ? ((Data) data).getData() : null;
        // handlePoll sees every answer first, and when it returns true nothing else here runs.
        if (TravelOrderActivity.handlePoll(this, presenter, data, orderNo))
            return;
        if (data.getCode() != 0) {
            ToastUtil.show(data.getMsg());
            return;
        }
        // Checked before the details branch, so a successful boarding-point confirmation only
        // shows a toast.
        if ("confirmOnCar".equals(data.getRequestMethod())) {
            ToastUtil.show("上车点已确认");
            return;
        }
        if (result instanceof OrderDetailsData) {
            orderInfo = (OrderDetailsData) result;
            money.setText(orderInfo.getPrice() + "元");
            list.get(0).setText(orderInfo.getDriverName());
            list.get(1).setText(orderInfo.getCarNumber() + " " + orderInfo.getCarType());
            listOrder.get(0).setText(orderInfo.getStartPoint());
            listOrder.get(1).setText(orderInfo.getEndPoint());
            listOrder.get(2).setText(orderInfo.getOrderTime());
            // Called only after the views are filled; a true result closes this screen because the
            // order's status has moved on.
            if (TravelOrderActivity.openStatusScreen(this, orderInfo, 2))
                finish();
        }
    }

    @Override
    public void onDestroy() {
        // The guards cover a destroy before onCreate set these fields; the subscription and the
        // presenter's polling are both stopped before super runs.
        if (pollingSubscription != null)
            pollingSubscription.unsubscribe();
        if (presenter != null)
            presenter.stopPolling();
        super.onDestroy();
    }
}
