/* Stand-in for Universal Image Loader's ImageLoader (obfuscated name d_2); hands on to UIL's loader. */
package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class d_2 {

    private static final d_2 loader = new d_2();

    public static d_2 a() {
        return loader;
    }

    /** Configures UIL the first time; later calls keep the first configuration. */
    public void a(e_2 config) {
        ImageLoader real = ImageLoader.getInstance();
        if (!real.isInited()) {
            real.init(config.configuration);
        }
    }

    public void a(String uri, ImageView view, c_2 options, final com.c.a.b.f.c listener) {
        ImageLoader.getInstance().displayImage(uri, view, options == null ? null : options.options,
                new ImageLoadingListener() {
                    public void onLoadingStarted(String imageUri, View v) {
                        listener.a(imageUri, v);
                    }

                    public void onLoadingFailed(String imageUri, View v, FailReason reason) {
                        listener.a(imageUri, v, new com.c.a.b.a.b(reason));
                    }

                    public void onLoadingComplete(String imageUri, View v, Bitmap image) {
                        listener.a(imageUri, v, image);
                    }

                    public void onLoadingCancelled(String imageUri, View v) {
                        listener.b(imageUri, v);
                    }
                });
    }
}
