/*
 * Hosts a text-entry screen where the user types a name, sets its color through a picker dialog
 * and can type through a HindiKeyboard placed in a ViewFlipper; OK sends the text to
 * MainActivity.nameHandler and closes the screen. onCreate wires the views and buttons. When a
 * network is active, it either starts ProductLoadTask to fill WallpaperData.moreApps, or builds
 * the tab pager at once if that list already has entries. ProductLoadTask fetches a JSON product
 * list in the background, keeps only entries for other apps that are not installed, then builds
 * the pager and loads two banner images. Text from the keyboard arrives through the static
 * messageHandler, which appends it to the edit field.
 */
package com.TorroFen.letterwallpaper.HindiText;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.TorroFen.letterwallpaper.AdManager;
import com.TorroFen.letterwallpaper.ErrorActivity;
import com.TorroFen.letterwallpaper.GameFragment;
import com.TorroFen.letterwallpaper.HotFragment;
import com.TorroFen.letterwallpaper.ImageSettings;
import com.TorroFen.letterwallpaper.MainActivity;
import com.TorroFen.letterwallpaper.NewFragment;
import com.TorroFen.letterwallpaper.PopularFragment;
import com.TorroFen.letterwallpaper.ShayariPagerAdapter;
import com.TorroFen.letterwallpaper.WallpaperData;
import com.TorroFen.letterwallpaper.WallpaperHomeActivity;
import com.TorroFen.letterwallpaper.colorpicker.ColorPickerView;
import com.TorroFen.letterwallpaper.app.PhotoEditorApplication;
import com.TorroFen.letterwallpaper.commonclasses.DebugLog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity1 extends AppCompatActivity implements OnClickListener, OnTouchListener {

    ImageLoader imageLoader;
    DisplayImageOptions options;
    private Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageButton colorButton;
    Button okButton;
    Button clearButton;
    EditText nameEdit;
    PhotoEditorApplication editorApp;
    ColorPickerView colorView;
    Spinner styleSpinner;
    ImageView backView;
    public static String imageBaseUrl = "http://apps.example/topnewmarketing/image/";

    /**
     * Endpoint that fetchProducts queries with a GET and an empty parameter list.
     */
    public static String productsUrl = "http://apps.example/topnewmarketing/get_all_products.php";

    ImageSettings jsonParser = new ImageSettings();
    ProgressDialog loadingDialog;
    /**
     * Static, so it is shared by all instances; each onCreate replaces it with a new empty list.
     */
    public static ArrayList<HashMap<String, String>> productList;
    /**
     * Holds the last fetched array; fetchProducts writes it on the background thread.
     */
    JSONArray products = null;
    GridView gridView;

    ImageView banner1View, banner3View;
    private OnColorSelectedListener colorListener;

    /**
     * Static, so senders always reach the handler built by the most recently created instance; it
     * is built on the main thread, so its callback runs on the UI thread.
     */
    public static Handler messageHandler;
    private SharedPreferences prefs;

    ViewFlipper flipper;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.text_custom_dialog1);
        nameEdit = (EditText) findViewById(R.id.nameEditText);
        // Read in onTouch to choose between the custom keyboard and the system keyboard.
        prefs = getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);
        flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        // Routes touches on the edit field through onTouch, which builds the custom keyboard when
        // the setting allows it.
        nameEdit.setOnTouchListener(this);
        nameEdit.setOnTouchListener(this);
        DebugLog.log("kkkkkkkkkkkkkkkkkkkkk111");
        initMessageHandler();
        nameEdit.addTextChangedListener(new NameTextWatcher(this));
        editorApp = new PhotoEditorApplication();
        styleSpinner = (Spinner) findViewById(R.id.spinner_text_style);
        colorButton = (ImageButton) findViewById(R.id.ibtn_color_text);
        colorButton.setOnClickListener(new OnClickListener() {

            public void onClick(final View v) {
                // Captured before the dialog is built, so the picker opens on the current text
                // color.
                final int color = PhotoEditorApplication.getTextColor();
                final OnColorSelectedListener listener = new OnColorSelectedListener() {

                    // Applies the color to the field and to the static textColor, and persists it
                    // through storeTextColor, so later screens can read it back.
                    public void onColorSelected(final int newColor) {
                        nameEdit.setTextColor(newColor);
                        PhotoEditorApplication.textColor = newColor;
                        PhotoEditorApplication.storeTextColor(newColor);
                    }
                };
                colorListener = listener;
                colorView = new ColorPickerView(MainActivity1.this);
                PhotoEditorApplication.getTextColor();
                final Dialog dialog = new Dialog(MainActivity1.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                colorView.setColor(color);
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams.addRule(13);
                dialog.setContentView(R.layout.cutom_color_dialog);
                ((RelativeLayout) dialog.findViewById(R.id.color_Layout)).addView(colorView, layoutParams);
                final Button ok = (Button) dialog.findViewById(R.id.color_ok);
                final Button cancel = (Button) dialog.findViewById(R.id.color_cancel);
                ok.setOnClickListener(new OnClickListener() {

                    public void onClick(final View v) {

                        int color;
                        // The picker's color is read only on OK; Cancel closes the dialog and
                        // leaves the text color unchanged.
                        color = colorView.getColor();
                        listener.onColorSelected(color);
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new OnClickListener() {

                    public void onClick(final View v) {
                        dialog.dismiss();
                    }
                });
                // Not cancelable, so only the OK or Cancel button closes the picker.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
        findViewById(R.id.btn_cancel);
        okButton = (Button) findViewById(R.id.btn_ok);
        clearButton = (Button) findViewById(R.id.btn_clear);
        backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(new OnClickListener() {

            public void onClick(final View v) {
                // The interstitial is shown only if one is loaded; the screen finishes either way.
                if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
                    AdManager.interstitialAd.show();
                }
                MainActivity1.this.finish();
            }
        });
        okButton.setOnClickListener(new OnClickListener() {

            public void onClick(final View v) {
                // hands the entered text back to the main screen
                final Message msg = new Message();
                // The text is taken as a String when OK is tapped, so later edits to the field do
                // not change the message; nameHandler is used directly, so it must already exist.
                msg.what = 555;
                msg.obj = MainActivity1.this.nameEdit.getText().toString();
                MainActivity.nameHandler.sendMessage(msg);
                MainActivity1.this.finish();
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {

            public void onClick(final View v) {
                MainActivity1.this.nameEdit.setText("");
            }
        });

        // Also offers the interstitial each time the screen is created, if one is loaded.
        if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
            AdManager.interstitialAd.show();
        }

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(MainActivity1.this));
        options = ShayariPagerAdapter.placeholderOptions();


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar has just installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        productList = new ArrayList<HashMap<String, String>>();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        gridView = (GridView) findViewById(R.id.gridview);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        banner3View = (ImageView) findViewById(R.id.bannr3);
        banner1View = (ImageView) findViewById(R.id.bannr1);
        // Banner 3 opens adApps entry 1 and banner 1 opens entry 0, the same entries whose images
        // onPostExecute loads into them; adApps needs at least two entries with a "url".
        banner3View.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WallpaperHomeActivity.adApps.get(1).get("url").toString()));
                startActivity(intent);
            }
        });
        banner1View.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WallpaperHomeActivity.adApps.get(0).get("url").toString()));
                startActivity(intent);
            }
        });
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Any active NetworkInfo counts as online; without one, neither the pager nor the banner
        // images are set up and the tabs stay empty.
        boolean temp = manager.getActiveNetworkInfo() != null;

        if (temp) {
            // moreApps is static and survives this activity, so the fetch runs only while it is
            // empty; if every product is filtered out, it stays empty and the fetch repeats on the
            // next open.
            if (WallpaperData.moreApps.size() == 0) {
                new ProductLoadTask().execute();
            } else {
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);
            }
        }
        initMessageHandler();
        // Counts every creation of this screen, including re-creations.
        PhotoEditorApplication.setOpenCount(PhotoEditorApplication.getOpenCount() + 1);
    }

    @Override
    public void onClick(View arg0) {
    }


    /**
     * Callback that the color dialog's OK button calls with the chosen color.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /**
     * Replaces the static messageHandler with one bound to this instance's nameEdit.
     */
    private void initMessageHandler() {
        messageHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 222:
                        // appends text typed on the on-screen keyboard
                        System.out.println("kkkkk Hanldr text Before--" + msg.obj.toString());
                        String s = msg.obj.toString();
                        // Appends at the end of the existing text, not at the cursor: a field
                        // holding "ab" and a message carrying "c" becomes "abc".
                        s = nameEdit.getText().toString() + s;

                        nameEdit.setText(s);
                        System.out.println("kkkkk Hanldr text--" + nameEdit.getText().toString());

                        break;

                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the name field are handled; every other view falls through.
        switch (v.getId()) {
            case R.id.nameEditText:
                DebugLog.log("kkkkkkkkkkkkkkkkkkkkk-------");
                // The setting defaults to true, so the custom keyboard is used until the
                // preference is explicitly set to false; when it is false, the flipper is emptied
                // and the field is made focusable for the system keyboard.
                if (!prefs.getBoolean(PrefKeys.keyboardCheckKey, true)) {

                    flipper.removeAllViews();
                    nameEdit.setFocusable(true);
                    nameEdit.setFocusableInTouchMode(true);
                } else {
                    nameEdit.setFocusableInTouchMode(true);

                    // The flag is false until the first keyboard is built, so the first touch
                    // removes nothing; after that, every touch clears the flipper before adding a
                    // new HindiKeyboard, so keyboards do not stack.
                    if (PrefKeys.flipperEnabled) {
                        flipper.removeAllViews();
                    }

                    new HindiKeyboard(this, nameEdit, flipper);
                    flipper.setVisibility(View.VISIBLE);
                    PrefKeys.flipperEnabled = true;


                }
        }
        // Returns false so the EditText still handles the touch itself.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Finishes without offering the interstitial, unlike the back view's click handler.
        MainActivity1.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Raw AsyncTask: onPreExecute shows a blocking dialog, doInBackground runs fetchProducts, and
     * onPostExecute builds the pager and loads the banners.
     */
    final class ProductLoadTask extends AsyncTask {

        @Override
        protected final Object doInBackground(Object[] arg0) {
            return fetchProducts();
        }

        @Override
        protected final void onPostExecute(final Object result) {
            // Dismisses the dialog opened in onPreExecute, so that dialog exists by the time this
            // runs.
            MainActivity1.this.runOnUiThread(new Runnable() {

                public final void run() {
                    MainActivity1.this.loadingDialog.dismiss();
                    setupViewPager(viewPager);
                    tabLayout.setupWithViewPager(viewPager);

                    // The banner is hidden while its image loads and shown only when loading
                    // completes; on failure or cancel it stays hidden. The image address is
                    // WallpaperHomeActivity.imageBaseUrl followed by the entry's "name".
                    ImageLoader.getInstance().displayImage(WallpaperHomeActivity.imageBaseUrl + WallpaperHomeActivity.adApps.get(0).get("name").toString(), banner1View, options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            super.onLoadingStarted(imageUri, view);
                            banner1View.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            banner1View.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            banner1View.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            super.onLoadingCancelled(imageUri, view);
                            banner1View.setVisibility(View.GONE);
                        }
                    });

                    // Same loading scheme for the second banner, using adApps entry 1.
                    ImageLoader.getInstance().displayImage(WallpaperHomeActivity.imageBaseUrl + WallpaperHomeActivity.adApps.get(1).get("name").toString(), banner3View, options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            super.onLoadingStarted(imageUri, view);
                            banner3View.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            banner3View.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            banner3View.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            super.onLoadingCancelled(imageUri, view);
                            banner3View.setVisibility(View.GONE);
                        }
                    });
                }
            });

        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so it blocks the screen until onPostExecute dismisses it.
            loadingDialog = new ProgressDialog(MainActivity1.this);
            MainActivity1.this.loadingDialog.setMessage("Loading Images. Please wait...");
            MainActivity1.this.loadingDialog.setIndeterminate(false);
            MainActivity1.this.loadingDialog.setCancelable(false);
            MainActivity1.this.loadingDialog.show();
        }

        /**
         * Always returns null; the result only signals completion to onPostExecute, and the
         * fetched entries are delivered through WallpaperData.moreApps.
         */
        private String fetchProducts() {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // getting JSON string from URL
            JSONObject json = ImageSettings.requestJson(productsUrl, "GET", params);
            // requestJson is dereferenced directly, so it must return a non-null object.
            System.out.println("All Products: " + json.toString());

            try {
                int success = json.getInt("success");
                // A "success" of 1 means the products are parsed; any other value opens
                // ErrorActivity with CLEAR_TOP, and onPostExecute still runs afterwards.
                if (success == 1) {
                    products = json.getJSONArray("products");
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject jsb = products.getJSONObject(i);
                        // Entries whose url contains this app's package name are skipped, so the
                        // list never advertises this app itself.
                        if (jsb.getString("url").contains(getPackageName())) {
                        } else {
                            String uid = jsb.getString("uid");
                            String name = jsb.getString("name");
                            String appname = jsb.getString("appname");
                            String url = jsb.getString("url");
                            HashMap<String, String> map = new HashMap<String, String>();
                            if (!jsb.getString("url").contains(getPackageName())) {
                                // package id taken from the store link's id parameter; a link without one is listed
                                String packageName = Uri.parse(jsb.getString("url")).getQueryParameter("id");
                                // For example, an entry with id=com.a.b is skipped if com.a.b is
                                // installed; if that package is not installed, or the link has no
                                // id, its four fields are added.
                                if (packageName != null && isPackageInstalled(packageName)) {

                                } else {
                                    map.put("uid", uid);
                                    map.put("name", name);
                                    map.put("appname", appname);
                                    map.put("url", url);
                                    // Runs on the background thread; moreApps is only appended to
                                    // here, and this task starts only while the list is empty.
                                    WallpaperData.moreApps.add(map);
                                }
                            }
                        }
                    }
                } else {
                    Intent i = new Intent(getApplicationContext(),
                            ErrorActivity.class);
                    // Closing all the Activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }
    }

    /**
     * Builds four tabs in the fixed order NEW, HOT, POPULAR, GAME; the spaces around the titles
     * are part of the tab labels.
     */
    private void setupViewPager(ViewPager viewPager) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new NewFragment(), "  NEW  ");
        adapter.addFragment(new HotFragment(), "  HOT  ");
        adapter.addFragment(new PopularFragment(), "  POPULAR  ");
        adapter.addFragment(new GameFragment(), "  GAME  ");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment always grows together, so
     * one position indexes both.
     */
    final class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public final Fragment getItem(final int position) {
            return fragmentList.get(position);
        }

        @Override
        public final int getCount() {
            return fragmentList.size();
        }

        public final void addFragment(final Fragment fragment, final String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            return titleList.get(position);
        }
    }

    /**
     * Returns true exactly when getPackageInfo finds the package; NameNotFoundException is the
     * only way this yields false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
