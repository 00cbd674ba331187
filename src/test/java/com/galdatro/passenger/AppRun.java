package com.galdatro.passenger;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.main.ui.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.PassengerServer;

/**
 * Runs the app as a user does, under Robolectric: the server replacement from stubs/ on
 * loopback, the main screen behind the signature check, and each screen the app starts in turn.
 */
public abstract class AppRun {

    /**
     * Shared by every test class in the run; startServer keeps the first one it starts.
     */
    protected static PassengerServer server;

    /** One server for the whole run: the app's HttpService keeps the address it first read. */
    @BeforeClass
    public static void startServer() throws Exception {
        // A later test class finds the server running and keeps it, so the address the app read
        // stays valid.
        if (server == null) {
            server = PassengerServer.start(0);
            // Set before any screen opens, so the app's first read of the base URL gets this
            // server.
            System.setProperty("passenger.apiBaseUrl", server.baseUrl());
        }
    }

    /** The screens a test opened, closed after it as Android closes them when the app ends. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * Each test starts as a new install in a new process: signed out, and with no screen of an
     * earlier test on the app's event bus.
     */
    @Before
    public void newProcess() throws Exception {
        // Signed out: no phone carried over from the previous test.
        UserSession.currentPhone = null;
        // Clearing EventBus's static default instance makes the next getDefault() build a new bus,
        // so subscribers that screens of earlier tests registered receive nothing.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void closeScreens() {
        // A test that held the server's driver (placeOrder) would otherwise leave it held for the
        // next test.
        PassengerServer.setAutoAdvance(true);
        for (ActivityController<? extends Activity> screen : opened) screen.close();
        // The list is static: cleared so the next test neither closes nor inspects this test's
        // screens.
        opened.clear();
    }

