/*
 * Shows a summary after payment, using only intent extras: the trips, the per-leg and total
 * amounts, the passenger count and the coupon text. The amounts arrive as ready-made strings and
 * are shown as they are. A return trip, when present, is laid out as on the pay screen. The back
 * button posts a sticky true on EventBus and finishes. A message is also sent, 3 seconds after
 * onCreate, to a ResultHandlerCallback that holds this activity.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.model.order.OrderHistoryData;
import com.galdatro.passenger.placeanorder.presenter.PlaceanorderPresenter;

import org.greenrobot.eventbus.EventBus;

/**支付完成后界面
 *
 */
public class IntercityOrderPayResultActivity extends BaseActivity<PlaceanorderPresenter> {
    /**
     * Display strings taken as they are from the extras; a missing extra leaves its field null.
     */
    private String goAmount;
    private String returnAmount;
    private String payAmount;
    private String couponAmount;
    private String passengerNum;

    private OrderHistoryData goOrder;
    private OrderHistoryData returnOrder;
    /**
     * Read from "travel_id", 0 when the extra is absent.
     */
    private long travelId;
    @BindView(R.id.travel_go)
    RelativeLayout travelGo;

    @BindView(R.id.tvIntercityOrderGoTime)
    TextView tvIntercityOrderGoTime;

    @BindView(R.id.tvIntercityOrderGoStartpoint)
    TextView tvIntercityOrderGoStartpoint;

    @BindView(R.id.tvIntercityOrderGoEndpoint)
    TextView tvIntercityOrderGoEndpoint;

    @BindView(R.id.travel_return)
    RelativeLayout travelReturn;

    @BindView(R.id.tvIntercityOrderReturnTime)
    TextView tvIntercityOrderReturnTime;

    @BindView(R.id.tvIntercityOrderReturnStartpoint)
    TextView tvIntercityOrderReturnStartpoint;

    @BindView(R.id.tvIntercityOrderReturnEndpoint)
    TextView tvIntercityOrderReturnEndpoint;

    @BindView(R.id.tvTravelPayAmount)
    TextView tvTravelPayAmount;

    @BindView(R.id.tvTravelPassengerCount)
    TextView tvTravelPassengerCount;

    @BindView(R.id.tvTravelCoupon)
    TextView tvTravelCoupon;

    @BindView(R.id.rlPayDetail)
    RelativeLayout rlTravelPayDetail;

    @BindView(R.id.tvGoTravelPayAmountLabel)
    TextView tvGoTravelPayAmountLabel;

    @BindView(R.id.tvGoTravelPayAmount)
    TextView tvGoTravelPayAmount;

    @BindView(R.id.tvReturnTravelPayAmount)
    TextView tvReturnTravelPayAmount;




    /**
     * Only the title bar's left item is bound for clicks.
     */
    @OnClick(R.id.tv_title_left)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_title_left) {
            finishWithResult(true);
        }
    }
    /**
     * Posts a sticky event, so a subscriber that registers later still receives the result.
     */
    private void finishWithResult(boolean result){
        EventBus.getDefault().postSticky(result);
        finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_order_pay_result);
        super.unbinder = ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            travelId = intent.getLongExtra("travel_id", 0);
            passengerNum = intent.getStringExtra("passengerNum");
            goAmount = intent.getStringExtra("go_amount");
            returnAmount = intent.getStringExtra("back_amount");
            payAmount = intent.getStringExtra("pay_amount");
            couponAmount = intent.getStringExtra("coupon_amount");
            // "travel_go" is required, because goOrder is dereferenced just below; "travel_back"
            // is absent for a one-way trip.
            goOrder = (OrderHistoryData) intent.getSerializableExtra("travel_go");
            returnOrder= (OrderHistoryData) intent.getSerializableExtra("travel_back");
        }
        tvIntercityOrderGoTime.setText(goOrder.getOrderTime());
        tvIntercityOrderGoStartpoint.setText(goOrder.getStartPoint());
        tvIntercityOrderGoEndpoint.setText(goOrder.getEndPoint());
        tvTravelPayAmount.setText(payAmount);
        tvGoTravelPayAmount.setText(goAmount);
        tvReturnTravelPayAmount.setText(returnAmount);
        tvTravelPassengerCount.setText(passengerNum);
        // With no coupon extra, a fixed text saying no coupon is available is shown.
        tvTravelCoupon.setText(couponAmount == null ? "无可用优惠券" : couponAmount);

        // Round trip: shade the outbound block, reveal the return block and amount row, add the go
        // and return icons, and relabel the outbound amount.
        if (returnOrder!=null){
            travelGo.setBackgroundColor(getResources().getColor(R.color.background));
            //同时显示往程与返程
            findViewById(R.id.line_return).setVisibility(View.VISIBLE);
            travelReturn.setVisibility(View.VISIBLE);
            tvIntercityOrderGoTime.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.travel_go),null);
            tvIntercityOrderReturnTime.setText(returnOrder.getOrderTime());
            tvIntercityOrderReturnTime.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.travel_return),null);

            tvIntercityOrderReturnStartpoint.setText(returnOrder.getStartPoint());
            tvIntercityOrderReturnEndpoint.setText(returnOrder.getEndPoint());

            tvReturnTravelPayAmount.setVisibility(View.VISIBLE);
            findViewById(R.id.line_pay_return).setVisibility(View.VISIBLE);

            tvGoTravelPayAmountLabel.setText(R.string.go_travel_pay_amount_label);

        }

        // The Handler uses the looper of the thread running onCreate, the main thread, and sends
        // message 0 after 3000 ms to the callback holding this activity.
        new Handler(new ResultHandlerCallback(IntercityOrderPayResultActivity.this)).sendEmptyMessageDelayed(0, 3000);

    }
}
