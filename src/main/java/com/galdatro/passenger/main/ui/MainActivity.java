/*
 * Builds the home screen: a map with a side drawer, a city label and three service tabs whose
 * fragments sit in ll_main_content. onCreate binds the views, creates both presenters, registers
 * on EventBus, sets up the map and drawer and opens the business tab. It then either stops on an
 * emulator warning or asks for permissions. A reverse-geocoded start point updates the city label
 * and, while no fences are drawn, asks the presenter for that region's fences. onCacheLoaded
 * receives either the fences or the logout reply. The start view that a fragment posts on EventBus
 * is handed back to the base class through findTitleView.
 */
package com.galdatro.passenger.main.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.galdatro.passenger.R;
import com.galdatro.passenger.agreement.ServeryActivity;
import com.galdatro.passenger.city.SelectCityActivity;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.main.carrental.ui.CarRental;
import com.galdatro.passenger.main.intercitybus.ui.ui.IntercityBus;
import com.galdatro.passenger.main.presenter.MainPresenter;
import com.galdatro.passenger.main.specialcarservice.ui.SpecialCarServiceFragment;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.base.GeoFenceData;
import com.galdatro.passenger.order.ui.OrderListActivity;
import com.galdatro.passenger.setting.madifyaddress.MadifyadrActivity;
import com.galdatro.passenger.setting.presenter.SettingPresenter;
import com.galdatro.passenger.wallet.ui.WalletActivity;
import com.lahm.library.EasyProtectorLib;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tbruyelle.rxpermissions.Permission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：地图、侧滑菜单、城市选择和三个业务标签（城际大巴、专车、私家车）。
 * The service fragments sit over the map and call back here for the drawer and the map; the start
 * view each fragment posts receives the picked start point.
 */
