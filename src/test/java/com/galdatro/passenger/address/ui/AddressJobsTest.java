package com.galdatro.passenger.address.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.order.ui.TravelOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 11: choosing an address (history, POI search in the current city, city list with pinyin index and filter). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest extends AppRun {

    /** The texts shown under a view, in the order of its views. */
    private static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        // Same walk as AppRun.texts, but from any view, such as one list.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Taps the row of a list that shows the text. */
    private static void tapRow(RecyclerView list, String text) throws Exception {
        // Only rows laid out as children are searched; rows scrolled off the list are not.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                run(300);
                return;
            }
        }
        // The message lists what the list shows, to tell a missing row from a wrong text.
        throw new AssertionError(text + " not in " + shown(list));
    }

    /**
     * The destination that reached the ride-now tab: with a start inside the fence the tab goes on
     * to the fare and opens the order screen with it (job 14).
     */
    private static String rideEnd() {
        // Consumes the recorded start, so call it only once per pick.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TravelOrderActivity.class.getName(), next.getComponent().getClassName());
        return ((OrderDetailsData) next.getSerializableExtra("order_dto")).getEndPoint();
    }

    /** Types a keyword into the address field and waits for the search that the field's countdown starts. */
    private static RecyclerView search(Activity address, String keyword) throws Exception {
        type(address, R.id.address_search, keyword);
        // Long enough for the countdown and the server's answer.
        run(2500);
        return (RecyclerView) address.findViewById(R.id.address_lv);
    }

    @Test
    public void theEndFieldSearchesThePlacesOfTheCurrentCity() throws Exception {
        Activity main = startApp();
        click(main, R.id.end);
        Activity address = follow();
        assertEquals("南昌", ((TextView) address.findViewById(R.id.city_view)).getText().toString());
        RecyclerView results = search(address, "广场");
        // Each row shows name, address and the often-used tag 常用: three texts per place, so two
        // places give six.
        assertEquals(List.of("八一广场", "江西省南昌市东湖区八一大道", "常用", "秋水广场", "江西省南昌市红谷滩区赣江中大道", "常用"), shown(results));
        tapRow(results, "秋水广场");
        assertTrue(address.isFinishing());
        assertEquals("秋水广场", rideEnd());
    }

    @Test
    public void theCityListIsIndexedFilteredAndPicksTheSearchCity() throws Exception {
        Activity main = startApp();
        // No city list is cached (the app ended at the splash's check): the address screen asks
        // the server for it, and the next visit lists the cities.
        click(main, R.id.end);
        click(follow(), R.id.back_tv);
        // Second visit: this time the city list is there to be read.
        click(main, R.id.end);
        Activity address = follow();
        click(address, R.id.city_view);
        View cities = address.findViewById(R.id.indexableLayout);
        assertTrue(cities.isShown());
        // The first ten texts: the current city, the hot cities, then the first index letter with
        // its cities; 南昌市 shows both as current and as hot.
        assertEquals(List.of("当前城市", "南昌市", "热门城市", "北京市", "上海市", "天津市", "南昌市", "九江市", "B", "北京市"),
                shown(cities).subList(0, 10));

        // A typo finds no city; taking it back finds the city again.
        ((SearchView) address.findViewById(R.id.search_view)).setQuery("shangj", false);
        run(500);
        // With no match, every row and every index letter is hidden.
        assertEquals(List.of(), shown(cities));
        ((SearchView) address.findViewById(R.id.search_view)).setQuery("shang", false);
        run(500);
        // Filtering matches pinyin: "shang" finds 上海市 under its letter S.
        assertEquals(List.of("S", "上海市"), shown(cities));
        // The index layout's first child is the RecyclerView of cities.
        tapRow((RecyclerView) ((ViewGroup) cities).getChildAt(0), "上海市");
        assertFalse(cities.isShown());
        // The field shows the city without 市.
        assertEquals("上海", ((TextView) address.findViewById(R.id.city_view)).getText().toString());
        // Searches now run in the new city: 广场 finds a Shanghai place only.
        assertEquals(List.of("人民广场", "上海市黄浦区人民大道", "常用"), shown(search(address, "广场")));
    }

    @Test
    public void aPastDestinationIsOfferedAndGoesBackWithItsCityCode() throws Exception {
        // Its own phone keeps this account's history apart from orders placed by other tests.
        Activity main = signIn(startApp(), "13800020701", "Passw0rd1");
        // A ride placed earlier (placing it is job 17's flow): its end point becomes history.
        saveOrder("type=1&regionCode=360102&startPoint=八一广场&startLat=28.6773&startLng=115.9078&endPoint=南昌站&endLat=28.6633&endLng=115.9178");

        // Before anything is typed, the address list shows history.
        click(main, R.id.end);
        Activity address = follow();
        RecyclerView history = (RecyclerView) address.findViewById(R.id.address_lv);
        // A history row repeats the end point as name and as address, then shows the tag.
        assertEquals(List.of("南昌站", "南昌站", "常用"), shown(history));
        tapRow(history, "南昌站");
        assertTrue(address.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TravelOrderActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsData ride = (OrderDetailsData) next.getSerializableExtra("order_dto");
        assertEquals("南昌站", ride.getEndPoint());
        // The region code goes back at city level: 360102, saved with the order, returns as
        // 360100.
        assertEquals("360100", ride.getRegionCode());
    }
}
