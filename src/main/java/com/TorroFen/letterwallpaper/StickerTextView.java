package com.TorroFen.letterwallpaper;

import android.content.Context;
import android.widget.TextView;

/**
 * The text laid over the wallpaper in ShowImage; ShowImage styles it and makes it draggable.
 */
public class StickerTextView extends TextView {

    public StickerTextView(Context context) {
        super(context);
    }
}
