/*
 * Shows the arrival payment screen for an order and, through a rating dialog, sends the
 * passenger's score and remark. onCreate reads the order extras, uses pay type 4 for a charge
 * order and 1 otherwise, and asks PlaceanorderPresenter for pay methods and, if nothing is cached,
 * evaluation labels. Every server answer comes back through onCacheLoaded, which acts on the
 * payload's type: PayMethodData fills the amounts and pay list, a List refreshes the label cache,
 * and a Boolean ends the submission. The pay button sends a query string through PayPresenter, and
 * a WeChat result comes back as a broadcast that WechatPayResultReceiver reports to the same
 * PayPresenter.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommPrefs;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.dialog.CustomPopupWindow;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.query.Query;
import com.galdatro.passenger.mvp.view.PayResultCallback;
import com.galdatro.passenger.pay.adapter.PayMethodAdapter;
import com.galdatro.passenger.pay.model.PayMethodData;
import com.galdatro.passenger.pay.model.PayReqParameters;
import com.galdatro.passenger.pay.presenter.PayPresenter;
import com.galdatro.passenger.placeanorder.presenter.PlaceanorderPresenter;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 到达后支付界面
 */

public class ArriveActivity extends BaseActivity<PlaceanorderPresenter> implements View.OnClickListener {

    /**
     * Static so the static nested receiver can read it without an activity reference; it goes into
     * the reported query string exactly as it is, null included.
     */
    static String payId;

    private String orderNo;
    /**
     * Built from double extras that default to 0, and passed to cancelOrderAt by submitOrder; they
     * stay null when the activity has no intent.
     */
    private BigDecimal lat, lng;
    private RatingBar ratingBar;
    String outTradeNo;
    /**
     * orderId defaults to 0 when the extra is missing; couponId comes from the pay method answer
     * and is sent in the pay request extra.
     */
    private long couponId, orderId;
    /**
     * Both are set to the same total in onCacheLoaded; only payAmount is used when the pay request
     * is built.
     */
    private double orderAmount, payAmount;
    /**
     * 4 when the charge extra is true, otherwise 1, and sent with retrievePayMethod.
     */
    private byte payType;
    boolean isCharge;
    private CustomPopupWindow dialog;
    /**
     * Filled from the preferences cache or from the server, and used to pick the default remark in
     * the rating dialog.
     */
    private List<Query> evaluateLabels;
    /**
     * Sent to confirmOnCarById only when the label cache is empty.
     */
    private String labelType = "WJDC";
    /**
     * Set from the label picked at random in showRatingDialog and sent with payOrder; it stays 0
     * when there are no labels.
     */
    private long dictValue;
    private RecyclerView payMethodList;
    private PayMethodAdapter payMethodAdapter;

    /**
     * Created at field initialisation so that it already exists when initPayPresenter runs in
     * onCreate.
     */
    private PayResultCallback payCallback = new ArriveActivityPayListener(this);

    /**
     * Sent with payOrder together with ratingScore; both stay 0 unless something assigns them
     * before the dialog button is clicked.
     */
    int selectedOption;
    private WechatPayResultReceiver payResultReceiver;

    int ratingScore;

    /**
     * Filled at the end of onCreate, in pixels and in dp rounded by pxToDp.
     */
    private int screenWidth;
    private int screenHeight;
    private int screenWidthDp;
    private int screenHeightDp;

    /**
     * Package-private because ArriveActivity_ViewBinding assigns these fields directly.
     */
    @BindView(R.id.order_title)
    TextView orderTitle;
    @BindView(R.id.order_arrive)
    TextView orderArrive;
    @BindView(R.id.order_payment)
    TextView orderPayment;
    @BindView(R.id.order_amount)
    TextView orderAmountView;
    @BindView(R.id.real_pay_amount)
    TextView realPayAmountView;
    @BindView(R.id.button_pay)
    Button payButton;

