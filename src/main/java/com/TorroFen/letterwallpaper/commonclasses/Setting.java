/*
 * Runs a settings screen with email, share, more-apps, about and privacy buttons, plus a grid of
 * other apps. onCreate builds the image options, may show an interstitial that AdManager has
 * already loaded, and, only while a network is connected, queues a Volley request. On success,
 * that request copies WallpaperHomeActivity.adApps into three parallel lists and attaches
 * AdsAdapter. AdsAdapter binds names and images by position, and AdsHolder opens the link stored
 * for its row. onClick turns each button press into an intent.
 */
package com.TorroFen.letterwallpaper.commonclasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.TorroFen.letterwallpaper.WallpaperHomeActivity;
import com.TorroFen.letterwallpaper.AdManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.util.ArrayList;

/**
 * 
 * This is Setting Class which displays Other apps, Email id, share, More apps buttons
 * 
 *
 */
public class Setting extends Activity implements OnClickListener {

	TextView emailButton;
	TextView shareButton;
	TextView moreButton;
	TextView aboutButton;
	TextView privacyButton;

	/**
	 * Built once in onCreate before any adapter exists and reused for every row. The app icon
	 * stands in while an image loads, when it fails, and when its link is empty; results are
	 * cached in memory and on disk.
	 */
	DisplayImageOptions imageOptions;

	private boolean loading = false;

	/**
	 * Filled from WallpaperHomeActivity.adApps in one loop, so index n of names, appNames and urls refers
	 * to the same app. names holds the part appended to WallpaperHomeActivity.imageBaseUrl, and urls
	 * holds complete links.
	 */
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> appNames = new ArrayList<String>();
	ArrayList<String> urls = new ArrayList<String>();

