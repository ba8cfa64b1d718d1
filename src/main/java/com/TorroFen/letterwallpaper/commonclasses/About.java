package com.TorroFen.letterwallpaper.commonclasses;

import android.os.Bundle;

import com.writenameandshayari.Photopeshayarilikhna.R;

/** Opened from Setting: shows the app's name. */
public class About extends android.support.v7.app.c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
