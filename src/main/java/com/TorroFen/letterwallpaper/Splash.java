/*
 * Shows the splash layout for two and a half seconds, then opens WallpaperHomeActivity and
 * finishes, so Back does not return here.
 */
package com.TorroFen.letterwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.writenameandshayari.Photopeshayarilikhna.R;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        // The one-second ticks do nothing. Only onFinish, which runs after 2500 ms, has an effect.
        new CountDownTimer(2500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent iGoHome = new Intent(Splash.this, WallpaperHomeActivity.class);
                startActivity(iGoHome);
                finish();
            }
        }.start();
    }

}
