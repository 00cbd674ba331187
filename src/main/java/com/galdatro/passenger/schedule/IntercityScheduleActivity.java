/*
 * Confirms an intercity trip before ordering: the outbound leg comes from the launch extras, an
 * optional return leg arrives later through onNewIntent, and the user picks a rider and a
 * passenger count before submitting. All six clickable views end in onClick, and replies to the
 * presenter requests started there come back through onCacheLoaded. That callback either opens the
 * count picker or opens the pay screen with the created order ids and finishes. The type field
 * decides whether one or two route ids are sent and whether a second order id is read, and a
 * nonzero appointmentTime switches the screen to the scheduled-bus mode.
 */
package com.galdatro.passenger.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.dialog.DateUtils;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.contacts.Contacts;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.model.order.OrderHistoryData;
import com.galdatro.passenger.model.passenger.PassengerNum;
import com.galdatro.passenger.passenger.ui.PassengerActivity;
import com.galdatro.passenger.placeanorder.presenter.PlaceanorderPresenter;
import com.galdatro.passenger.placeanorder.ui.IntercityOrderPayActivity;
import com.galdatro.passenger.shifts.ui.SelectShiftsActivity;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseActivity supplies the presenter and unbinder fields that onCreate assigns; the presenter is
 * reached as super.presenter.
 */
public class IntercityScheduleActivity extends BaseActivity<PlaceanorderPresenter> {

    @BindView(R.id.date_time_to)
    public TextView mDateTimeTo;                       //单程出发时间
    @BindView(R.id.start_address)
    public TextView mStartAddress;                     //单程出发地
    @BindView(R.id.end_address)
    public TextView mEndAddress;                       //单程目的地

    @BindView(R.id.return_datetime)
    public TextView mReturnDatetime;                   //往返出发时间
    @BindView(R.id.return_start_address)
    public TextView mReturnStartAddress;               //往返出发地
    @BindView(R.id.return_end_address)
    public TextView mReturnEndAddress;                 //往返目的地

    @BindView(R.id.replace_num)
    public TextView mReplaceNum;                       //乘车人
    @BindView(R.id.pressage_nums)
    public TextView mPressageNums;                     //乘车人数

    // 日期格式
    private String dateFormatCn="yyyy\u5e74MM\u6708dd\u65e5";                 //日期格式
    private String dateFormat="yyyy-MM-dd";                      //日期格式
    /**
     * Has no year, so the shown outbound and return times read as month and day followed by the
     * appended HH:mm text.
     */
    private String monthDayFormat="MM\u6708dd\u65e5";               //时间格式
    private String monthDayTimeFormat = "MM\u6708dd\u65e5HH:mm";   //显示在下单界面的时间格式（预约班车）
    /**
     * This is dateFormatCn followed by HH:mm, so selectTime + reserveStartTime only matches when
     * reserveStartTime has the HH:mm form, such as 08:30.
     */
    private String dateTimeFormatCn = "yyyy\u5e74MM\u6708dd\u65e5HH:mm";        //带时分的完整时间格式
    private DateUtils dateHelper=new DateUtils();

    /**
     * Outbound departure in epoch millis, set in initData and passed as timeData when the return
     * shift is picked.
     */
    private long timeMillis;                    //开车时间
    private String selectTime;                  //选择的日期
    private String reserveStartTime;            //开车时间
    /**
     * Zero means no scheduled-bus time was given; any other value hides the date rows and makes
     * submit send order type 5 instead of route ids.
     */
    private long appointmentTime;               //预约的时间

    private String startPoint, startCityCode;   //出发地
    private String endPoint, endCityCode;       //目的地
    private double startLat, startLng;          //出发地点经纬度
    private double endLat, endLng;              //目的地经纬度
    private int seat;                           //车位类型

    private long routeId;                       //单程线路ID
    /**
     * Stays 0 until onNewIntent supplies the return leg; for round trips it follows routeId in the
     * comma-joined id string.
     */
    private long returnRouteId;                 //回程线路ID
    private String routeIds;                    //线路ID，多条用逗号(,)分隔
    /**
     * 0 means no rider was chosen, and submit then leaves contactId untouched.
     */
    private long passengerId;                   //乘车人ID
    private int passengerNum;                   //乘车人数
    /**
     * Created once in onCreate and filled in again on each submit before it goes to estimateFare.
     */
    private OrderDetailsData orderDetails;
    /**
     * Overwritten by the type extra in onNewIntent. When route ids are built, any value other than
     * 1 counts as a round trip, but only 2 makes onCacheLoaded read a second order id.
     */
    private int type;                           //1 单程 2 往返

