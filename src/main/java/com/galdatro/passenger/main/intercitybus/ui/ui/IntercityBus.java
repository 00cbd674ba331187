/*
 * Drives the intercity booking tab: it shows the boarding and drop-off points, switches between
 * carpool and charter mode, builds a three-day departure-time picker and surfaces the user's
 * latest order. Points arrive as Address events on the EventBus. Once both are set, plus a time in
 * charter mode, a delayed handler message is sent. MainPresenter replies land in onCacheLoaded,
 * where a List refreshes the in-progress order card and an OrderDetailsData opens the screen
 * matching its status. Login state is re-read on creation and on bus events 1 and 4, and it gates
 * every loadData call.
 */
package com.galdatro.passenger.main.intercitybus.ui.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.OptionsPickerView;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.main.intercitybus.ui.selectcity.ui.SelectCityActivity;
import com.galdatro.passenger.main.presenter.MainPresenter;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.model.address.Address;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.model.order.OrderHistoryData;
import com.galdatro.passenger.order.ui.IntercityTravelOrderActivity;
import com.galdatro.passenger.order.ui.OrderListActivity;
import com.galdatro.passenger.order.ui.TravelOrderActivity;
import com.galdatro.passenger.placeanorder.ui.ArriveActivity;
import com.galdatro.passenger.placeanorder.ui.IntercityOrderPayActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntercityBus extends Fragment
		implements
		DataCallback<CommData> {

		/**
		 * Set from the last List reply; its size decides whether tapping the order card opens the
		 * list or loads one order's details.
		 */
		private List<OrderHistoryData> orderHistory;
	/**
	 * The first order's number, or null when the list is empty; an empty value hides the order
	 * card.
	 */
	private String latestOrderNo;
	private MainPresenter presenter;
	private Unbinder unbinder;
    /**
     * Filled from Address events in point(): the 11 branch sets the boarding values and the 12
     * branch sets the breakout values.
     */
    String boardingPointName,breakoutPointName,breakoutRegionCode, boardingRegionCode;
    double boardingLat,boardingLng,breakoutLng, breakoutLat;
	/**
	 * Refreshed in onCreateView and notice, then read by onActivityResult and reFresh before they
	 * reload.
	 */
	private Boolean loggedIn;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-HH-mm");
	private OptionsPickerView pickerView;
	/**
	 * 1 means carpool and 2 means charter, as set in xuanze; point() asks for a departure time
	 * only when this is not 1.
	 */
	int travelMode =1;
	@BindView(R.id.boardingpoint)
	public TextView boardingpoint;
	@BindView(R.id.breakout)
	public LinearLayout breakout;
	@BindView(R.id.breakoutpoint)
	public TextView breakoutpoints;
	@BindView(R.id.carpooling)
	public TextView carpooling;
	@BindView(R.id.carpool_indicator)
	public View carpoolIndicator;
	@BindView(R.id.charteredcar)
	public TextView charteredcar;
	@BindView(R.id.charter_indicator_left)
	public View charterIndicatorLeft;
    @BindView(R.id.select_time)
    public RelativeLayout selectTime;
    @BindView(R.id.xuanzeShijian)
    public TextView selectTimes;
	@BindView(R.id.charter_indicator_right)
	public View charterIndicatorRight;
	@BindView(R.id.inProgressOrder)
	public CardView cardView;
	long timestamp;


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void notice(Integer event) {
		// Events 1 and 4 both re-read the session and reload when logged in; any other value is
		// ignored.
		switch (event) {
			case 1:
			case 4:
				loggedIn = UserSession.isLoggedIn(this.getActivity().getApplicationContext());
				if(loggedIn){
				presenter.loadData();}
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither the request code nor the result code is checked, so any result that carries data
        // reloads when extra ZJ is "true" and the user is logged in.
        if(data == null){
            return;
        }else if(data.getStringExtra("ZJ").equals("true") && loggedIn){
            presenter.loadData();}
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_intercity_bus, container, false);
		// The presenter is created before binding, so a reply can never arrive before this
		// fragment exists as its callback.
		presenter = new MainPresenter(this);
		unbinder = ButterKnife.bind(this, view);
		// The post happens before registering, so this fragment's own subscribers only receive
		// later events.
		EventBus.getDefault().post(boardingpoint);
		EventBus.getDefault().register(this);
		loggedIn = UserSession.isLoggedIn(this.getActivity().getApplicationContext());
		if(loggedIn){
			presenter.loadData();}
		// With no current_location argument, the boarding text keeps its layout default.
		PoiItem poi = getArguments().getParcelable("current_location");
		if (poi == null){
			return view;
		}
		boardingpoint.setText(poi.getTitle());
		// The tag holds a PoiItem here but an Address after point() handles event 11, so code
		// reading the tag can see either type.
		boardingpoint.setTag(poi);
		return view;
	}

	/**
	 * Unbinds and unregisters with the view, since onCreateView binds and registers again.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void point(Address data) {
		// 11 updates the boarding point and 12 the drop-off point; any other value leaves the
		// screen untouched.
		int pointType = data.isFromEnd();// 用于判断是上车点还是下车点
		if(pointType==11 || pointType==12){
		String name = data.getName();
		switch (pointType) {
			case 11:
				boardingpoint.setText(name);
				boardingpoint.setTag(data);
				boardingPointName = data.getName();
				boardingLat = data.getLat();
				boardingLng = data.getLng();
				boardingRegionCode = data.getRegionCode();
				((MainActivity) getActivity()).moveTo(boardingLat, boardingLng);
				break;
			case 12:// 下车点
				breakoutpoints.setText(name);
				// Deep grey marks the drop-off text as chosen, matching the active colour used in
				// switchTravelMode.
				breakoutpoints.setTextColor(getResources().getColor(R.color.text_deep_grey));
				breakoutPointName = data.getName();
				breakoutLat = data.getLat();
				breakoutLng = data.getLng();
				breakoutRegionCode = data.getRegionCode();
				break;
			default:
				break;
		}
		// Both point texts must differ from their fixed prompt strings, and charter mode also
		// needs a time. For example, in carpool mode, setting boarding and then drop-off triggers
		// one refresh 800 ms after the second event.
		if(travelMode == 1){
			if (!boardingpoint.getText().equals("选择上车点") && !breakoutpoints.getText().equals("选择下车点")){
				refreshOrderDelayed();
			}
		}else{
			if (!boardingpoint.getText().equals("选择上车点") && !breakoutpoints.getText().equals("选择下车点") && !selectTimes.getText().equals("选择出发时间"))
				refreshOrderDelayed();
		}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void reFresh(Boolean r) {
		// A true event reloads only when logged in; false is ignored.
		if(r && loggedIn){
		presenter.loadData();}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && boardingpoint != null) {
			// The boarding view, once bound, is posted again each time the tab becomes visible.
			EventBus.getDefault().post(boardingpoint);
		}
	}

	@OnClick({R.id.drawer, R.id.map, R.id.dialPhone,R.id.carpooling, R.id.charteredcar, R.id.boarding, R.id.breakout, R.id.select_time, R.id.inProgressOrder})
	public void xuanze(View v) {
		switch (v.getId()) {
			case R.id.drawer:
				((MainActivity) getActivity()).openDrawer();
				break;
			case R.id.map:
				((BaseMapActivity) getActivity()).prepareMapView();
				break;
			// travelMode is assigned after the views switch; it is read later in point().
			case R.id.carpooling:
				switchTravelMode(false);
				travelMode =1;
				break;
			case R.id.charteredcar:
				switchTravelMode(true);
				travelMode =2;
				break;
			case R.id.inProgressOrder:
				// More than one order opens the list; otherwise the single order's details are
				// loaded and routed in onCacheLoaded.
				if(orderHistory.size()>1){
					startActivityForResult(new Intent(getActivity(),OrderListActivity.class),1);
				}else {
                    presenter.loadOrderDetails(latestOrderNo);
                }
				break;
			case R.id.boarding:
                                    // 11 and 12 travel through SelectCityActivity's point extra,
                                    // which forwards them to SelectBreakoutActivity; point()
                                    // matches the same two values.
                                    Intent boardingPointAct = new Intent(getActivity(), SelectCityActivity.class);
                                    boardingPointAct.putExtra("point",11);
                                    startActivity(boardingPointAct);
				break;
			case R.id.breakout:
                                    Intent breakoutPointAct = new Intent(getActivity(), SelectCityActivity.class);
                                    breakoutPointAct.putExtra("point",12);
                                    startActivity(breakoutPointAct);
				break;
            case R.id.select_time: showTimePicker();
			    break;
            case R.id.dialPhone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is involved.
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
		}
	}

	/**
	 * Builds three index-aligned option levels for OptionsPickerView: the days today, tomorrow and
	 * the day after, the hours for each day, and the minutes for each hour. It then shows the
	 * picker.
	 */
	private void showTimePicker() {
        //今天
        Calendar ca = Calendar.getInstance();
        // The earliest slot is now plus 30 minutes; for example, 14:47 gives hour 15 and minute
        // 17. After 23:30 this falls on the next calendar day, and all three day labels shift with
        // it.
        long today = System.currentTimeMillis() +30*60*1000;
        ca.setTime(new Date(today));
        int todyaYear=ca.get(Calendar.YEAR);
        int todyaMonth=ca.get(Calendar.MONTH)+1;
        int todyaDay=ca.get(Calendar.DAY_OF_MONTH);
        int currentHour = ca.get(Calendar.HOUR_OF_DAY);
        int currentMin = ca.get(Calendar.MINUTE);

        //明天
        ca.add(Calendar.DATE, 1);//把日期往后增加一天
        int tommorrowYear=ca.get(Calendar.YEAR);
        int tommorrowMonth=ca.get(Calendar.MONTH)+1;
        int tommorrowDay=ca.get(Calendar.DATE);

        //后天
        ca.add(Calendar.DATE, 1);
        int afterTommorrowYear=ca.get(Calendar.YEAR);
        int afterTommorrowMonth=ca.get(Calendar.MONTH)+1;
        int afterTommorrowDay=ca.get(Calendar.DATE);

        List<String> mOption1 = new ArrayList<>();
        List<List<String>> mList2 = new ArrayList<>();
        List<List<List<String>>> mList3 = new ArrayList<>();

        //Option1选项
        mOption1.add(todyaMonth+"月"+todyaDay +"日今天");
        mOption1.add(tommorrowMonth+"月"+tommorrowDay+"日明天");
        mOption1.add(afterTommorrowMonth+"月"+afterTommorrowDay+"日后天");
        // Each pass adds one day's hour list to mList2 and that day's per-hour minute lists to
        // mList3, keeping index k aligned across all three levels.
        for (int k = 0;k<mOption1.size();k++){
            List<String> mOption2 = new ArrayList<String>();
            String[] option2_array = getResources().getStringArray(R.array.item_hour);
            List<List<String>> mList = new ArrayList<>();
            switch (k) {
                case 0://今天
                    // Today's hours start at index currentHour of item_hour; for example, hour 15
                    // drops the first 15 entries.
                    mOption2.addAll(Arrays.asList(option2_array).subList(currentHour,option2_array.length));
                    for (int l = 0; l < mOption2.size(); l++) {
                        List<String> mOption3 = new ArrayList<String>();
                        String[] option3_array = getResources().getStringArray(R.array.item_min);
                        // Only the first offered hour is trimmed, starting at index currentMin/10
                        // of item_min; for example, minute 17 starts at index 1.
                        if(l==0){
                            mOption3.addAll(Arrays.asList(option3_array).subList(currentMin/10,option3_array.length));
                        }else {
                            mOption3.addAll(Arrays.asList(option3_array));
                        }
                        mList.add(mOption3);//mList添加了分钟
                    }
                    mList2.add(mOption2);//mList2添加了小时
                    mList3.add(mList);//mList3 添加了分钟
                    break;
                case 1://明天
                    // Tomorrow and the day after offer every hour and every minute entry.
                    mOption2.addAll(Arrays.asList(option2_array));
                    for (int l = 0; l < mOption2.size(); l++) {
                        List<String> mOption3 = new ArrayList<String>();
                        mOption3.addAll(Arrays.asList(getResources().getStringArray(R.array.item_min)));
                        mList.add(mOption3);//mList添加了分钟
                    }
                    mList2.add(mOption2);//mList2添加了小时
                    mList3.add(mList);//mList3 添加了分钟
                    break;
                case 2://后天
                    mOption2.addAll(Arrays.asList(option2_array));
                    for (int l = 0; l < mOption2.size(); l++) {
                        List<String> mOption3 = new ArrayList<String>();
                        mOption3.addAll(Arrays.asList(getResources().getStringArray(R.array.item_min)));
                        mList.add(mOption3);//mList添加了分钟
                    }
                    mList2.add(mOption2);//mList2添加了小时
                    mList3.add(mList);//mList3 添加了分钟
                    break;

                default:
                    break;
            }

        }

        // TimeSelectedListener receives the same three lists plus the year of each day, since the
        // day labels carry no year.
        OptionsPickerView.Builder pvOptions = new OptionsPickerView.Builder(getActivity(), new TimeSelectedListener(this,mOption1,mList2,mList3,todyaYear,tommorrowYear,afterTommorrowYear));
        //设置选择器样式
        pvOptions.setDividerColor(getResources().getColor(R.color.set_subsidies_item_divider));
        pvOptions.setSubmitColor(getResources().getColor(R.color.text_titile));
        pvOptions.setTextColorOut(getResources().getColor(R.color.set_rule_sp_bg));
        pvOptions.setTextColorCenter(Color.BLACK);
        pvOptions.setContentTextSize(18);
        pvOptions.setLineSpacingMultiplier(5.0F);
        pvOptions.setOutSideCancelable(true);
        pickerView = pvOptions.build();
        // mList2.get(k) holds day k's hours, and mList3.get(k).get(h) holds the minutes for hour h
        // of that day.
        pickerView.setPicker(mOption1,mList2,mList3);
        pickerView.show();
    }
	/**
	 * Each call makes a new Handler whose callback is a BoardingPointSelectedHandler for this
	 * fragment and posts message 0 after 800 ms, so repeated calls queue separate messages.
	 */
	public void refreshOrderDelayed() {
		new Handler(new BoardingPointSelectedHandler(this)).sendEmptyMessageDelayed(0,800);
	}
	/**
	 * true shows the time row and both charter indicators and hides the carpool one; the two
	 * labels swap colours so deep grey marks the active mode.
	 */
	public void switchTravelMode(boolean charterMode) {
		carpooling.setTextColor(getResources().getColor(charterMode ? R.color.text_grey : R.color.text_deep_grey));
		charteredcar.setTextColor(getResources().getColor(charterMode ? R.color.text_deep_grey : R.color.text_grey));
		selectTime.setVisibility(charterMode ? View.VISIBLE : View.GONE);
		carpoolIndicator.setVisibility(charterMode ? View.GONE : View.VISIBLE);
		charterIndicatorLeft.setVisibility(charterMode ? View.VISIBLE : View.GONE);
		charterIndicatorRight.setVisibility(charterMode ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onCacheLoaded(CommData data) {
		// A non-zero code only shows the server message and changes no state.
		if (data.getCode() != 0) {
			ToastUtil.show(data.getMsg());
		} else {
			if (data instanceof Data) {
				Object result = ((Data) data).getData();
				if(result instanceof java.util.List){
					orderHistory = (List<OrderHistoryData>) result;
					// Only the first entry is used for the card.
					latestOrderNo = CommUtils.isEmptyList(orderHistory) ? null : orderHistory.get(0).getOrderNo();
					if(TextUtils.isEmpty(latestOrderNo)){
					   cardView.setVisibility(View.GONE);
					}else {
						cardView.setVisibility(View.VISIBLE);
					}
				}else if(result instanceof OrderDetailsData){
					OrderDetailsData userOrderDetail = (OrderDetailsData) result;
					Byte types = userOrderDetail.getType();
					Byte orderStatus = userOrderDetail.getOrderStatus();
					// For statuses 1 to 4, types 4 and 5 open IntercityTravelOrderActivity and
					// every other type opens TravelOrderActivity.
					boolean isCharterTrip = 4 == types || 5 == types;
					switch (orderStatus) {
						case 1:
						case 2:
						case 3:
						case 4:
							Intent intent = new Intent(getActivity(), isCharterTrip ? IntercityTravelOrderActivity.class : TravelOrderActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("orderNo",userOrderDetail.getOrderNo());
							startActivity(intent);
							break;
						// Status 12 also passes the whole detail object as travel_go.
						case 12:
							Intent orderPayIntent = new Intent(getActivity(),IntercityOrderPayActivity.class);
							orderPayIntent.putExtra("orderNo",userOrderDetail.getOrderNo());
							orderPayIntent.putExtra("travel_go",userOrderDetail);
							startActivity(orderPayIntent);
							break;
						// Status 5 is opened for a result with request code 1, so returning can
						// reload through onActivityResult; statuses not listed do nothing.
						case 5:
							Intent payIntent = new Intent(getActivity(), ArriveActivity.class);
							payIntent.putExtra("orderId",userOrderDetail.getId());
							payIntent.putExtra("orderNo",userOrderDetail.getOrderNo());
							payIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivityForResult(payIntent,1);
							break;
						default:
							break;
					}
				}

			}
		}
	}

	/**
	 * Empty, as are showLoading, hideLoading and onFailure; here presenter replies act only
	 * through onCacheLoaded.
	 */
	@Override
	public void onSuccess(CommData data) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onFailure(String message) {

	}
}
