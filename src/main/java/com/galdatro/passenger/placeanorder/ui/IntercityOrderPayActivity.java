/*
 * Shows the outbound trip and an optional return trip, fetches the amount due and the payment
 * methods for both orders, and lets the user pay before a countdown runs out. onCreate reads the
 * trips from the intent, builds orderIds and asks PlaceanorderPresenter for payment methods. The
 * reply arrives in onCacheLoaded, which fills in the amounts, preselects the first method and
 * starts the countdown. Tapping continue builds a PayHandler for the chosen PayWay and passes it
 * query-string parameters. Results come back through payCallback, or for WeChat through a
 * broadcast receiver that lives from onCreate to onDestroy.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.comm.widget.TitleView;
import com.galdatro.passenger.dialog.CustomPopupWindow;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.model.order.OrderHistoryData;
import com.galdatro.passenger.pay.adapter.PayMethodAdapter;
import com.galdatro.passenger.pay.model.PayMethodData;
import com.galdatro.passenger.pay.model.PayReqParameters;
import com.galdatro.passenger.pay.presenter.PayPresenter;
import com.galdatro.passenger.pay.recevier.WXPayReceiver;
import com.galdatro.passenger.payment.PayHandler;
import com.galdatro.passenger.payment.PayHandlerFactory;
import com.galdatro.passenger.mvp.view.PayResultCallback;
import com.galdatro.passenger.payment.type.PayWay;
import com.galdatro.passenger.placeanorder.presenter.PlaceanorderPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 城际订单支付界面
 */
public class IntercityOrderPayActivity extends BaseActivity<PlaceanorderPresenter> implements View.OnClickListener {


    static String payId;
    @BindView(R.id.tvIntercityOrderPay)
    TitleView tvIntercityOrderPay;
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
    @BindView(R.id.tvTravelAmount)
    TextView tvTravelAmount;
    @BindView(R.id.tvTravelPassengerCount)
    TextView tvTravelPassengerCount;
    @BindView(R.id.tvTravelCoupon)
    TextView tvTravelCoupon;
    @BindView(R.id.tvTravelPayAmount)
    TextView tvTravelPayAmount;
    @BindView(R.id.rlPayDetail)
    RelativeLayout rlPayDetail;
    @BindView(R.id.tvGoTravelPayAmountLabel)
    TextView tvGoTravelPayAmountLabel;
    @BindView(R.id.tvGoTravelPayAmount)
    TextView tvGoTravelPayAmount;
    @BindView(R.id.tvReturnTravelPayAmount)
    TextView tvReturnTravelPayAmount;
    @BindView(R.id.mMethodRV)
    RecyclerView mMethodRV;


    /**
     * 往程和返程的订单id
     */
    List<Long> orderIds;

    /**
     * 准备支付时原始的总金额
     */
    private double totalAmount;


    /**
     * Outbound trip, taken from the "travel_go" extra; returnOrder stays null for a one-way trip,
     * and that null decides every one-way/round-trip branch here.
     */
    OrderHistoryData goOrder;
    OrderHistoryData returnOrder;
    /**
     * Order ids used as keys into the per-order price map in onCacheLoaded; returnTravelId is null
     * for a one-way trip.
     */
    private Long goTravelId;
    private Long returnTravelId;

    /**
     * 支付时的订单总金额
     */
    private double orderAmount;

    /**
     * Taken from the payment-method reply and sent in the pay request's extra block.
     */
    private long couponId; //优惠券id


    String outTradeNo;

    /**
     * 支付处理器
     */
    private PayHandler payHandler;

    /**
     * 支付结果回调
     */
    private PayResultCallback payCallback = new IntercityOrderPayResultListener(this);


    /**
     * Forwards WeChat pay result broadcasts to payPresenter, so it must be built after
     * initPayPresenter has run.
     */
    WXPayReceiver wxPayReceiver;
    PayPresenter payPresenter;
    /**
     * The popup currently shown; showPopup replaces it, and the popup buttons and onDestroy
     * dismiss it.
     */
    private CustomPopupWindow dialog;


    /**
     * 剩余支付时间
     */
    private long remainPayTime;
    /**
     * 倒计时文本
     */
    private TextView countdownView;
    /**
     * 倒计时订阅
     */
    private Subscription countdownSubscription;




