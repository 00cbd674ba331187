/*
 * Robolectric tests that follow each link to a terms screen: the register screen's two links
 * (reached through the drawer header and the login screen) and the drawer's share item. After each
 * click, page() takes whatever screen follow() opens next, so each click must come right before
 * its page() call. page() checks that the screen's title appears in the bundled page its WebView
 * loaded. It then presses back and asserts the screen is finishing, so the next link starts from
 * the register or main screen again.
 */
package com.galdatro.passenger.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import android.support.design.widget.NavigationView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Job 6: the terms pages (ServeryActivity) from the register screen's links and the drawer's legal terms. */
@RunWith(RobolectricTestRunner.class)
public class TermsJobsTest extends AppRun {

    /** The page opened last: its title, and the bundled page that its WebView loads, which must exist and carry that title. */
    private static String page() throws Exception {
        Activity terms = follow();
        assertTrue(terms instanceof ServeryActivity);
        String title = ((TextView) terms.findViewById(R.id.title)).getText().toString();
        String url = shadowOf((WebView) terms.findViewById(R.id.index)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        // Cutting off the asset URL prefix leaves the path under the app's assets folder, which is
        // what getAssets().open expects.
        try (InputStream in = terms.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The page is decoded as UTF-8, so the Chinese title only matches if the bundled file
            // uses that encoding.
            assertTrue(url, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
        click(terms, R.id.back);
        assertTrue(terms.isFinishing());
        return title;
    }

    @Test
    public void theRegisterLinksAndTheDrawerOpenTheirTermsPages() throws Exception {
        Activity main = startApp();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.nav_view);
        // Tapping the header while signed out leads to the login screen, whose register button
        // opens the register screen read by the next follow().
        drawer.getHeaderView(0).performClick();
        click(follow(), R.id.register);
        Activity register = follow();
        click(register, R.id.user_agreement);
        assertEquals("畅途约车平台用户规则", page());
        click(register, R.id.service);
        assertEquals("隐私条款", page());
        // performIdentifierAction fires the nav_share item as a tap on it would, without opening
        // the drawer.
        drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals("法律条款与用户规则", page());
    }
}
