package com.TorroFen.letterwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.TorroFen.letterwallpaper.app.PhotoEditorApplication;
import com.TorroFen.letterwallpaper.colorpicker.ColorPickerView;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.io.*;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditingTest extends AppTestCase {

    /**
     * These fields are set by the helpers in the order openNames needs: home first, then photo by
     * answer, then names and name.
     */
    WallpaperHomeActivity home;
    MainActivity photo;
    Activity names;
    EditText name;

    /**
     * Clicks the button and checks that the home asked for a result with the given action and
     * request code. It then feeds back RESULT_OK with the given data and follows the screen the
     * home opens next, which must be MainActivity.
     */
    private void answer(int button, String action, int code, Intent result) throws Exception {
        home.findViewById(button).performClick();
        IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        assertEquals(code, asked.requestCode);
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, result);
        photo = (MainActivity) follow(home);
    }

    private void camera() throws Exception {
        // The camera result carries an 8×6 bitmap in the "data" extra under request code 1.
        // photoWidth later reads that 8 back.
        answer(R.id.imgCamera, MediaStore.ACTION_IMAGE_CAPTURE, 1,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
    }

    private void openNames() throws Exception {
        home = launch(WallpaperHomeActivity.class, null);
        // The six ad apps must have loaded before the camera step, because the names screen relies
        // on them.
        waitFor(() -> WallpaperHomeActivity.adApps.size() == 6);
        camera();
        photo.findViewById(R.id.btn_add_text).performClick();
        names = follow(photo);
        name = names.findViewById(R.id.nameEditText);
        ViewGroup tabs = names.findViewById(R.id.tabs);
        // The names screen adds its four tabs only after the products answer arrives, so the test
        // waits for them.
        waitFor(() -> tabs.getChildCount() == 4);
    }

    private static void touch(View view) {
        // A single ACTION_DOWN at (100, 100) is enough to focus the field or pick a colour. No up
        // event follows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted, so its effects are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type() {
        touch(name);
        // The flipper's first page is the keyboard. Its second child is the row whose first and
        // third keys are pressed.
        ViewGroup keys = (ViewGroup) names.<ViewGroup>findViewById(R.id.viewFlipper).getChildAt(0);
        keys = (ViewGroup) keys.getChildAt(1);
        click(keys.getChildAt(0));
        click(keys.getChildAt(2));
        assertEquals("कग", name.getText().toString());
    }

    private int photoWidth() {
        // The intrinsic width tells the two bitmaps apart: 5 for the gallery pick and 8 for the
        // camera shot.
        return photo.<ImageView>findViewById(R.id.photo).getDrawable().getIntrinsicWidth();
    }

    /** A gallery pick (path form) and a camera shot (Uri form) each open MainActivity with that photo. */
    @Test
    public void pickedAndTakenPhotosOpenMainActivity() throws Exception {
        home = launch(WallpaperHomeActivity.class, null);
        // A 5×3 PNG is written to a temp file. The cursor below returns its path for any column,
        // so the picked content Uri resolves to this file.
        File file = File.createTempFile("pick", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://gallery/7");
        shadowOf(home.getContentResolver()).setCursor(picked, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public int getColumnIndex(String column) { return 0; }
            public String getString(int i) { return file.getPath(); }
            public void close() { }
        });
        // Request code 2 with ACTION_PICK is the gallery branch, and the intent's data is the
        // content Uri stubbed above.
        answer(R.id.imgPhoto, Intent.ACTION_PICK, 2, new Intent().setData(picked));
        // realPath is true only for the gallery form. The camera form is checked with a default of
        // true, so its absence also fails the test.
        assertTrue(photo.getIntent().getBooleanExtra("realPath", false));
        assertEquals(5, photoWidth());
        camera();
        assertFalse(photo.getIntent().getBooleanExtra("realPath", true));
        assertEquals(8, photoWidth());
    }

    /** Two letters typed on the Hindi keyboard and OK are shown over the photo. */
    @Test
    public void typedLettersShowOnThePhoto() throws Exception {
        openNames();
        type();
        click(names.findViewById(R.id.btn_ok));
        assertTrue(names.isFinishing());
        // The sticker is the second child of photo_frame.
        TextView sticker = (TextView) photo.<ViewGroup>findViewById(R.id.photo_frame).getChildAt(1);
        assertEquals("कग", sticker.getText().toString());
        assertTrue(sticker.isShown());
    }

    /** Clear empties the typed name. */
    @Test
    public void clearEmptiesTheField() throws Exception {
        openNames();
        type();
        names.findViewById(R.id.btn_clear).performClick();
        assertEquals("", name.getText().toString());
    }

    /** A colour touched in the colour dialog colours the name, is stored and colours the text on the photo. */
    @Test
    public void pickedColourColoursTheTextAndIsStored() throws Exception {
        openNames();
        type();
        click(names.findViewById(R.id.ibtn_color_text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPickerView picker = (ColorPickerView) ((ViewGroup) dialog.findViewById(R.id.color_Layout)).getChildAt(0);
        touch(picker);
        int colour = picker.getColor();
        // The field must not already have the picked colour, or the assertion after OK would pass
        // even without the change.
        assertNotEquals(name.getCurrentTextColor(), colour);
        dialog.findViewById(R.id.color_ok).performClick();
        assertEquals(colour, name.getCurrentTextColor());
        // The field is overwritten with black, yet getTextColor still returns the picked colour,
        // which shows that the colour was stored outside that field.
        PhotoEditorApplication.textColor = Color.BLACK;
        assertEquals(colour, PhotoEditorApplication.getTextColor());
        click(names.findViewById(R.id.btn_ok));
        TextView sticker = (TextView) photo.<ViewGroup>findViewById(R.id.photo_frame).getChildAt(1);
        assertEquals(colour, sticker.getCurrentTextColor());
    }

    /** The toolbar has the up arrow; the four tabs list the served apps but this one, and switch pages. */
    @Test
    public void tabsListOtherAppsAndSwitchPages() throws Exception {
        openNames();
        assertTrue((names.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        TextView tab = (TextView) names.<ViewGroup>findViewById(R.id.tabs).getChildAt(2);
        // The text is trimmed before comparing, so padding around the tab label does not matter.
        assertEquals("POPULAR", tab.getText().toString().trim());
        tab.performClick();
        ViewPager pager = names.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        StringBuilder shown = new StringBuilder();
        // The page just selected is read from the pager's last child. Every text is prefixed with
        // a comma, so the expected string starts with one.
        texts(pager.getChildAt(pager.getChildCount() - 1), shown);
        // The four served products minus this app leave the three names shown.
        assertEquals(",Shayari Book,Name On Cake,Text On Photo", shown.toString());
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(',').append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Each banner follows its own picture: a missing first picture hides the first banner only. */
    @Test
    public void bannersFollowTheirOwnPictures() throws Exception {
        launch(WallpaperHomeActivity.class, null);
        waitFor(() -> WallpaperHomeActivity.adApps.size() == 6);
        // Renaming the first ad app's picture to an unserved file makes its image request answer
        // 404. Only that banner should react.
        WallpaperHomeActivity.adApps.get(0).put("name", "missing.png");
        names = launch(com.TorroFen.letterwallpaper.HindiText.MainActivity1.class, null);
        View first = names.findViewById(R.id.bannr1);
        View second = names.findViewById(R.id.bannr3);
        waitFor(() -> first.getVisibility() == View.GONE && second.getVisibility() == View.VISIBLE);
    }

    /** An installed app's store link hides it, whole package name read; a link with no query is listed. */
    @Test
    public void installedAppsAreLeftOutOfTheTabs() throws Exception {
        // One product's store link now names the installed package with an extra "&hl=en"
        // parameter, so the id must be read up to the "&". Another product's link has no query
        // string at all and must still be listed.
        serve(servedData().replace("id=com.example.product3", "id=com.example.green&hl=en")
                .replace("https://play.google.com/store/apps/details?id=com.example.product2", "https://example.com/cake"));
        PackageInfo green = new PackageInfo();
        green.packageName = "com.example.green";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(green);
        openNames();
        StringBuilder shown = new StringBuilder();
        for (HashMap<String, String> app : WallpaperData.moreApps) {
            shown.append(',').append(app.get("appname"));
        }
        // Of the products, only the app whose package is installed drops out of moreApps.
        assertEquals(",Shayari Book,Name On Cake", shown.toString());
    }

    /** A products answer without success opens ErrorActivity. */
    @Test
    public void failedProductsOpenErrorActivity() throws Exception {
        // Renaming the key removes "products" from the answer, which the names screen treats as a
        // failed load.
        serve(servedData().replace("\"products\"", "\"none\""));
        openNames();
        Intent next = shadowOf(names).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
    }
}
