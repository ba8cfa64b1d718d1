/* Stand-in for Universal Image Loader's SimpleImageLoadingListener (obfuscated name c): every event is a no-op to override. */
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public class c {

    /** Loading started. */
    public void a(String imageUri, View view) {
    }

    /** Loading complete. */
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    /** Loading failed. */
    public void a(String imageUri, View view, com.c.a.b.a.b failReason) {
    }

    /** Loading cancelled. */
    public void b(String imageUri, View view) {
    }
}
