package com.TorroFen.letterwallpaper;

import android.graphics.Bitmap;

/**
 * The last picture captured from the wallpaper screen, shown by CropActivity.
 */
public class CapturedBitmap {

    public static Bitmap bitmap;
}
