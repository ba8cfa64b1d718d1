/*
 * Shows every loaded wallpaper in a three-column grid and opens ShowImage on the one tapped. The
 * static allItems list is filled elsewhere before this screen opens, and this class only reads it.
 * FrameAdapter sizes the grid from allItems and binds each cell's image by joining
 * WallpaperHomeActivity.imageBaseUrl with the entry's "image" value. On a tap, FrameHolder turns
 * the grid position into a position within that wallpaper's category using positionInCategory. It
 * then sends that position with the category uid, which is the pair ShowImage reads.
 */
package com.TorroFen.letterwallpaper.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorroFen.letterwallpaper.ShayariPagerAdapter;
import com.TorroFen.letterwallpaper.ShowImage;
import com.TorroFen.letterwallpaper.WallpaperHomeActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A grid of all wallpapers the home's WallpaperLoader put in allItems. A tap opens ShowImage
 * on that wallpaper's category.
 */
public class ChooseFrameActivity extends AppCompatActivity {

    /** Maps "uid" (category id) and "image" (file name), in the order they were loaded. */
    public static ArrayList<HashMap<String, String>> allItems = new ArrayList<>();

    /**
     * With three columns, the cell for entry i sits in row i / 3 and column i % 3; the tests rely
     * on this layout to find a wallpaper's cell.
     */
    int gridColumns = 3;
    DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_frame);

        options = ShayariPagerAdapter.placeholderOptions();

        RecyclerView grid = (RecyclerView) findViewById(R.id.frame_grid);
        // The grid's own size never depends on its contents, so changes to the items do not
        // trigger a new layout of the RecyclerView itself.
        grid.setHasFixedSize(true);
        grid.setLayoutManager(new GridLayoutManager(this, gridColumns));
        grid.setAdapter(new FrameAdapter());
    }

    /** Position of allItems[position] among the items of the same uid, as ShowImage counts them. */
    private int positionInCategory(int position) {
        // Counts only the entries before position that share its uid, so the result is zero-based.
        // For example, with uids [2, 1, 2, 2], position 3 counts entries 0 and 2 and gives 2. Each
        // call walks the list from the start.
        String uid = allItems.get(position).get("uid");
        int index = 0;
        for (int i = 0; i < position; i++) {
            if (allItems.get(i).get("uid").equals(uid)) {
                index++;
            }
        }
        return index;
    }

    final class FrameAdapter extends RecyclerView.Adapter {

        @Override
        public final FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The cell layout is inflated with no parent, so its root gets its layout params from
            // the grid rather than from the XML.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gridview_item_ads, null);
            return new FrameHolder(v);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FrameHolder holder = (FrameHolder) viewHolder;
            // ImageLoader loads the picture in the background into the recycled holder's image,
            // and options supplies the placeholder settings.
            ImageLoader.getInstance().displayImage(WallpaperHomeActivity.imageBaseUrl + allItems.get(position).get("image"),
                    holder.image, options);
        }

        @Override
        public final int getItemCount() {
            // The count is read from the static list at each layout, so it reflects whatever
            // allItems holds when the grid lays out.
            return allItems.size();
        }
    }

    final class FrameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;

        FrameHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            image = (ImageView) view.findViewById(R.id.android_gridview_image_ads);
            // The cell is shared with the ads grids; wallpapers have no label.
            ((TextView) view.findViewById(R.id.appname_gridview_ads)).setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // This position indexes allItems directly, because the adapter shows the list in its
            // original order.
            int position = getAdapterPosition();
            Intent intent = new Intent(ChooseFrameActivity.this, ShowImage.class);
            // "Key" is the position within the category, as a string, and "Index" is the category
            // uid. For dosti2.png the tests expect Key "1" and Index "2".
            intent.putExtra("Key", String.valueOf(positionInCategory(position)));
            intent.putExtra("Index", allItems.get(position).get("uid"));
            startActivity(intent);
        }
    }
}
