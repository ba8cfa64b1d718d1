/*
 * Robolectric tests of the Setting screen and AdScreen: clicks on their buttons and grid cards,
 * and the intents, screens and finishing state that follow. AdScreen is only reached by pressing
 * back on an online home, so adScreen() keeps that home in a field, which lets
 * noClosesAdScreenYesClosesHomeToo check whether the home finishes along with AdScreen.
 */
package com.TorroFen.letterwallpaper.commonclasses;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TorroFen.letterwallpaper.*;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.*;

public class SettingAndAdScreenTest extends AppTestCase {

    private Activity home;

    /**
     * The first call in a test launches the home; later calls press back on that same home again,
     * each starting a new AdScreen.
     */
    private Activity adScreen() throws Exception {
        if (home == null) {
            home = launch(WallpaperHomeActivity.class, null);
        }
        home.onBackPressed();
        return follow(home);
    }

    /** Each Setting button sends its intent with the right data; About shows the app's name. */
    @Test
    public void settingButtonsSendTheirIntents() throws Exception {
        Setting setting = launch(Setting.class, null);
        // Feedback is an ACTION_VIEW on a mailto: URI, with the subject as an extra.
        Intent mail = click(setting, R.id.email);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:support@publisher.example", mail.getDataString());
        assertEquals("Letter Wallpaper Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Share goes through a chooser, so the text sits in the wrapped EXTRA_INTENT.
        assertTrue(((Intent) click(setting, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=" + setting.getPackageName()));
        assertEquals("https://play.google.com/store/apps/developer?id=Publisher", click(setting, R.id.more).getDataString());
        assertEquals("http://www.publisher.example/privacy.html", click(setting, R.id.privacy).getDataString());
        setting.findViewById(R.id.about).performClick();
        // About starts an activity whose content view's first child is a TextView holding the app
        // name.
        assertEquals("Letter Wallpaper", ((TextView) follow(setting).<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).getText().toString());
    }

    /** The Setting grid shows the apps the home loaded; a tap opens that app's complete link. */
    @Test
    public void settingGridShowsHomeApps() throws Exception {
        Activity home = launch(WallpaperHomeActivity.class, null);
        waitFor(() -> !cards(home).isEmpty());
        home.findViewById(R.id.imgRate).performClick();
        Activity setting = follow(home);
        waitFor(() -> !cards(setting).isEmpty());
        // Setting shows the same apps, in the same order, as the home it was opened from.
        assertEquals(names(home), names(setting));
        // Card 5 is Sticker Maker; unlike the home grid's market: link, Setting opens the full
        // https store page for com.example.app7.
        cards(setting).get(5).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app7",
                shadowOf(setting).getNextStartedActivity().getDataString());
    }

    /** AdScreen shows only the slot-20 apps; a tap opens the store page. */
    @Test
    public void adScreenShowsSlot20Apps() throws Exception {
        Activity ads = adScreen();
        waitFor(() -> !cards(ads).isEmpty());
        // Only the two sloatid 20 entries show here, while the home grid shows the sloatid 21
        // ones.
        assertEquals(Arrays.asList("Birthday Cards", "Festival Wishes"), names(ads));
        cards(ads).get(1).performClick();
        assertEquals("market://details?id=com.example.app8", shadowOf(ads).getNextStartedActivity().getDataString());
    }

    /** No closes only AdScreen; Yes closes AdScreen and the home. */
    @Test
    public void noClosesAdScreenYesClosesHomeToo() throws Exception {
        Activity ads = adScreen();
        click(ads, R.id.no);
        // Runs anything the click posted before the finishing state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(ads.isFinishing());
        assertFalse(home.isFinishing());
        // A second back press on the same home gives a new AdScreen, and Yes then finishes both.
        Activity again = adScreen();
        click(again, R.id.yes);
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing() && home.isFinishing());
    }

    /** One back shows the hint; two within 2 s leave. */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        Activity ads = adScreen();
        ads.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Moves the clock 2100 ms, past the 2-second window, so the next press starts a new window
        // and only the press after that leaves.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        ads.onBackPressed();
        assertFalse(ads.isFinishing());
        ads.onBackPressed();
        assertTrue(ads.isFinishing());
    }
}