    /** Opens a screen with the given intent, as Android does when the app starts it. */
    public static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the screen is in the
        // state of one shown after a real start.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        // A screen that finished during setup, such as the splash after its failed check, is
        // destroyed here, before the caller gets it.
        closeFinished();
        return controller.get();
    }

    /**
     * Runs the main looper for the given time, letting answers from the server arrive; a screen
     * that has finished meanwhile is destroyed, as Android does.
     */
    public static void run(long millis) throws InterruptedException {
        // Steps of 50 ms: 1000 ms gives 20 rounds, a time under 50 still runs one round, and 0
        // runs none.
        for (long waited = 0; waited < millis; waited += 50) {
            // Advances the main looper's clock, so posts and timers due within the step run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            closeFinished();
            // Wall-clock sleep gives threads outside the looper time to answer; what they post
            // runs in the next step.
            Thread.sleep(50);
        }
    }

    /** Pauses, stops and destroys each opened screen that has finished and is not yet destroyed. */
    private static void closeFinished() {
        // Checks isDestroyed so that a screen is closed only once.
        for (ActivityController<? extends Activity> screen : opened)
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) screen.close();
    }

    /**
     * Begins behind the signature check, which fails on this build and ends the app at its splash:
     * opens the main screen with the intent that the splash's jump builds.
     */
    public static Activity startApp() throws Exception {
        // Same call as the splash's jump, so the started intent, with FLAG_ACTIVITY_NEW_TASK, is
        // recorded for follow to open.
        CommUtils.startActivityWithFlags(RuntimeEnvironment.getApplication(), MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
        return follow();
    }

    /** Opens the screen that the app started last, as Android would. */
    public static Activity follow() throws Exception {
        // Each call consumes one recorded start, so the next call finds the one after it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // Android's own permission dialog: its answers are given by the tests that need them.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the app opens another screen", next);
        // A start with no component, such as a dial, is not a screen of the app and cannot be
        // opened here.
        assertNotNull("the app opens a screen of its own: " + next, next.getComponent());
        // Only screens in opened are closed, and before the new one opens, as a clearing start
        // does.
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // Android closes the screens of the task that the new screen clears.
            for (ActivityController<? extends Activity> screen : opened) screen.close();
        }
        // Opens with the recorded intent itself, so its extras and flags reach the new screen.
        Activity activity = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        // One second of looper time for the new screen's first server answers.
        run(1000);
        return activity;
    }

    /**
     * Registers an account through the drawer header, LoginActivity and RegisterActivity, with the
     * code the server sent, and returns the main screen that the app opens signed in.
     */
    public static Activity signIn(Activity main, String phone, String password) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        click(follow(), R.id.register);
        Activity register = follow();
        type(register, R.id.sms_phone, phone);
        click(register, R.id.register_agreement_layout);
        click(register, R.id.sms_send);
        // Gives the server time to issue the code before lastCode reads it.
        run(500);
        type(register, R.id.register_pw_et, password);
        // The code is read from the server's record; no SMS is involved.
        type(register, R.id.sms_sms, PassengerServer.lastCode(phone));
        click(register, R.id.register_ok_btn);
        run(1000);
        return follow();
    }

    /**
     * Taps a view and lets the main looper run, so that the next tap is not swallowed by
     * ButterKnife's debouncing and the answers of the tap arrive.
     */
    public static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        run(300);
    }

    /** Types a text into a field. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The first view under root that shows the text, or null. */
    public static View find(View root, String text) {
        // Whole text only: a partial match is not found. Depth-first, so the first match in view
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Places an order for the signed-in passenger straight on the server, with the app's token, for
     * the jobs that need one but are not job 17's order flow; returns the order the server saved.
     */
    public static JsonObject saveOrder(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "trade/order/saveOrder").openConnection();
        // setDoOutput(true) turns the default GET into a POST whose body is form.
        c.setDoOutput(true);
        // Needs signIn first, so that the app has stored a token.
        c.setRequestProperty("token", UserSession.getStoredString("token"));
        try (OutputStream out = c.getOutputStream()) {
            // form is url-encoded key=value pairs, e.g. "type=1&regionCode=360102&...".
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Only the answer's data object is returned; an HTTP error status makes getInputStream
        // throw.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
    }

    /** Picks 滕王阁 as the end on the main screen's business tab and returns the order screen with the fare. */
    public static Activity orderScreen(Activity main) throws Exception {
        click(main, R.id.business);
        return orderTo(main.findViewById(R.id.end), "滕王阁");
    }

    /** Taps an end field, picks the first place the address search finds and returns the order screen with the fare. */
    public static Activity orderTo(View end, String place) throws Exception {
        end.performClick();
        run(300);
        Activity address = follow();
        type(address, R.id.address_search, place);
        run(2500);
        RecyclerView list = (RecyclerView) address.findViewById(R.id.address_lv);
        // A list never laid out has no view holders; measuring and laying it out at 1000x2000
        // binds its first rows so position 0 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // No holder, and a NullPointerException, if the search found nothing.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(1500);
        return follow();
    }

    /** The newest order on the server (ids only grow). */
    public static long newestOrder() {
        // Counts down from 10000, so an order above that id is never found; up to 10000 lookups
        // when there is none, then -1.
        for (long id = 10000; id > 0; id--) if (PassengerServer.orderStatus(id) != -1) return id;
        return -1;
    }

    /** Signs in and places a ride to 滕王阁 as job 17 does, the server's driver held; returns the order screen. */
    public static Activity placeOrder(String phone) throws Exception {
        // Held before the order is placed, so the order waits until orderMovedTo sets its status;
        // closeScreens releases the hold after the test.
        PassengerServer.setAutoAdvance(false);
        // One password for every account; each test passes its own phone.
        Activity travel = orderScreen(signIn(startApp(), phone, "Passw0rd1"));
        click(travel, R.id.confirm_order);
        run(1000);
        return travel;
    }

    /**
     * Places a ride, lets the server's driver move it to the status and returns the screen that
     * TravelOrderActivity then opens (ConfirmActivity for 2, ArriveActivity for 5).
     */
    public static Activity orderMovedTo(String phone, int status) throws Exception {
        placeOrder(phone);
        // The newest order is this one only while nothing else places orders meanwhile.
        PassengerServer.setOrderStatus(newestOrder(), status);
        // Long wait: TravelOrderActivity has to notice the new status and start its next screen.
        run(11000);
        return follow();
    }

    /** The text of one of a screen's TextViews. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts that a screen shows, in the order of its views. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        // A hidden view leaves out its whole subtree, even children that are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Saves a picture of the screen to target/screens/NAME.png. */
    public static void savePicture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A screen never laid out has width or height 0, which createBitmap rejects; hence at
        // least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored: the directory may already exist.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless; the quality 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
