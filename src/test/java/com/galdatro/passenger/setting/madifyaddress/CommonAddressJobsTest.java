/*
 * Robolectric test of common addresses. The home address is set by search from the drawer's
 * address screen. The end-point shortcut on the main screen then shows that home address and sets
 * the company address by search, staying open with its category row visible. Picking home there
 * closes the screen and starts the order screen with home as the end point, and reopening the
 * shortcut shows the saved company address.
 */
package com.galdatro.passenger.setting.madifyaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.order.ui.TravelOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: home and company addresses, set from the drawer's address screen or the address shortcuts, and picked. */
@RunWith(RobolectricTestRunner.class)
public class CommonAddressJobsTest extends AppRun {

    /** Searches a keyword in the address screen and taps the first place found. */
    private static void pick(Activity address, String keyword) throws Exception {
        // After typing, 2.5 seconds are run so the search results can arrive; the first row must
        // equal the keyword exactly, so the keyword has to be a full place name that the search
        // returns first.
        type(address, R.id.address_search, keyword);
        run(2500);
        RecyclerView results = (RecyclerView) address.findViewById(R.id.address_lv);
        assertEquals(keyword, ((TextView) results.getChildAt(0).findViewById(R.id.tv_address_item_address)).getText().toString());
        // After the tap, a second of run time lets the selection be saved before callers check the
        // screens.
        results.getChildAt(0).performClick();
        run(1000);
    }

    @Test
    public void setHomeFromTheDrawerAndCompanyFromTheShortcutThenPickHome() throws Exception {
        Activity main = signIn(startApp(), "13800020501", "Passw0rd1");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_manage, 0);
        run(300);
        Activity addresses = follow();
        assertEquals("添加家庭地址", text(addresses, R.id.modify));
        assertEquals("添加公司地址", text(addresses, R.id.company));
        click(addresses, R.id.home_address);
        Activity address = follow();
        // Opened to set home, the screen keeps its category row hidden.
        assertFalse(address.findViewById(R.id.address_category).isShown());
        pick(address, "滕王阁");
        assertTrue(address.isFinishing());
        assertEquals("滕王阁", text(addresses, R.id.modify));

        click(main, R.id.end);
        address = follow();
        assertEquals("滕王阁", text(address, R.id.tv_homej));
        assertEquals("添加公司地址", text(address, R.id.tv_gongd));
        click(address, R.id.address_company);
        assertFalse(address.findViewById(R.id.address_category).isShown());
        pick(address, "南昌西站");
        // Setting company from the shortcut leaves the screen open and shows the category row
        // again.
        assertFalse(address.isFinishing());
        assertTrue(address.findViewById(R.id.address_category).isShown());
        click(address, R.id.address_home);
        // Picking home from the category row both closes the screen and starts the order screen.
        assertTrue(address.isFinishing());
        // The ride-now tab goes on with the chosen end to the fare and the order screen (job 14).
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TravelOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order intent carries an OrderDetailsData under order_dto whose end point is the home
        // address.
        assertEquals("滕王阁", ((OrderDetailsData) next.getSerializableExtra("order_dto")).getEndPoint());

        click(main, R.id.end);
        address = follow();
        assertEquals("南昌西站", text(address, R.id.tv_gongd));
    }
}
