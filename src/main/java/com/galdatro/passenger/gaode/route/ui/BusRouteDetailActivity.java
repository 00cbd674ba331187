/*
 * Shows one transit plan passed in the starting intent. The extras give the BusPath and the
 * BusRouteResult it belongs to, and LatLngConverter builds the two header lines from the path.
 * Each BusStep becomes one text row in a plain list, and BusRouteOverlay draws the path on the map
 * between the result's start and target positions. The title's back button ends the screen; any
 * other click goes to the base class.
 */
package com.galdatro.passenger.gaode.route.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseMapActivity;
import com.galdatro.passenger.gaode.route.overlay.BusRouteOverlay;
import com.galdatro.passenger.route.util.LatLngConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * One transit plan ("bus_path", from the route result "bus_result"): drawn on the map with its
 * steps listed below.
 */
public class BusRouteDetailActivity extends BaseMapActivity {

    private BusPath busPath;
    private BusRouteResult busRouteResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_route_detail);
        Bundle extras = getIntent().getExtras();
        // Both extras are needed: busPath feeds the header and the step list, and busRouteResult
        // supplies the overlay's two end points.
        busPath = (BusPath) extras.get("bus_path");
        busRouteResult = (BusRouteResult) extras.get("bus_result");

        // The map is set up inside the route_map container before the overlay at the end of
        // onCreate draws on mapView's map.
        initMapView((RelativeLayout) findViewById(R.id.route_map), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), savedInstanceState);
        // The activity itself is the listener; onClick below handles this button.
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.route_title)).setText("公交路线详情");
        ((TextView) findViewById(R.id.firstline)).setText(LatLngConverter.getBusPathTitle(busPath));
        ((TextView) findViewById(R.id.secondline)).setText(LatLngConverter.getBusPathDescription(busPath));

        // One row per step, in the path's own order; simple_list_item_1 shows each string as a
        // single text line.
        List<String> steps = new ArrayList<>();
        for (BusStep step : busPath.getSteps()) {
            steps.add(describe(step));
        }
        ((ListView) findViewById(R.id.bus_segment_list)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, steps));

        new BusRouteOverlay(this, mapView.getMap(), busPath, busRouteResult.getStartPos(),
                busRouteResult.getTargetPos()).drawRoute();
    }

    /**
     * The checks run in a fixed order: bus line, then railway, then taxi, then walking. For a bus
     * step on line "3路" from stop A to stop B passing 5 stations, the row reads "3路：A → B（5站）". A
     * step with none of the three parts is shown as walking.
     */
    private static String describe(BusStep step) {
        if (step.getBusLine() != null) {
            return step.getBusLine().getBusLineName() + "：" + step.getBusLine().getDepartureBusStation().getBusStationName()
                    + " → " + step.getBusLine().getArrivalBusStation().getBusStationName()
                    + "（" + step.getBusLine().getPassStationNum() + "站）";
        }
        if (step.getRailway() != null) {
            return step.getRailway().getName();
        }
        if (step.getTaxi() != null) {
            return "打车";
        }
        return "步行";
    }

    @Override
    public void onClick(View v) {
        // Back closes this screen at once; other ids fall through to BaseMapActivity.
        if (v.getId() == R.id.title_back) {
            finish();
            return;
        }
        super.onClick(v);
    }
}
