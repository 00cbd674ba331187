/*
 * Shows the details of one finished order and offers calls to the driver or to a fixed service
 * number. onCreate binds the views, creates a MainPresenter with this activity as its callback,
 * reads the order number from the launching intent and asks the presenter for the order details.
 * The reply comes back through onCacheLoaded, which copies each detail into a field and then calls
 * fillViews to display them.
 */
package com.galdatro.passenger.order.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.main.presenter.MainPresenter;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.order.OrderDetailsData;

import java.util.List;

public class EndActivity extends BaseActivity<MainPresenter> {
    private String orderNo;
    private String carNumber;
    private String carType;
    private String driverName;
    private String driverPhone;
    private int driverOrderCount;
    private String regionCode;
    private String startPoint;
    private String endPoint;
    private String orderTime;
    private String price;

    /**
     * Shown on the rating bar; setRating takes a float, so the int is widened.
     */
    private int serviceScore;

    @BindViews({R.id.tv_car_number, R.id.tv_car_type, R.id.tv_driver_name, R.id.tv_region_code, R.id.tv_order_count,
            R.id.tv_order_time, R.id.tv_start_point, R.id.tv_end_point, R.id.tv_price})
    public List<TextView> list;

    @BindView(R.id.left_tv)
    public TextView leftText;

    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;

    public void fillViews() {
        list.get(0).setText(carNumber);
        list.get(1).setText(carType);
        list.get(2).setText(driverName);
        list.get(3).setText(regionCode);
        // Wrapped in String.valueOf because TextView.setText(int) would treat the count as a
        // string resource id.
        list.get(4).setText(String.valueOf(driverOrderCount));
        list.get(5).setText(orderTime);
        list.get(6).setText(startPoint);
        list.get(7).setText(endPoint);
        list.get(8).setText(price + "元");

        ratingBar.setRating(serviceScore);
    }

    @OnClick({R.id.left_text, R.id.call_driver, R.id.mCall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_text:
                // Result code 3 goes back to the activity that started this one for a result.
                setResult(3);
                finish();
                break;
            case R.id.call_driver:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent dialDriver = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhone));
                dialDriver.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialDriver);
                break;
            case R.id.mCall:
                Intent dialService = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000123456"));
                dialService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialService);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_end);
        unbinder = ButterKnife.bind(this);
        presenter = new MainPresenter(this);

        // left_tv stays hidden here, while the separate left_text view still handles the back
        // click.
        leftText.setVisibility(View.GONE);
        Intent intent = getIntent();
        // orderNo stays null when the intent has no such extra, and it is passed to loadOrderDetails as
        // is.
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
        }

        //根据订单号请求Order  获取数据
        presenter.loadOrderDetails(orderNo);
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // Replies that are not Data are ignored. A non-zero code shows the reply's message as a
        // toast and leaves the views unchanged.
        if (data instanceof Data) {
            Data response = (Data) data;
            if (response.getCode() == 0) {
                OrderDetailsData detailsData = (OrderDetailsData) response.getData();

                carNumber = detailsData.getCarNumber();
                carType = detailsData.getCarType();
                driverName = detailsData.getDriverName();
                driverPhone = detailsData.getDriverPhone();
                driverOrderCount = detailsData.getDriverOrderCount();
                regionCode = detailsData.getRegionCode();
                startPoint = detailsData.getStartPoint();
                endPoint = detailsData.getEndPoint();
                orderTime = detailsData.getOrderTime();
                price = detailsData.getPrice();

                serviceScore = detailsData.getServicescore();

                fillViews();
            } else {
                ToastUtil.show(response.getMsg());
            }
        }
    }
}