    /**
     * 初始化Payer
     */
    private void initPayPresenter(){
        // Common request fields: session token, app version, phone brand, and fixed values of 1
        // for deviceOs and from.
        Map<String,String> baseParams = new HashMap<>();
        baseParams.put("token", UserSession.getStoredString("token"));
        baseParams.put("deviceOs", String.valueOf(1));
        baseParams.put("deviceType", android.os.Build.BRAND); //手机品牌
        baseParams.put("from",String.valueOf(1));
        baseParams.put("version", UserSession.getAppVersion(getPackageName()));
        // Pay results are reported to payCallback, which is bound to this activity.
        payPresenter = new PayPresenter(payCallback);
        payPresenter.dispatchResult(baseParams);
        baseParams.clear();
    }



    /**
     * 加载页面
     */
    private void loadOrderInfo() {
        // The "travel_go" extra may be either an OrderDetailsData or an OrderHistoryData; the
        // first is reduced to the four fields this screen shows.
        Intent intent = getIntent();
        if ( intent != null){
            java.io.Serializable go = intent.getSerializableExtra("travel_go");
            if (go instanceof OrderDetailsData) {
                // The service tabs hand over the order's details.
                OrderDetailsData details = (OrderDetailsData) go;
                // Only the id, the start and end points and the order time are copied, since they
                // are all that is displayed or sent.
                goOrder = new OrderHistoryData();
                goOrder.setId(details.getId());
                goOrder.setStartPoint(details.getStartPoint());
                goOrder.setEndPoint(details.getEndPoint());
                goOrder.setOrderTime(details.getOrderTime());
            } else {
                goOrder = (OrderHistoryData) go;
            }
            // A missing "travel_back" extra means a one-way trip.
            returnOrder= (OrderHistoryData) intent.getSerializableExtra("travel_back");

            // "travel_go" is required: goOrder is dereferenced here and in the setText calls
            // below.
            goTravelId=goOrder.getId();
            returnTravelId=returnOrder!=null?returnOrder.getId():null;

        }
        /**
         * 往程信息 默认加载
         */

        tvIntercityOrderGoTime.setText(goOrder.getOrderTime());
        tvIntercityOrderGoStartpoint.setText(goOrder.getStartPoint());
        tvIntercityOrderGoEndpoint.setText(goOrder.getEndPoint());

        // Round trip: show the return block and its divider, tag each time with a go or return
        // icon, show the return amount row and relabel the outbound amount.
        if (returnOrder!=null){
            travelReturn.setVisibility(View.VISIBLE);
            findViewById(R.id.line_return).setVisibility(View.VISIBLE);
            travelGo.setBackgroundColor(getResources().getColor(R.color.background));
            tvIntercityOrderGoTime.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.travel_go),null);
            tvIntercityOrderGoTime.setCompoundDrawablePadding(5);

