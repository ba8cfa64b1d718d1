package com.TorroFen.letterwallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.TorroFen.letterwallpaper.HindiText.MainActivity1;
import com.TorroFen.letterwallpaper.app.PhotoEditorApplication;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.io.File;

/**
 * The photo editor: shows the photo picked or taken on the home screen ("uri" extra, a String
 * path when "realPath" is true, else a Uri). The button opens MainActivity1, whose OK sends
 * what 555 with the entered text to nameHandler; the text is then shown over the photo in the
 * colour that MainActivity1 stored.
 */
public class MainActivity extends AppCompatActivity {

    public static Handler nameHandler;
    public static int state;

    ImageView photoView;
    StickerTextView stickerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        photoView = (ImageView) findViewById(R.id.photo);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.getBoolean("realPath")) {
                // The gallery's _data column may be empty, leaving a null path.
                String path = data.getString("uri");
                if (path != null) {
                    photoView.setImageURI(Uri.fromFile(new File(path)));
                }
            } else {
                photoView.setImageURI((Uri) getIntent().getParcelableExtra("uri"));
            }
        }

        // Added on top of the photo, so the text is drawn over it.
        stickerText = new StickerTextView(this);
        stickerText.setGravity(Gravity.CENTER);
        stickerText.setTextSize(40);
        stickerText.setVisibility(View.GONE);
        ((FrameLayout) findViewById(R.id.photo_frame)).addView(stickerText,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Button addTextButton = (Button) findViewById(R.id.btn_add_text);
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MainActivity1.class));
            }
        });

        nameHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 555) {
                    stickerText.setText((String) msg.obj);
                    stickerText.setTextColor(PhotoEditorApplication.getTextColor());
                    stickerText.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }
}
