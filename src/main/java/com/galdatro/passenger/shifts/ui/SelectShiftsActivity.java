/*
 * Lets the user pick a travel date and then a bus shift, and passes the chosen shift and the route
 * on to IntercityScheduleActivity. onCreate reads the route from the intent extras, requests
 * today's shifts and builds both the shift list and a 30-day date strip. A date confirmed in the
 * calendar popup goes through onClick, which syncs the strip selection and requests page 1 for
 * that date. Responses arrive in onCacheLoaded, which replaces the list when refreshing is true
 * and appends otherwise. Tapping an enabled shift is checked against any outbound departure time
 * before the next screen starts.
 */
package com.galdatro.passenger.shifts.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.widget.TitleView;
import com.galdatro.passenger.dialog.CustomPopupWindow;
import com.galdatro.passenger.dialog.DateUtils;
import com.galdatro.passenger.model.base.BusListData;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.shifts.Shifts;
import com.galdatro.passenger.model.timebean.TimeBean;
import com.galdatro.passenger.schedule.IntercityScheduleActivity;
import com.galdatro.passenger.shifts.adapter.ClanderTimeAdapter;
import com.galdatro.passenger.shifts.adapter.ShiftsAdapter;
import com.galdatro.passenger.shifts.presenter.ShiftsPresenter;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述:选择日期和班次的页面
 */

