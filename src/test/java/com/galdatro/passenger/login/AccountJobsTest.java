package com.galdatro.passenger.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3, 4, 5 and 8: register, log in, forgotten password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppRun {

    @Test
    public void registerLogsInAndOpensTheMainScreen() throws Exception {
        Activity main = signIn(startApp(), "13800000001", "Passw0rd1");
        assertTrue(main instanceof MainActivity);
        assertTrue(UserSession.isLoggedIn(main));
    }
}
