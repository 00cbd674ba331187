package com.galdatro.passenger.gaode.route.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;
import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.route.adapter.BusRouteAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 26: a bus route plan opened from a BusRouteAdapter row. */
@RunWith(RobolectricTestRunner.class)
public class BusRouteDetailJobsTest extends AppRun {

    @Test
    public void aRowOfTheBusPlansOpensItsMapAndSteps() throws Exception {
        Activity main = startApp();
        // A transit answer as AMap gives it: walk to the stop and ride line 2, then walk to the end.
        LatLonPoint start = new LatLonPoint(28.684108, 115.870422), stop = new LatLonPoint(28.677346, 115.907858);
        LatLonPoint station = new LatLonPoint(28.664000, 115.916000), end = new LatLonPoint(28.663316, 115.917814);
        BusStep ride = new BusStep();
        ride.setWalk(new RouteBusWalkItem(Arrays.asList(new WalkStep("赣江中大道", 420, Arrays.asList(start, stop)))));
        ride.setBusLine(new RouteBusLineItem("2路(秋水广场--南昌站)", new BusStationItem("八一广场", stop),
                new BusStationItem("南昌站", station), 5, Arrays.asList(stop, new LatLonPoint(28.670, 115.912), station)));
        BusStep walk = new BusStep();
        walk.setWalk(new RouteBusWalkItem(Arrays.asList(new WalkStep("二七北路", 180, Arrays.asList(station, end)))));
        // The path is wrapped in a mutable ArrayList rather than the fixed-size list from
        // Arrays.asList.
        BusPath path = new BusPath(new ArrayList<>(Arrays.asList(ride, walk)));
        path.setDuration(1800);
        path.setDistance(6200);
        // The walking total of 600 equals the two walk legs, 420 + 180.
        path.setWalkDistance(600);
        BusRouteResult result = new BusRouteResult(new ArrayList<>(Arrays.asList(path)));
        result.setStartPos(start);
        result.setTargetPos(end);

        BusRouteAdapter adapter = new BusRouteAdapter(main, result);
        // With no recycled view passed in, getView builds a new row; the ListView serves only as
        // its parent.
        View row = adapter.getView(0, null, new ListView(main));
        // The row title keeps only the line's name before the parenthesis: "2路" out of
        // "2路(秋水广场--南昌站)".
        assertEquals("2路", ((TextView) row.findViewById(R.id.bus_path_title)).getText().toString());
        row.performClick();
        Activity detail = follow();
        assertTrue(detail instanceof BusRouteDetailActivity);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("公交路线详情", "2路",
                ((TextView) row.findViewById(R.id.bus_path_subtitle)).getText().toString(), "2路(秋水广场--南昌站)：八一广场 → 南昌站（5站）", "步行")));
        List<String> markers = new ArrayList<>();
        // Marker titles and snippets are joined with a space so that each marker can be compared
        // as one string.
        for (Marker m : ((JMEVMapView) ReflectionHelpers.getField(detail, "mapView")).getMap().getMapScreenMarkers())
            markers.add(m.getTitle() + " " + m.getSnippet());
        assertTrue(markers.toString(), markers.contains("2路(秋水广场--南昌站) (八一广场-->南昌站) 经过6站"));
        // The start and end markers must be the last two on the map, after those of the route.
        assertTrue(markers.toString(), markers.get(markers.size() - 2).startsWith("起点") && markers.get(markers.size() - 1).startsWith("终点"));
    }
}