    private String returnSelectTime;                  //往返选择时间
    private String returnReserveTime;            //往返出发时间
    private String returnStartPoint, returnStartCityCode;   //往返出发地
    private double returnStartLat, returnStartLng;          //往返出发地经纬度
    private String returnEndPoint,returnEndCityCode;       //往返目的地
    private double returnEndLat, returnEndLng;          //往返目的地经纬度
    private int returnSeat;                         //往返车辆选择

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_schedule);
        // Views must be bound before initData writes to them, so binding has to come first.
        unbinder = ButterKnife.bind(this);
        presenter = new PlaceanorderPresenter(this);
        orderDetails = new OrderDetailsData();
        initData();
    }

    public void initData() {
        // getExtras() is used without a null check, so the launching intent must carry a bundle;
        // numeric keys that are absent read as 0.
        Bundle bundle = getIntent().getExtras();
        selectTime = bundle.getString("selectTime");
        reserveStartTime = bundle.getString("reserveStartTime");
        startPoint = bundle.getString("startPoint");
        startCityCode = bundle.getString("startCityCode");
        startLat = bundle.getDouble("startLat");
        startLng = bundle.getDouble("startLng");
        endPoint = bundle.getString("endPoint");
        endCityCode = bundle.getString("endCityCode");
        endLat = bundle.getDouble("endLat");
        endLng = bundle.getDouble("endLng");
        seat = bundle.getInt("seat");
        routeId = bundle.getLong("routeId");
        type = bundle.getInt("type");
        appointmentTime = bundle.getLong("appointmentTime");
        String datetime;
        // A scheduled-bus time takes priority: the date rows are hidden, and the shown time comes
        // from appointmentTime alone.
        if (appointmentTime != 0) {
            findViewById(R.id.ll_return_datetime).setVisibility(View.GONE);
            findViewById(R.id.ll_go_datetime).setVisibility(View.GONE);
            //预约班车提供的时间
            datetime = dateHelper.formatMillis(appointmentTime, monthDayTimeFormat);
            mDateTimeTo.setText(datetime);
        }else {
            // Reparses the chosen day, reformats it without the year, then appends the start time
            // string; with reserveStartTime 08:30 the row shows the month and day followed by
            // 08:30.
            long selectTimeMillis = dateHelper.parseToMillis(selectTime,dateFormatCn);
            String strTime = dateHelper.formatMillis(selectTimeMillis,monthDayFormat);
            datetime = strTime + reserveStartTime;
            mDateTimeTo.setText(datetime);
        }
        mStartAddress.setText(startPoint);
        mEndAddress.setText(endPoint);
        // The return row starts as the outbound route reversed, from end point back to start
        // point.
        mReturnStartAddress.setText(endPoint);
        mReturnEndAddress.setText(startPoint);
        String strDateTime = selectTime + reserveStartTime;
        // Joins the day and the HH:mm start into one instant using dateTimeFormatCn; the result is
        // sent as timeData to the return-shift search.
        timeMillis = dateHelper.parseToMillis(strDateTime,dateTimeFormatCn);
    }

    /**
     * 乘车人数
     */
    private void showNumberPicker(int maxNum) {
        // Values run from 1 to maxNum in order, so picker index i stands for i + 1 riders. For
        // example, maxNum 4 gives [1, 2, 3, 4], and index 2 sets the count to 3. A maxNum below 1
        // leaves the list empty.
        final ArrayList<Integer> numberDatas = new ArrayList<>();
        for (int i = 1; i <= maxNum; i++) {
            numberDatas.add(i);
        }
        com.bigkoo.pickerview.OptionsPickerView.Builder numberPicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(
                IntercityScheduleActivity.this,new PassengerNumPickListener(this,numberDatas));
        numberPicker.setTextColorOut(Color.BLACK);
        numberPicker.setTextColorCenter(Color.BLACK);
        numberPicker.setContentTextSize(20);
        // Tapping outside the picker does not dismiss it; the user must confirm or cancel inside
        // it.
        numberPicker.setOutSideCancelable(false);
        com.bigkoo.pickerview.OptionsPickerView numPickerView = numberPicker.build();
        numPickerView.setPicker(numberDatas);
        numPickerView.show();
    }

    /**
     * 与activity交互
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns before data is read, so the extras below are only read for
        // other result codes.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // Request code 0 belongs to the rider picker started from psg_ll.
        if(requestCode == 0){
            //获取下单乘车人数据
            String passengerJson = data.getStringExtra("passenger");
            // The passenger extra is a Contacts object in JSON; its name is shown, and its id is
            // kept for the order's contactId.
            Contacts contacts = new Gson().fromJson(passengerJson, Contacts.class);

            mReplaceNum.setText(contacts.getName());
            passengerId = contacts.getId();
        }
    }

    @OnClick({R.id.img_back,R.id.psg_ll,R.id.location_ll,R.id.submitBtn,R.id.btn_shifts, R.id.quick_to_address_ll})
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            // Opens shift selection for the return leg. Start and end, including city codes and
            // coordinates, are swapped, type 2 is sent, and timeData carries the outbound
            // departure millis.
            case R.id.btn_shifts:
                //切换起始点到intent
                intent = new Intent(this, SelectShiftsActivity.class);
                bundle = new Bundle();
                bundle.putString("startCityCode",endCityCode);
                bundle.putString("endCityCode",startCityCode);
                bundle.putInt("type",2);
                bundle.putString("startPoint",endPoint);
                bundle.putDouble("startLat",endLat);
                bundle.putDouble("startLng",endLng);
                bundle.putString("endPoint",startPoint);
                bundle.putDouble("endLat",startLat);
                bundle.putDouble("endLng",startLng);
                bundle.putLong("timeData",timeMillis);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.location_ll:
                //按线路ID发起查询
                if (type == 1) {
                    super.presenter.queryPassengerNum(String.valueOf(routeId));
                } else {
                    super.presenter.queryPassengerNum(String.valueOf(routeId) + "," + String.valueOf(returnRouteId));
                }
                break;
            case R.id.psg_ll:
                //修改乘车人
                startActivityForResult(new Intent(getApplicationContext(), PassengerActivity.class), 0);
                break;
            case R.id.img_back:
                // Reports cancel to the calling screen before closing.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.submitBtn:
                //设置订单的出发与目的地
                orderDetails.setStartPoint(startPoint);
                orderDetails.setStartLat(BigDecimal.valueOf(startLat));
                orderDetails.setStartLng(BigDecimal.valueOf(startLng));
                orderDetails.setStartCityCode(startCityCode);
                orderDetails.setEndPoint(endPoint);
                orderDetails.setEndLat(BigDecimal.valueOf(endLat));
                orderDetails.setEndLng(BigDecimal.valueOf(endLng));
                orderDetails.setEndCityCode(endCityCode);
                // Zero means no rider was picked, so any contactId already on orderDetails is
                // kept.
                if (passengerId != 0) {
                    orderDetails.setContactId(passengerId);
                }
                orderDetails.setVehicleType((byte) 1);
                // Integer.valueOf throws NumberFormatException unless the count view holds a plain
                // integer, so it must contain a number by the time submit is pressed.
                passengerNum = Integer.valueOf(mPressageNums.getText().toString());
                orderDetails.setPassengerNum(passengerNum);
                if (type == 1) {
                    routeIds = String.valueOf(routeId);
                } else {
                    routeIds = String.valueOf(routeId) + "," + String.valueOf(returnRouteId);
                }
                // Regular route orders send type 4 with the route ids; scheduled-bus orders send
                // type 5 with appointmentTime and no route ids.
                if (appointmentTime == 0) {
                    //非预约班车
                    orderDetails.setType((byte) 4);
                    orderDetails.setRouteIds(routeIds);
                } else {
                    //预约班车
                    orderDetails.setType((byte) 5);
                    orderDetails.setAppointmentTime(appointmentTime);
                }
                //调用数据下单
                super.presenter.estimateFare(orderDetails);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the return leg with the same extra keys as initData, but stores the values in the
        // return fields; type is overwritten as well. The incoming intent must carry extras.
        Bundle bundle = intent.getExtras();
        returnSelectTime = bundle.getString("selectTime");
        returnReserveTime = bundle.getString("reserveStartTime");
        returnStartPoint = bundle.getString("startPoint");
        returnStartCityCode = bundle.getString("startCityCode");
        returnStartLat = bundle.getDouble("startLat");
        returnStartLng = bundle.getDouble("startLng");
        returnEndPoint = bundle.getString("endPoint");
        returnEndCityCode = bundle.getString("endCityCode");
        returnEndLat = bundle.getDouble("endLat");
        returnEndLng = bundle.getDouble("endLng");
        returnSeat = bundle.getInt("seat");
        returnRouteId = bundle.getLong("routeId");
        type = bundle.getInt("type");

        // The return row is revealed only once a return leg has arrived.
        findViewById(R.id.ll_return_item).setVisibility(View.VISIBLE);

        long selectTimeMillis = dateHelper.parseToMillis(returnSelectTime,dateFormatCn);
        String strTime = dateHelper.formatMillis(selectTimeMillis,monthDayFormat);
        Drawable addressIcon = getResources().getDrawable(R.drawable.address);
        // Puts the address icon on the right side of the outbound time, 5 pixels from the text.
        mDateTimeTo.setCompoundDrawablesWithIntrinsicBounds(null, null, addressIcon, null);
        mDateTimeTo.setCompoundDrawablePadding(5);
        // Once a return leg is set, the shift button and the quick-address row are hidden, so no
        // second return can be started from this screen.
        findViewById(R.id.btn_shifts).setVisibility(View.GONE);
        findViewById(R.id.ll_quick_to_address).setVisibility(View.GONE);
        // Follows the same month-and-day plus start-time rule as the outbound row.
        mReturnDatetime.setText(strTime + returnReserveTime);
        mReturnDatetime.setVisibility(View.VISIBLE);
    }

    /**
     * 处理接口返回：乘车人数上限，或创建订单后返回的订单id
     */
    @Override
    public void onCacheLoaded(CommData data) {
        // Any nonzero code is shown as a toast and nothing else happens.
        if (data.getCode() != 0){
            showToast(data.getMsg());
        } else {
            // Only Data responses are inspected, and the runtime type of their payload picks the
            // branch.
            if (data instanceof Data) {
                Data response = (Data) data;
                Object dataObject = response.getData();
                // PassengerNum carries the passenger limit, which becomes the picker's upper
                // bound.
                if (dataObject instanceof PassengerNum){
                    PassengerNum passengerNum = (PassengerNum)dataObject;
                    showNumberPicker(passengerNum.getPassengerMaxNum());
                } else if (dataObject instanceof List) {
                    //创建订单接口
                    showToast(getString(R.string.placeanorder_successfully));
                    // The list holds created order ids: index 0 is the outbound order and, when
                    // type is 2, index 1 is the return order.
                    List<Long> orderids = (List<Long>) response.getData();
                    OrderHistoryData travelGo = new OrderHistoryData();
                    travelGo.setId(orderids.get(0));
                    travelGo.setStartPoint(startPoint);
                    travelGo.setEndPoint(endPoint);
                    // The order time is copied from the displayed text, not rebuilt from millis.
                    travelGo.setOrderTime(mDateTimeTo.getText().toString());

                    // Stays null for one-way trips, so the pay screen then receives a null
                    // travel_back extra.
                    OrderHistoryData travelBack = null;
                    if (type == 2) {
                        travelBack = new OrderHistoryData();
                        travelBack.setId(orderids.get(1));
                        travelBack.setStartPoint(returnStartPoint);
                        travelBack.setEndPoint(returnEndPoint);
                        travelBack.setOrderTime(mReturnDatetime.getText().toString());
                    }

                    Intent intent = new Intent(getApplicationContext(), IntercityOrderPayActivity.class);
                    intent.putExtra("travel_go", travelGo);
                    intent.putExtra("travel_back", travelBack);
                    startActivity(intent);
                    // Finishing after starting payment removes this screen from the back stack.
                    finish();
                }
            }
        }
    }

}
