/*
 * Lists cities from the presenter. When one is tapped, it looks the name up with the AMap district
 * search and opens SelectBreakoutActivity centred on that city. onCreate binds the views, asks
 * MainPresenter for the city list and installs an adapter over an empty list, which onCacheLoaded
 * then fills. A tap sets the searching flag, records the city name and code, and starts an
 * asynchronous search. Its reply in onDistrictSearched clears the flag, then either launches the
 * next screen with the point type, name, code and the first district's centre, or shows a toast.
 * The back button finishes with result 0.
 */
package com.galdatro.passenger.main.intercitybus.ui.selectcity.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.ToastUtil;
import com.galdatro.passenger.main.intercitybus.ui.selectcity.adapter.CitySelectAdapter;
import com.galdatro.passenger.main.presenter.MainPresenter;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.city.ListCity;
import com.galdatro.passenger.selectbreakoutpoint.SelectBreakoutActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity<MainPresenter>
		implements
		BaseQuickAdapter.OnItemClickListener,
		DistrictSearch.OnDistrictSearchListener {

	/**
	 * Created in onCreate over the list below; onCacheLoaded later hands it a new list through
	 * setNewData.
	 */
	private CitySelectAdapter adapter;
	/**
	 * Starts empty so the grid can be shown before the presenter replies; onCacheLoaded replaces
	 * the reference rather than filling this list.
	 */
	private List<ListCity> cities = new ArrayList<>();
	/**
	 * Taken from the first matching district just before SelectBreakoutActivity is launched.
	 */
	private LatLonPoint center;
	/**
	 * Static reference assigned in onCreate, so it holds whichever instance was created last.
	 */
	public static Activity instance;
	@BindView(R.id.cRecycler)
	public RecyclerView pRecyclerView;
    /**
     * Read from the "point" extra with default 0 and forwarded unchanged as "point"; IntercityBus
     * sends 11 or 12.
     */
    private int pointType;
    /**
     * Captured at tap time and read in onDistrictSearched; because only one search runs at once,
     * they belong to the result that comes back.
     */
    private String cityName,cityCode;
	/**
	 * True while a district search is out; a tap meanwhile is ignored.
	 */
	private boolean searching;

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (searching) {
			return;
		}
		searching = true;
		// The cast holds because the adapter is built over ListCity items.
		ListCity city = (ListCity) adapter.getItem(position);
		cityName = city.getName();
        cityCode = city.getCode();
		DistrictSearch districtSearch = new DistrictSearch(this);
		DistrictSearchQuery query = new DistrictSearchQuery();
		// The search is keyed by the display name; the city code is only passed along to the next
		// screen.
		query.setKeywords(cityName);
		// 是否返回边界值
		query.setShowBoundary(true);
		districtSearch.setQuery(query);
		districtSearch.setOnDistrictSearchListener(this);
		// One search at a time, so quick repeat taps open the next screen once.
		districtSearch.searchDistrictAnsy();
	}
	/**
	 * Called last in onCreate, after the adapter and listener are set.
	 */
	public void readPointType() {
        pointType = getIntent().getIntExtra("point",0);
	}

	@OnClick({R.id.back})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				// Result code 0 is Activity.RESULT_CANCELED.
				setResult(0);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_select_city);
		super.unbinder = ButterKnife.bind(this);
		// The presenter is created before loadCityCarRegions, and its reply reaches onCacheLoaded, which
		// replaces the list.
		super.presenter = new MainPresenter(this);
		super.presenter.loadCityCarRegions(true);
		ToastUtil.initRecyclerView(this,pRecyclerView,3);
		adapter = new CitySelectAdapter(R.layout.item_city, cities);
		pRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
		readPointType();
	}

	@Override
	public void onDistrictSearched(DistrictResult districtResult) {
		// Cleared before any branch, so errors and empty results also let the next tap through.
		searching = false;
		// 1000 is the success code checked here; any other code is shown and leaves the user on
		// this screen.
		if (districtResult.getAMapException().getErrorCode() == 1000) {
					List<DistrictItem> districtItemList = districtResult
							.getDistrict();
					// A name the search finds no district for leaves the user on this screen.
					if (CommUtils.isEmptyList(districtItemList)) {
						ToastUtil.showToast(this, R.string.no_result);
						return;
					}
					// When several districts match the name, only the first one's centre is used.
					DistrictItem districtItem = districtItemList.get(0);
					center = districtItem.getCenter();
				// This screen is not finished here, so pressing back on the next screen returns to
				// the city list.
				Intent intent = new Intent(SelectCityActivity.this, SelectBreakoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("point", pointType);
                bundle.putString("cityName", cityName);
                bundle.putString("code", cityCode);
                bundle.putDouble("lat", center.getLatitude());
                bundle.putDouble("lng", center.getLongitude());
                intent.putExtras(bundle);
                startActivity(intent);
		} else {
			// The raw AMap error code is handed to ToastUtil.showError.
			ToastUtil.showError(this, districtResult.getAMapException().getErrorCode());
		}
	}

	@Override
	public void onCacheLoaded(CommData data) {// 获取城市列表
		// A non-zero code shows the server message and leaves the current list in place.
		if (data.getCode() != 0) {
			showToast(data.getMsg());
		} else {
			if (data instanceof Data) {
				Data response = (Data) data;
				// Any other payload is ignored; list elements are cast to ListCity without a
				// check.
				if (response.getData() instanceof List) {
					cities = (List<ListCity>) response.getData();
					adapter.setNewData(cities);
				}
			}
		}
	}
}
