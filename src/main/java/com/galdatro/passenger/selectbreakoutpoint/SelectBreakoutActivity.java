/*
 * Opens the map at the lat and lng extras, sets up geo-fences and asks MainPresenter for the
 * fences of the city code; the answer is cached and drawn in onCacheLoaded. The base map activity
 * reports the picked point through onStartPointSelected or onAddressNotFound, which keep
 * selectedPoint and the confirm button in step. Confirming builds an Address from the point and
 * marks it with the point type. It then posts the Address on the default EventBus and closes this
 * screen, along with SelectCityActivity when its instance is set.
 */
package com.galdatro.passenger.selectbreakoutpoint;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.widget.TitleView;
import com.galdatro.passenger.main.intercitybus.ui.selectcity.ui.SelectCityActivity;
import com.galdatro.passenger.main.presenter.MainPresenter;
import com.galdatro.passenger.model.address.Address;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.base.GeoFenceData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks a boarding (point 11) or drop-off (point 12) point on the map of the chosen city; only a
 * point inside the city's geo-fences is accepted. The point goes back to the caller as an Address
 * event.
 */
public class SelectBreakoutActivity extends BaseMapActivity<MainPresenter> {

    RelativeLayout deliver;
    TitleView title;
    CardView destNodeCardView;
    TextView pointTitle;
    TextView snippet;
    Button btnBreakoutCity;
    TextView mMainTitle;

    /**
     * Touch state of MapTouchListener.
     */
    float downX, downY;
    boolean mapMoved;
    float moveThreshold;

    private int pointType;
    private String cityCode;
    private PoiItem selectedPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_breakout);
        unbinder = ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Any value other than 11, including a missing extra that defaults to 12, gets the
        // drop-off title.
        pointType = extras.getInt("point", 12);
        cityCode = extras.getString("code");
        mMainTitle.setText(pointType == 11 ? "选择上车点" : "选择下车点");
        // 10 dp converted to pixels: 30 at density 3.
        moveThreshold = 10 * getResources().getDisplayMetrics().density;

        initMapView(deliver, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT), savedInstanceState);
        mapView.setOnMapTouchListener(new MapTouchListener(this));
        mapView.setOnCameraChangeListener(null);
        moveTo(extras.getDouble("lat"), extras.getDouble("lng"));
        setupGeoFence();
        presenter = new MainPresenter(this);
        // The fences for cityCode arrive in onCacheLoaded.
        presenter.loadGeoFences(cityCode, true);
    }

    @Override
    public <T extends View> T findTitleView() {
        // Unchecked cast: the caller's T must fit a TextView, or the assignment throws
        // ClassCastException.
        return (T) pointTitle;
    }

    @Override
    public <T extends View> T findSnippetView() {
        return (T) snippet;
    }

    @Override
    public void onStartPointSelected(PoiItem startPoint) {
        // Set together with the button, so the button is visible only while a point is held.
        selectedPoint = startPoint;
        btnBreakoutCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAddressNotFound() {
        // Clearing the point also hides the button, so a confirm tap cannot use a stale point.
        selectedPoint = null;
        btnBreakoutCity.setVisibility(View.GONE);
    }

    /**
     * The fences are hidden while the map is dragged and shown again when it stops.
     */
    void setFencesVisible(boolean visible) {
        // Applies to the polygons held by the base activity.
        setPolygonsVisible(polygons, visible);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_breakout_city:
                // Guards a tap when no point is held; nothing is posted then.
                if (selectedPoint == null) {
                    ToastUtil.show("请选择地理围栏内的点");
                    return;
                }
                LatLonPoint point = selectedPoint.getLatLonPoint();
                Address address = new Address();
                address.setName(selectedPoint.getTitle());
                address.setDetailName(selectedPoint.getSnippet());
                address.setLat(point.getLatitude());
                address.setLng(point.getLongitude());
                address.setRegionCode(cityCode);
                // Carries pointType, 11 or 12 unless the caller passed another value, so the
                // receiver knows which end was picked.
                address.setFromEend(pointType);
                EventBus.getDefault().post(address);
                // SelectCityActivity.instance is a static reference; when it is set, that screen
                // closes along with this one.
                if (SelectCityActivity.instance != null)
                    SelectCityActivity.instance.finish();
                finish();
                break;
            default:
                // Other ids go to the base activity's click handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCacheLoaded(CommData data) {
        // Errors are shown before the payload is touched.
        if (data.getCode() != 0) {
            ToastUtil.show(data.getMsg());
            return;
        }
        Object result = data instanceof Data ? ((Data) data).getData() : null;
        // The list is cast unchecked to GeoFenceData; it is cached first, then refreshFenceAreas
        // draws it.
        if (result instanceof List) {
            cacheFenceAreas((List<GeoFenceData>) result);
            refreshFenceAreas();
        }
    }
}
