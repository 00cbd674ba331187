package com.galdatro.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdatro.passenger.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as a phone does: the signature check fails and the app ends at its splash. Behind
 * the check, opens the main screen and prints what it shows; its picture is saved to
 * target/screens/main.png. The drawer opens from the toolbar with its entries.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppRun {

    @Test
    public void endsAtTheSplashThenShowsTheMainScreenBehindTheCheck() throws Exception {
        // The launcher intent from the manifest, so the splash is the screen that a phone opens
        // first.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // open destroys the splash at once if it finished while it was being created.
        Activity splash = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        run(1500);
        // The signature check fails on this build: its message shows, the splash finishes and is
        // destroyed, and its jump to the main screen never comes.
        assertTrue(ShadowToast.showedToast("签名不正确, 请从正规应用市场下载并安装APP"));
        assertTrue(splash.isDestroyed());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        System.out.println("The signature check failed (" + ShadowToast.getTextOfLatestToast()
                + "): the splash finished and was destroyed, and no screen followed it.");

        // startApp makes the jump that the splash would have made.
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        List<String> shown = texts(main);
        System.out.println("Behind the check, the main screen shows: " + shown);
        // Saved before the drawer opens, so the picture shows the main screen alone.
        savePicture(main, "main");
        assertTrue(shown.containsAll(Arrays.asList("城际大巴", "专车", "私家车")));
        // The toolbar's button opens the drawer, with its header and entries.
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's ImageButton; every ImageButton found is tapped.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer);
        // computeScroll moves the drawer's slide a step each round; this gives up after 40 rounds,
        // which is 2 s of looper time.
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(Gravity.START); i++) {
            drawer.computeScroll();
            run(50);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        NavigationView navigation = (NavigationView) main.findViewById(R.id.nav_view);
        assertEquals("点击登录", ((TextView) navigation.getHeaderView(0).findViewById(R.id.tv_login)).getText().toString());
        List<String> entries = new ArrayList<>();
        // Hidden menu items are left out, so the list holds what the drawer shows when signed out.
        for (int i = 0; i < navigation.getMenu().size(); i++)
            if (navigation.getMenu().getItem(i).isVisible()) entries.add(navigation.getMenu().getItem(i).getTitle().toString());
        assertEquals(Arrays.asList("我的订单", "钱包", "常用地址", "法律条款"), entries);
    }
}
