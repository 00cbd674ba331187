/*
 * Loads the order details when the screen opens and shows the route, time, price, driver and a
 * status label. When the status is 6, it also shows the rating panel and loads the survey
 * question. Every answer from PlaceanorderPresenter returns to onCacheLoaded, which picks the
 * handler by the type of the data: order details, a list of questions, or a Boolean for the
 * rating. The listeners set up in onCreate write the stars and the chosen answer into the two
 * package-visible fields, and the evaluate button sends those together with the question id.
 */
package com.galdatro.passenger.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.model.query.Query;
import com.galdatro.passenger.placeanorder.presenter.PlaceanorderPresenter;

import java.util.List;

/**
 * Details and status of an intercity order ("orderNo"). A finished order can be rated: the stars
 * (ratingScore) and the answer to the survey question (selectedOption, 1 yes, 0 no) are sent
 * together.
 */
public class IntercityTravelOrderActivity extends BaseActivity<PlaceanorderPresenter> implements View.OnClickListener {

    /**
     * Set by IntercityRadioGroupListener.
     */
    byte selectedOption = 1;
    /**
     * Set by IntercityRatingBarListener.
     */
    int ratingScore = 5;

    private String orderNo;
    /**
     * questionId stays 0 until the survey question arrives. A rating sent before that carries 0.
     */
    private long questionId;
    private TextView statusView, questionView;
    private View evaluateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_travel_order);
        statusView = findViewById(R.id.tv_order_status);
        questionView = findViewById(R.id.tv_question);
        evaluateView = findViewById(R.id.ll_evaluate);
        // Both buttons share onClick, which tells them apart by view id.
        findViewById(R.id.left_text).setOnClickListener(this);
        findViewById(R.id.btn_evaluate).setOnClickListener(this);
        ((RatingBar) findViewById(R.id.rating_bar)).setOnRatingBarChangeListener(new IntercityRatingBarListener(this));
        ((RadioGroup) findViewById(R.id.rg_select)).setOnCheckedChangeListener(new IntercityRadioGroupListener(this));

        presenter = new PlaceanorderPresenter(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // trade/order/detail
        presenter.loadOrderDetails(orderNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_text:
                finish();
                break;
            case R.id.btn_evaluate:
                // trade/evaluate/evaluateOrder
                presenter.payOrder(orderNo, ratingScore, questionId, selectedOption);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCacheLoaded(CommData data) {
        if (data.getCode() != 0) {
            ToastUtil.show(data.getMsg());
            return;
        }
        // An answer that is not a Data gives null and matches no branch, so it is ignored after
        // the code check.
        Object result = data instanceof Data ? ((Data) data).getData() : null;
        if (result instanceof OrderDetailsData) {
            showOrder((OrderDetailsData) result);
        } else if (result instanceof List) {
            // The survey question of the rating (dictionary "WJDC").
            List<Query> questions = (List<Query>) result;
            if (!questions.isEmpty()) {
                questionId = questions.get(0).getDictInfoValue();
                questionView.setText(questions.get(0).getDictInfoName());
            }
        } else if (result instanceof Boolean) {
            // True hides the rating panel, so the same screen cannot send a second rating. False
            // shows the server message even though the code was 0.
            if ((Boolean) result) {
                ToastUtil.show("评价成功");
                evaluateView.setVisibility(View.GONE);
            } else {
                ToastUtil.show(data.getMsg());
            }
        }
    }

    private void showOrder(OrderDetailsData details) {
        ((TextView) findViewById(R.id.tv_start_point)).setText(details.getStartPoint());
        ((TextView) findViewById(R.id.tv_end_point)).setText(details.getEndPoint());
        ((TextView) findViewById(R.id.tv_order_time)).setText(details.getOrderTime());
        ((TextView) findViewById(R.id.tv_price)).setText(details.getPrice() + "元");
        ((TextView) findViewById(R.id.tv_driver_name)).setText(details.getDriverName());
        ((TextView) findViewById(R.id.tv_car_number)).setText(details.getCarNumber());
        // A missing status counts as 0, which gets an empty label and no rating panel.
        byte status = details.getOrderStatus() == null ? 0 : details.getOrderStatus();
        statusView.setText(statusText(status));
        // Only a finished order is rated.
        evaluateView.setVisibility(status == 6 ? View.VISIBLE : View.GONE);
        if (status == 6)
            presenter.confirmOnCarById("WJDC");
    }

    /**
     * Unknown codes such as 0 or 8 give an empty label instead of failing.
     */
    private static String statusText(byte status) {
        switch (status) {
            case 1:
                return "等待接单";
            case 2:
                return "司机已接单";
            case 3:
                return "司机已到达";
            case 4:
                return "行程中";
            case 5:
                return "已到达";
            case 6:
                return "已完成";
            case 7:
                return "已取消";
            case 12:
                return "待支付尾款";
            default:
                return "";
        }
    }
}
