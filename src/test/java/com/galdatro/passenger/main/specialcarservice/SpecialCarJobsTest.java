package com.galdatro.passenger.main.specialcarservice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 16: the business tab's airport sub-tab. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCarJobsTest extends AppRun {

    @Test
    public void airportTabOnlySaysItIsInDevelopment() throws Exception {
        Activity main = startApp();
        main.findViewById(R.id.ttab3).performClick();
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
    }
}
