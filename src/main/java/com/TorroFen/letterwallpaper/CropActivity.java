package com.TorroFen.letterwallpaper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.writenameandshayari.Photopeshayarilikhna.R;

/** Shows the picture ShowImage captured, CapturedBitmap.bitmap. */
public class CropActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop);
        ImageView image = (ImageView) findViewById(R.id.crop_image);
        image.setImageBitmap(CapturedBitmap.bitmap);
    }
}