public class SelectShiftsActivity extends BaseActivity<ShiftsPresenter> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.select_shifts_list)
    public RecyclerView pRecyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;               //刷新控件
    @BindView(R.id.select_time_listview)
    public RecyclerView timeRecyclerView;
    @BindView(R.id.shift_title)
    public TitleView shiftsTitle;
    private ShiftsAdapter shiftsAdapter;
    private CustomPopupWindow popupDialog;
    /**
     * These three header views live in the calendar popup; they stay null until showCalendarDialog
     * runs and are package-visible so DateSelectListener can write them.
     */
    TextView monthText ;
    TextView yearText ;
    TextView weekText ;
    private Button confirmButton;
    /**
     * Shared with timeAdapter; selection flags are changed on these objects in place and then
     * pushed to the strip with notifyDataSetChanged.
     */
    List<TimeBean> timeList;
    ClanderTimeAdapter timeAdapter;
    private String startPoint; //起点地址
    private double startLat;// 起点地址的纬度
    private double startLng;// 起点地址的经度
    String startCityCode;              //起点的城区编码
    private String endPoint; // 终点地址
    private double endLat;// 终点地址纬度
    private double endLng;// 终点地址经度
    private long departureTime;       //如果用户选过了去程，就不允许选择小于去程时间的返程
    String endCityCode;                //终点的城区编码
    private int type;                  //行程类型，原样传给下一页

    private String selectedTime;// 选择的时间 格式 yyyy年MM月dd日
    private long appointmentTime;//预约时间，原样传给下一页

    private List<Shifts> shiftsList = new ArrayList<>();

    /**
     * The date sent to the server, formatted "yyyy-MM-dd".
     */
    String queryDate;
    /**
     * Replaced by the page number carried in each successful response.
     */
    int pageNum = 1;
    /**
     * True makes the next successful response replace the list; false appends it.
     * DateSelectListener sets it to true.
     */
    boolean refreshing = true;
    /**
     * Parses a selectedTime string followed directly by a shift's "HH:mm" start time.
     */
    private String timePattern = "yyyy年MM月dd日HH:mm";//时间转换的pattern
    private DateUtils timeParser = new DateUtils();
    boolean fromCalendar;

    /**
     * Handles the back and calendar views bound by SelectShiftsActivity_ViewBinding, and also the
     * popup's confirm button, which showCalendarDialog registers with setOnClickListener(this).
     */
    @OnClick({R.id.iv_back, R.id.tv_calendar_select})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // RESULT_CANCELED tells the caller that no shift was chosen.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_calendar_select:
                showCalendarDialog();
                break;
            case R.id.btn_confirm_button:
                // Null until the popup has been shown at least once.
                if (monthText != null) {
                    String selectedDate = monthText.getText().toString();
                    String strYear = yearText.getText().toString();
                    popupDialog.dismiss();
                    int selectPosition = 0;
                    // Marks the strip entry whose "MM月dd日" part equals the header date and clears
                    // every other entry; if none matches, nothing stays selected and the strip
                    // scrolls to position 0.
                    for (int i = 0; i < timeList.size(); i++) {
                        TimeBean timeBean = timeList.get(i);
                        String date = timeBean.getTime().substring(5);
                        if (date.equals(selectedDate)) {
                            timeBean.setSelect(true);
                            selectPosition = i;
                        } else {
                            timeBean.setSelect(false);
                        }
                    }
                    timeAdapter.notifyDataSetChanged();
                    timeRecyclerView.scrollToPosition(selectPosition);
                    // Rebuilds "yyyy年MM月dd日" from the header's year and month-day texts, then
                    // reformats it as "yyyy-MM-dd"; if parsing fails, queryDate keeps its previous
                    // value.
                    String fullDate = strYear + "年" + selectedDate;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    try {
                        Date date = sdf.parse(fullDate);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        queryDate = format.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A new date always starts from page 1.
                    presenter.loadShifts(startCityCode, endCityCode, queryDate, 1);
                }
                break;
        }
    }

    /**
     * Order matters here: views are bound before use, the presenter exists before the first
     * request, and readIntentExtras runs before loadShifts because the request uses the city codes
     * it reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_layout);
        this.unbinder = ButterKnife.bind(this);
        this.presenter = new ShiftsPresenter(this);
        readIntentExtras();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = format.format(new Date());
        // Today's date becomes the first query date, matching the first strip entry, which
        // setupTimeList marks as selected.
        queryDate = curDate;
        presenter.loadShifts(startCityCode,endCityCode,curDate,pageNum);

        ToastUtil.initRecyclerView(this, pRecyclerView, LinearLayoutManager.VERTICAL);
        shiftsAdapter = new ShiftsAdapter(R.layout.layout_item_bookingtime, shiftsList);
        pRecyclerView.setAdapter(shiftsAdapter);
        shiftsAdapter.setOnItemClickListener(this);
        setupTimeList();
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * Builds 30 entries starting today, the same span showCalendarDialog allows in its calendar,
     * and sends strip taps to TimeItemClickListener.
     */
    private void setupTimeList() {
        timeList = buildDateList(30);
        timeAdapter = new ClanderTimeAdapter(R.layout.layout_timebean, timeList);
        ToastUtil.initRecyclerView(this, timeRecyclerView, LinearLayoutManager.HORIZONTAL);
        timeRecyclerView.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new TimeItemClickListener(this));
    }


    private void showCalendarDialog() {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day past the month's end rolls into the next month.
        // On day 20 of a 30-day month, day 50 becomes day 20 of the next month; calendar thus
        // holds today plus 30 days.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 30);
        int finalDay = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar startCalendar = Calendar.getInstance();
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder();
        builder.setContext(this);
        builder.setLayout(R.layout.dialog_date_select_layout);
        builder.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setFocusable(true);
        builder.setOutsideTouchable(true);
        builder.setAnimationStyle(R.style.PopupTopAnimStyle);

        CustomPopupWindow customPopupWindow = builder.build();
        // The popup is shown centred, and the window behind it is dimmed to half alpha.
        customPopupWindow.showLayoutAt(R.layout.activity_booking_layout, Gravity.CENTER, 0, 0);
        popupDialog = customPopupWindow;
        popupDialog.setWindowAlpha(this, 0.5f);
        CalendarView mCalendarView = (CalendarView) popupDialog.findView(R.id.calendarView);
        //用于显示当前选中的date
        monthText = (TextView) popupDialog.findView(R.id.tv_month);
        yearText = (TextView) popupDialog.findView(R.id.tv_year);
        weekText = (TextView) popupDialog.findView(R.id.tv_weekdays);
        // The confirm button is inside the popup, so it is wired here rather than through
        // @OnClick; its click arrives in onClick's btn_confirm_button case.
        confirmButton = (Button) popupDialog.findView(R.id.btn_confirm_button);
        confirmButton.setOnClickListener(this);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        String date = sdf.format(new Date());
        monthText.setText(date);
        yearText.setText(startCalendar.get(Calendar.YEAR) + "");
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting 1 gives weekdayName's
        // indices 0 to 6.
        int currWeekindex = startCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        weekText.setText("星期" + weekdayName(currWeekindex));
        // CalendarView takes months 1 to 12 while Calendar.MONTH is zero-based, hence the +1. The
        // range runs from today to today plus 30 days, and picks outside it are reported to
        // onCalendarOutOfRange.
        mCalendarView.setRange(
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH) + 1,
                startCalendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                finalDay
        );
        mCalendarView.setSelectCalendarRange(
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH) + 1,
                startCalendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                finalDay
        );

        mCalendarView.scrollToCalendar(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH));

        mCalendarView.scrollToCurrent();

        mCalendarView.setOnCalendarSelectListener(new DateSelectListener(this));
    }


    /**
     * Expects the launching intent to carry extras; with none, getExtras() returns null and the
     * first read throws. A missing key leaves its field at null or 0, and a departureTime of 0
     * turns off the outbound-time check in onItemClick.
     */
    public void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        startPoint = extras.getString("startPoint");
        startLat = extras.getDouble("startLat");
        startLng = extras.getDouble("startLng");
        startCityCode = extras.getString("startCityCode");
        endPoint = extras.getString("endPoint");
        endLat = extras.getDouble("endLat");
        endLng = extras.getDouble("endLng");
        departureTime = extras.getLong("timeData");
        endCityCode = extras.getString("endCityCode");
        type = extras.getInt("type");
        appointmentTime = extras.getLong("appointmentTime");

    }


    /**
     * A nonzero code shows the server message and stops both the refresh and load-more indicators.
     * Only a Data whose payload is a BusListData is applied, and other payloads are ignored. This
     * method reads refreshing without changing it.
     */
    @Override
    public void onCacheLoaded(CommData entity) {
        if (entity.getCode() != 0) {
            showToast(entity.getMsg());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        if (entity instanceof Data) {
            Data response = (Data) entity;
            Object data = response.getData();
            if (data instanceof BusListData) {
                BusListData busList = (BusListData) data;
                pageNum = busList.getPageNum();
                List<Shifts> list = busList.getList();
                int pageSize = busList.getPageSize();
                if (refreshing) {
                    refreshLayout.finishRefresh();
                    shiftsAdapter.clearShifts();
                    shiftsAdapter.setNewData(list);
                    // An empty page on refresh hides the list and shows the line_horizontal and
                    // tv_hot_station views instead.
                    if (list.size() > 0) {
                        pRecyclerView.setVisibility(View.VISIBLE);
                        findViewById(R.id.line_horizontal).setVisibility(View.GONE);
                        findViewById(R.id.tv_hot_station).setVisibility(View.GONE);
                    } else {
                        pRecyclerView.setVisibility(View.GONE);
                        findViewById(R.id.line_horizontal).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_hot_station).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Load-more results are appended after the rows already shown.
                    shiftsAdapter.addData(list);
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }


    /**
     * Returns total entries formatted "yyyy年MM月dd日", starting today, with only the first one
     * selected.
     */
    public static List<TimeBean> buildDateList(int total) {

        List<TimeBean> list = new ArrayList<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        int actualMax = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < total; i++) {
            int index = mDay + i;
            String today;
            // A day that still fits the current month is set directly. Past the month's end, the
            // year and month are reset to the starting month before the overflowing day is set,
            // because an earlier iteration may already have rolled calendar forward. Example: on
            // day 25 of a 30-day month, i = 6 gives index 31, which rolls to day 1 of the next
            // month.
            if ((actualMax - index) >= 0) {
                calendar.set(Calendar.DAY_OF_MONTH, index);
                today = df.format(calendar.getTime());
            } else {
                calendar.set(Calendar.YEAR, mYear);
                calendar.set(Calendar.MONTH, mMonth - 1);   //进入的是下个月
                calendar.set(Calendar.DAY_OF_MONTH, index);
                today = df.format(calendar.getTime());
            }
            if (i == 0) {
                list.add(new TimeBean(today, true));
            } else {
                list.add(new TimeBean(today, false));
            }
        }

        return list;

    }
    /**
     * Handles taps on the shift list only; the date strip has its own listener. The date comes
     * from the first selected strip entry, and selectedTime keeps its previous value if no entry
     * is selected.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (TimeBean timeBean : timeList) {
            if (timeBean.isSelect()) {
                selectedTime = timeBean.getTime();
                break;
            }
        }
        //transfer the timestamp from selected date and reserve start time
        Shifts shift = (Shifts) adapter.getItem(position);
        // A selectedTime of the form "yyyy年MM月dd日" followed by a start time "HH:mm" matches
        // timePattern and is parsed to epoch milliseconds.
        long startTime = timeParser.parseToMillis(selectedTime + shift.getReserveStartTime(), timePattern);
        // Status 0 shifts, which ShiftsAdapter draws greyed, ignore taps.
        if (shift.getScheduleStatus() == 0) {
            return;
        }
        //预约时间不能小于去程 但是= 0的时候 就不需要弹框
        if (departureTime != 0 && startTime <= departureTime) {
            ToastUtil.showToast("返程时间应大于去程时间！");
            return;
        }
        // Every value read from the incoming extras is forwarded, along with the selected date,
        // the shift's start time, its seat count and its route id.
        Intent intent = new Intent(SelectShiftsActivity.this, IntercityScheduleActivity.class);
        Bundle extras = new Bundle();
        extras.putString("selectTime", selectedTime);
        extras.putString("reserveStartTime", shift.getReserveStartTime());
        extras.putString("startPoint", startPoint);
        extras.putDouble("startLat", startLat);
        extras.putDouble("startLng", startLng);
        extras.putString("startCityCode", startCityCode);
        extras.putString("endPoint", endPoint);
        extras.putDouble("endLat", endLat);
        extras.putDouble("endLng", endLng);
        extras.putString("endCityCode", endCityCode);
        extras.putInt("seat", shift.getSeat());
        extras.putLong("routeId", shift.getRouteId());
        extras.putInt("type", type);
        extras.putLong("appointmentTime", appointmentTime);
        intent.putExtras(extras);
        startActivity(intent);
    }


    /**
     * Maps 0 to Sunday through 6 to Saturday; any other index yields an empty name, which leaves
     * just "星期" in the header.
     */
    String weekdayName(int dayIndex) {
        String dayName = "";
        switch (dayIndex) {
            case 0:
                dayName = "日";
                break;
            case 1:
                dayName = "一";
                break;
            case 2:
                dayName = "二";
                break;
            case 3:
                dayName = "三";
                break;
            case 4:
                dayName = "四";
                break;
            case 5:
                dayName = "五";
                break;
            case 6:
                dayName = "六";
                break;
        }
        return dayName;
    }
}
