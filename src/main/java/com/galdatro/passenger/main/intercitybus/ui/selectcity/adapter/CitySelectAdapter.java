/*
 * Shows each ListCity in the given list as one row of the supplied layout, with only its name
 * filled in. SelectCityActivity creates it over its city list and later swaps the rows with
 * setNewData.
 */
package com.galdatro.passenger.main.intercitybus.ui.selectcity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.city.ListCity;

import java.util.List;

public class CitySelectAdapter extends BaseQuickAdapter<ListCity, BaseViewHolder>{

	public CitySelectAdapter(int layoutResId, @Nullable List<ListCity> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ListCity item) {
		// Puts the city name into
		// the row's item_city text view.
		helper.setText(R.id.item_city,item.getName());
	}
}
