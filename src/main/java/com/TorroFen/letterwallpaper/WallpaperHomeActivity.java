/*
 * Home screen of the app. It asks AdManager to load an interstitial, wires buttons to the
 * settings, share, saved-work, developer-page, gallery, camera and frame screens, and fetches a
 * JSON list of promoted apps with Volley. The response fills three parallel lists, which
 * AdsGridAdapter and AdsViewHolder read by the same position to draw and open each grid cell. A
 * launch counter in PhotoEditorApplication and the static AppConfig.rateVariable decide when the
 * rate dialog appears. onActivityResult turns a gallery pick or camera thumbnail into a "uri"
 * extra for MainActivity.
 */
package com.TorroFen.letterwallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.TorroFen.letterwallpaper.app.PhotoEditorApplication;
import com.TorroFen.letterwallpaper.app.WallpaperLoader;
import com.TorroFen.letterwallpaper.circleindicator.CirclePageIndicator;
import com.TorroFen.letterwallpaper.commonclasses.AdScreen;
import com.TorroFen.letterwallpaper.commonclasses.AppConfig;
import com.TorroFen.letterwallpaper.commonclasses.DebugLog;
import com.TorroFen.letterwallpaper.commonclasses.Setting;
import com.TorroFen.letterwallpaper.frame.ChooseFrameActivity;
import com.TorroFen.letterwallpaper.models.WallpaperItem;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its views, the activity shares state through static members: closeHandler and adApps
 * here, and AppConfig screen size and flags that the grid classes read.
 */
public class WallpaperHomeActivity extends AppCompatActivity
{
    Button moreButton;
    private Button footerButton;
    private ImageButton shareButton,rateButton;
    AppConfig commonSettings = AppConfig.getInstance();
    private boolean isLoading = false;
    /**
     * imageUrls, appNames and appUrls are parallel: index i in each describes the same promoted
     * app, because the response handler appends to all three in one step.
     */
    ArrayList<String> imageUrls= new ArrayList<>();
    ArrayList<String> appNames= new ArrayList<>();
    ArrayList<String> appUrls= new ArrayList<>();
    private String categoryUrl= "http://www.publisher.example/Adminpanel/CategoryJson.php?category";
    private String productUrl= "http://www.publisher.example/Adminpanel/CategoryJson.php?product&id=";

    /**
     * Prefix joined with each entry's "image" field to build the full thumbnail URL stored in
     * imageUrls.
     */
    public static String imageBaseUrl = "http://www.publisher.example/Adminpanel/image/";
    /**
     * Endpoint whose response is parsed as a JSON array of promoted-app objects.
     */
    private String adsUrl = "http://www.publisher.example/Adminpanel/CategoryJson.php?adz";
    /**
     * Web store prefix joined with a package name to form the "url" value stored in adApps.
     */
    private String playStoreUrl="https://play.google.com/store/apps/details?id=";
    /**
     * Number of spans per row in the promoted-apps grid.
     */
    int gridColumns=3;
    /**
     * Only JSON entries whose "sloatid" equals this value (21) are kept.
     */
    int slotId=21;

