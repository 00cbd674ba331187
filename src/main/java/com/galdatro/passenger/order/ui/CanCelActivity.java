/*
 * Loads the cancel terms of the order when the screen opens and shows the fee and today's count,
 * then sends the cancel request once the reason box is ticked. Both requests go through
 * PlaceanorderPresenter, and both answers come back to onCacheLoaded. That method tells them apart
 * by the type of the data: cancel terms arrive as an OrderCancelPreVo, and any other successful
 * answer counts as the cancel only after cancelSent was set. On success it posts true on the
 * default EventBus and finishes with RESULT_OK.
 */
package com.galdatro.passenger.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.widget.TitleView;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.order.OrderCancelPreVo;
import com.galdatro.passenger.placeanorder.presenter.PlaceanorderPresenter;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Cancels an order ("orderNo") once the passenger has ticked the reason; shows first what
 * cancelling costs. Returns RESULT_OK when the order was cancelled.
 */
public class CanCelActivity extends BaseActivity<PlaceanorderPresenter> {

    RelativeLayout cancels;
    TitleView title;
    CardView view;
    TextView mainTitle;
    /**
     * r1, r2, o1, o2, r3: o1 shows the fee and o2 today's cancel count.
     */
    List<TextView> list;

    /**
     * lat and lng default to 0 when the caller puts no location in the intent. cancelIntent does
     * this when no last location is known, and the zeros are then sent as they are.
     */
    private String orderNo;
    private double lat, lng;
    /**
     * reasonChecked mirrors the selected state of the tick box and gates the confirm button.
     * cancelSent marks that an answer without cancel terms is the cancel result.
     */
    private boolean reasonChecked;
    private boolean cancelSent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        unbinder = ButterKnife.bind(this);
        mainTitle.setText("取消订单");
        presenter = new PlaceanorderPresenter(this);
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        lat = intent.getDoubleExtra("lat", 0);
        lng = intent.getDoubleExtra("lng", 0);
        // trade/order/cancelOrderPre
        presenter.loadCancelInfo(orderNo);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_text:
            case R.id.cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.cb:
                // Each tap flips the flag and the view's selected state together, so a second tap
                // clears the reason again.
                reasonChecked = !reasonChecked;
                v.setSelected(reasonChecked);
                break;
            case R.id.cancel_confirm:
                if (!reasonChecked) {
                    ToastUtil.show("请选择取消原因");
                    return;
                }
                // This is set before the request so that its answer, when it reaches
                // onCacheLoaded, is taken as the cancel.
                cancelSent = true;
                // trade/order/cancelOrder
                presenter.cancelOrderAt(orderNo, new BigDecimal(lng), new BigDecimal(lat));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // A failed answer only shows its message. The screen stays open, so the user can try
        // again.
        if (data.getCode() != 0) {
            ToastUtil.show(data.getMsg());
            return;
        }
        Object result = data instanceof Data ? ((Data) data).getData() : null;
        if (result instanceof OrderCancelPreVo) {
            OrderCancelPreVo cancelInfo = (OrderCancelPreVo) result;
            // Indexes 2 and 3 are o1 and o2 in the order of the list.
            list.get(2).setText(cancelInfo.isFreeCancel() ? "本次取消免费"
                    : "取消需支付" + cancelInfo.getCancelPrice() + "元");
            list.get(3).setText("今日已取消" + cancelInfo.getCancelCount() + "次");
        } else if (cancelSent) {
            ToastUtil.show("订单已取消");
            EventBus.getDefault().post(true);
            setResult(RESULT_OK);
            finish();
        }
    }
}