public class MainActivity extends BaseMapActivity<MainPresenter> implements
        NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.tab)
    LinearLayout mainTab;
    @BindView(R.id.triplinear)
    CardView tripContent;
    @BindView(R.id.cityselect)
    TextView citySelect;
    /**
     * Index 0 coach, 1 business, 2 private car, in the binding's order.
     */
    @BindViews({R.id.coach, R.id.business, R.id.private_car})
    List<TextView> tabButtons;

    /**
     * Read by PhonePermissionFunc and StoragePermissionFunc to chain the next request.
     */
    RxPermissions permissions;

    /**
     * Touch state kept by MapTouchListener; a drag counts once it passes moveThreshold pixels.
     */
    float downX, downY;
    boolean mapMoved;
    /**
     * Set once in onCreate from the system touch slop, so the drag threshold scales with screen
     * density.
     */
    int moveThreshold;

    /**
     * Used here only for logging out from the drawer.
     */
    private SettingPresenter settingPresenter;

    /**
     * Each service fragment is created on its first selection and then kept, so its state survives
     * tab switches; currentFragment is the one hidden on the next switch.
     */
    private IntercityBus intercityBus;
    private SpecialCarServiceFragment specialCarFragment;
    private CarRental carRental;
    private Fragment currentFragment;

    /**
     * The start view posted by the visible fragment; showRegeocodeResult writes the picked point
     * into it.
     */
    private TextView startView;

    /**
     * Last start point picked on the map, handed to the coach tab as "current_location".
     */
    private PoiItem currentPoi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        presenter = new MainPresenter(this);
        settingPresenter = new SettingPresenter(this);
        // Registered before the fragments are added, so their first start view post arrives.
        EventBus.getDefault().register(this);

        initMapView((ViewGroup) findViewById(R.id.map),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
                savedInstanceState);
        // The touch slop must be known before MapTouchListener starts getting events.
        moveThreshold = ViewConfiguration.get(this).getScaledTouchSlop();
        mapView.setOnMapTouchListener(new MapTouchListener(this));
        mapView.setOnCameraChangeListener(null);
        setupGeoFence();

        toolbar.setNavigationOnClickListener(new DrawerOpenClickListener(this));
        drawer.addDrawerListener(new DrawerStateListener(this));
        navigationView.setNavigationItemSelectedListener(this);
        // Fills the drawer header and the logout item for the login state at start-up.
        refreshDrawer();

        // The business tab (index 1) is the one shown first.
        selectTab(1);

        // On an emulator a dialog that cannot be cancelled is shown, and its button finishes the
        // activity. The return skips the permission requests entirely.
        if (EasyProtectorLib.checkIsRunningInEmulator(context, new EmulatorCallback(this))) {
            new AlertDialog.Builder(this)
                    .setMessage("检测到当前运行在模拟器上，应用将退出")
                    .setCancelable(false)
                    .setPositiveButton("确定", new FinishDialogListener(this))
                    .show();
            return;
        }
        requestPermissions();
    }

    /**
     * Location first, then phone state, then storage; each step asks only after the previous one
     * was granted, and ResultSubscriber reports the last answer.
     */
    private void requestPermissions() {
        // Kept in a field because the chained functions read it to make the next request.
        permissions = new RxPermissions(this);
        // requestEach emits one Permission per request. Each flatMap turns that answer into the
        // next request or ends the chain, so a denial stops the later prompts.
        permissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .flatMap(new PhonePermissionFunc(this))
                .flatMap(new StoragePermissionFunc(this))
                .subscribe(new ResultSubscriber(this));
    }

    /**
     * Location was granted: start locating again, the first start may have failed without it.
     */
    void onPermissionGranted() {
        prepareMapView();
    }

    /**
     * A granted permission needs no message. A denial where the system would still show a
     * rationale gets a general warning. A denial where it would not (the user chose not to be
     * asked again) points to the system settings, because asking again will not show a dialog.
     */
    void handlePermissionResult(Permission permission) {
        if (permission.granted) {
            return;
        }
        if (permission.shouldShowRequestPermissionRationale) {
            ToastUtil.show("权限被拒绝，部分功能将无法使用");
        } else {
            ToastUtil.show("请在系统设置中开启应用权限");
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so no start view post reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.message, R.id.cityselect, R.id.coach, R.id.business, R.id.private_car})
    public void onCll(View v) {
        // The tab ids map to indexes in the same order as tabButtons: coach 0, business 1, private
        // car 2.
        switch (v.getId()) {
            case R.id.message:
                ToastUtil.show("开发中");
                break;
            case R.id.cityselect:
                startActivity(new Intent(this, SelectCityActivity.class));
                break;
            case R.id.coach:
                selectTab(0);
                break;
            case R.id.business:
                selectTab(1);
                break;
            case R.id.private_car:
                selectTab(2);
                break;
        }
    }

    /**
     * Shows one service fragment and hides the others. A fragment shown again is told it is
     * visible, so it posts its start view once more.
     */
    public void selectTab(int index) {
        // The selected tab turns blue and every other tab turns gray.
        for (int i = 0; i < tabButtons.size(); i++) {
            tabButtons.get(i).setTextColor(getResources().getColor(i == index ? R.color.Blue : R.color.tb_gray));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Selecting the tab that is already shown hides and shows it in the same transaction, so
        // it stays visible and is told it is visible again.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment fragment;
        switch (index) {
            case 0:
                // The coach tab receives currentPoi only when it is created. A point picked later
                // does not change its arguments, and if no point was picked yet the argument is
                // null.
                if (intercityBus == null) {
                    intercityBus = new IntercityBus();
                    Bundle args = new Bundle();
                    args.putParcelable("current_location", currentPoi);
                    intercityBus.setArguments(args);
                }
                fragment = intercityBus;
                break;
            case 1:
                if (specialCarFragment == null) {
                    specialCarFragment = new SpecialCarServiceFragment();
                }
                fragment = specialCarFragment;
                break;
            // Any index other than 0 or 1 opens the private car tab.
            default:
                if (carRental == null) {
                    carRental = new CarRental();
                }
                fragment = carRental;
                break;
        }
        // On first use the fragment is added to the container. After that it is only shown, and
        // the visibility hint makes it post its start view again.
        if (fragment.isAdded()) {
            transaction.show(fragment);
            fragment.setUserVisibleHint(true);
        } else {
            transaction.add(R.id.ll_main_content, fragment);
        }
        currentFragment = fragment;
        // The transaction is committed once, after hide, show or add have all been queued.
        transaction.commit();
    }

    /**
     * Header opens login or the profile depending on the login state; log out shows only when
     * logged in.
     */
    void refreshDrawer() {
        boolean loggedIn = UserSession.isLoggedIn(context);
        // Header 0 is the only header this drawer reads.
        View header = navigationView.getHeaderView(0);
        TextView userName = header.findViewById(R.id.tv_login);
        if (loggedIn) {
            userName.setText(UserSession.getUserString(context, "account"));
            header.setOnClickListener(new PersonalClickListener(this));
        } else {
            userName.setText("点击登录");
            header.setOnClickListener(new LoginClickListener(this));
        }
        // The logout item is hidden for a guest, so nav_logout is only reachable when logged in.
        navigationView.getMenu().findItem(R.id.nav_logout).setVisible(loggedIn);
    }

    public void openDrawer() {
        drawer.openDrawer(Gravity.START);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Orders, wallet and addresses belong to an account.
        if (id != R.id.nav_share && !UserSession.isLoggedIn(context)) {
            // The login prompt reuses the header's listener, with the navigation view as the
            // clicked view.
            new LoginClickListener(this).onClick(navigationView);
            drawer.closeDrawer(Gravity.START);
            // Returning false leaves the item unchecked, so the drawer keeps no selection.
            return false;
        }
        switch (id) {
            case R.id.nav_camera:
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case R.id.nav_gallery:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.nav_manage:
                startActivity(new Intent(this, MadifyadrActivity.class));
                break;
            case R.id.nav_share:
                Intent intent = new Intent(this, ServeryActivity.class);
                intent.putExtra("register", "setting");
                startActivity(intent);
                break;
            case R.id.nav_logout:
                settingPresenter.logout(true);
                break;
        }
        // The drawer closes after every choice, including logout.
        drawer.closeDrawer(Gravity.START);
        return false;
    }

    /**
     * The fences of the start point's city (trade/route/getRailList) are cached and drawn; the
     * log out reply clears the session and the tabs re-read the login state.
     */
    @Override
    public void onCacheLoaded(CommData data) {
        // A non-zero code shows the server's message, and neither the fences nor the session are
        // touched.
        if (data.getCode() != 0) {
            ToastUtil.show(data.getMsg());
            return;
        }
        // Only a Data whose body is a List is taken as fences. Any other successful answer goes
        // down the logout path below.
        if (data instanceof Data && ((Data) data).getData() instanceof List) {
            cacheFenceAreas((List<GeoFenceData>) ((Data) data).getData());
            refreshFenceAreas();
            return;
        }
        UserSession.logout(context);
        refreshDrawer();
        // The integer 1 is posted as the event that makes the tabs re-read the login state.
        EventBus.getDefault().post(1);
    }

    /**
     * Hides the service card while the map is dragged.
     */
    void enableFindPerson(boolean enabled) {
        // INVISIBLE keeps the card's space, so the layout does not shift while dragging.
        tripContent.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Delivered on the main thread; each new post replaces the stored view, so the latest fragment
     * to post wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextView startView) {
        this.startView = startView;
    }

    @Override
    public <T extends View> T findTitleView() {
        // Cast to whatever view type the caller expects; this is null until some fragment has
        // posted its start view.
        return (T) startView;
    }

    @Override
    public void onStartPointSelected(PoiItem startPoint) {
        currentPoi = startPoint;
    }

    @Override
    public void showRegeocodeResult(RegeocodeResult result) {
        // The base class handles the result first; the city label and fence request follow only
        // for a non-null result.
        super.showRegeocodeResult(result);
        if (result != null) {
            citySelect.setText(result.getRegeocodeAddress().getCity());
            // Fences are requested only while none are drawn. The first geocode loads its region's
            // fences, and later geocodes skip the request once polygons is set.
            if (polygons == null)
                presenter.loadGeoFences(result.getRegeocodeAddress().getAdCode(), false);
        }
    }

    public void setEndLocation(LatLonPoint endPoint) {
        mapView.setEndPoint(endPoint, false);
    }

    public void setRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        mapView.setRoutePoints(startPoint, endPoint, true);
    }
}