    /**
     * Static, and reassigned on every onCreate, so a message sent to it reaches the most recently
     * created instance of this screen.
     */
    public static Handler closeHandler;
    /**
     * Static list that is cleared and refilled on each successful response. Each map holds
     * "appname", "name" (the bare image file name, not the full URL) and "url" (the full web store
     * link).
     */
    public static ArrayList<HashMap<String, String>> adApps = new ArrayList<HashMap<String, String>>();
    private ImageButton myWorkButton;
    private ImageView galleryImage;
    /**
     * Setup order matters: the interstitial load starts first so it has the most time to finish
     * before showInterstitial at the end, and the screen size is stored before the grid classes
     * read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_chnges);
        // Starts loading the interstitial with the ad unit string from resources. The load is
        // asynchronous, so the showInterstitial call at the end of onCreate only shows it if it
        // has already loaded.
        AdManager.load(getResources().getString(R.string.inter_ad),this);
        footerButton= (Button)findViewById(R.id.btnfooter);
        shareButton= (ImageButton)findViewById(R.id.imgShare);
        rateButton= (ImageButton)findViewById(R.id.imgRate);
        // The rate button opens the Setting activity, not a store page.
        rateButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent intent20=new Intent(WallpaperHomeActivity.this, Setting.class);
                        startActivity(intent20);
                    }
                }
        );
        shareButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The shared text embeds a Play Store link built from this app's own
                        // package name.
                        String lastMessage="Hey,I'm using this " + getResources().getString(R.string.app_name) + " app " +
                                "and it is awesome.Just Install this app from PlayStore : " +
                                "https://play.google.com/store/apps/details?id="+getPackageName();


                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, lastMessage);
                        // Wrapping the intent in a chooser makes the user pick the target app each
                        // time instead of using a remembered default.
                        startActivity(Intent.createChooser(sendIntent, "Share via..."));
                    }
                }
        );
        // Message code 111 finishes this activity. Returning false lets the Handler's own
        // handleMessage run as well, which here is the default no-op.
        closeHandler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what==111){
                    DebugLog.log("CLOSE....get inihaldler");
                    finish();
                }
                return false;
            }
        });

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // These static sizes drive the grid item sizes. For example, with a width of 1080 px,
        // thumbnails are 216 px square and cards are 308 by 322 px.
        AppConfig.screenWidth = displaymetrics.widthPixels;
        AppConfig.screenHeight = displaymetrics.heightPixels;
        final ArrayList<WallpaperItem> allImages = new ArrayList<>();
        // The loader is given the empty allImages list, and the instance is not stored.
        new WallpaperLoader(this,allImages);

        final  CirclePageIndicator viewPagerBullets = (CirclePageIndicator) findViewById(R.id.mainFragmentViewPagerBullets);
        // Converts 6 dp to pixels for the indicator radius. For example, at density 3.0 the radius
        // is 18 px.
        viewPagerBullets.setRadius(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics())));

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //check whether the device has an internet connection or not through the ConnectivityManager
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // This check also accepts a network that is still connecting, while isNetworkAvailable
        // requires a full connection. So the footer can be hidden while the ads request below is
        // skipped.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // The footer button is shown only when there is no network.
        if (isConnected)
        {
            footerButton.setVisibility(View.GONE);
        }
        else
        {
            footerButton.setVisibility(View.VISIBLE);
        }



        galleryImage= (ImageView) findViewById(R.id.imgGallery);
        myWorkButton = (ImageButton) findViewById(R.id.imgmywork);
        moreButton = (Button) findViewById(R.id.imgMore);

        myWorkButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent intent20=new Intent(WallpaperHomeActivity.this, MyImageViewer.class);
                        startActivity(intent20);
                    }
                }
        );

        moreButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id="+getResources().getString(R.string.developerName));
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(goToMarket);
                    }
                }
        );

        findViewById(R.id.imgPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 marks a gallery pick, which onActivityResult resolves to a path
                // or Uri.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
            }
        });
        findViewById(R.id.imgCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 marks a camera capture. With no output file given, the camera
                // returns only a small bitmap in the "data" extra, which onActivityResult saves to
                // a file.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            }
        });

        galleryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WallpaperHomeActivity.this, ChooseFrameActivity.class);
                startActivity(i);
            }
        });


        // The promoted-apps grid is requested only when a full connection exists. Offline, the
        // RecyclerView never gets an adapter.
        if (isNetworkAvailable())
        {
            // Volley delivers both listeners on the main thread, so the success handler can touch
            // views directly.
            StringRequest stringRequest = new StringRequest(adsUrl,

                    new Response.Listener<String>() {
                        @Override
                        public final void onResponse(String output) {

                            DebugLog.log("JSON = "+output);
                            try {
                                // Each element must be an object with "url", "sloatid", "name" and
                                // "image". A missing key or wrong type throws JSONException, which
                                // skips the remaining entries and the grid setup.
                                JSONArray listJson=new JSONArray(output);
                                adApps.clear();
                                for(int i=0;i<listJson.length();i++){
                                    JSONObject jsonobject=listJson.getJSONObject(i);
                                    DebugLog.log("JSON...i = "+i+" jsonobject  = "+jsonobject.toString());
                                    // keep only apps for this slot that are not this app and not installed yet
                                    if(!jsonobject.getString("url").equals(getPackageName()) && jsonobject.getInt("sloatid")==slotId && !isPackageInstalled(jsonobject.getString("url"))){
                                        appNames.add(jsonobject.getString("name"));
                                        imageUrls.add(imageBaseUrl + jsonobject.getString("image"));
                                        appUrls.add(jsonobject.getString("url"));
                                        HashMap<String, String> adApp = new HashMap<String, String>();
                                        adApp.put("appname", jsonobject.getString("name"));
                                        adApp.put("name", jsonobject.getString("image"));
                                        adApp.put("url", playStoreUrl + jsonobject.getString("url"));
                                        adApps.add(adApp);
                                    }




                                }
                                // The grid is built after the loop even when no entry passed the
                                // filter, in which case it is empty.
                                GridLayoutManager layoutManager = new GridLayoutManager(WallpaperHomeActivity.this, gridColumns);
                                RecyclerView recyler=(RecyclerView)findViewById(R.id.recyler_grid_ads);
                                recyler.setHasFixedSize(true);
                                recyler.setLayoutManager(layoutManager);
                                // The adapter is given imageUrls, so its item count equals the
                                // number of kept entries.
                                recyler.setAdapter(new AdsGridAdapter(WallpaperHomeActivity.this, imageUrls));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            );

            // A new request queue is created for this single request.
            Volley.newRequestQueue(this).add(stringRequest);

        }

        // Increments the stored launch count on every onCreate, including when the activity is
        // recreated.
        PhotoEditorApplication.setLaunchCount(PhotoEditorApplication.getLaunchCount() + 1);
        int nomOftimeOpen = PhotoEditorApplication.getLaunchCount();
        // Example: counts 2 to 7 show the dialog every time. From 9 to 19, it shows only when
        // count % 3 == 1, which is 10, 13, 16 and 19. Counts 1, 8 and 20 or more never show it
        // here.
        if( nomOftimeOpen >1 && nomOftimeOpen <8 ){
            showRateDialog().show();
        }else if( nomOftimeOpen >8 && nomOftimeOpen <20   ){
            if(nomOftimeOpen % 3==1){
                showRateDialog().show();
            }
        }
        showInterstitial();
    }

    /**
     * Builds the rate dialog without showing it; callers call show(). Resetting rateVariable to 0
     * stops onResume from showing it again until that flag is set to 1 elsewhere.
     */
    private Dialog showRateDialog()
    {
        AppConfig.rateVariable=0;
        Dialog dialog=null;
        try {

            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams params	=dialog.getWindow().getAttributes();
            params.gravity=Gravity.CENTER;
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(true);
            try {
                dialog.setContentView(R.layout.popup_rate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setCancelable(true);
            // The window layout is set after the content view, so the dialog spans the full width
            // and wraps its height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        RatingBar r1 = (RatingBar) dialog.findViewById(R.id.ratingBar);
        // The layer order follows the standard RatingBar progress drawable: 0 is the background
        // (unfilled stars), 1 the secondary progress and 2 the filled progress. Layers 1 and 2 are
        // tinted blue and layer 0 the not-selected color.
        LayerDrawable stars = (LayerDrawable)r1.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.notselected), PorterDuff.Mode.SRC_ATOP);


        final	Button button;
        button = (Button) dialog.findViewById(R.id.button);




        final	boolean []buttonClicked =new boolean[1];
        final	float []ratingeClicked =new float[1];

        // The store button appears only after the rating changes. Any value shows it, because
        // fromUser and rating are not checked.
        r1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                button.setVisibility(View.VISIBLE);
                button.setText("Show your love on Playstore");
            }
        });
        final Dialog dialog1 = dialog;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void	onClick(View v) {

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Tries the market: scheme first, and falls back to the web store URL when no
                    // activity handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

                // The dialog is dismissed after the store is launched, whichever branch ran.
                dialog1.cancel();
            }

        });

        return dialog;
    }

    /**
     * Returns true only when getPackageInfo finds the package. NameNotFoundException is the sole
     * signal that the package is absent.
     */
    private boolean isPackageInstalled(String packagename)
    {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try
        {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Unlike the check in onCreate, this requires isConnected(), so a network that is only
     * connecting counts as unavailable.
     */
    private boolean isNetworkAvailable()
    {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //check whether the device has an internet connection or not through the ConnectivityManager
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if ((activeNetwork != null) && (activeNetwork.isConnected()))
            return true;
        else
            return false;
    }

    /**
     * getItemCount uses the list passed in (imageUrls), while onBindViewHolder reads the outer
     * appNames and imageUrls by position. Positions line up because all three lists grow together.
     */
    public final class AdsGridAdapter extends RecyclerView.Adapter {
        private Context mContext;
        ArrayList<String> items = new ArrayList<String>();

        public AdsGridAdapter(Context context, ArrayList<String> items) {
            super();
            this.mContext = context;
            this.items = items;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.gridview_item_ads, null);
            return new AdsViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int modelWidth,modelHeight;
            AdsViewHolder categoryHolder = (AdsViewHolder) holder;
            categoryHolder.appName.setText(appNames.get(position));
            // Thumbnails are a square one fifth of the screen width, for example 216 px on a 1080
            // px screen.
            modelWidth=AppConfig.screenWidth/5;
            modelHeight=AppConfig.screenWidth/5;
            DebugLog.log("JSON..URL....seting ....position = "+position+"::...url... = "+imageUrls.get(position));
            try {
                // onlyScaleDown keeps images smaller than the target at their own size instead of
                // enlarging them. Any load exception is only printed.
                Picasso.with(mContext).load(imageUrls.get(position)).resize(modelWidth,modelHeight).centerCrop().noFade().onlyScaleDown().into(categoryHolder.appImage);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final int getItemCount() {
            DebugLog.log("JSON....url lenth = "+items.size());
            return items.size();
        }

    }

    /**
     * The holder handles its own clicks. It also sizes the card from the screen width when the
     * view is created.
     */
    public final class AdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView appName;
        ImageView appImage;
        CardView cardView;

        public AdsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            appImage=(ImageView)itemView.findViewById(R.id.android_gridview_image_ads);
            appName=(TextView)itemView.findViewById(R.id.appname_gridview_ads);
            cardView=(CardView)itemView.findViewById(R.id.card_view_ads_item);
            FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) cardView.getLayoutParams();
            // These lines change the card's existing layout params object in place. Example with a
            // 1080 px width: 1080/3.5 gives 308 px wide and 1080/3.35 gives 322 px tall.
            params.width=(int) (AppConfig.screenWidth/3.5);
            params.height=(int)(AppConfig.screenWidth/3.35);
        }

        @Override
        public final void onClick(View arg0) {
            // The adapter position indexes appUrls, which stays in step with the lists the adapter
            // binds.
            int position = getAdapterPosition();

            String appPakage=appUrls.get(position);

            Uri uri = Uri.parse("market://details?id=" + appPakage);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // These flags keep the store page out of the back stack and open it as a separate
            // document task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // If no app handles the market: scheme, the same package is opened through the web
                // store URL.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + appPakage)));
            }
        }
    }


    /**
     * When online, back opens AdScreen without finishing this activity. When offline, it asks for
     * confirmation instead.
     */
    @Override
    public void onBackPressed() {
        if (isNetworkAvailable()) {

            Intent i = new Intent(WallpaperHomeActivity.this, AdScreen.class);
            startActivity(i);

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage(R.string.sure_exit);
            builder.setPositiveButton(R.string.alert_yes_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            // After finish(), the whole app process is killed, not just this
                            // screen.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    });
            builder.setNegativeButton(R.string.alert_no_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            builder.setNeutralButton(R.string.rateus,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // The neutral "rate us" button only closes the dialog.
                            dialog.cancel();

                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Holds the last picked or captured image. Both result branches write it before starting
     * MainActivity.
     */
    private Uri selectedImageUri;
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {

            if (requestCode == 2) {

                selectedImageUri = data.getData();

                if(selectedImageUri!=null){

                    Intent i=new Intent(WallpaperHomeActivity.this,MainActivity.class);

                    Cursor cursor = null;
                    try {
                        Uri uri = selectedImageUri;
                        cursor = getContentResolver().query(uri, null, null, null, null);
                        cursor.moveToFirst();
                        // Reads the file path from the "_data" column. Any exception here, such as
                        // a null cursor, falls back to passing the Uri itself.
                        String realPath = cursor.getString(cursor.getColumnIndex("_data"));

                        i.putExtra("uri",realPath);
                        // The boolean extra records what the "uri" extra holds: a String path when
                        // true, a Uri when false.
                        i.putExtra("realPath", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        i.putExtra("uri",selectedImageUri);
                        i.putExtra("realPath",false);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    startActivity(i);

                }
                else
                {

                    Log.e("Error", "Error wile fetching image from gallery");
                }

            }

            if (requestCode == 1) {


                // The camera result carries only the small bitmap in the "data" extra, which is
                // saved here as a JPEG.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                // The file goes in the external storage root and is named by the current time in
                // milliseconds plus ".jpg".
                final File f = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                try {
                    // Write errors are logged, and the photo editor is not opened.
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    try {
                        fo.write(bytes.toByteArray());
                    } finally {
                        // Closing in finally releases the stream even when the write throws.
                        fo.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                selectedImageUri = Uri.fromFile(f);


                if(selectedImageUri!=null){

                    Intent i=new Intent(WallpaperHomeActivity.this,MainActivity.class);

                    try {
                        i.putExtra("uri",selectedImageUri);
                        // Camera images are always passed as a file Uri, so realPath is false.
                        i.putExtra("realPath", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    startActivity(i);

                }
                else
                {

                    Log.e("Error", "Error wile fetching image from gallery");
                }



            }
        }

    }
    /**
     * Shows the interstitial only if AdManager holds one and its ad has finished loading.
     * Otherwise it does nothing, with no retry.
     */
    private static void showInterstitial() {
        if(AdManager.interstitial!=null && AdManager.interstitial.ad.isLoaded())
            AdManager.interstitial.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // MainActivity.state is reset on every return to this screen.
        MainActivity.state=0;//set default value
        int count=PhotoEditorApplication.getLaunchCount();
        // Only up to 20 launches, and only when something has set rateVariable to 1, is the dialog
        // reopened on resume. showRateDialog resets the flag, so each setting shows it once.
        if(count<=20){
            if(AppConfig.rateVariable==1){
                DebugLog.log(">>RateUs..1....rateVariable = "+AppConfig.rateVariable+" nomOftimeOpen = "+count);
                showRateDialog().show();

            }
            else{
                DebugLog.log(">>RateUs..2....rateVariable = "+AppConfig.rateVariable+" nomOftimeOpen = "+count);
            }


        }
        else{
            DebugLog.log(">>RateUs..3....rateVariable = "+AppConfig.rateVariable+" nomOftimeOpen = "+count);
        }

        if(AppConfig.interstitialFlag==1){
            Random r = new Random();
            // nextInt(3) returns 0, 1 or 2 with equal odds, so when interstitialFlag is 1, about
            // one resume in three tries to show the interstitial.
            int fakecounter=r.nextInt(3);
            if(fakecounter==1)
            {

                showInterstitial();
            }
        }


    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
