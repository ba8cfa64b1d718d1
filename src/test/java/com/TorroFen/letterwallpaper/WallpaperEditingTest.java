/*
 * Covers editing wallpapers in ShowImage. open waits for the ten wallpapers and six ad apps, opens
 * the frames grid from the home, taps the cell holding the named image and follows to ShowImage.
 * The helpers then drive it. press clicks a button and returns the latest dialog. shown names the
 * wallpaper on the current page, and sticker finds the page's text view. The tests check category
 * navigation, styled text, the empty-text toast, saving after the permission grant, and capture
 * into CropActivity.
 */
package com.TorroFen.letterwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.TorroFen.letterwallpaper.colorpicker.ColorPickerView;
import com.TorroFen.letterwallpaper.frame.ChooseFrameActivity;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperEditingTest extends AppTestCase {

    ShowImage show;
    ViewPager pager;

    private void open(String image) throws Exception {
        WallpaperHomeActivity home = launch(WallpaperHomeActivity.class, null);
        // Both loads must be complete: the grid reads allItems, and ShowImage reads the category.
        waitFor(() -> ChooseFrameActivity.allItems.size() == 10 && WallpaperHomeActivity.adApps.size() == 6);
        home.findViewById(R.id.imgGallery).performClick();
        Activity frames = follow(home);
        int at = 0;
        // The index is found in allItems order, which is also the order of the grid's cells.
        while (!ChooseFrameActivity.allItems.get(at).get("image").equals(image)) {
            at++;
        }
        ViewGroup rows = (ViewGroup) frames.<ViewGroup>findViewById(R.id.frame_grid).getChildAt(0);
        ((ViewGroup) rows.getChildAt(at / 3)).getChildAt(at % 3).performClick();
        show = (ShowImage) follow(frames);
        pager = show.findViewById(R.id.myfivepanelpager);
    }

    private Dialog press(Object on, int id) {
        (on instanceof Dialog ? ((Dialog) on).findViewById(id) : show.findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private String shown() {
        // The current page indexes photoList, which holds only the category that ShowImage was
        // opened on.
        return WallpaperData.photoList.get(pager.getCurrentItem()).get("image");
    }

    private TextView sticker() {
        ViewGroup page = show.findViewById(R.id.mainlayout_viewpager);
        // The sticker is the page's last child.
        return (StickerTextView) page.getChildAt(page.getChildCount() - 1);
    }

    /** A wallpaper tapped in the frames grid opens ShowImage on it, among its category. */
    @Test
    public void tappedWallpaperOpensShowImageOnIt() throws Exception {
        open("dosti2.png");
        assertEquals("1", show.getIntent().getStringExtra("Key"));
        assertEquals("2", show.getIntent().getStringExtra("Index"));
        // dosti2.png is the second of three wallpapers in category 2, so the pager starts on item
        // 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("dosti2.png", shown());
        assertEquals(3, WallpaperData.photoList.size());
    }

    /** Next and previous move through the wallpapers of the category. */
    @Test
    public void nextAndPreviousMoveWithinTheCategory() throws Exception {
        open("love2.png");
        // From love2, next gives love3. Two presses of previous then step back through love2 to
        // love1.
        press(show, R.id.next);
        assertEquals("love3.png", shown());
        press(show, R.id.prives);
        press(show, R.id.prives);
        assertEquals("love1.png", shown());
    }

    /** Text "abc" in font 3 and a picked colour appear on the page. */
    @Test
    public void styledTextAppearsOnThePage() throws Exception {
        open("sad1.png");
        Dialog text = press(show, R.id.More);
        text.<EditText>findViewById(R.id.et_view).setText("abc");
        // Spinner index 2 is the third style, which is loaded from font3.ttf.
        text.<Spinner>findViewById(R.id.spinner_text_style).setSelection(2);
        Dialog colours = press(text, R.id.ibtn_color_text);
        ColorPickerView picker = (ColorPickerView) ((ViewGroup) colours.findViewById(R.id.color_Layout)).getChildAt(0);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        int colour = picker.getColor();
        // This guards the colour assertion: the sticker must not already have the picked colour.
        assertNotEquals(sticker().getCurrentTextColor(), colour);
        press(colours, R.id.color_ok);
        press(text, R.id.btn_ok);
        assertFalse(text.isShowing());
        assertEquals("abc", sticker().getText().toString());
        assertEquals(colour, sticker().getCurrentTextColor());
        // A copy of the sticker's paint with font3.ttf set must measure the same width for a mixed
        // sample of wide and narrow letters. Matching the width shows the typeface was applied.
        Paint font = new Paint(sticker().getPaint());
        font.setTypeface(Typeface.createFromAsset(show.getAssets(), "font3.ttf"));
        assertEquals(font.measureText("abcWWii"), sticker().getPaint().measureText("abcWWii"), 0);
    }

    /** An empty text shows the toast and keeps the dialog open. */
    @Test
    public void emptyTextKeepsTheDialog() throws Exception {
        open("sad1.png");
        Dialog text = press(show, R.id.More);
        press(text, R.id.btn_ok);
        // Pressing OK with no text shows the toast and leaves the dialog showing.
        assertEquals("Add Some Text...", ShadowToast.getTextOfLatestToast());
        assertTrue(text.isShowing());
    }

    /** Save asks for storage first; once granted it writes one more PNG into the app's folder. */
    @Test
    public void saveWritesOnePng() throws Exception {
        open("sad1.png");
        File dir = new File(Environment.getExternalStorageDirectory(), show.getString(R.string.app_name));
        // The first press only asks for permission, so no folder has been created yet.
        press(show, R.id.wallpape);
        assertNotNull(shadowOf(show).getLastRequestedPermission());
        assertFalse(dir.exists());
        shadowOf(show.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        press(show, R.id.wallpape);
        // After the grant, exactly one PNG ends up in the app-named folder.
        assertEquals(1, dir.list((d, name) -> name.endsWith(".png")).length);
    }

    /** Rate and the 3-second capture put the picture in CapturedBitmap and open CropActivity showing it. */
    @Test
    public void captureOpensCropActivityWithThePicture() throws Exception {
        open("sad1.png");
        // The reset shows that the bitmap checked next was produced by this capture.
        CapturedBitmap.bitmap = null;
        // Rate captures at once and opens CropActivity showing that same bitmap, which is as wide
        // as the page.
        press(show, R.id.rate);
        ImageView crop = follow(show).findViewById(R.id.crop_image);
        assertSame(CapturedBitmap.bitmap, ((BitmapDrawable) crop.getDrawable()).getBitmap());
        assertEquals(show.findViewById(R.id.mainlayout_viewpager).getWidth(), CapturedBitmap.bitmap.getWidth());
        CapturedBitmap.bitmap = null;
        // The capture after three seconds fills CapturedBitmap again, finishes ShowImage and
        // starts CropActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(show.isFinishing());
        assertNotNull(CapturedBitmap.bitmap);
        assertEquals(CropActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
    }
}
