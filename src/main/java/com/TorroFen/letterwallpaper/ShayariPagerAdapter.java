package com.TorroFen.letterwallpaper;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.c.a.b.f.c;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page per wallpaper of the list: the picture at WallpaperHomeActivity.imageBaseUrl +
 * "image", filling the page. The caller initialises the d_2 loader first.
 */
public class ShayariPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<HashMap<String, String>> items;
    private c_2 options;

    public ShayariPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
        options = placeholderOptions();
    }

    /** Display options with image1 while loading, for an empty address and on failure. */
    public static c_2 placeholderOptions() {
        c_2.a builder = new c_2.a();
        builder.b = R.drawable.image1;
        builder.c = R.drawable.image1;
        builder.a = R.drawable.image1;
        builder.h = true;
        builder.i = true;
        return builder.a();
    }

    @Override
    public int b() {
        return items.size();
    }

    @Override
    public View a(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        d_2.a().a(WallpaperHomeActivity.imageBaseUrl + items.get(position).get("image"),
                image, options, new c());
        return image;
    }
}
