/*
 * Shows a welcome screen whose text sizes, margins and icon size scale with the display. It also
 * starts loading an interstitial through AdManager and animates a dotted progress bar. After three
 * seconds it opens WallpaperHomeActivity. The measured display size is written into the shared
 * ScreenMetrics instance, which the constructor creates on first use.
 */
package com.TorroFen.letterwallpaper;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trncic.library.DottedProgressBar;
import com.writenameandshayari.Photopeshayarilikhna.R;

/**
 * In this class we show the welcome screen of our app.
 */

public class SplashScreen extends AppCompatActivity {

    private TextView appNameTitle, appNameSubtitle, companyNameView;
    private Typeface titleFont;
    private ScreenMetrics screenMetrics=null;
     int screenWidth, screenHeight;
    /**
     * **************** Default Constructor **********************
     */
    public SplashScreen(){
        // The system creates activities through this no-argument constructor. It creates the
        // shared ScreenMetrics on first use and reuses the same instance afterwards.
        if (ScreenMetrics.instance == null) {
            ScreenMetrics.instance = new ScreenMetrics();
        }
        screenMetrics = ScreenMetrics.instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);



        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Written into the shared instance, so after this screen starts it holds the real pixel
        // size.
        screenMetrics.height = metrics.heightPixels;
        screenMetrics.width = metrics.widthPixels;

         screenWidth = screenMetrics.width;
         screenHeight = screenMetrics.height;

        titleFont = Typeface.createFromAsset(getAssets(), "fonts/CHLORINR.TTF");

        appNameTitle = (TextView) findViewById(R.id.tvAppName1);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in raw pixels from dynamicWidth.
        // For example, 80 on a 1080-pixel-wide screen gives 1080*80/720 = 120 px.
        appNameTitle.setTextSize(0, dynamicWidth(80));
        appNameTitle.setTypeface(titleFont);

        appNameSubtitle = (TextView) findViewById(R.id.tvAppName2);
        appNameSubtitle.setTextSize(0, dynamicWidth(50));
        appNameSubtitle.setTypeface(titleFont);

        companyNameView = (TextView) findViewById(R.id.tvCompanyName);
        companyNameView.setTextSize(0, dynamicWidth(50));
        companyNameView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

        LinearLayout.LayoutParams resizeSubtitle = (LinearLayout.LayoutParams) appNameSubtitle.getLayoutParams();
        // Margins scale from a 1280-pixel-tall design. On a 1920-pixel-tall screen, 80 becomes 120
        // px and 40 becomes 60 px. They are set before the first layout pass, so they take effect
        // without a relayout.
        resizeSubtitle.bottomMargin = screenHeight * 80 / 1280;

        LinearLayout.LayoutParams resizeCompanyName = (LinearLayout.LayoutParams) companyNameView.getLayoutParams();
        resizeCompanyName.bottomMargin = screenHeight * 40 / 1280;

        LinearLayout.LayoutParams resizeIcon = (LinearLayout.LayoutParams) findViewById(R.id.ivAppIcon).getLayoutParams();
        resizeIcon.height = dynamicWidth(300);
        resizeIcon.width = dynamicWidth(300);



        // The task reads progressBar, which is assigned further down. That works because the task
        // runs three seconds later, after onCreate has returned. It stops the bar's loop by
        // clearing the flag and removing the bar's queued runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent goToCategories = new Intent(SplashScreen.this, WallpaperHomeActivity.class);
                startActivity(goToCategories);
                finish();
                progressBar.isInProgress=false;
                progressBar.handler.removeCallbacks(progressBar.runnable);
                progressBar.invalidate();
            }
        }, 3000);

        // Starts loading here, so an interstitial may already be loaded when later screens check
        // AdManager.interstitial.
        AdManager.loadInterstitial(getResources().getString(R.string.inter_ad), this);

        progressBar = (DottedProgressBar) findViewById(R.id.progress);
        progressBar.isInProgress = true;
        progressBar.activeDotIndex = -1;
        // Removing before posting leaves exactly one animation runnable queued, even if one was
        // already pending.
        progressBar.handler.removeCallbacks(progressBar.runnable);
        progressBar.handler.post(progressBar.runnable);
    }

    /**
     * *************** Scaling Methods ************************
     */
    private int dynamicWidth(int pixelWidth) {
        // Scales a length designed for a 720-pixel-wide screen to the current width, using integer
        // division. For example, 300 on a 1080-pixel screen gives 450. screenWidth must be set
        // first, as onCreate does.
        return screenWidth * pixelWidth / 720;
    }
    DottedProgressBar progressBar;
}
