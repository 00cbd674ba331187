package com.galdatro.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galdatro.passenger.comm.util.CommPrefs;
import com.galdatro.passenger.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as a phone does and prints what the main screen shows; its picture is saved to
 * target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppRun {

    @Test
    public void startsAtTheSplashAndReachesTheMainScreenWithItsTabs() throws Exception {
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        List<String> shown = texts(main);
        System.out.println("Main screen shows: " + shown);
        savePicture(main, "main");
        assertTrue(shown.containsAll(Arrays.asList("城际大巴", "专车", "私家车")));
        // The splash cached the city list from the server and its signature check failed.
        assertTrue(CommPrefs.getString2(main, "city_cache").contains("南昌"));
        assertTrue(ShadowToast.showedToast("签名不正确, 请从正规应用市场下载并安装APP"));
    }
}