            tvIntercityOrderReturnTime.setText(returnOrder.getOrderTime());
            tvIntercityOrderReturnTime.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.travel_return),null);
            tvIntercityOrderReturnTime.setCompoundDrawablePadding(5);

            tvIntercityOrderReturnStartpoint.setText(returnOrder.getStartPoint());
            tvIntercityOrderReturnEndpoint.setText(returnOrder.getEndPoint());

            tvReturnTravelPayAmount.setVisibility(View.VISIBLE);
            findViewById(R.id.line_pay_return).setVisibility(View.VISIBLE);

            tvGoTravelPayAmountLabel.setText(R.string.go_travel_pay_amount_label);
        }

    }


    /**
     * 选中的支付方式
     */
    PayMethodData.PayWayses selectedPayWay;
    private PayMethodAdapter payMethodAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: loadOrderInfo must set goTravelId and returnTravelId before orderIds is
        // built, and payPresenter must exist before the receiver wraps it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_order_pay);
        super.unbinder = ButterKnife.bind(this);
        loadOrderInfo();
        super.presenter = new PlaceanorderPresenter(this);
        initPayPresenter();

        // Outbound id at index 0 and the return id at index 1 when present; this one list is used
        // for the method lookup, the pay request and cancellation.
        orderIds=new ArrayList<>();
        orderIds.add(goTravelId);
        if(returnTravelId!=null){
            orderIds.add(returnTravelId);
        }
        // The reply is delivered to onCacheLoaded.
        super.presenter.retrievePayMethods(orderIds, (byte) 1);
        ToastUtil.initRecyclerView(getApplicationContext(),mMethodRV, LinearLayoutManager.VERTICAL);
        // The adapter starts empty and is filled by setPayWays once the methods arrive.
        payMethodAdapter = new PayMethodAdapter(R.layout.pay_method_item, new ArrayList<>());
        mMethodRV.setAdapter(payMethodAdapter);
        payMethodAdapter.setOnItemClickListener(new IntercityOrderPayMethodClickListener(this));

        if (wxPayReceiver == null) {
            wxPayReceiver = new WXPayReceiver(payPresenter);
        }
        IntentFilter wxPayFilter = new IntentFilter("com.galdatro.passenger.ACTION_WECHAT_PAY_RESULT");
        // On API 33 and later the receiver is registered as not exported, so only broadcasts from
        // within the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxPayReceiver, wxPayFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayReceiver, wxPayFilter);
        }

        // The countdown is drawn in the title bar's continue-action text view and handed to
        // startCountdown.
        countdownView = tvIntercityOrderPay.findViewById(R.id.tvTitleContinueAction);
    }

    @Override
    public void onDestroy() {
        // Releases the popup, the countdown, both presenters and the receiver registered in
        // onCreate.
        super.onDestroy();
        if (dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
        if (countdownSubscription!=null){
            countdownSubscription.unsubscribe();
            countdownSubscription=null;
        }
        if (payPresenter!=null){
            payPresenter.onDestroy();
            payPresenter=null;
        }
        if (super.presenter!=null){
            super.presenter.onDestroy();
            super.presenter=null;
        }
        if (wxPayReceiver!=null){
            unregisterReceiver(wxPayReceiver);
        }
    }

    /**
     * Besides these ids, clicks on the two popup buttons wired in showPopup also land here.
     */
    @OnClick({R.id.llBack,R.id.btnContinuePay, R.id.tvServeCall, R.id.tvTravelPayAmount})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // There is no break: after the popup is dismissed, control falls into the continue-pay
            // branch.
            case R.id.btnCancel:
            case R.id.btnConfirm:
                //点击了关闭，之后继续走支付流程
                dialog.dismiss();

            case R.id.btnContinuePay:
                //继续支付
                if (remainPayTime<=0 || countdownSubscription.isUnsubscribed()){
                    showToast(getString(R.string.hint_expired_pay_order));
                } else {
                    if (selectedPayWay == null){
                        showToast(getString(R.string.lack_select_pay_way));
                    } else  {
                        //使用选定的支付方式
                        PayWay payWay = PayWay.get(selectedPayWay.getCode());
                        // A new handler is made on each tap, chosen from the PayWay looked up by
                        // the selected method's code.
                        payHandler = new PayHandlerFactory().create(payWay.getPayClazz());
                        payHandler.init(getApplicationContext(), payPresenter);
                        String payParams = buildPayParams(payWay);
                        payHandler.pay(payParams);
                    }
                }
                break;
            case R.id.tvTravelPayAmount:
                //详情可见时收起，否则展开
                boolean hideOrderDetail = rlPayDetail.getVisibility() == View.VISIBLE;
                rlPayDetail.setVisibility(hideOrderDetail ? View.GONE : View.VISIBLE);
                Drawable drawable;
                // Collapsing shows arrow_up and expanding shows arrow_down.
                if (hideOrderDetail) {
                    drawable = getResources().getDrawable(R.mipmap.arrow_up);
                } else {
                    drawable = getResources().getDrawable(R.mipmap.arrow_down);
                }

                tvTravelPayAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case R.id.llBack:
                // With a return leg, going back first shows a hint popup, whose buttons come back
                // into onClick; a one-way trip just finishes.
                if (returnOrder!=null){
                    showPopup(R.layout.travel_return_order_hint_textview);
                }else{
                    finishWithResult(true);
                }
                break;
            case R.id.tvServeCall:
                showPopup(R.layout.serve_call_window);
                break;
            case R.id.btn_have_a_look:  //去看看
                // Cancels every order in orderIds, so both legs of a round trip.
                super.presenter.cancelOrders(orderIds,true);
                break;

            case R.id.btn_not_need_togo: //暂不出行
                finishWithResult(true);

                break;
            default:
                break;
        }
    }

    /**
     * 显示popup
     */
    private void showPopup(int layoutId) {
        //设置contentView
        float width = -2;
        // -2 is WRAP_CONTENT; only the return-order hint uses the fixed full_popup_width.
        if (layoutId == R.layout.travel_return_order_hint_textview){
            width = getResources().getDimension(R.dimen.full_popup_width);
        }
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder();
        builder.setContext(this);
        builder.setLayout(layoutId);
        builder.setWidth((int)width);
        builder.setHeight(-2);
        builder.setFocusable(true);
        builder.setOutsideTouchable(false);
        builder.setAnimationStyle(R.style.take_photos_fade);
        CustomPopupWindow popup = builder.build();
        // Shown centred on this activity's layout, with the window dimmed to half alpha next.
        popup.showLayoutAt(R.layout.activity_intercity_order_pay,Gravity.CENTER,0,0);
        this.dialog = popup;
        dialog.setWindowAlpha(this, 0.5f); //0.0-1.0
        // The popup layout needs an llPopContainer with at least two children; the first two are
        // routed to onClick.
        ViewGroup contentView = (ViewGroup) dialog.findView(R.id.llPopContainer);
        contentView.getChildAt(0).setOnClickListener(this);
         contentView.getChildAt(1).setOnClickListener(this);

    }



    /**
     * 构造支付参数
     */
    private String buildPayParams(PayWay payWay) {
        // Pays all of orderIds in one request, with pay type fixed at 1 and the code of the chosen
        // way.
        PayReqParameters parameters = new PayReqParameters();
        parameters.setRelatedIds(orderIds);
        parameters.setPayType(1);
        parameters.setPayWay(payWay.getCode());
        PayReqParameters.ExtraBean extra = new PayReqParameters.ExtraBean();
        extra.setCouponId(couponId);
        // The amount sent is orderAmount after rounding by CommUtils.roundMoney, prefixed with ""
        // to make it a String.
        extra.setTotalAmount("" + CommUtils.roundMoney(orderAmount, true));
        parameters.setExtra(extra);

        // The parameter map is flattened into the query string the handler expects.
        return CommUtils.buildQueryString(parameters.convertToMap());
    }




    /**
     * 接收数据回调
     */
    @Override
    public void onCacheLoaded(CommData t) {
        // A non-zero code shows the server message and stops, leaving the screen as it is.
        if(t.getCode()!=0){
            showToast(t.getMsg());
            return;
        }
        if ( t instanceof Data){

            Data data = (Data) t;
            if(data.getData() instanceof PayMethodData){
                PayMethodData payMethodData = (PayMethodData) data.getData();
                payMethodData.retrieveData("count");
                double couponAmount = (Double) payMethodData.retrieveRawData("couponAmount");
                // Both totals start as the same server total.
                orderAmount = totalAmount = payMethodData.getTotalAmount();
                couponId = payMethodData.getCouponId();
                tvTravelAmount.setText(getString(R.string.pos_price_unit, totalAmount));
                tvTravelPayAmount.setText(getString(R.string.pos_price_unit, totalAmount));
                tvTravelPassengerCount.setText(getString(R.string.passenger_count_unit, payMethodData.getPassengerNum()));

               // Prices are keyed by order id; the outbound entry must be present, because
               // toString is called on it.
               Map<Long,BigDecimal> orderPrice= payMethodData.getOrderPrice();
                tvGoTravelPayAmount.setText(orderPrice.get(goTravelId).toString());
                remainPayTime = payMethodData.getRemainPayTime();
                // With time left the title bar counts down. Otherwise the pay button is greyed
                // out, and the tap check on remainPayTime blocks payment, as it does once the
                // countdown has ended.
                if (remainPayTime > 0){
                    countdownSubscription = super.presenter.startCountdown(countdownView, remainPayTime);
                } else {
                    findViewById(R.id.btnContinuePay).setBackground(getResources().getDrawable(R.drawable.common_gray_small_btn));
                }
                // A missing return entry, which covers one-way trips, shows blank text.
                BigDecimal returnOrderPay=orderPrice.get(returnTravelId);
                tvReturnTravelPayAmount.setText(returnOrderPay==null?"":returnOrderPay.toString());

                List<PayMethodData.PayWayses> payWays = payMethodData.getPayWays();
                // The first method is preselected, so continue works without a tap on the list; an
                // empty list leaves selectedPayWay null.
                if (payWays != null && payWays.size() != 0){
                    selectedPayWay =  payWays.get(0) ;
                    payMethodAdapter.setPayWays(payWays);
                }
                return;
            }else if((data.getData() instanceof Long)){
                remainPayTime=(Long) data.getData();
                finishWithResult(false);
                return;
            }
        }

        // Any other payload is treated as a failed order load: toast, close the popup, and finish
        // with true.
        showToast(getString(R.string.get_order_failed));
        if (dialog!=null){
            dialog.dismiss();
        }
        finishWithResult(true);

    }
    /**
     * Sent as a sticky event, so a subscriber that registers after this finishes still gets the
     * result.
     */
    void finishWithResult(boolean result){
        EventBus.getDefault().postSticky(result);
        finish();
    }

}
