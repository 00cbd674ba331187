package com.galdatro.passenger.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.galdatro.passenger.R;
import com.galdatro.passenger.route.util.LatLngConverter;

import java.util.List;

/**
 * ListView adapter that shows one row for each BusPath in a BusRouteResult. Each row shows a title
 * and a description built by LatLngConverter. Tapping a row opens the detail screen through
 * BusPathClickListener, which reads context and routeResult from this adapter.
 */
public class BusRouteAdapter extends BaseAdapter {
    /**
     * context and routeResult are package-private so that BusPathClickListener can start the
     * detail activity and pass the full result.
     */
    Context context;
    private List<BusPath> paths;
    BusRouteResult routeResult;

    public BusRouteAdapter(Context context, BusRouteResult routeResult) {
        this.context = context;
        this.routeResult = routeResult;
        // The path list is read once, so getCount and getView reflect the result as it was at
        // construction.
        this.paths = routeResult.getPaths();
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        return this.paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift if the list changes.
        return position;
    }

    @Override
    public View getView(int pathIdx, View convertView, ViewGroup parent) {
        BusRouteAdapter.BusViewHolder busViewHolder;

        // A recycled row already carries its holder in its tag, so the child lookups are skipped.
        if (convertView == null) {
            busViewHolder = new BusRouteAdapter.BusViewHolder();
            convertView = View.inflate(this.context, R.layout.item_bus_selected_path, null);
            busViewHolder.titleView = convertView.findViewById(R.id.bus_path_title);
            busViewHolder.subtitleView = convertView.findViewById(R.id.bus_path_subtitle);
            convertView.setTag(busViewHolder);
        } else {
            busViewHolder = (BusRouteAdapter.BusViewHolder)convertView.getTag();
        }

        BusPath busPath = this.paths.get(pathIdx);
        busViewHolder.titleView.setText(LatLngConverter.getBusPathTitle(busPath));
        String subtitle = LatLngConverter.getBusPathDescription(busPath);
        busViewHolder.subtitleView.setText(subtitle);

        // A new listener is set on every bind, so a recycled row opens its current path and not
        // the one it showed before.
        convertView.setOnClickListener(new BusPathClickListener(this, busPath));

        return convertView;
    }

    private class BusViewHolder {
        TextView titleView, subtitleView;
    }

}
