/*
 * Checks sharing and sticker dragging on ShowImage. open first waits for the home to load the ad
 * apps and all ten wallpapers, then starts ShowImage on the second wallpaper of category 2.
 * Sharing must request both storage permissions and do nothing on a partial grant. After a full
 * grant it sends a chooser whose inner intent streams the PNG that was saved.
 */
package com.TorroFen.letterwallpaper;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.TorroFen.letterwallpaper.frame.ChooseFrameActivity;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ShowImageTest extends AppTestCase {

    /** Share without storage permission asks for it; a partial grant does nothing; after the full grant the chooser gets the saved PNG. */
    @Test
    public void shareAsksPermissionThenSharesSavedPng() throws Exception {
        ShowImage show = open();
        // Nothing is granted yet, so the click has to request permission before it can share.
        show.shareButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(show).getLastRequestedPermission();
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(show).getNextStartedActivity().getAction());
        // The results {0, -1} grant the first permission and deny the second. Since the last
        // request stays the same object, no new request was made.
        show.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, -1});
        assertSame(asked, shadowOf(show).getLastRequestedPermission());
        shadowOf(show.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[2] is all zeros, which means PERMISSION_GRANTED for both.
        show.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[2]);
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose EXTRA_STREAM Uri points at the file that was
        // saved.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        File png = new File(stream.getPath());
        // The PNG is saved in a folder named after the app's name, inside external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), show.getString(R.string.app_name)),
                png.getParentFile());
        assertTrue(png.getName().endsWith(".png") && png.isFile());
    }

    /** Once the More dialog has set its listener, the sticker text follows the finger. */
    @Test
    public void stickerTextFollowsDrag() throws Exception {
        ShowImage show = open();
        // Opening the More dialog installs the drag listener. Without this step the touch events
        // would not move the sticker.
        show.moreButton.performClick();
        View sticker = show.stickerText;
        float x = sticker.getX();
        float y = sticker.getY();
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A move from (100, 100) to (150, 130) should shift the sticker by exactly (50, 30).
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 130, 0));
        assertEquals(x + 50, sticker.getX(), 0.01);
        assertEquals(y + 30, sticker.getY(), 0.01);
    }

    private ShowImage open() throws Exception {
        launch(WallpaperHomeActivity.class, null);
        waitFor(() -> WallpaperHomeActivity.adApps.size() >= 6 && ChooseFrameActivity.allItems.size() == 10);
        // Key "1" with Index "2" selects the second wallpaper, counting from zero, among those
        // with uid 2.
        return launch(ShowImage.class, new Intent().putExtra("Key", "1").putExtra("Index", "2"));
    }
}