    /**
     * Null until pay methods arrive, and then the first entry; while it is null the pay button
     * only shows a toast.
     */
    PayMethodData.PayWayses selectedPayWay;
    PayPresenter payPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 保持屏幕常亮、点亮屏幕并解除锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // The layout has to be set before ButterKnife.bind, because binding looks the views up in
        // the inflated content.
        setContentView(R.layout.activity_arrive);

        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getLongExtra("orderId", 0);
            orderNo = intent.getStringExtra("orderNo");
            // new BigDecimal(double) keeps the exact binary value of the double, so 0.1 becomes
            // 0.1000000000000000055511151231257827…, not 0.1.
            lat = new BigDecimal(intent.getDoubleExtra("lat", 0));
            lng = new BigDecimal(intent.getDoubleExtra("lng", 0));
            isCharge = intent.getBooleanExtra("charge", false);
        }
        // A charge order swaps the title texts and hides the payment line.
        if (isCharge) {
            orderTitle.setText(R.string.charge_complete);
            orderArrive.setText(R.string.reach_designation);
            orderPayment.setVisibility(View.GONE);
        } else {
            orderTitle.setText(R.string.order_arrive_title);
        }

        presenter = new PlaceanorderPresenter(this);

        // This must run before the receiver is created, because the receiver keeps a weak
        // reference to payPresenter and would otherwise wrap null.
        initPayPresenter();
        if (isCharge) {
            payType = 4;
        } else {
            payType = 1;
        }
        //查询付款方式
        presenter.retrievePayMethod(orderId, payType);

        String evaluateLabel = CommPrefs.getString(context, "evaluate_label_cache");
        // With an empty cache, the labels are fetched and come back as a List in onCacheLoaded,
        // which writes the cache; otherwise the cached JSON is parsed with the list type from
        // QueryListTypeToken.
        if (TextUtils.isEmpty(evaluateLabel)) {
            presenter.confirmOnCarById(labelType);
        } else {
            evaluateLabels = new Gson().fromJson(evaluateLabel, new QueryListTypeToken(this).getType());
        }

        payMethodList = findViewById(R.id.recycler_view);
        ToastUtil.setupLinearLayout(getApplicationContext(), payMethodList, LinearLayoutManager.VERTICAL);
        // The adapter starts with an empty list and is filled by setPayWays once the pay methods
        // arrive.
        payMethodAdapter = new PayMethodAdapter(R.layout.list_item_pay_method, new ArrayList());
        payMethodList.setAdapter(payMethodAdapter);

        payMethodAdapter.setOnItemClickListener(new ArriveActivityPayMethodClickListener(this));

        //微信支付结果接收器
        if (payResultReceiver == null) {
            payResultReceiver = new WechatPayResultReceiver(payPresenter);
        }
        // Not exported: only this app's WXPayEntryActivity delivers the pay-result broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, new IntentFilter("com.galdatro.passenger.ACTION_WECHAT_PAY_RESULT"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, new IntentFilter("com.galdatro.passenger.ACTION_WECHAT_PAY_RESULT"));
        }
        //获取屏幕宽高
        WindowManager manager = this.getWindowManager();
        screenWidth = manager.getDefaultDisplay().getWidth();
        screenHeight = manager.getDefaultDisplay().getHeight();
        // Screen sizes are converted with the display density; for example 1080 px at density 2.75
        // gives 393 dp.
        screenWidthDp = pxToDp(this, screenWidth);
        screenHeightDp = pxToDp(this, screenHeight);
    }

    /**
     * Builds the pay request from orderId, the pay type (4 or 1), the coupon and the rounded
     * payAmount, then flattens it with convertToMap into a query string.
     */
    private String buildPayRequest() {
        PayReqParameters params = new PayReqParameters();
        params.setRelatedId(orderId);
        //充电:4, 否则:1
        if (isCharge) {
            params.setPayType(4);
        } else {
            params.setPayType(1);
        }

        PayReqParameters.ExtraBean extra = new PayReqParameters.ExtraBean();
        extra.setCouponId(couponId);
        extra.setTotalAmount(String.valueOf(CommUtils.roundMoney(payAmount, true)));
        params.setExtra(extra);

        return CommUtils.buildQueryString(params.convertToMap());
    }

    private void initPayPresenter() {

        // The presenter reports results through payCallback and receives the request headers right
        // after it is created.
        payPresenter = new PayPresenter(payCallback);

        Map<String, String> headers = new HashMap<>();
        headers.put("token", UserSession.getStoredString("token"));
        headers.put("deviceOs", String.valueOf(1));
        headers.put("deviceType", Build.BRAND);
        headers.put("from", String.valueOf(1));
        headers.put("version", UserSession.getAppVersion(getPackageName()));

        // The headers are cleared straight after this call, which empties the same map object the
        // presenter received.
        payPresenter.dispatchResult(headers);
        headers.clear();

    }

    /**
     * 返回
     */
    private void exitWithResult() {
        // Marks the result cancelled and posts a sticky true on the default EventBus before
        // finishing, so a subscriber that registers later still receives it.
        setResult(RESULT_CANCELED);
        EventBus.getDefault().postSticky(true);
        finish();
    }

    /**
     * 显示评星dialog
     **/
    final void showRatingDialog() {
        // Builds a bottom popup that takes focus and can be dismissed by touching outside it, and
        // dims the window to 0.5 alpha while it is shown.
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder();
        dialog = builder.setContext(this)
                .setLayout(R.layout.dialog_rating_layout)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.animationDialog)
                .build();
        dialog.showLayoutAt(R.layout.activity_arrive, Gravity.BOTTOM, 0, 0);

        dialog.setWindowAlpha(this, 0.5f);
        Button dialogButton = (Button) dialog.findView(R.id.dialog_button);

        ratingBar = (RatingBar) dialog.findView(R.id.dialog_rating);
        TextView evaluateLabelText = (TextView) dialog.findView(R.id.text_rating_label);

        if (evaluateLabels != null && !evaluateLabels.isEmpty()) {
            // Math.random() is in [0,1), so the truncated index is always in range; for example,
            // with 4 labels and 0.8, 3.2 is truncated to 3.
            int random = (int) (0.0 + Math.random() * evaluateLabels.size());
            //随机展示默认评语
            evaluateLabelText.setText(evaluateLabels.get(random).getDictInfoName());
            dictValue = evaluateLabels.get(random).getDictInfoValue();
        }

        RadioGroup label = (RadioGroup) dialog.findView(R.id.dialog_label);

        // The dialog button reuses the activity's onClick, whose dialog_button case sends the
        // rating.
        dialogButton.setOnClickListener(this);
        //设置评星监听
        ratingBar.setOnRatingBarChangeListener(new ArriveActivityRatingListener(this));
        //设置评语监听
        label.setOnCheckedChangeListener(new ArriveActivityRadioListener(this));
    }

    public void submitOrder() {
        presenter.cancelOrderAt(orderNo, lat, lng);
    }

    @Override
    public void onBackPressed() {
        exitWithResult();
    }

    @OnClick({R.id.iv_back, R.id.button_pay})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.dialog_button:
                // The answer comes back as a Boolean payload in onCacheLoaded.
                presenter.payOrder(orderNo, ratingScore, dictValue, selectedOption);

                break;

            case R.id.iv_back:
                exitWithResult();
                break;

            case R.id.button_pay:
                //根据选择的支付方式确定调用微信支付接口还是支付宝接口
                if (selectedPayWay == null) {
                    showToast(getString(R.string.pay_method_empty));
                } else {
                    // Code 1 calls requestAliPayOrder, code 3 calls requestWechatPay once WeChat
                    // is found installed, and any other code does nothing.
                    int code = selectedPayWay.getCode();
                    if (1 == code) {
                        payPresenter.requestAliPayOrder(buildPayRequest());
                    } else if (3 == code) {
                        if (CommUtils.isWeChatInstalled(getApplicationContext())) {
                            payPresenter.requestWechatPay(buildPayRequest());
                        } else {
                            ToastUtil.showAlertDialog(getApplicationContext(), "", getString(R.string.install_wechat_alert_message), new int[]{R.string.cancel_button, R.string.confirm_button});
                        }
                    }
                }

                break;

            default:
                break;

        }

    }

    @Override
    public void onDestroy() {
        // Each presenter is released and then nulled, and the receiver is unregistered, because it
        // was registered in onCreate.
        super.onDestroy();

        if (payPresenter != null) {
            payPresenter.onDestroy();
            payPresenter = null;
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // Any non-zero code shows the server message and stops, so the checks for code 0 below
        // always pass.
        if (0 != data.getCode()) {
            showToast(data.getMsg());
            return;
        }

        // The branch is chosen by the runtime type of the payload: pay methods, a label list or a
        // submit flag.
        if (data instanceof Data) {
            Data obj = (Data) data;
            if (0 == obj.getCode()) {
                if (obj.getData() instanceof PayMethodData) {
                    PayMethodData payData = (PayMethodData) obj.getData();
                    payData.retrieveData("count");
                    ((Double) payData.retrieveRawData("couponAmount")).doubleValue();
                    // The total is shown three times with the same format, as the order amount,
                    // the real pay amount and the button text.
                    payAmount = orderAmount = payData.getTotalAmount();
                    couponId = payData.getCouponId();

                    orderAmountView.setText(getString(R.string.arrived_amount, orderAmount));
                    realPayAmountView.setText(getString(R.string.arrived_amount, orderAmount));
                    payButton.setText(getString(R.string.pay_button, orderAmount));

                    List<PayMethodData.PayWayses> payWaysList = payData.getPayWays();

                    // The first pay way is preselected; an empty or null list leaves
                    // selectedPayWay null and the adapter unchanged.
                    if (payWaysList != null && payWaysList.size() != 0) {
                        selectedPayWay = payWaysList.get(0);
                        payMethodAdapter.setPayWays(payWaysList);
                    }
                } else if (obj.getData() instanceof List) {
                    if (0 == obj.getCode()) {
                        // The new labels replace the list in memory and are stored as JSON, so the
                        // next launch skips the server request.
                        evaluateLabels = (List<Query>) obj.getData();
                        String evaluateLabel = new Gson().toJson(evaluateLabels);
                        CommPrefs.putString(context, "evaluate_label_cache", evaluateLabel);
                    } else {
                        ToastUtil.showToast(data.getMsg());
                    }
                } else if (obj.getData() instanceof Boolean) {
                    boolean isSubmit = (boolean) obj.getData();
                    // true closes the rating dialog built by showRatingDialog and leaves the
                    // screen; false shows the server message.
                    if (isSubmit) {
                        dialog.dismiss();
                        exitWithResult();
                    } else {
                        ToastUtil.showToast(obj.getMsg());
                    }
                }
            }
        } else {
            // A response that is not Data shows a generic error and leaves the screen.
            showToast(getString(R.string.common_operation_error));
            exitWithResult();
        }
    }

    /**
     * Divides by the display density and adds 0.5 before truncating, which rounds positive values
     * to the nearest dp; for example 1080 / 2.75 = 392.73, plus 0.5 is 393.23, which truncates to
     * 393.
     */
    public static int pxToDp(Context ctx, float px) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * Static, so it holds no activity reference; it reaches the presenter only through a weak
     * reference.
     */
    private static class WechatPayResultReceiver extends BroadcastReceiver {

        WeakReference<PayPresenter> presenterRef;

        public WechatPayResultReceiver(PayPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.galdatro.passenger.ACTION_WECHAT_PAY_RESULT".equals(action)) {
                // A missing extra gives -1; every code except -2 counts as success, so code 0
                // sends "payCode=0" with success true, and so does -1.
                int payCallbackCode = intent.getIntExtra("wechat_pay_code", -1);
                if (presenterRef != null) {
                    String params = "payId=" + payId + "&payCode=" + payCallbackCode;
                    boolean success = payCallbackCode != -2 ? true : false;
                    presenterRef.get().reportWXPayResult(params, 0, success);
                }
            }
        }
    }

}
