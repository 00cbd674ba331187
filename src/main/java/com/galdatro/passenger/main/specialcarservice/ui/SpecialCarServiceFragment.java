/*
 * Hosts the booking screen's tabbed child fragments and the current-order card, and turns
 * presenter responses into navigation. onCreateView binds views, creates a MainPresenter with this
 * fragment as its callback, registers for EventBus events and shows the first tab. Each child gets
 * this fragment as its StateListener. onStateChanged copies the current child's start, end and
 * time selections into fields and asks the presenter to confirm the trip. When the fare comes
 * back, onCacheLoaded uses those fields to open TravelOrderActivity. Order-list responses fill
 * orderHistory and orderNo, which drive the order card and the order button.
 */
package com.galdatro.passenger.main.specialcarservice.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.galdatro.passenger.R;
import com.galdatro.passenger.callback.StateListener;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.comm.DataCallback;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.main.presenter.MainPresenter;
import com.galdatro.passenger.main.specialcarservice.base.BaseFragement;
import com.galdatro.passenger.main.specialcarservice.fragment.ImmediateFragment;
import com.galdatro.passenger.main.specialcarservice.fragment.PickUpAndDeliverFragment;
import com.galdatro.passenger.main.specialcarservice.fragment.SubscribeFragment;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.model.address.Address;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.estimatefarequery.EstimateFareQuery;
import com.galdatro.passenger.model.estimatefarequery.PointDto;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.model.order.OrderHistoryData;
import com.galdatro.passenger.model.order.OrderPriceData;
import com.galdatro.passenger.order.ui.IntercityTravelOrderActivity;
import com.galdatro.passenger.order.ui.OrderListActivity;
import com.galdatro.passenger.order.ui.TravelOrderActivity;
import com.galdatro.passenger.placeanorder.ui.ArriveActivity;
import com.galdatro.passenger.placeanorder.ui.IntercityOrderPayActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialCarServiceFragment extends Fragment implements
                                                        DataCallback<CommData>, StateListener {
    private Unbinder unbinder;
    @BindView(R.id.CardView)
    public CardView cardView;
    @BindView(R.id.noOrderCardView2)
    CardView noOrderCardView;
    private MainPresenter presenter;
    /**
     * The child whose views onStateChanged reads. It is set by selectTab and stays null until
     * selectTab first runs.
     */
    private BaseFragement currentFragment;
    /**
     * Children are created lazily on first selection and then kept, so switching tabs hides and
     * shows them instead of recreating them.
     */
    private ImmediateFragment immediateFragment;
    private SubscribeFragment subscribeFragment;
    private PickUpAndDeliverFragment pickUpFragment;

    @BindViews({R.id.ttab1, R.id.ttab2, R.id.ttab3})
    public List<TextView> tabTitles;
    @BindViews({R.id.v1, R.id.v2, R.id.v3})
    public List<View> tabUnderlines;
    /**
     * Trip data captured by onStateChanged and read later by the confirmOnCar branch of
     * onCacheLoaded to build the order handed to TravelOrderActivity.
     */
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    private Byte serviceType;
    private Address endAddress;
    private PoiItem startPoi;
    private String startPointName;
    private String endPointName;
    private String regionCode;
    private String price;
    private String orderNo;
    private View startView;
    private View endView;
    private View timeView;
    private long appointmentTime;
    /**
     * The last order list from the presenter. orderNo holds the first entry's number, or null when
     * the list is empty.
     */
    private List<OrderHistoryData> orderHistory;
    /**
     * Boxed and unboxed by each if (loggedIn), so it must be assigned before refreshView,
     * onActivityResult or reFresh read it. onCreateView does this.
     */
    private Boolean loggedIn;
    /**
     * True when any entry of the last order list has type 1 or type 2 respectively. Both are
     * forwarded as extras to TravelOrderActivity.
     */
    private boolean hasOngoingImmediateOrder;
    private boolean hasOngoingSubscriberOrder;

    /**
     * Grays all three tab titles and hides all underlines. onck calls it before selectTab, because
     * selectTab only colors the chosen tab and never clears the others.
     */
    private void resetTabs() {
        tabTitles.get(0).setTextColor(getResources().getColor(R.color.tb_gray));
        tabTitles.get(1).setTextColor(getResources().getColor(R.color.tb_gray));
        tabTitles.get(2).setTextColor(getResources().getColor(R.color.tb_gray));
        tabUnderlines.get(0).setVisibility(View.GONE);
        tabUnderlines.get(1).setVisibility(View.GONE);
        tabUnderlines.get(2).setVisibility(View.GONE);
    }

    /**
     * Shows the first two tab titles, hides the third, and hides the order card until an
     * order-list response shows it again. Data is reloaded only for a logged-in user.
     */
    public void refreshView() {
        tabTitles.get(0).setVisibility(View.VISIBLE);
        tabTitles.get(1).setVisibility(View.VISIBLE);
        tabTitles.get(2).setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);

        if (loggedIn)
        presenter.loadData();
    }

    // Events 1 and 2 re-check the login state and reload the orders
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notice(Integer event) {
        if (event == 1) {
            loggedIn = UserSession.isLoggedIn(getActivity().getApplicationContext());
            if (loggedIn) presenter.loadData();
        }
        if (event == 2) {
            loggedIn = UserSession.isLoggedIn(getActivity().getApplicationContext());
            if (loggedIn) presenter.loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both requestCode and resultCode are ignored. A null intent, as returned by a screen
        // closed without setResult, stops here. Otherwise orders reload only when the extra ZJ
        // equals the string true.
        if (data == null) return;
        boolean flag = "true".equals(data.getStringExtra("ZJ"));
        if (flag && loggedIn) presenter.loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ttab, container, false);
        // Views are bound first because refreshView and selectTab touch tabTitles and cardView.
        // The presenter and loggedIn must also exist before refreshView may call loadData.
        unbinder = ButterKnife.bind(this, view);
        presenter = new MainPresenter(this);
        // Registration lets notice and reFresh receive posted Integer and Boolean events on the
        // main thread; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        loggedIn = UserSession.isLoggedIn(getActivity().getApplicationContext());
        refreshView();
        // Called without resetTabs, so only the first tab is recolored here.
        selectTab(0);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and detaches the click listeners. Unregistering
        // stops EventBus delivery once the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ttab1, R.id.ttab2, R.id.ttab3, R.id.imageView, R.id.closeTv, R.id.phone2,
            R.id.Map, R.id.orderImage})
    public void onck(View v) {
        // Every id in the @OnClick list reaches here through the binding's listeners. Ids without
        // a case pass through the switch with no action.
        switch (v.getId()) {
            case R.id.ttab1:
                resetTabs();
                selectTab(0);
                break;
            case R.id.ttab2:
                resetTabs();
                selectTab(1);
                break;
            case R.id.ttab3:
                // The third tab only shows a toast. It never calls selectTab(2), and refreshView
                // hides its title.
                ToastUtil.show("开发中");
                break;

            // The host activity is cast to MainActivity here and to BaseMapActivity for Map, so
            // these clicks throw ClassCastException inside any other host.
            case R.id.imageView:
                ((MainActivity) getActivity()).openDrawer();
                break;

            case R.id.phone2:
                // ACTION_DIAL opens the dialer prefilled with the fixed number and places no call
                // itself, so no call permission is needed.
                Uri data = Uri.parse("tel:" + "4001234567");
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, data);
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
            case R.id.Map:
                ((BaseMapActivity) getActivity()).prepareMapView();
                break;
            // With more than one order in the history the full list opens. With one, the details
            // of orderNo are looked up through loadOrderDetails and handled in onCacheLoaded.
            // orderHistory is set only after the first list load.
            case R.id.orderImage:
                if (orderHistory.size()>1) {
                    Intent intent = new Intent(getActivity(), OrderListActivity.class);
                    startActivityForResult(intent,1);
                    break;
                }
                presenter.loadOrderDetails(orderNo);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFresh(Boolean reload) {
        // Posted Boolean events reload orders only when the value is true and the user is logged
        // in; false is ignored.
        if (reload && loggedIn)
            presenter.loadData();
    }


    /**
     * Needs currentFragment, which is set only by selectTab in onCreateView; a visibility callback
     * before that point posts nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && currentFragment != null) {
            //直接返回起点View
            EventBus.getDefault().post(currentFragment.getStartView());
        }
    }

    // 切换Fragment
    public void selectTab(int i) {
        // Hides every child created so far, then adds the chosen one on first use or shows it
        // again. Any index outside 0 to 2 leaves all children hidden and currentFragment at its
        // previous value.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (i) {
            case 0:// 实时
                tabTitles.get(0).setTextColor(getResources().getColor(R.color.Blue));
                tabUnderlines.get(0).setVisibility(View.VISIBLE);
                if (immediateFragment == null) {
                    immediateFragment = new ImmediateFragment();
                    transaction.add(R.id.ttabcontent, immediateFragment);
                } else {
                    transaction.show(immediateFragment);
                }
                currentFragment = immediateFragment;
                break;
            case 1:// 预约
                tabTitles.get(1).setTextColor(getResources().getColor(R.color.Blue));
                tabUnderlines.get(1).setVisibility(View.VISIBLE);
                if (subscribeFragment == null) {
                    subscribeFragment = new SubscribeFragment();
                    transaction.add(R.id.ttabcontent, subscribeFragment);
                } else {
                    transaction.show(subscribeFragment);
                }
                currentFragment = subscribeFragment;
                break;
            case 2:// 接送机
                tabTitles.get(2).setTextColor(getResources().getColor(R.color.Blue));
                tabUnderlines.get(2).setVisibility(View.VISIBLE);
                if (pickUpFragment == null) {
                    pickUpFragment = new PickUpAndDeliverFragment();
                    transaction.add(R.id.ttabcontent, pickUpFragment);
                } else {
                    transaction.show(pickUpFragment);
                }
                currentFragment = pickUpFragment;
                break;
        }
        // Registering this fragment as the child's listener is what routes the child's state
        // changes to onStateChanged.
        currentFragment.setCallback(this);
        transaction.commit();
    }

    @Override
    public void onCacheLoaded(CommData cache) {
        // Responses are told apart by code, request method and data type. A nonzero code shows the
        // server message and stops.
        String requestMethod = cache.getRequestMethod();
        if (cache.getCode() != 0) {
            ToastUtil.show(cache.getMsg());
            return;
        }
        // A confirmOnCar response whose data isn't a List skips this block and falls into the
        // generic Data branch below.
        if ("confirmOnCar".equals(requestMethod) && cache instanceof Data) {
            Object fares = ((Data) cache).getData();
            if (fares instanceof List) {
                // Only the first fare option is used. For example, a first entry whose total price
                // is 35.5 becomes the string 35.5.
                price = String.valueOf(((List<OrderPriceData>) fares).get(0).getFare().getTotalPrice());
                // Only reservations (type 2) clear the chosen time. The end point and its map
                // marker are cleared for every type, so the form is reset before leaving.
                if (serviceType == 2) {
                    timeView.setTag(null);
                    ((TextView)timeView).setText("选择用车时间");
                    ((TextView)timeView).setTextColor(getResources().getColor(R.color.tb_gray));
                }
                endView.setTag(null);
                ((BaseMapActivity) getActivity()).removeEndMarker();
                ((TextView)endView).setText("");
                Intent intent = new Intent(getActivity(), TravelOrderActivity.class);
                OrderDetailsData orderDetailsData = new OrderDetailsData();
                orderDetailsData.setStartPoint(startPointName);
                // new BigDecimal(double) keeps the exact binary value, so a latitude of 39.9 is
                // stored as 39.8999999999999985... rather than 39.9.
                orderDetailsData.setStartLat(new BigDecimal(startLat));
                orderDetailsData.setStartLng(new BigDecimal(startLng));
                orderDetailsData.setEndPoint(endPointName);
                // endAddress comes from onStateChanged, so that call must have run before this
                // response arrives.
                orderDetailsData.setEndPointName(endAddress.getDetailName());
                orderDetailsData.setEndLat(new BigDecimal(endLat));
                orderDetailsData.setEndLng(new BigDecimal(endLng));
                orderDetailsData.setRegionCode(regionCode);
                orderDetailsData.setPrice(price);
                orderDetailsData.setType(serviceType);
                orderDetailsData.setAppointmentTime(appointmentTime);
                intent.putExtra("order_dto", orderDetailsData);
                intent.putExtra("hasOngoingImmediateOrder", hasOngoingImmediateOrder);
                intent.putExtra("hasOngoingSubscriberOrder", hasOngoingSubscriberOrder);
                startActivityForResult(intent, 0);
                return;
            }
        }

        if (cache instanceof Data){

            Object data = ((Data) cache).getData();

            if (data instanceof List) {
                // Any other List response is taken as the order history. For example, entries of
                // types 2 then 1, the first numbered X, give orderNo X, a visible card and both
                // ongoing flags true.
                orderHistory = (List<OrderHistoryData>) data;
                orderNo = !CommUtils.isEmptyList(orderHistory)? orderHistory.get(0).getOrderNo() : null;

                if (!TextUtils.isEmpty(orderNo)) {
                    cardView.setVisibility(View.VISIBLE);
                } else {
                    cardView.setVisibility(View.GONE);
                }
                hasOngoingImmediateOrder = hasOrderOfType(orderHistory,(byte) 1);
                hasOngoingSubscriberOrder = hasOrderOfType(orderHistory,(byte) 2);

            } else if (data instanceof OrderDetailsData) {
                OrderDetailsData orderDetails = (OrderDetailsData) data;
                Byte type = orderDetails.getType();
                Byte orderStatus = orderDetails.getOrderStatus();
                Intent intent;
                // For example, type 4 gives isLong 1 and opens IntercityTravelOrderActivity for an
                // active order, while type 1 gives 0 and opens TravelOrderActivity.
                int isLong = (4 == type || 5 == type) ? 1 : 0;


                // Statuses 1 to 4 open the trip screen, 5 opens the arrival screen with request
                // code 1, and 12 opens the payment screen. Any other status starts nothing.
                switch (orderStatus) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        intent = new Intent(getActivity(),
                                isLong == 1 ? IntercityTravelOrderActivity.class : TravelOrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("orderNo", orderDetails.getOrderNo());
                        startActivity(intent);
                        break;
                    case 5:// 已到达
                        intent = new Intent(getActivity(), ArriveActivity.class);
                        intent.putExtra("orderId", orderDetails.getId());
                        intent.putExtra("orderNo", orderDetails.getOrderNo());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 1);
                        break;
                    case 12://待支付尾款
                        intent = new Intent(getActivity(), IntercityOrderPayActivity.class);
                        intent.putExtra("orderNo", orderDetails.getOrderNo());
                        intent.putExtra("travel_go", orderDetails);
                        startActivity(intent);
                }



            }
        }

    }

    /**
     * Null checks are needed because each child is created only on its first selection.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (immediateFragment != null) {
            transaction.hide(immediateFragment);
        }
        if (subscribeFragment != null) {
            transaction.hide(subscribeFragment);
        }
        if (pickUpFragment != null) {
            transaction.hide(pickUpFragment);
        }

    }

    /**
     * Returns true at the first entry whose type equals the given byte. A list that
     * CommUtils.isEmptyList reports empty gives false, as does no match. For example, types [1, 1]
     * with type 2 give false.
     */
    private boolean hasOrderOfType(List<OrderHistoryData> orderHistory,byte type){
        if (CommUtils.isEmptyList(orderHistory)) {
            return false;
        }
        boolean flag = false;
        for (OrderHistoryData dto : orderHistory) {
            if (dto.getType().byteValue() == type) {
                flag = true;
                break;
            }
        }

       return flag;

    }


    @Override
    public void onStateChanged(boolean isShow) {
        // Reads the current child's start, end and type views into fields, then asks the presenter
        // for a fare estimate. The confirmOnCar response is handled in onCacheLoaded using these
        // fields, so selectTab must have run first.
        startView = currentFragment.getStartView();
        endView = currentFragment.getEndView();
        serviceType = currentFragment.getType();
        Object startTag = startView.getTag();
        // The start view's tag must be either a PoiItem, read as its title and LatLonPoint, or an
        // Address.
        if (startTag instanceof PoiItem) {
            this.startPoi = (PoiItem) startTag;
            startPointName = this.startPoi.getTitle();
            LatLonPoint point = this.startPoi.getLatLonPoint();
            startLat = point.getLatitude();
            startLng = point.getLongitude();
        } else {
            Address startAddress = (Address) startTag;
            startPointName = startAddress.getName();
            startLat = startAddress.getLat();
            startLng = startAddress.getLng();
        }
        // The end view's tag must hold an Address, whose region code also becomes the query's
        // region.
        endAddress = (Address) endView.getTag();
        endPointName = endAddress.getName();
        endLat = endAddress.getLat();
        endLng = endAddress.getLng();
        regionCode = endAddress.getRegionCode();
        List<Integer> vehicleTypes = new ArrayList<>();
        // Only vehicle type 1 is requested.
        vehicleTypes.add(1);

        EstimateFareQuery estimateFareQuery = new EstimateFareQuery();
        estimateFareQuery.setRegionCode(regionCode);
        // Each PointDto is given the longitude before the latitude.
        estimateFareQuery.setStartPoint(new PointDto(startLng, startLat));
        estimateFareQuery.setEndPoint(new PointDto(endLng, endLat));
        estimateFareQuery.setVehicleType(vehicleTypes);


        // Any type other than 1 is sent as business type 2 and needs the time view's tag to be a
        // Long appointment time. Type 1 is sent as business type 1 without a time.
        if (serviceType != 1)  {
            estimateFareQuery.setBusinessType(2);
            timeView = currentFragment.getTimeView();
            appointmentTime = (Long) timeView.getTag();
            estimateFareQuery.setAppointmentTime(appointmentTime);
        } else {
            estimateFareQuery.setBusinessType(1);
        }

        presenter.confirmOnCar(estimateFareQuery);

    }

    /**
     * These interface methods are empty, so loading state, onSuccess and onFailure have no effect
     * on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(CommData cache) {
    }

    @Override
    public void onFailure(String error) {
    }

}