	private String categoryUrl = "http://www.publisher.example/Adminpanel/CategoryJson.php?category"; 
	private String productUrl = "http://www.publisher.example/Adminpanel/CategoryJson.php?product&id="; 
	private String imageBaseUrl = "http://www.publisher.example/Adminpanel/image/";
	private String adzUrl = "http://www.publisher.example/Adminpanel/CategoryJson.php?adz";
	private String playStoreUrl = "https://play.google.com/store/apps/details?id=";
	int gridColumns=3;
	int slotId = 21;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.setting);

		DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
		b.showImageForEmptyUri(R.drawable.appicon);
		b.showImageOnFail(R.drawable.appicon);
		b.showImageOnLoading(R.drawable.appicon);  
		b.cacheInMemory(true);
		b.cacheOnDisk(true);
		imageOptions = b.build();

		emailButton = (TextView)findViewById(R.id.email);
		shareButton = (TextView)findViewById(R.id.share);
		moreButton = (TextView)findViewById(R.id.more);
		aboutButton = (TextView)findViewById(R.id.about);
		privacyButton = (TextView)findViewById(R.id.privacy);

		emailButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		privacyButton.setOnClickListener(this);


		String appName = getResources().getString(R.string.app_name);
		TextView  info = (TextView)findViewById(R.id.info);
		// Shows a fixed storage prefix followed by the app name, e.g. an app name X gives
		// /storage/emulated/0/X/.
		info.setText("/storage/emulated/0/"+appName+"/");

		// The ad is shown only if AdManager has an instance and its interstitial has finished
		// loading; otherwise the screen opens with no ad, and none is requested here.
		if(AdManager.instance!=null){
			if(AdManager.instance.interstitial.isLoaded()){

				AdManager.instance.showAd();
			}
		}

		ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null check comes
		// first. Without a connection no request is sent, and the grid stays empty.
		boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
		if(isConnected){



			// The grid therefore depends on the feed server answering at all, even though
			// WallpaperHomeActivity.adApps supplies every entry.
			StringRequest request =  new StringRequest(adzUrl, new Response.Listener<String>() {
				@Override
				public final void onResponse(String response) {
					// the response is not used, the list comes from the home screen
					try {



						// The list is copied when the callback runs. Later changes to
						// WallpaperHomeActivity.adApps do not reach this grid.
						for(int i=0;i<WallpaperHomeActivity.adApps.size();i++){
							// Reads the appname, name and url keys of each map; a map without one
							// of these keys adds null at that index.
							appNames.add(WallpaperHomeActivity.adApps.get(i).get("appname"));
							names.add(WallpaperHomeActivity.adApps.get(i).get("name"));
							urls.add(WallpaperHomeActivity.adApps.get(i).get("url"));
						}	

						GridLayoutManager gridLayoutManager = new GridLayoutManager(Setting.this, gridColumns);
						RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyler_grid_ads);
						recyclerView.setHasFixedSize(true);
						recyclerView.setLayoutManager(gridLayoutManager);
						// names doubles as the adapter's list, so the item count equals the number
						// of apps copied; appNames and urls have the same length because one loop
						// fills all three.
						recyclerView.setAdapter(new AdsAdapter(Setting.this,names));


					} catch (Exception e) {
						// Catches any exception, including a null WallpaperHomeActivity.adApps,
						// and the grid is then left unset.
						e.printStackTrace();
					}


				}
			}, new Response.ErrorListener() {
				// Errors are ignored, so a failed request also leaves the grid empty.
				@Override
				public void onErrorResponse(VolleyError error) {
				}
			});

			Volley.newRequestQueue(this).add(request);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
	}




	/**
	 * Each button is matched by identity. The checks are independent, but a view matches at most
	 * one of them.
	 */
	@Override
	public void onClick(View v) {

		if(v==emailButton){

			Intent emailIntent = new Intent(Intent.ACTION_VIEW);



			// ACTION_VIEW with mailto data opens a mail app addressed to the EmailofAuthor string,
			// with the app name followed by Feedback as the subject.
			Uri data = Uri.parse("mailto:"+getResources().getString(R.string.EmailofAuthor));
			String subject = getResources().getString(R.string.app_name)+" Feedback" ;


			emailIntent.putExtra(Intent.EXTRA_SUBJECT,subject);

			emailIntent.setData(data);
			startActivity(emailIntent);
		}
		if(v==shareButton){

			// The link embeds getPackageName, so it points at whatever package this build is
			// installed under.
			String shareBody = "Hey,I'm using this "+getResources().getString(R.string.app_name)+" app and it is awesome.Just Install this app from PlayStore : https://play.google.com/store/apps/details?id="+getPackageName();

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, shareBody);
			// createChooser makes the user pick the target app instead of using a default.
			startActivity(Intent.createChooser(intent, "Share via..."));

		}

		if(v==moreButton){
			Uri data = Uri.parse("https://play.google.com/store/apps/developer?id="+getResources().getString(R.string.developerName));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(data);
			startActivity(intent);
		}
		if(v==aboutButton){

			Intent i = new Intent(this,About.class);
			startActivity(i);
		}
		if(v==privacyButton){

			// The Privacylink string is used as the whole link, so it must carry its own scheme.
			String uri = getResources().getString(R.string.Privacylink);
			Uri link = Uri.parse(uri);
			Intent privacyIntent = new Intent(Intent.ACTION_VIEW, link);
			startActivity(privacyIntent);
		}
	}
	/**
	 * Same layout as the adapter in AdScreen. Here images come from WallpaperHomeActivity.imageBaseUrl
	 * plus names and are loaded with the imageOptions built in onCreate.
	 */
	public final class AdsAdapter extends RecyclerView.Adapter {

		/**
		 * Shadows the activity's urls and holds the names list passed in, so it only sets the item
		 * count.
		 */
		ArrayList<String> urls = new ArrayList<String>();
		private Context context;

		public AdsAdapter(Context context,ArrayList<String> urls) {
			this.context = context;
			this.urls = urls;

		}

		@Override
		public final AdsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.gridview_item_ads, null);
			AdsHolder holder = new AdsHolder(v);
			return holder;
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

			AdsHolder holder = (AdsHolder) viewHolder;
			// The row text comes from appNames, while names supplies only the image file part.
			holder.name.setText(appNames.get(position));

			DebugLog.log("JSON..URL....seting ....position = "+position+"::...url... = "+names.get(position));

			// The image link is WallpaperHomeActivity.imageBaseUrl plus the name, not this class's
			// own imageBaseUrl. ImageLoader must be initialised before displayImage works, and
			// this class never initialises it. The listener overrides only pass each event on to
			// SimpleImageLoadingListener.
			ImageLoader.getInstance().displayImage(WallpaperHomeActivity.imageBaseUrl+names.get(position), holder.image, imageOptions, new SimpleImageLoadingListener() {
				@Override
				public final void onLoadingCancelled(String imageUri, View view) {
					super.onLoadingCancelled(imageUri, view);
				}

				@Override
				public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
				}

				@Override
				public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					super.onLoadingFailed(imageUri, view, failReason);
				}

				@Override
				public final void onLoadingStarted(String imageUri, View view) {
					super.onLoadingStarted(imageUri, view);
				}
			});

		} 
		@Override
		public final int getItemCount() {
			DebugLog.log("JSON....url lenth = "+urls.size());
			return this.urls.size();
		}
	}

	/**
	 * Clicks read the activity's urls list, which holds complete links, so each is parsed as it
	 * stands; if no app opens it, the store's market link for the same package is tried.
	 */
	public final class AdsHolder extends RecyclerView.ViewHolder implements OnClickListener{
		TextView name;
		ImageView image;
		CardView card;

		public AdsHolder(View view){
			super(view);
			view.setOnClickListener(this);
			image = (ImageView) view.findViewById(R.id.android_gridview_image_ads);
			name = (TextView) view.findViewById(R.id.appname_gridview_ads);

			card = (CardView)view.findViewById(R.id.card_view_ads_item);

			// The card is 1/3.5 by 1/3.35 of the screen width, e.g. 308 x 322 on a 1080 px screen,
			// and the image is a square sixth, 180 x 180. Setting never writes
			// AppConfig.screenWidth, so these sizes rely on it being set earlier, as
			// AdScreen.onCreate does. The casts require a FrameLayout parent for the card and a
			// LinearLayout parent for the image.
			FrameLayout.LayoutParams cl = (FrameLayout.LayoutParams)card.getLayoutParams();
			cl.width = (int) (AppConfig.screenWidth/3.5);
			cl.height = (int) (AppConfig.screenWidth/3.35);

			LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)image.getLayoutParams();
			ll.width = AppConfig.screenWidth/6;
			ll.height = AppConfig.screenWidth/6;

		}

		@Override
		public void onClick(View view) {

			// urls here is the activity's list of complete links, indexed by the adapter position
			// of the tapped row.
			int position = getAdapterPosition();
			String url = urls.get(position);
			Uri uri = Uri.parse(url);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
					Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(url.replace(playStoreUrl, "market://details?id="))));
			}

		}
	}

}
