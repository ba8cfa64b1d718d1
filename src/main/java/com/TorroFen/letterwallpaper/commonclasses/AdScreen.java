/*
 * Shows a full-screen activity with a yes button, a no button and a grid of other apps fetched
 * from a JSON feed. onCreate stores the screen size in AppConfig, wires the buttons and queues a
 * Volley request. Its response callback keeps entries for slot 20 that are neither this app nor
 * already installed, appends them to three parallel lists, and only then attaches AdsAdapter. Each
 * AdsHolder opens the store entry for the package at its position. Yes, or two back presses within
 * two seconds, also sends a close message to the home screen's handler.
 */
package com.TorroFen.letterwallpaper.commonclasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.TorroFen.letterwallpaper.WallpaperHomeActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Ad screen which displays ads in a grid view
 * 
 *
 */
public class AdScreen extends Activity implements OnClickListener {
	
	TextView yesButton;
	TextView noButton;
	
	CardView adCard;
	
	/**
	 * Appended together for each kept feed entry, so index n of imageUrls, names and urls
	 * describes one app; imageUrls holds full image links and urls holds bare package names.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> urls = new ArrayList<String>();

	private String categoryUrl = "http://www.publisher.example/Adminpanel/CategoryJson.php?category"; 
	private String productUrl = "http://www.publisher.example/Adminpanel/CategoryJson.php?product&id="; 
	String imageBaseUrl = "http://www.publisher.example/Adminpanel/image/";
	private String adzUrl = "http://www.publisher.example/Adminpanel/CategoryJson.php?adz";
	private String playStoreUrl = "https://play.google.com/store/apps/details?id="; 
	/**
	 * Column count handed to the GridLayoutManager once the feed has been parsed.
	 */
	int gridColumns=3;
	String categoryKey = "category";
	String categoryIdKey = "categoryid";
	/**
	 * Only feed entries whose sloatid equals this value are shown in the grid.
	 */
	int slotId = 20;

