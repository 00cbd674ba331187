/*
 * Robolectric test of choosing an intercity bus boarding point on the map. It goes from the coach
 * tab's boarding field to the city list, picks 南昌市, and on the map screen checks that lifting a
 * finger after a drag returns quickly. It also checks that the confirm button stays hidden until
 * the map centre rests inside the fence. A centre outside the fence keeps the button hidden, while
 * the railway station shows it with the station name, and confirming writes that name into the
 * coach tab's boarding field.
 */
package com.galdatro.passenger.selectbreakoutpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.main.intercitybus.ui.ui.IntercityBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: the boarding point must lie in the city's geo-fence. */
@RunWith(RobolectricTestRunner.class)
public class SelectBreakoutJobsTest extends AppRun {

    /** Drags the map so that its centre rests on the point. */
    private static void dragTo(SelectBreakoutActivity screen, double lat, double lng) throws Exception {
        // The camera is moved straight to the point, and time is run forward so the screen can
        // react before the button is checked.
        screen.mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
        run(500);
    }

    @Test
    public void aPointOutsideTheFenceCannotBeChosen() throws Exception {
        Activity main = startApp();
        click(main, R.id.coach);
        // The coach tab's view is found among the support fragments by type; if no IntercityBus
        // fragment is attached, tab stays null and the next line fails.
        View tab = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof IntercityBus) tab = f.getView();
        tab.findViewById(R.id.boarding).performClick();
        run(300);
        Activity cities = follow();
        // After finding the view that shows the city name, the loop climbs its parents to the
        // nearest one with a click listener, which is taken as the row.
        View row = find(cities.findViewById(R.id.cRecycler), "南昌市");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        run(1000);
        SelectBreakoutActivity screen = (SelectBreakoutActivity) follow();
        assertEquals("选择上车点", ((TextView) screen.findViewById(R.id.main_title)).getText().toString());

        // A drag with a finger: the lift is handled at once, and the button waits for the map to stop.
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        long lift = System.nanoTime();
        screen.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 300, 0));
        // The up event must return within 200 ms of wall time, that is 200_000_000 ns, so it
        // cannot do slow work on the calling thread.
        assertTrue("the lift holds up the screen", System.nanoTime() - lift < 200_000_000L);
        // Right after the lift, before the map has settled anywhere, the button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_breakout_city).getVisibility());
        dragTo(screen, 28.95, 115.90); // north of the fence, beyond the airport
        assertEquals(View.GONE, screen.findViewById(R.id.btn_breakout_city).getVisibility());
        dragTo(screen, 28.663316, 115.917814); // the railway station
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_breakout_city).getVisibility());
        assertEquals("南昌站", ((TextView) screen.findViewById(R.id.titles)).getText().toString());
        click(screen, R.id.btn_breakout_city);
        assertEquals("南昌站", ((TextView) tab.findViewById(R.id.boardingpoint)).getText().toString());
    }
}
