/*
 * Hosts an AMap map view for passenger screens, turns reverse-geocoding results into a pickup
 * point and draws geofence outlines on the map. initMapView creates the map view, and the
 * lifecycle callbacks forward to it. When the camera moves or an address resolves,
 * showRegeocodeResult picks a POI or road, checks it against the fence polygons and reports it
 * through overridable hooks. Fences reach the map from GeoFenceClient through
 * GeoFenceCreateListener and addFences, or from server data cached by cacheFenceAreas and redrawn
 * by refreshFenceAreas; both paths draw under lock into the shared polygons list.
 */
package com.galdatro.passenger.comm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.galdatro.passenger.R;
import com.galdatro.passenger.route.util.LatLngConverter;
import com.galdatro.passenger.comm.base.BasePresenter;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.contacts.ui.ContactsActivity;
import com.galdatro.passenger.dialog.LayoutDialog;
import com.galdatro.passenger.gaode.route.ui.JMEVMapView;
import com.galdatro.passenger.login.ui.LoginActivity;
import com.galdatro.passenger.model.address.Address;
import com.galdatro.passenger.model.base.GeoFenceData;
import com.galdatro.passenger.model.base.GeoFencePoint;
import com.galdatro.passenger.police.ui.PoliceActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseMapActivity<T extends BasePresenter> extends BaseCompatActivity<T> implements
		JMEVMapView.StartPointListener, View.OnClickListener {

	/**
	 * Set by initMapView; onPause, onResume, onSaveInstanceState and onDestroy use it without a
	 * null check, so initMapView must run before those callbacks.
	 */
	public JMEVMapView mapView;

	/**
	 * Fence outlines keyed by the fence id as a string; drawFenceAreas turns each entry into one
	 * polygon.
	 */
	protected Map<String, List<LatLng>> fenceAreas = new HashMap<>();

	/**
	 * Null until the first fence is drawn; isInsidePolygons treats null or empty as "no fence", so
	 * every point passes then.
	 */
	protected List<Polygon> polygons = null;

	/**
	 * Created only in setupGeoFence; drawing fences and isInsidePolygons with a non-empty list
	 * both call isPause on it, so setupGeoFence must run before any fence is drawn.
	 */
	protected GeoFenceClient geoFenceClient;

	protected boolean geoFenceActive = false;
	
	/**
	 * Fences already drawn, keyed by fence id, so FenceAddFunc skips a fence that is reported
	 * again.
	 */
	HashMap<String, GeoFence> addedFences = new HashMap<>();

	private BroadcastReceiver fenceReceiver;

	private LayoutDialog actionDialog;

	private TextView emergencyLabel, contactsLabel, policeLabel, addressLabel;

	private boolean loggedIn;

	/**
	 * Shared by FenceAddFunc and PolygonSyncFunc so their two drawing paths do not change polygons
	 * and addedFences at the same time.
	 */
	final Object lock = new Object();

	boolean mapCentered = false;

	private GeoFenceListener fenceListener = new GeoFenceCreateListener(this);

	/**
	 * Handles the broadcast that setupGeoFence registers for the fence action; other actions are
	 * ignored. It builds a text label for event codes 1 to 4, and any other code adds nothing.
	 */
	private class GeoFenceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.galdatro.passenger.geofence.polygon".equals(action)) {
				Bundle extras = intent.getExtras();
				extras.getString("customId");
				extras.getString("fenceid");
				int event = extras.getInt("event");
				StringBuffer buffer = new StringBuffer();
				switch (event) {
				case 1:
					buffer.append("进入围栏 ");
					break;
				case 2:
					buffer.append("离开围栏 ");
					break;
				case 3:
					buffer.append("停留在围栏内 ");
					break;
				case 4:
					buffer.append("定位失败");
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Rebuilds the cache from server data, one outline per fence, with points in list order. A
	 * null or empty list returns early and keeps the old cache; two fences with the same id leave
	 * only the later outline.
	 */
	public void cacheFenceAreas(List<GeoFenceData> fences) {
		if (CommUtils.isEmptyList(fences))
			return;
		fenceAreas.clear();
		for (GeoFenceData geoFenceData : fences) {
			List<GeoFencePoint> geoFencePointList = geoFenceData.getRailDetailDtoList();
			List<LatLng> outline = new ArrayList<LatLng>();
			String fenceId = String.valueOf(geoFenceData.getId());
			for (GeoFencePoint geoFencePoint : geoFencePointList) {
				outline.add(new LatLng(geoFencePoint.getLat(), geoFencePoint.getLng()));
			}
			fenceAreas.put(fenceId, outline);
		}
	}

	/**
	 * Returns null here, so showRegeocodeResult skips the snippet text unless a subclass returns a
	 * view.
	 */
	public <T extends View> T findSnippetView() {
		return null;
	}

	/**
	 * Returns null here, which makes showRegeocodeResult return at once unless a subclass returns
	 * a view.
	 */
	public <T extends View> T findTitleView() {
		return null;
	}

	/**
	 * Sorts the caller's list in place and takes the closest item; an empty list gives null.
	 */
	public PoiItem pickNearestPoi(List<PoiItem> pois) {
		if (CommUtils.isEmptyList(pois))
			return null;
		Collections.sort(pois, new PoiDistanceComparator(this));
		return pois.get(0);
	}

	/**
	 * An Address becomes a new PoiItem with its coordinates, name, detail name and region code; a
	 * PoiItem is returned as is; any other object, or null, gives null.
	 */
	public PoiItem toPoiItem(Object obj) {
		PoiItem poiItem = null;
		if (obj instanceof Address) {
			Address address = (Address) obj;
			LatLonPoint latLonPoint = new LatLonPoint(address.getLat(), address.getLng());
			poiItem = new PoiItem(null, latLonPoint, address.getName(), address.getDetailName());
			poiItem.setAdCode(address.getRegionCode());
		} else if (obj instanceof PoiItem) {
			poiItem = (PoiItem) obj;
		}
		return poiItem;
	}

	/**
	 * Sorts the given list in place with RoadDistanceComparator, then checks only the first road's
	 * name for either of the two express-road words.
	 */
	public boolean hasExpressRoad(List<RegeocodeRoad> roads) {
		if (CommUtils.isEmptyList(roads))
			return false;
		Collections.sort(roads, new RoadDistanceComparator(this));
		RegeocodeRoad nearestRoad = roads.get(0);
		String address = nearestRoad.getName();
		return (address.contains("高速") || address.contains("快速"));
	}

	/**
	 * Removes every road whose name has either express-road word from the given list, through the
	 * iterator so the loop does not fail, and returns the first road left, or null.
	 */
	public RegeocodeRoad pickFirstRoad(List<RegeocodeRoad> roads) {
		if (CommUtils.isEmptyList(roads))
			return null;
		Iterator<RegeocodeRoad> iterator = roads.iterator();
		while (iterator.hasNext()) {
			RegeocodeRoad road = iterator.next();
			String roadName = road.getName();
			if (roadName.contains("高速") || roadName.contains("快速"))
				iterator.remove();
		}
		return roads.size() > 0 ? roads.get(0) : null;
	}

	public void onAddressNotFound() {
	}

	public void onStartPointSelected(PoiItem startPoint) {
	}

	/**
	 * Shows the "locating" text while the camera moves, until onAddressResolved brings a new
	 * result.
	 */
	@Override
	public void onCameraChanged() {
		showRegeocodeResult(null);
	}

	@Override
	public void onAddressResolved(RegeocodeResult result) {
		showRegeocodeResult(result);
		// Saves the resolved city for other screens; result must be non-null here.
		UserSession.putUserString(context, "current_location_city", result.getRegeocodeAddress().getCity());
	}

	private PoiItem roadToPoiItem(RegeocodeRoad road) {
		PoiItem poiItem = new PoiItem(null, road.getLatLngPoint(), road.getName(), road.getName());
		poiItem.setDirection(road.getDirection());
		return poiItem;
	}

	/**
	 * Picks the pickup point for the map centre. A POI wins if it is no farther than the first
	 * non-express road; otherwise that road becomes the point. With no road the limit is 10000, so
	 * any POI up to that distance wins. Example: POI at 30 and road at 50 gives the POI; POI at 80
	 * gives the road.
	 */
	public void showRegeocodeResult(RegeocodeResult result) {
		TextView titleView = findTitleView();
		TextView snippetView = findSnippetView();
		if (titleView == null)
			return;
		if (result == null) {
			titleView.setText(R.string.locating_current);
			return;
		}
		RegeocodeAddress address = result.getRegeocodeAddress();
		PoiItem nearestPoi = pickNearestPoi(address.getPois());
		LatLonPoint point = result.getRegeocodeQuery().getPoint();
		// The query point is tested, not the chosen POI, so a place outside every visible fence is
		// refused even when a POI lies inside one.
		boolean validPlace = isInsidePolygons(polygons, LatLngConverter.toLatLng(point));
		String alertTitle = validPlace ? getString(R.string.title_select_start_point)
				: "请选择地理围栏的点作为上车点";
		// The marker text is set before any place is chosen, so it reflects the fence check even
		// when no address is found.
		mapView.showMarkerText(mapView.getStartMarker(), alertTitle);
		// hasExpressRoad is evaluated before pickFirstRoad, which deletes express-road entries
		// from the list it receives.
		boolean expressRoad = hasExpressRoad(address.getRoads());
		RegeocodeRoad firstRoad = pickFirstRoad(address.getRoads());
		float roadDistance = firstRoad == null ? 10000 : firstRoad.getDistance();
		// A non-express road takes the exact camera point, so a road-based pickup sits where the
		// user put the marker; near an express road the road keeps its own point.
		if (firstRoad != null && !expressRoad)
			firstRoad.setLatLngPoint(point);
		// With no POI within roadDistance and no road, no place is found.
		PoiItem finalPoiItem = nearestPoi != null && nearestPoi.getDistance() <= roadDistance ? nearestPoi
				: firstRoad != null ? roadToPoiItem(firstRoad) : null;
		if (finalPoiItem == null) {
			onAddressNotFound();
			return;
		}
		finalPoiItem.setAdCode(address.getAdCode());
		// A place outside the fences is reported as not found, so onStartPointSelected only ever
		// gets points that passed the fence check.
		if (!validPlace) {
			onAddressNotFound();
			return;
		}
		onStartPointSelected(finalPoiItem);
		// The chosen PoiItem is stored as the title view's tag, so other code can read the
		// selection from the view.
		titleView.setTag(finalPoiItem);
		titleView.setText(finalPoiItem.getTitle());
		if (snippetView != null)
			snippetView.setText(finalPoiItem.getSnippet());
	}

	protected int[] getMapMarkerIds() {
		return null;
	}

	/**
	 * Order matters: the view must be in the container and get onCreate before the listener and
	 * the map, geocode and location setup calls.
	 */
	public void initMapView(ViewGroup container, ViewGroup.LayoutParams params, Bundle savedState) {
		mapView = new JMEVMapView(this);
		container.addView(mapView, params);
		mapView.onCreate(savedState);
		mapView.setStartPointChangeListener(this);
		mapView.initMap();
		mapView.initGeocodeSearch();
		mapView.initMyLocationStyle();
		mapView.placeholder();
	}

	public void moveTo(double latitude, double longitude) {
		mapView.moveCameraTo(new LatLng(latitude, longitude));
	}

	/**
	 * Only saves the position through JMEVMapView; the camera does not move, unlike moveTo.
	 */
	public void centerMapOn(double latitude, double longitude) {
		JMEVMapView.saveLastPosition(latitude, longitude);
	}

	/**
	 * Returns true when there are no polygons, when fences are paused, or when any polygon
	 * contains the point. Otherwise it returns true only if every polygon is hidden. Example: two
	 * hidden polygons and a point outside both give true; if one is visible, false.
	 */
	public boolean isInsidePolygons(List<Polygon> polygons, LatLng latLng) {
		if (CommUtils.isEmptyList(polygons))
			return true;
		if (geoFenceClient.isPause()) {// 暂停地理围栏功能
			return true;
		}
		boolean invisible = true;
		for (Polygon polygon : polygons) {
			if (polygon.contains(latLng)) {
				return true;
			}
			if (polygon.isVisible())
				invisible = false;
		}
		return invisible;
	}

	public void onMapReady() {

	}

	public void setPolygonsVisible(List<Polygon> polygons, boolean isVisable) {
		if (CommUtils.isEmptyList(polygons))
			return;
		for (Polygon polygon : polygons) {
			polygon.setVisible(isVisable);
		}
	}

	/**
	 * Shows a two-button dialog only when location services are off; its listeners handle the
	 * buttons.
	 */
	public void checkLocationEnabled() {
		if (!CommUtils.isLocationEnabled(context)) {
			ToastUtil.createAlertDialog(this, "定位功能未启用", getString(R.string.title_confirm), Gravity.CENTER,
					new LocationSettingsListener(this), new DismissListener(this),
					new int[] { R.string.str_not_now, R.string.str_go_setting }).show();
		}
	}

	/**
	 * Opens the police screen with the last known address and coordinates; with no location yet it
	 * does nothing.
	 */
	public void openPoliceAlarm() {

		AMapLocation location = mapView.getLastLocation();
		if (location != null) {
			Intent intent = new Intent(BaseMapActivity.this, PoliceActivity.class);
			Bundle extras = new Bundle();
			extras.putString("alarmPosition", location.getAddress());
			extras.putDouble("alarmLongitude", location.getLongitude());
			extras.putDouble("alarmLatitude", location.getLatitude());
			intent.putExtras(extras);
			BaseMapActivity.this.startActivity(intent);
		}

	}

	/**
	 * Types 0 and 2 are drawn as circles from centre and radius, types 1 and 3 as polygons; any
	 * other type draws nothing.
	 */
	final void dispatchFenceEvent(GeoFence geoFence) {
		switch (geoFence.getType()) {
		case 0:
		case 2:
			drawFenceCircle(geoFence);
			break;
		case 1:
			drawFencePolygons(geoFence);
			break;
		case 3:
			drawFencePolygons(geoFence);
			break;
		default:
			break;
		}
	}

	/**
	 * Circles are added to the map but not to polygons, so isInsidePolygons ignores them.
	 */
	private void drawFenceCircle(GeoFence geoFence) {
		AMap aMap = mapView.getMap();
		LatLng latLng = new LatLng(geoFence.getCenter().getLatitude(), geoFence.getCenter().getLongitude());
		aMap.addCircle(new CircleOptions().center(latLng).radius(geoFence.getRadius())
				.strokeColor(getResources().getColor(R.color.colorBlueBorder))
				.fillColor(getResources().getColor(R.color.colorBlueFill))
				.strokeWidth(getResources().getDimension(R.dimen.dimen_mini_margin)));
	}

	/**
	 * Each point list of the fence becomes its own polygon, added to the shared polygons list,
	 * which is created on first use.
	 */
	private void drawFencePolygons(GeoFence geoFence) {
		AMap aMap = mapView.getMap();
		List<List<DPoint>> pointLists = geoFence.getPointList();
		if (pointLists == null || pointLists.isEmpty()) {
			return;
		}
		for (List<DPoint> points : pointLists) {
			List<LatLng> latLngs = new ArrayList<LatLng>();
			PolygonOptions polygonOptions = new PolygonOptions();
			for (DPoint dPoint : points) {
				latLngs.add(new LatLng(dPoint.getLatitude(), dPoint.getLongitude()));
			}
			polygonOptions.addAll(latLngs);
			polygonOptions.strokeColor(getResources().getColor(R.color.colorBlueBorder))
					.fillColor(getResources().getColor(R.color.colorBlueFill))
					.strokeWidth(getResources().getDimension(R.dimen.dimen_mini_margin));
			Polygon polygon = aMap.addPolygon(polygonOptions);
			// A new polygon is hidden while fences are paused, matching isInsidePolygons, which
			// accepts every point then.
			polygon.setVisible(!geoFenceClient.isPause());
			polygons = polygons == null ? new ArrayList<Polygon>() : polygons;
			polygons.add(polygon);
		}
	}

	/**
	 * FenceAddFunc works from the list given to its constructor; its map step runs on an io
	 * scheduler thread holding lock, and FenceSubscriber gets the result on the main thread.
	 */
	void addFences(List<GeoFence> fences) {
		rx.Observable.just(fences).map(new FenceAddFunc(this, fences)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FenceSubscriber(this));
	}

	public void refreshFenceAreas() {
		if (fenceAreas == null)
			return;
		drawAreaMap(fenceAreas);
	}

	/**
	 * Removes every polygon drawn before, by either path, and draws one polygon per cached entry;
	 * a null map leaves the current polygons in place.
	 */
	void drawFenceAreas(AMap map, Map<String, List<LatLng>> fenceMap) {
		if (fenceMap == null)
			return;
		// The fences drawn before are replaced by the cached ones.
		if (polygons != null) {
			for (Polygon polygon : polygons)
				polygon.remove();
			polygons.clear();
		}
		Iterator<Map.Entry<String, List<LatLng>>> iterator = fenceMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, List<LatLng>> entry = iterator.next();
			PolygonOptions polygonOptions = new PolygonOptions();
			List<LatLng> latLngs = entry.getValue();
			polygonOptions.addAll(latLngs);
			polygonOptions.strokeColor(getResources().getColor(R.color.colorBlueBorder))
					.fillColor(getResources().getColor(R.color.colorBlueFill))
					.strokeWidth(getResources().getDimension(R.dimen.dimen_mini_margin));
			Polygon polygon = map.addPolygon(polygonOptions);
			polygon.setVisible(!geoFenceClient.isPause());
			polygons = polygons == null ? new ArrayList<Polygon>() : polygons;
			polygons.add(polygon);
		}
	}

	/**
	 * Same threading as addFences: PolygonSyncFunc calls drawFenceAreas on an io thread holding
	 * lock, and PolygonSubscriber runs on the main thread.
	 */
	void drawAreaMap(Map<String, List<LatLng>> map) {
		rx.Observable.just(map).map(new PolygonSyncFunc(this)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PolygonSubscriber(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// removeOnGlobalLayoutListener exists only from API 16, and contentView is set only if
		// bindContentView ran.
		if (!(contentView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN))
			contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		if (fenceReceiver != null)
			unregisterReceiver(fenceReceiver);
		if (geoFenceClient != null) {
			// Removes the client's fences and marks fencing inactive; the fence polygons already
			// drawn are left on the map until it is destroyed.
			geoFenceClient.removeGeoFence();
			geoFenceActive = false;
		}
		// Listeners are cleared before the map view is destroyed, so no callback reaches this
		// activity afterwards.
		mapView.getMap().setOnMapLoadedListener(null);
		mapView.setStartPointChangeListener(null);
		mapView.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * The listener holds the activity only through a soft reference and checks it before use.
	 */
	public void registerMapLoadedCallback() {
		AMap.OnMapLoadedListener callback = new MapLoadedListener(this);
		mapView.getMap().setOnMapLoadedListener(callback);
	}

	/**
	 * Restarts location first, then shows the bottom dialog. The labels are assigned only when the
	 * dialog's view exists, and the branches below use them without a null check.
	 */
	public void showActionDialog() {
		prepareMapView();
		actionDialog = new LayoutDialog(this, R.style.TransparentDialog);
		View containerView = actionDialog.inflateAndShow(R.layout.pop_user_info, Gravity.BOTTOM, 0,
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (containerView != null) {
			containerView.findViewById(R.id.iv_police).setOnClickListener(this);
			containerView.findViewById(R.id.tv_contacts).setOnClickListener(this);
			emergencyLabel = containerView.findViewById(R.id.tv_emergency);
			contactsLabel = containerView.findViewById(R.id.tv_contacts_label);
			policeLabel = containerView.findViewById(R.id.tv_police_label);
			addressLabel = containerView.findViewById(R.id.tv_ship_address);
		}
		// The flag also decides in onClick between contacts and login.
		loggedIn = UserSession.isLoggedIn(this);
		if (loggedIn) {
			// The flag is stored once a contact is added; a user without one has no value yet.
			if ("true".equals(UserSession.getUserString(this, "haveEmergecy"))) {
				emergencyLabel.setVisibility(View.VISIBLE);
				Drawable drawable = getResources().getDrawable(R.drawable.account_update);
				// setCompoundDrawables draws with the drawable's bounds, so bounds must be set
				// first or the icon has no size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置显示位置和大小
				addressLabel.setCompoundDrawables(drawable, null, null, null);
				addressLabel.setText("");
			} else {
				contactsLabel.setVisibility(View.VISIBLE);
				policeLabel.setVisibility(View.VISIBLE);
				addressLabel.setVisibility(View.VISIBLE);
			}
		} else {
			contactsLabel.setVisibility(View.VISIBLE);
			policeLabel.setVisibility(View.VISIBLE);
			addressLabel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The contacts tap depends on loggedIn as read in showActionDialog, so showActionDialog must
	 * run before this handler is used.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_contacts:
			if (loggedIn) {
				Intent intent = new Intent(BaseMapActivity.this, ContactsActivity.class);
				startActivity(intent);
				// The dialog is closed only on the contacts path; going to login leaves it open.
				actionDialog.dismiss();
			} else {
				Intent intent = new Intent(BaseMapActivity.this, LoginActivity.class);
				Bundle extras = new Bundle();
				// Extras read by LoginActivity: "main" set to 2 and "onClear" false.
				extras.putInt("main", 2);
				extras.putBoolean("onClear", false);
				intent.putExtras(extras);
				BaseMapActivity.this.startActivity(intent);
			}
			break;
		case R.id.iv_police:
			openPoliceAlarm();
			break;
		default:
			break;
		}
	}

	public void prepareMapView() {
		checkLocationEnabled();
		if (mapView != null)
			mapView.restartLocation();
	}

	/**
	 * Must run before any fence is drawn or tested. The receiver is registered for the same action
	 * that the pending intent uses, and the client reports only entering and leaving.
	 */
	public void setupGeoFence() {
		geoFenceClient = new GeoFenceClient(context);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.galdatro.passenger.geofence.polygon");
		fenceReceiver = new GeoFenceReceiver();
		registerReceiver(fenceReceiver, filter);
		geoFenceClient.createPendingIntent("com.galdatro.passenger.geofence.polygon");
		geoFenceClient.setGeoFenceListener(fenceListener);
		geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
		geoFenceActive = true;
	}

	private View contentView;

	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new MapCenterListener(this);

	/**
	 * The layout listener added here is removed in onDestroy; call this at most once, since only
	 * the last view is kept for removal.
	 */
	protected void bindContentView(View view) {
		this.contentView = view;
		view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public void removeEndMarker() {
		mapView.removeEndMarker();
	}

	/**
	 * Marks the map as loaded and then calls onMapReady, in that order, so subclasses see a loaded
	 * map.
	 */
	private static class MapLoadedListener implements AMap.OnMapLoadedListener {

		SoftReference<BaseMapActivity> activityRef;

		MapLoadedListener(BaseMapActivity baseMapActivity) {
			activityRef = new SoftReference<>(baseMapActivity);
		}

		@Override
		public void onMapLoaded() {
			BaseMapActivity baseMapActivity = activityRef.get();
			if (baseMapActivity != null) {
				baseMapActivity.mapView.setMapLoaded(true);
				baseMapActivity.onMapReady();
			}
		}
	}
}