	/**
	 * Leaving needs two presses within two seconds. The first press sets backPressed, shows a
	 * toast and posts a reset to the main thread 2000 ms later. A second press before that reset
	 * runs notifies the home screen, and the default back handling then finishes this activity.
	 */
	@Override
	public void onBackPressed() {

		if(backPressed){
			notifyHomeAndFinish();
			super.onBackPressed();
		}else{
			
			backPressed = true;
			Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

					backPressed = false;
				}
			}, 2000);
		
		}
	}
	/**
	 * Sends a message with what set to 111 to WallpaperHomeActivity.closeHandler and then
	 * finishes. When that static handler is null, nothing at all happens here, so this screen
	 * stays open unless the caller finishes it another way, as onBackPressed does through super.
	 */
	private void notifyHomeAndFinish(){
		
		// ask the home screen to close as well
		if (WallpaperHomeActivity.closeHandler != null) {
			Message msg = new Message();
			msg.what = 111;
			WallpaperHomeActivity.closeHandler.sendMessage(msg);
			finish();
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.adscreen);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The holders size their cards from AppConfig.screenWidth, so this must be stored before
		// any holder is built; the adapter is attached later, in the response callback.
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;

		yesButton = (TextView) findViewById(R.id.yes);
		noButton = (TextView) findViewById(R.id.no);

		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);

		adCard = (CardView) findViewById(R.id.card_view_ads_item_trending);
		
		// Volley delivers onResponse on the main thread, so the callback can touch views directly.
		StringRequest reqAdz = new StringRequest(this.adzUrl, new Response.Listener<String>() {
			@Override
			public final void onResponse(String response){
				try{
										
					DebugLog.log("JSON = "+response);
					// The body must be a JSON array. Any JSONException during parsing is only
					// printed, and the grid is then left without an adapter.
					JSONArray productArray = new JSONArray(response);
					
					
					for (int i = 0; i < productArray.length(); i++) {

						JSONObject jsonobject = productArray.getJSONObject(i);
						DebugLog.log("JSON...i = "+i+" jsonobject  = "+jsonobject.toString());
						// skip this app, other slots and apps already installed
						if(!jsonobject.getString("url").equals(getPackageName())){
							if(jsonobject.getInt("sloatid")==slotId){
								if(!isPackageInstalled(jsonobject.getString("url"))){
									// For a kept entry, the image field is appended to
									// imageBaseUrl: an image value of a.png becomes imageBaseUrl
									// followed by a.png. The url field is kept as a bare package
									// name for the store link.
									names.add(jsonobject.getString("name"));
									imageUrls.add(imageBaseUrl+jsonobject.getString("image"));
									urls.add(jsonobject.getString("url"));
								}
							}
						}
						
					}
					
					// The adapter is attached only after the whole array has been read, so the
					// grid never shows a partial list; an empty result gives a grid with no items.
					GridLayoutManager gridLayoutManager = new GridLayoutManager(AdScreen.this, gridColumns);
					RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyler_grid_ads);
					recyclerView.setHasFixedSize(true);
					recyclerView.setLayoutManager(gridLayoutManager);
					// imageUrls becomes the adapter's own list, which only sets the item count;
					// binding reads names and imageUrls from the activity by position.
					recyclerView.setAdapter(new AdsAdapter(AdScreen.this,imageUrls));
					
				}catch(JSONException e){
					e.printStackTrace();
				} 

			}
		}, new Response.ErrorListener() {
			// A failed request is ignored, so without a response the grid stays empty.
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});

		Volley.newRequestQueue(this).add(reqAdz);

	}

	/**
	 * getPackageInfo throws NameNotFoundException when the package is absent from the device, and
	 * that is mapped to false; a package that is found returns true.
	 */
	final boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	/**
	 * Its urls field shadows the activity's urls and holds the list passed to the constructor,
	 * here imageUrls.
	 */
	public final class AdsAdapter extends RecyclerView.Adapter {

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
			 holder.name.setText(names.get(position));
			  
			 // The target is a square one fifth of the screen width, e.g. 216 x 216 on a 1080 px
			 // screen. centerCrop fills that square, and onlyScaleDown leaves smaller images at
			 // their own size.
			 int h= AppConfig.screenWidth/5;
			 
			 int w = AppConfig.screenWidth/5;
			 DebugLog.log("JSON..URL....seting ....position = "+position+"::...url... = "+imageUrls.get(position));
			 Picasso.with(context).load(imageUrls.get(position)).resize(w, h).centerCrop().noFade().onlyScaleDown().into(holder.image);
	 } 
	 @Override
		 public final int getItemCount() {
			 DebugLog.log("JSON....url lenth = "+urls.size());
			 return this.urls.size();
	 }
	}
	
	/**
	 * Declared in the activity rather than in AdsAdapter, so urls in onClick is the activity's
	 * list of package names, not the adapter's image list.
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
				 
				 // The card size comes from the screen width: 1080 px gives 1080 / 3.5 = 308 wide
				 // and 1080 / 3.35 = 322 tall after truncation. The cast requires the card's
				 // parent in the item layout to be a FrameLayout.
				 FrameLayout.LayoutParams cl = (FrameLayout.LayoutParams)card.getLayoutParams();
				 cl.width = (int) (AppConfig.screenWidth/3.5);
				 cl.height = (int) (AppConfig.screenWidth/3.35);
			 }

			 @Override
			 public void onClick(View view) {
				
				 // The adapter position indexes the activity's urls, which lines up with names and
				 // imageUrls because all three are appended per entry.
				 int position = getAdapterPosition();
				 String url = urls.get(position);
				 Uri uri = Uri.parse("market://details?id=" + url);
				 Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				
				
				 // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
				 // MULTIPLE_TASK together with NEW_DOCUMENT opens it as a separate task.
				 goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				     Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				 try {
				     startActivity(goToMarket);
				 } catch (ActivityNotFoundException e) {
				     // no store app, open the store page in a browser
				     startActivity(new Intent(Intent.ACTION_VIEW,
				     Uri.parse("http://play.google.com/store/apps/details?id=" + url)));
				 }
				 
			 }
	 }

	/**
	 * Yes tries to close the home screen too, through notifyHomeAndFinish, which finishes only
	 * when the home handler exists; no just finishes this screen.
	 */
	@Override
	public void onClick(View v) {
		DebugLog.log("CLOSE....onclick");
		if(v==yesButton){
			DebugLog.log("CLOSE....yes");
			notifyHomeAndFinish();			
		}
		if(v==noButton){
			finish();
		}
		
		
		
	}
	
	 /**
	  * Read and written only by onBackPressed and its delayed reset, and both run on the main
	  * thread.
	  */
	 boolean backPressed = false;
}
