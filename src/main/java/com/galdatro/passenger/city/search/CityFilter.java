/*
 * Filters the adapter's cities by search text and pushes the matches back into the same adapter.
 */
package com.galdatro.passenger.city.search;

import android.widget.Filter;

import com.galdatro.passenger.city.CityEntity;

import java.util.ArrayList;

class CityFilter extends Filter {
    final CityAdapter adapter;

    CityFilter(CityAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A city matches when its pinyin starts with the text or its name contains it. With text
     * "bei", pinyin "beijing" matches, but "nanbei" matches only if the name contains "bei".
     */
    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        ArrayList<CityEntity> items = new ArrayList<CityEntity>();
        for (CityEntity data : adapter.getItems()) {
            if (data.getPinyin().startsWith(constraint.toString()) || data.getName().contains(constraint)) {
                items.add(data);
            }
        }

        FilterResults result = new FilterResults();
        result.count = items.size();
        result.values = items;
        return result;
    }

    /**
     * Per the Filter contract this runs on the UI thread after performFiltering; the whole list is
     * swapped and redrawn.
     */
    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        ArrayList<CityEntity> values = (ArrayList<CityEntity>) results.values;
        adapter.setDatas(values);
        adapter.notifyDataSetChanged();
    }
}
