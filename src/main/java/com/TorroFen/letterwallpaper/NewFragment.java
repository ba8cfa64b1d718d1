package com.TorroFen.letterwallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorroFen.letterwallpaper.HindiText.MainActivity1;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.writenameandshayari.Photopeshayarilikhna.R;

/**
 * A tab of MainActivity1: a grid of WallpaperData.moreApps (picture MainActivity1.imageBaseUrl +
 * "name", label "appname"); a tap opens the app's "url". HotFragment, PopularFragment and
 * GameFragment are this grid under other names.
 */
public class NewFragment extends Fragment {

    int gridColumns = 3;
    DisplayImageOptions options;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);

        options = ShayariPagerAdapter.placeholderOptions();

        RecyclerView grid = (RecyclerView) view.findViewById(R.id.apps_grid);
        grid.setHasFixedSize(true);
        grid.setLayoutManager(new GridLayoutManager(getActivity(), gridColumns));
        grid.setAdapter(new AppsAdapter());
        return view;
    }

    final class AppsAdapter extends RecyclerView.Adapter {

        @Override
        public final AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gridview_item_ads, null);
            return new AppHolder(v);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            AppHolder holder = (AppHolder) viewHolder;
            holder.name.setText(WallpaperData.moreApps.get(position).get("appname"));
            ImageLoader.getInstance().displayImage(MainActivity1.imageBaseUrl + WallpaperData.moreApps.get(position).get("name"),
                    holder.image, options);
        }

        @Override
        public final int getItemCount() {
            return WallpaperData.moreApps.size();
        }
    }

    final class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        ImageView image;

        AppHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            image = (ImageView) view.findViewById(R.id.android_gridview_image_ads);
            name = (TextView) view.findViewById(R.id.appname_gridview_ads);
        }

        @Override
        public void onClick(View view) {
            String url = WallpaperData.moreApps.get(getAdapterPosition()).get("url");
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
