/*
 * Robolectric tests that drive WallpaperHomeActivity through clicks, back presses and handler
 * messages, then read the intent it started, the dialog it showed or whether it is finishing. Most
 * tests start from home(), which waits until the app grid has cards. Expected names, package ids
 * and wallpaper files all come from the data the test base serves, so editing that data changes
 * these expectations. The rate dialog test launches the home 21 times in one test, so its result
 * depends on state the app carries from one launch to the next.
 */
package com.TorroFen.letterwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.TorroFen.letterwallpaper.app.PhotoEditorApplication;
import com.TorroFen.letterwallpaper.commonclasses.*;
import com.TorroFen.letterwallpaper.frame.ChooseFrameActivity;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.*;

public class WallpaperHomeActivityTest extends AppTestCase {

    /**
     * Gives a home whose grid holds at least one card; the grid can fill after the launch returns,
     * so the wait is needed before reading names or clicking cards.
     */
    private Activity home() throws Exception {
        Activity home = launch(WallpaperHomeActivity.class, null);
        waitFor(() -> !cards(home).isEmpty());
        return home;
    }

    /** Share, Settings, My Work, More and Frames open what they name. */
    @Test
    public void buttonsOpenWhatTheyName() throws Exception {
        Activity home = home();
        // Share goes through a chooser, so the started intent carries the real share intent as
        // EXTRA_INTENT, whose text must end with the store link to this package.
        assertTrue(((Intent) click(home, R.id.imgShare).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .matches("Hey,I'm using this Letter Wallpaper app .*details\\?id=" + home.getPackageName()));
        // imgRate opens Setting, imgmywork opens MyImageViewer and imgGallery opens
        // ChooseFrameActivity; these checks pin which id opens which screen.
        assertEquals(Setting.class.getName(), click(home, R.id.imgRate).getComponent().getClassName());
        assertEquals(MyImageViewer.class.getName(), click(home, R.id.imgmywork).getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/developer?id=Publisher", click(home, R.id.imgMore).getDataString());
        assertEquals(ChooseFrameActivity.class.getName(), click(home, R.id.imgGallery).getComponent().getClassName());
    }

    /** The grid shows the slot-21 apps with pictures; a tap opens the app's store page. */
    @Test
    public void gridShowsSlot21Apps() throws Exception {
        Activity home = home();
        // Only the six entries with sloatid 21 appear, in this order; addedSlot21AppShows expects
        // an added one at index 6, right after them.
        assertEquals(Arrays.asList("Name Art", "Photo Frames", "Good Morning Quotes", "Hindi Status",
                "Love Letters", "Sticker Maker"), names(home));
        // Pictures arrive after the names, so wait until every card's image view has a drawable.
        waitFor(() -> cards(home).stream().allMatch(
                c -> ((ImageView) c.findViewById(R.id.android_gridview_image_ads)).getDrawable() != null));
        cards(home).get(3).performClick();
        assertEquals("market://details?id=com.example.app5", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** One more slot-21 app in the served data shows on the grid too. */
    @Test
    public void addedSlot21AppShows() throws Exception {
        JSONObject data = new JSONObject(servedData());
        // Appends a new sloatid 21 entry to the ads array and serves the edited data before the
        // launch, so the grid must come from the served data.
        data.getJSONArray("ads").put(new JSONObject("{name:New,image:x.png,url:com.example.app9,sloatid:21}"));
        serve(data.toString());
        assertEquals("New", names(home()).get(6));
    }

    /** The rate dialog shows on launches 2-7, 10, 13, 16, 19; a rating shows its store button. */
    @Test
    public void rateDialogOnRuledLaunches() {
        List<Integer> shown = new ArrayList<>();
        Activity home = null;
        // A launch counts as showing the dialog when the shown-dialog count grows during it:
        // launch 1 shows none, 2 to 7 each show one, then every third launch from 10, so 8, 9, 11,
        // 12, 20 and 21 show none.
        for (int n = 1; n <= 21; n++) {
            int before = ShadowDialog.getShownDialogs().size();
            home = launch(WallpaperHomeActivity.class, null);
            if (ShadowDialog.getShownDialogs().size() > before) {
                shown.add(n);
            }
        }
        assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7, 10, 13, 16, 19), shown);
        // Launches 20 and 21 show nothing, so the latest dialog is the one from launch 19.
        Dialog rate = ShadowDialog.getLatestDialog();
        View button = rate.findViewById(R.id.button);
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        // With a rating of 4 set, the button opens this package's market page from the last
        // launched home.
        button.performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** Back opens AdScreen online, the exit dialog offline. */
    @Test
    public void backOpensAdScreenOrExitDialog() throws Exception {
        Activity home = home();
        home.onBackPressed();
        assertEquals(AdScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // With the shadow's active network cleared, a home launched afterwards treats the device
        // as offline, and its back press shows the sure_exit alert instead of starting AdScreen.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = launch(WallpaperHomeActivity.class, null);
        offline.onBackPressed();
        assertEquals(home.getString(R.string.sure_exit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** My Work lists the two PNGs saved before in the app's folder. */
    @Test
    public void myWorkListsSavedPngs() throws Exception {
        // My Work reads the Letter Wallpaper folder under external storage; two PNGs and one JPG
        // are put there and only the PNGs must be listed.
        File dir = new File(Environment.getExternalStorageDirectory(), "Letter Wallpaper");
        dir.mkdirs();
        for (String name : new String[] {"a.png", "b.png", "c.jpg"}) {
            // The source path is relative to the working directory, and Files.copy fails if the
            // target already exists, so the folder must start without these names.
            Files.copy(Path.of("stubs/server/images/ad1.png"), new File(dir, name).toPath());
        }
        Activity home = home();
        home.findViewById(R.id.imgmywork).performClick();
        // The list in the viewer started by the click holds one child per listed image.
        ViewGroup list = follow(home).findViewById(R.id.image_list);
        assertEquals(2, list.getChildCount());
    }

    /** closeHandler closes the home on what 111 only. */
    @Test
    public void closeHandlerClosesHomeOn111() throws Exception {
        Activity home = home();
        // What 110 is sent first and the home must still be running at the second pass; idling the
        // main looper runs each message before the next check.
        for (int what = 110; what <= 111; what++) {
            assertFalse(home.isFinishing());
            WallpaperHomeActivity.closeHandler.sendEmptyMessage(what);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(home.isFinishing());
    }

    /** The loader fills ChooseFrameActivity.allItems with the served wallpapers. */
    @Test
    public void loaderFillsAllItems() throws Exception {
        home();
        // allItems is a static list filled in the background; wait until it holds all ten served
        // wallpapers.
        waitFor(() -> ChooseFrameActivity.allItems.size() == 10);
        List<String> items = new ArrayList<>();
        // Each entry becomes uid plus image and sorting makes the check independent of load order;
        // uid 1 holds the four love images, 2 the three dosti ones, 3 the three sad ones.
        ChooseFrameActivity.allItems.forEach(m -> items.add(m.get("uid") + m.get("image")));
        items.sort(null);
        assertEquals("[1love1.png, 1love2.png, 1love3.png, 1love4.png, 2dosti1.png, 2dosti2.png, 2dosti3.png, "
                + "3sad1.png, 3sad2.png, 3sad3.png]", items.toString());
    }
}
