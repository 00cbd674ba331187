/*
 * Wraps an AMap map view for a passenger screen. It runs a location client, keeps a start marker
 * at the camera centre, reverse-geocodes wherever the camera stops, and draws driving routes
 * either from start to destination or from a driver's position to the passenger. initMap must run
 * before the other map calls, because it obtains aMap and creates routeSearch. initGeocodeSearch
 * must run before the first camera stop reaches reverseGeocode. Route queries are asynchronous and
 * return in onDriveRouteSearched, which tells a driver route from a trip route by looking up the
 * result's start point in driverRouteFlags.
 */
package com.galdatro.passenger.gaode.route.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import com.galdatro.passenger.R;
import com.galdatro.passenger.route.adapter.MapInfoWindowAdapter;
import com.galdatro.passenger.base.widget.model.MarkerInfo;
import com.galdatro.passenger.route.util.LatLngConverter;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.DisplayUtil;
import com.galdatro.passenger.gaode.route.overlay.RouteOverlay;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves as its own listener for location, camera, marker, geocode and route callbacks; the AMap
 * setters in initMap, bindMapListeners and setOnCameraChangeListener register it, and activate
 * receives the location-layer listener that fixes are forwarded to.
 */
public class JMEVMapView extends MapView implements
        AMap.OnMyLocationChangeListener, AMap.OnPOIClickListener, AMap.OnMapTouchListener, AMap.OnMapLoadedListener,
        GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
        RouteSearch.OnRouteSearchListener, AMap.OnMarkerDragListener,
        AMap.OnCameraChangeListener, LocationSource, AMapLocationListener {

    /**
     * Callback for the view's owner: onCameraChanged fires on each camera move while this view is
     * the camera listener, and onAddressResolved gets every reverse-geocode result with code 1000,
     * even one without a formatted address.
     */
    public interface StartPointListener {
        void onCameraChanged();

        void onAddressResolved(RegeocodeResult result);
    }

    /**
     * Null until initMap runs; nearly every public method dereferences it without a check.
     */
    private AMap aMap;
    /**
     * Application context taken in each constructor; used for toasts and as the context handed to
     * RouteOverlay.
     */
    private Context appContext;
    /**
     * Changed only through setMapLoaded; onMapLoaded leaves it alone.
     */
    private boolean mapLoaded;

    private RouteSearch routeSearch;
    private GeocodeSearch geocodeSearch;

    private Marker startMarker;
    private Marker endMarker;
    private Marker driverMarker;
    private Marker poiMarker;
    private MarkerOptions startMarkerOptions;
    private MarkerOptions endMarkerOptions;
    private MarkerOptions driverMarkerOptions;

    /**
     * Start of trip route queries until a location fix or setRoutePoints changes it;
     * onMyLocationChange writes into this same object rather than replacing it.
     */
    private LatLonPoint startPoint = new LatLonPoint(28.7441824181, 115.8313894272);
    private LatLonPoint endPoint;
    private LatLonPoint driverPoint;

    /**
     * Waypoints for trip route queries and RouteOverlay; created empty on the first fix unless
     * setThroughPointList supplied a list first.
     */
    private List<LatLonPoint> passedByPoints;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private OnLocationChangedListener locationListener;
    private MyLocationStyle myLocationStyle;
    private StartPointListener startPointListener;

    /**
     * Drive mode passed to every route query this view starts on its own.
     */
    private final int routeMode = 2;

    /**
     * Static, so a position saved through saveLastPosition is shared by every instance; initMap
     * treats 0 in either coordinate as nothing saved.
     */
    private static double savedLatitude;
    private static double savedLongitude;
    private ProgressDialog progressDialog = null;
    private String tag = JMEVMapView.class.getSimpleName();
    /**
     * Pending driver searches keyed by the driver point's toString; an entry exists from
     * searchDriverRoute until onDriveRouteSearched sees a result with that start, which stops
     * duplicate queries for the same point.
     */
    private ConcurrentHashMap<String, Boolean> driverRouteFlags;
    private DriveRouteResult driveRouteResult;
    /**
     * Holds only a driver-to-passenger overlay, so clearRouteOverlay and the next driver result
     * can take it off the map; trip overlays are never kept.
     */
    private RouteOverlay routeOverlay;
    /**
     * True from initMap until the first camera stop, so only that first stop makes
     * onCameraChangeFinish add a start marker.
     */
    private boolean cameraFollowing;
    private AMapLocation lastLocation;
    /**
     * Interval in milliseconds read by both getDefaultOption and applyLocationOption; 5000 until
     * setLocationInterval changes it.
     */
    private long locationInterval = 5000;
    private LatLng lastPosition;

    public void placeholder() {
    }

    public static void saveLastPosition(double lat, double lon) {
        savedLatitude = lat;
        savedLongitude = lon;
    }

    //常用参考配置
    private AMapLocationClientOption getDefaultOption() {
        // Used only when activate creates the client; the first restartLocation then overwrites
        // several fields through applyLocationOption, turning on the cache and sensor and setting
        // a 20000 ms timeout.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(locationInterval);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // The protocol setter is static, so it affects every location client in the process, not
        // just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false); //可选，设置是否使用缓存定位
        return mOption;
    }

    /**
     * Adds a fresh marker at the camera target and stores it in startMarker. Because the icon is
     * centre-anchored, the marker is moved up by the icon's tip height in pixels so the tip points
     * at the centre: with the target at screen (540, 960) and 36dp equal to 108px, it lands at
     * (540, 852).
     */
    private void addStartMarker() {
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        startMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)));
        int offset = DisplayUtil.dipToPx(getContext(), 36);//图标上面的尖角距离图标下面的距离
        startMarker.setPositionByPixels(screenPosition.x, screenPosition.y - offset);
        String originName = getContext().getString(R.string.your_original_position);
        // refreshMarkerWindow reads the MarkerInfo stored here, so the caption must be set first
        // or the cast tag would be null.
        setMarkerInfo(startMarker, new String[]{originName}, null, null, R.drawable.icon_gcoding);
        refreshMarkerWindow(startMarker);
    }

    /**
     * Only drag and info-window listeners are bound here; the camera listener comes from
     * setOnCameraChangeListener, and the POI, marker-click and my-location-change callbacks are
     * not registered in this method.
     */
    private void bindMapListeners() {
        aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
        aMap.setOnInfoWindowClickListener(this);// 设置浮窗点击事件监听器
    }

    /**
     * Changes the existing option object in place, picking up the current locationInterval; it
     * needs locationOption to exist, so it must not run before activate has built the client.
     */
    private void applyLocationOption() {
        locationOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        locationOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效
        locationOption.setLocationCacheEnable(true);//可选，设置是否使用缓存定位
        locationOption.setOnceLocation(false);//可选，设置是否单次定位
        locationOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        locationOption.setSensorEnable(true);//可选，设置是否使用传感器
        locationOption.setInterval(locationInterval);//可选，设置定位间隔
        locationOption.setHttpTimeOut(20000);//可选，设置网络请求超时时间
    }

    //激活定位
    @Override
    public void activate(OnLocationChangedListener listener) {
        // AMap calls this as the LocationSource once setMyLocationEnabled(true) is set in initMap.
        // The client is built once and reused across activations until deactivate destroys it.
        locationListener = listener;
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(getContext());
            //初始化定位参数
            locationOption = getDefaultOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        // Static switch set through setStartLocationOnActivate; it applies to every instance, and
        // when false the client is built but not started.
        if (startLocationOnActivate) {
            restartLocation();
        }
    }

    private static boolean startLocationOnActivate = true;

    public void initMap() {
        // Re-arms the first-stop behaviour in onCameraChangeFinish.
        cameraFollowing = true;
        LatLng latLng = null;
        // Example: after saveLastPosition(28.74, 115.83) the first camera move centres on that
        // point at zoom 19; with nothing saved only the zoom changes.
        if (savedLatitude != 0 && savedLongitude != 0) {
            latLng = new LatLng(savedLatitude, savedLongitude);
        }
        // The camera and location layer are set up only the first time; later calls still rebind
        // listeners and replace routeSearch and driverRouteFlags, which drops any pending driver
        // entries.
        if (aMap == null) {
            aMap = getMap();
            aMap.setLocationSource(this);//设置了定位的监听,这里要实现LocationSource接口
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
            //有保存的最后位置时以该位置为初始视野中心
            CameraUpdate cameraUpdate = (latLng == null) ? CameraUpdateFactory.zoomTo(19) : CameraUpdateFactory.newLatLngZoom(latLng, 19);
            aMap.moveCamera(cameraUpdate);
            aMap.setMapTextZIndex(2);
        }
        bindMapListeners();
        routeSearch = new RouteSearch(getContext());
        routeSearch.setRouteSearchListener(this);
        driverRouteFlags = new ConcurrentHashMap<>();
    }

    public boolean isMapLoaded() {
        return mapLoaded;
    }

    public void removeEndMarker() {
        // Nulling the field lets setEndPoint or setRoutePoints add a fresh marker next time
        // instead of reusing the removed one.
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;

    }

    /**
     * Must run before the first camera stop, because onCameraChangeFinish calls reverseGeocode,
     * which uses this object.
     */
    public void initGeocodeSearch() {
        //构造 GeocodeSearch 对象，并设置监听。
        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Needs aMap from initMap. It hides the my-location button that initMap turned on and applies
     * the custom map style read from two raw resources.
     */
    public void initMyLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        // This interval belongs to the location layer's style and is separate from
        // locationInterval used by the location client.
        myLocationStyle.interval(1000 * 60);//设置定位间隔,单位毫秒
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(getContext().getResources().getColor(R.color.colorTranslucent10));
        myLocationStyle.myLocationType(4);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.my_location_circle));
        aMap.setMyLocationStyle(myLocationStyle);

        //自定义模式样式
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData(LatLngConverter.readStream(getContext().getResources().openRawResource(R.raw.amap_style_uncolored)));
        customMapStyleOptions.setStyleExtraData(LatLngConverter.readStream(getContext().getResources().openRawResource(R.raw.amap_style_uncolored_extra)));
        customMapStyleOptions.setEnable(true);
        customMapStyleOptions.setStyleId("YOUR_AMAP_STYLE_ID");
        aMap.setCustomMapStyle(customMapStyleOptions);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        uiSettings.setZoomControlsEnabled(false);  //zoom controls disabled
        uiSettings.setRotateGesturesEnabled(false); //rotate gesture disabled
        uiSettings.setTiltGesturesEnabled(false); //tilt gesture disabled
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
    }


    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    public Marker getStartMarker() {
        return startMarker;
    }

    /**
     * Moves the start marker 40dp up in screen space and back to map coordinates for the animation
     * target: a marker at screen y 852 with 40dp equal to 120px gets a target at y 732, reached in
     * 600 ms with easing.
     */
    public void animateStartMarker() {
        if (startMarker != null) {
            LatLng latLng = startMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= DisplayUtil.dipToPx(getContext(), 40);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            TranslateAnimation animation = new TranslateAnimation(target);
            animation.setInterpolator(new EaseInOutInterpolator(this));
            animation.setDuration(600);
            startMarker.setAnimation(animation);
            startMarker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    /**
     * Stopping before applying options and starting again makes the new interval and flags take
     * effect on the running client.
     */
    public void restartLocation() {
        locationClient.stopLocation();
        applyLocationOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    public void stopLocating() {
        locationClient.stopLocation();
    }

    /**
     * Runs only while this view is the registered camera listener; searchRoute and
     * searchRouteBetween clear that listener.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (startPointListener != null) {
            startPointListener.onCameraChanged();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraFollowing) {
            addStartMarker();
        }
        cameraFollowing = false;
        LatLonPoint target = LatLngConverter.toLatLonPoint(cameraPosition.target);
        reverseGeocode(target);
        animateStartMarker();
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (locationListener != null && aLocation != null) {
            if (aLocation.getErrorCode() == 0) {
                lastLocation = aLocation;
                locationListener.onLocationChanged(lastLocation); // 显示系统小蓝点

                //当前经纬度
                LatLng lastLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                if (passedByPoints == null) {
                    passedByPoints = new ArrayList<>();
                }
                // This compares object references, and lastLatLng is newly created each time, so
                // the branch runs on every successful fix.
                if (lastPosition != lastLatLng) {
                    Log.e("Amap", aLocation.getLatitude() + "," + aLocation.getLongitude());
                    lastPosition = lastLatLng;
                }
            } else {
                String errText = "定位失败," + aLocation.getErrorCode() + ": " + aLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng endLatLng = LatLngConverter.toLatLng(endPoint);
        if (marker.getPosition().equals(endLatLng)) {
            searchRoute(2, routeMode);
        }
        return true;
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location != null) {

            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt("locationType");
                addStartMarker();
                if (errorCode == 0) {
                    // Needs startMarkerOptions from setRoutePoints. On success the fix is also
                    // written into the shared startPoint object used by searchRoute.
                    startMarkerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
                    startPoint.setLatitude(location.getLatitude());
                    startPoint.setLongitude(location.getLongitude());
                    LatLonPoint currentPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    if (passedByPoints == null) {
                        passedByPoints = new ArrayList<>();
                    }
                }
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");

            }

        } else {
            Log.e("amap", "定位失败");
        }
    }

    @Override
    public void onPOIClick(Poi poi) {
        // Only one POI marker is kept: the previous one is removed before the new one is added.
        if (poiMarker != null) {
            poiMarker.remove();
            poiMarker = null;
        }
        Log.i("MY", poi.getPoiId() + poi.getName());
        MarkerOptions markerOption = new MarkerOptions();
        LatLng location = poi.getCoordinate();
        markerOption.position(location);
        // The clicked POI becomes the trip end, so a later searchRoute or a click on a marker at
        // this position routes to it.
        endPoint = LatLngConverter.toLatLonPoint(location);
        markerOption.title(poi.getName()).
                snippet("到" + poi.getName() + "去").draggable(true).
                infoWindowEnable(true).
                icon(BitmapDescriptorFactory.defaultMarker(210.0f));//设置终点Marker可拖动
        poiMarker = aMap.addMarker(markerOption);
        poiMarker.showInfoWindow();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Code 1000 is the only one handled as success here; the listener is told before the
        // address is checked, so it may get a result with no formatted address.
        if (rCode == 1000) {
            if (startPointListener != null) {
                startPointListener.onAddressResolved(result);
            }
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress();
            } else {
                ToastUtil.showToast(getContext(), R.string.no_result);
            }
        } else {
            // Any other code is shown through ToastUtil.showError with the raw code.
            ToastUtil.showError(getContext(), rCode);
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A search that brings no path ends here as well, so its driver point can be searched again.
        if (result != null && (errorCode != 1000 || result.getPaths() == null || result.getPaths().isEmpty())) {
            driverRouteFlags.remove(result.getStartPos().toString());
        }
        // The success branch draws only the first path and requires it to have at least one step,
        // because the first step's first polyline point is used below.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    LatLonPoint startLatLonPoint = result.getStartPos();
                    // The lookup uses the same toString key that searchDriverRoute stored; trip
                    // searches never store a key, so their lookup gives null and counts as a trip
                    // route.
                    Boolean isDriverRoute = driverRouteFlags.get(startLatLonPoint.toString());
                    if (isDriverRoute == null) {
                        isDriverRoute = false;
                    }
                    // Removing the key lets the next update of the same driver point start a new
                    // search.
                    driverRouteFlags.remove(startLatLonPoint.toString());
                    // A kept overlay exists only for a driver-to-passenger route, so it is
                    // removed from the map and dropped here before the new overlay replaces it.
                    if (routeOverlay != null && isDriverRoute) {
                        routeOverlay.removeFromMap();
                        routeOverlay = null;
                    }
                    // The route's first polyline point is where the moved marker is placed, which
                    // can differ slightly from the requested start.
                    DriveStep driveStep = drivePath.getSteps().get(0);
                    LatLonPoint latLonPoint = driveStep.getPolyline().get(0);
                    RouteOverlay overlay = new RouteOverlay(appContext, aMap, drivePath,
                            startLatLonPoint,
                            driveRouteResult.getTargetPos(), passedByPoints);
                    // 只保留司机到起点的路线，供之后清除
                    routeOverlay = isDriverRoute ? overlay : null;
                    // getMyLocation can be null before the first fix; then a trip overlay gets no
                    // start location either.
                    Location myLocation = aMap.getMyLocation();
                    LatLng myLatLng = null;
                    if (myLocation != null) {
                        myLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                    }
                    // A driver route is drawn dashed, marked as heading to the start, and without
                    // the user's location; a trip route uses the current location.
                    overlay.setStartLocation(isDriverRoute ? null : myLatLng);
                    overlay.setToStart(isDriverRoute);
                    overlay.setDashed(isDriverRoute);
                    overlay.setWidth(getContext().getResources().getDimension(R.dimen.normal_route_width));
                    overlay.setShowTurnMarkers(false);
                    overlay.setVisible(true);
                    overlay.render();
                    // 调整视野使到起点和终点在同一视野内

                    overlay.zoomToSpan();
                    overlay.refreshMarkers();

                    // Distance and duration are truncated to int before formatting, for example
                    // 1234.7 m becomes 1234.
                    String distanceText = LatLngConverter.formatDistance((int) (drivePath.getDistance()));
                    String durationText = LatLngConverter.formatDuration((int) drivePath.getDuration());
                    String[] texts = new String[]{distanceText, durationText};
                    // The first label id depends on the route kind; the next two are the meter and
                    // second suffixes, paired with two text colours.
                    int[] ids = new int[]{isDriverRoute ? R.string.distance_mark : R.string.distance_mark_near, R.string.distance_mark_suffix_meter, R.string.distance_mark_suffix_second};
                    int[] colors = new int[]{R.color.colorTextBlack, R.color.colorTextGray};
                    // This log line needs startMarker to exist, so a route result before any start
                    // marker has been created throws here.
                    Timber.d(String.format("onDriveRouteSearched------mStartMarker：%s mEndMarker: %s%n", startMarker.getPosition(), endMarker == null ? null : endMarker.getPosition()));
                    Marker marker;

                    // A driver route's caption goes on the passenger's start marker and a trip
                    // caption on the end marker, which must exist for a trip route.
                    marker = isDriverRoute ? startMarker : endMarker;
                    Timber.d(String.format("onDriveRouteSearched------mIsDriveToStartPointRoute：%s latLonPoint: %s%n--marker：%s", isDriverRoute + "", latLonPoint.toString(), marker.getPosition().toString()));
                    // A trip route moves the start marker to the route's first point; a driver
                    // route moves the driver marker there, which searchDriverRoute always creates
                    // first.
                    if (!isDriverRoute) {
                        startMarker.setPosition(LatLngConverter.toLatLng(latLonPoint));
                    } else {
                        driverMarker.setPosition(LatLngConverter.toLatLng(latLonPoint));
                    }

                    setMarkerInfo(marker, texts, ids, colors, isDriverRoute ? R.drawable.icon_gcoding : R.drawable.icon_gcoloring);
                    refreshMarkerWindow(marker);

                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showToast(appContext, R.string.no_result);
                }
            } else {
                ToastUtil.showToast(appContext, R.string.no_result);
            }
        } else {
            ToastUtil.showError(getContext(), errorCode);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // 暂时没有写逻辑
    }

    public void setInfoWindowAdapter(MapInfoWindowAdapter mInfoWindowAdapter) {
        // Needs aMap, so call it after initMap.
        aMap.setInfoWindowAdapter(mInfoWindowAdapter);
    }

    /**
     * The new interval applies to the running client at once; this needs a client, so call it
     * after activate.
     */
    public void setLocationInterval(long interval) {
        locationInterval = interval;
        applyLocationOption();
        locationClient.setLocationOption(locationOption);
    }

    public void setMapLoaded(boolean mapLoaded) {
        this.mapLoaded = mapLoaded;
    }

    public void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        // Passing null puts this view back as the camera listener, which restores
        // onCameraChangeFinish after a route search cleared it.
        AMap.OnCameraChangeListener mListener = listener == null ? this : listener;
        aMap.setOnCameraChangeListener(mListener);
    }

    public void setOnMapTouchListener(AMap.OnMapTouchListener onTouchListener) {
        aMap.setOnMapTouchListener(onTouchListener);
    }

    public void setStartPointChangeListener(StartPointListener startPointListener) {
        this.startPointListener = startPointListener;
    }

    public void setThroughPointList(List<LatLonPoint> list) {
        // A null list keeps the current waypoints rather than clearing them.
        this.passedByPoints = list == null ? this.passedByPoints : list;
    }

    public static void setStartLocationOnActivate(boolean on) {
        startLocationOnActivate = on;
    }

    public void searchRoute(int routeType, int mode) {
        // The checks only catch null points; startPoint starts with a default, so the first one
        // passes before any fix.
        if (startPoint == null) {
            ToastUtil.showToast(appContext, "定位中，稍后再试...");
            return;
        }
        if (endPoint == null) {
            ToastUtil.showToast(appContext, "终点未设置");
            return;
        }
        // Clearing the camera listener keeps the zoomToSpan that follows a result from firing
        // onCameraChangeFinish, which would move the start marker and geocode again.
        aMap.setOnCameraChangeListener(null);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Only route type 2 sends a query; any other type still clears the camera listener and
        // does nothing more.
        if (routeType == 2) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, passedByPoints, null, "");
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * Same flow as searchRoute for two given points, but with no waypoints; searchDriverRoute uses
     * it for the driver leg.
     */
    public void searchRouteBetween(LatLonPoint from, LatLonPoint to, int routeType, int mode) {
        if (from == null) {
            ToastUtil.showToast(appContext, "定位中，稍后再试...");
            return;
        }
        if (to == null) {
            ToastUtil.showToast(appContext, "终点未设置");
            return;
        }
        aMap.setOnCameraChangeListener(null);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
        if (routeType == 2) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * Each constructor keeps the application context for toasts and overlays; the map itself is
     * set up later in initMap.
     */
    public JMEVMapView(Context cxt) {
        super(cxt);
        appContext = cxt.getApplicationContext();
    }

    public JMEVMapView(Context cxt, AttributeSet set) {
        super(cxt, set);
        appContext = cxt.getApplicationContext();
    }

    public JMEVMapView(Context cxt, AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        appContext = cxt.getApplicationContext();
    }

    /**
     * Existing markers are reused, with their options replaced; otherwise new ones are added. The
     * start marker is always captioned; the end marker gets its caption here only without
     * autoSearch, because with autoSearch the route result captions it instead.
     */
    public void setRoutePoints(LatLonPoint startPoint, LatLonPoint endPoint, boolean autoSearch) {
        this.startPoint = startPoint;
        startMarkerOptions = new MarkerOptions()
                .position(LatLngConverter.toLatLng(this.startPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding));
        startMarker = startMarker == null ? aMap.addMarker(startMarkerOptions) : startMarker;
        startMarker.setMarkerOptions(startMarkerOptions);

        String marksInfo = getContext().getString(R.string.your_original_position);
        setMarkerInfo(startMarker, new String[]{marksInfo}, null, null, R.drawable.icon_gcoding);
        refreshMarkerWindow(startMarker);

        this.endPoint = endPoint;
        endMarkerOptions = new MarkerOptions()
                .position(LatLngConverter.toLatLng(this.endPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoloring));
        endMarker = endMarker == null ? aMap.addMarker(endMarkerOptions) : endMarker;
        endMarker.setMarkerOptions(endMarkerOptions);
        if (autoSearch) {
            searchRoute(2, routeMode);
        } else {
            String reMarkerInfo = getContext().getString(R.string.your_destination);
            setMarkerInfo(endMarker, new String[]{reMarkerInfo}, null, null, R.drawable.icon_gcoloring);
            refreshMarkerWindow(endMarker);
        }

    }

    /**
     * Looks up addresses within 300 m in AMap coordinates; the result arrives in
     * onRegeocodeSearched, and geocodeSearch must exist from initGeocodeSearch.
     */
    public void reverseGeocode(LatLonPoint latLonPoint) {
        RegeocodeQuery fromQuery = new RegeocodeQuery(latLonPoint, 300, GeocodeSearch.AMAP);// 第一个参数表示坐标点，第二个参数范围半径，第三个参数表示坐标类型
        geocodeSearch.getFromLocationAsyn(fromQuery);
    }

    /**
     * Like the end half of setRoutePoints, except the end marker is draggable.
     */
    public void setEndPoint(LatLonPoint endPoint, boolean autoSearch) {
        this.endPoint = endPoint;
        endMarkerOptions = new MarkerOptions()
                .position(LatLngConverter.toLatLng(this.endPoint))
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoloring));
        endMarker = endMarker == null ? aMap.addMarker(endMarkerOptions) : endMarker;
        endMarker.setMarkerOptions(endMarkerOptions);
        if (autoSearch) {
            searchRoute(2, routeMode);
        } else {
            String reMarkerInfo = getContext().getString(R.string.your_destination);
            setMarkerInfo(endMarker, new String[]{reMarkerInfo}, null, null, R.drawable.icon_gcoloring);
            refreshMarkerWindow(endMarker);
        }
    }

    /**
     * The driver marker is created or moved on every call. A search starts only when necessity is
     * true and no search for the same point string is pending. For example, two calls with the
     * same point before a result arrives: the first stores true and searches, and the second finds
     * true and only moves the marker.
     */
    public void searchDriverRoute(LatLonPoint driverPoint, LatLonPoint passengerPoint, boolean necessity) {
        this.driverPoint = driverPoint;
        driverMarkerOptions = new MarkerOptions()
                .position(LatLngConverter.toLatLng(this.driverPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.car));
        driverMarker = driverMarker == null ? aMap.addMarker(driverMarkerOptions) : driverMarker;
        driverMarker.setMarkerOptions(driverMarkerOptions);
        Boolean searchInFlight = driverRouteFlags.get(driverPoint.toString());
        Timber.d(String.format("searchDriverToStartPointRoute------aBoolean：%s on %s%n--map：%s", (searchInFlight == null || !searchInFlight), driverPoint.toString(), driverRouteFlags));

        if (necessity && (searchInFlight == null || (!searchInFlight))) {
            driverRouteFlags.put(driverPoint.toString(), true);
            // With no passenger point given, the route goes to the start marker, which must exist
            // then.
            passengerPoint = (passengerPoint == null) ?
                    LatLngConverter.toLatLonPoint(startMarker.getPosition())
                    : passengerPoint;
            searchRouteBetween(driverPoint, passengerPoint, 2, routeMode);
        }
    }

    public void setDriverRouteEnabled(boolean enabled) {
        this.driverRouteEnabled = enabled;
    }

    private boolean driverRouteEnabled = false;

    /**
     * Icon -1 makes refreshMarkerWindow fall back to the default start icon.
     */
    public void showMarkerText(Marker marker, String text) {
        setMarkerInfo(marker, new String[]{text}, null, null, -1);
        refreshMarkerWindow(marker);
    }

    public void moveCameraTo(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    public void refreshMarkerWindow(Marker marker) {
        // Inflates a fresh layout and turns it into the marker's bitmap icon on every call. It
        // requires a MarkerInfo set by setMarkerInfo, or the tag is null.
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_marker_content, null);

        MarkerInfo tag = (MarkerInfo) marker.getObject();
        TextView mMarkerTitle = markerView.findViewById(R.id.text);
        int resId = tag.getIconRes();
        // Non-positive icon ids, such as -1 from showMarkerText, fall back to the start icon.
        resId = (resId > 0) ? resId : R.drawable.icon_gcoding;
        ((ImageView) markerView.findViewById(R.id.marker_icon)).setImageResource(resId);
        LatLngConverter.bindMarkerText(mMarkerTitle, tag.getTexts(), tag.getTextIds(), tag.getTextColors());

        marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
    }

    public void setMarkerIcon(Marker marker, int iconRes) {
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_marker_content, null);
        // INVISIBLE keeps the text's layout space, so the icon sits where it would with a caption.
        // MarkerInfo is not changed, so the next refreshMarkerWindow brings back the stored icon
        // and text.
        markerView.findViewById(R.id.text).setVisibility(INVISIBLE);
        ((ImageView) markerView.findViewById(R.id.marker_icon)).setImageResource(iconRes);
        marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
    }

    private Marker setMarkerInfo(Marker marker, String[] texts, int[] ids, int[] colors, int icon) {
        // Reuses the marker's existing tag if there is one and overwrites all four fields, so
        // passing null ids or colours clears the ones from before.
        MarkerInfo tag = (MarkerInfo) marker.getObject();

        if (tag == null) {
            tag = new MarkerInfo();
        }
        tag.setTexts(texts);
        tag.setTextIds(ids);
        tag.setTextColors(colors);
        tag.setIconRes(icon);
        marker.setObject(tag);
        return marker;
    }

    /**
     * Removes the stored driver route and the driver marker from the map; the next driver position
     * adds a new marker.
     */
    public void clearRouteOverlay() {
        // Removes the overlay from the map but keeps the reference.
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        // Nulling the field makes the next searchDriverRoute add a new marker.
        if (driverMarker != null) {
            driverMarker.remove();
            driverMarker = null;
        }
    }

    public void setLocationIcon(int iconRes) {
        // Needs myLocationStyle from initMyLocationStyle and reapplies the whole style with the
        // new icon.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(iconRes));
        aMap.setMyLocationStyle(myLocationStyle);
    }
}
