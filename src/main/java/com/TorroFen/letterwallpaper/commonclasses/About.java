package com.TorroFen.letterwallpaper.commonclasses;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.writenameandshayari.Photopeshayarilikhna.R;

/** Opened from Setting: shows the app's name. */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
