package com.TorroFen.letterwallpaper;

import android.os.Bundle;

import com.writenameandshayari.Photopeshayarilikhna.R;

/** Opened by MainActivity1 when the list of apps could not be loaded. */
public class ErrorActivity extends android.support.v7.app.c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error);
    }
}
