/*
 * Gives every test a fresh stub server and empty static lists, which would otherwise carry over
 * between tests in the same JVM. It also provides helpers. launch and follow start screens the way
 * the system would. waitFor advances the main looper in step with real time until a condition
 * holds. cards and names read the ads grid. Tests that change the served data call serve after
 * this setup runs.
 */
package com.TorroFen.letterwallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TorroFen.letterwallpaper.frame.ChooseFrameActivity;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Base of the tests: the stub server up, the app's shared lists empty, and helpers to start
 * screens and to wait for the network's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startServer() {
        // Clearing the property means that a data file chosen by serve() in an earlier test does
        // not carry over into this one.
        System.clearProperty("stubserver.data");
        StubServer.start();
        WallpaperHomeActivity.adApps.clear();
        WallpaperData.photoList.clear();
        WallpaperData.moreApps.clear();
        ChooseFrameActivity.allItems.clear();
    }

    /** The stub server's data, as served by default. */
    protected static String servedData() throws IOException {
        return Files.readString(Path.of("stubs/server/data.json"));
    }

    /** Points the stub server at a copy holding the given data. */
    protected static void serve(String data) throws IOException {
        // The temp file's path becomes the value of the stubserver.data property. startServer
        // clears that property before each test, so the replaced data lasts for one test only.
        System.setProperty("stubserver.data", Files.writeString(Files.createTempFile("data", ".json"), data).toString());
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, just as a real
        // launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the given one opened last, as the system would. */
    protected static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so two calls on the same screen
        // follow two different starts. It returns null if nothing was started, and then
        // getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most; its clock keeps
     * step with the real one, as libraries that batch their answers on a delay need.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 steps of 20 ms add up to the ten-second limit. Each step sleeps 20 ms of real time
        // and then runs 20 ms of the looper's clock.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked again after the loop, so running out of steps fails with this
        // message.
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** Clicks the view; returns the intent the screen started. */
    protected static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // This returns null when the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The cards of the screen's ads grid. */
    protected static List<View> cards(Activity screen) {
        List<View> cards = new ArrayList<>();
        // The ads grid's first child holds the rows, and each row's children are the cards, read
        // in row order.
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.recyler_grid_ads)).getChildAt(0);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                cards.add(row.getChildAt(c));
            }
        }
        return cards;
    }

    /** The app names on the cards. */
    protected static List<String> names(Activity screen) {
        List<String> names = new ArrayList<>();
        cards(screen).forEach(c -> names.add(((TextView) c.findViewById(R.id.appname_gridview_ads)).getText().toString()));
        return names;
    }
}
