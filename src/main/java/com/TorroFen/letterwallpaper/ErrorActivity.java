package com.TorroFen.letterwallpaper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.writenameandshayari.Photopeshayarilikhna.R;

/** Opened by MainActivity1 when the list of apps could not be loaded. */
public class ErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error);
    }
}
