package com.TorroFen.letterwallpaper;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page per wallpaper of the list: the picture at WallpaperHomeActivity.imageBaseUrl +
 * "image", filling the page. The caller initialises the ImageLoader first.
 */
public class ShayariPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<HashMap<String, String>> items;
    private DisplayImageOptions options;

    public ShayariPagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
        options = placeholderOptions();
    }

    /** Display options with image1 while loading, for an empty address and on failure. */
    public static DisplayImageOptions placeholderOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.drawable.image1);
        builder.showImageOnFail(R.drawable.image1);
        builder.showImageOnLoading(R.drawable.image1);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        return builder.build();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(WallpaperHomeActivity.imageBaseUrl + items.get(position).get("image"),
                image, options);
        return image;
    }
}
