/*
 * Checks timing on the two start screens by stepping the main looper's clock. Splash must open the
 * home exactly at 2.5 s and then finish. SplashScreen, on a 360dp screen at xxhdpi, scales its
 * title to 120 px and its icon to 450 px. It keeps its dots moving, fails to load the
 * interstitial, opens the home between 2.8 s and 3 s, and stops its dots.
 */
package com.TorroFen.letterwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.trncic.library.DottedProgressBar;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartScreensTest extends AppTestCase {

    /** Splash stays up for 2.5 s, then opens the home and closes. */
    @Test
    public void splashOpensHomeAfterTwoAndHalfSeconds() {
        Activity splash = launch(Splash.class, null);
        // At 2400 ms nothing has started yet. The next 100 ms crosses the 2.5 s mark.
        idle(2400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idle(100);
        assertHomeOpened(splash);
    }

    /** SplashScreen on 1080 px scales title and icon, runs its dots, fails the ad load, and after 3 s opens the home with the dots stopped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void splashScreenScalesRunsDotsAndOpensHome() {
        SplashScreen splash = launch(SplashScreen.class, null);
        assertEquals(120f, ((TextView) splash.findViewById(R.id.tvAppName1)).getTextSize(), 0);
        View icon = splash.findViewById(R.id.ivAppIcon);
        assertEquals(450, icon.getLayoutParams().width);
        assertEquals(450, icon.getLayoutParams().height);
        DottedProgressBar dots = splash.findViewById(R.id.progress);
        int lit = dots.activeDotIndex;
        // Within 300 ms the lit dot must have moved.
        idle(300);
        assertNotEquals(lit, dots.activeDotIndex);
        assertFalse(AdManager.interstitial.isLoaded());
        // The clock now reads 2800 ms with no start yet. The 200 ms that follow reach 3 s, where
        // the home opens.
        idle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertHomeOpened(splash);
        assertFalse(dots.isInProgress);
        lit = dots.activeDotIndex;
        // Once stopped, the lit dot stays the same for a further second.
        idle(1000);
        assertEquals(lit, dots.activeDotIndex);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertHomeOpened(Activity from) {
        assertEquals(WallpaperHomeActivity.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }
}
