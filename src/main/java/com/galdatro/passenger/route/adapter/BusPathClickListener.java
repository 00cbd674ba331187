package com.galdatro.passenger.route.adapter;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.route.BusPath;
import com.galdatro.passenger.gaode.route.ui.BusRouteDetailActivity;

/**
 * Click handler for one row of BusRouteAdapter. It opens BusRouteDetailActivity with that row's
 * BusPath and the whole route result.
 */
class BusPathClickListener implements View.OnClickListener {
    final BusRouteAdapter adapter;
    final BusPath busPath;

    BusPathClickListener(BusRouteAdapter adapter, BusPath path){
        this.adapter = adapter;
        this.busPath = path;
    }

    @Override
    public void onClick(View v) {
        // Built from the application context, so a non-Activity context is enough to start it.
        Intent intent = new Intent(this.adapter.context.getApplicationContext(),
                BusRouteDetailActivity.class);
        intent.putExtra("bus_path", this.busPath);
        intent.putExtra("bus_result", this.adapter.routeResult);
        // Required because startActivity from a non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(intent);
    }
}
