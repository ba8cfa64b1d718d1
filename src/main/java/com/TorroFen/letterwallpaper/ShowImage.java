/*
 * Shows a swipeable pager of items from one category, lets the user lay draggable styled text over
 * it, and captures the pager container as a PNG for sharing, saving or cropping. onCreate filters
 * the shared item list by the category uid passed in the intent and hands that list to the pager
 * adapter. It then loads two banner images, and after three seconds it captures the view
 * automatically and moves on to CropActivity. saveScreenshot is the shared step: it draws the
 * container, text overlay included, into CapturedBitmap.bitmap and into a file. The share,
 * wallpaper and rate buttons all go through it. AdManager interstitials are shown on resume, on
 * every sixth page change, and on the OK and wallpaper taps.
 */
package com.TorroFen.letterwallpaper;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.TorroFen.letterwallpaper.app.PhotoEditorApplication;
import com.TorroFen.letterwallpaper.dialog.ColorPickerDialog;
import com.TorroFen.letterwallpaper.frame.ChooseFrameActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.myandroid.views.DragTouchListener;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShowImage extends AppCompatActivity implements
		View.OnClickListener, View.OnTouchListener {
	ViewPager viewPager;
	ShayariPagerAdapter pagerAdapter;
	Button wallpaperButton, shareButton, nextButton, previousButton, rateButton, moreButton;
	/**
	 * Filled from the launching intent's "Key" and "Index" extras. Both must parse as integers,
	 * because onCreate and filterPagesByUid call Integer.parseInt on them.
	 */
	String pageIndex, categoryUid;

	int screenWidth, screenHeight;
	StickerTextView stickerText;

	EditText textInput;
	ImageButton colorButton;
	PhotoEditorApplication app;

	// Loading dialog
	ProgressDialog loadingDialog;

	// Variables of banner ad
	DisplayImageOptions displayOptions;
	ImageView topBanner, bottomBanner;
	ImageView mainImage;
	ImageLoader imageLoader;

	/**
	 * pageCounter counts page selections between interstitials. cycleIndex goes up on each next or
	 * previous tap and wraps from 5 back to 0.
	 */
	int pageCounter = 0;
	int cycleIndex =0;
	FrameLayout captureLayout;
	ImageSettings settings = new ImageSettings();

	JSONArray jsonItems = null;
	FrameLayout viewPagerContainer;
	Spinner fontSpinner;
	/**
	 * Asset names for the overlay fonts. Spinner positions and app.fontIndex index into this
	 * array, so its order decides which font each spinner row shows.
	 */
	String[] fontFiles = { "font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf",
			"font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf" };
	/**
	 * Static, so it outlives this activity. onCreate replaces it with a new empty list each time
	 * the screen is created.
	 */
	public static ArrayList<HashMap<String, String>> entries = null;
	public static boolean active = false;

	@Override
	protected void onResume() {
		super.onResume();
		if (AdManager.adEnabled) {
			if (AdManager.interstitial != null && AdManager.interstitial.ad.isLoaded()){
				AdManager.interstitial.show();
			}
		}
	}

	/**
	 * The share path and the wallpaper button both request storage access with this same code.
	 */
	private final int permissionRequestCode=10001;
	/**
	 * With storage access, it captures the screen through saveScreenshot and offers the file to
	 * apps that accept an image ACTION_SEND. A null file from a failed write ends the method with
	 * nothing shown. Without access, it requests both permissions. The annotation makes
	 * EasyPermissions call this method again after they are granted, so the share continues
	 * without a second tap. Because the wallpaper button requests with the same code, a grant that
	 * starts from that button also runs this method.
	 */
	@AfterPermissionGranted(permissionRequestCode)
	private void shareImage() {

		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
		if (EasyPermissions.hasPermissions(this, perms)) {
			// Already have permission, do the thing
			File file=saveScreenshot();
			if (file == null) {
				return;
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			Uri imageuri = Uri.fromFile(file);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, imageuri);
			startActivity(Intent.createChooser(intent,"Share image using"));
		} else {
			// Do not have permissions, request them now

			EasyPermissions.requestPermissions(this, "Give storage permission to share or download image", permissionRequestCode,
					perms);

		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Forwarding the result is what lets EasyPermissions find and rerun the
		// @AfterPermissionGranted method for the matching request code.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showimage);
		
		active = true;
		mainImage = (ImageView) findViewById(R.id.image);

		entries = new ArrayList<HashMap<String, String>>();
		// app data
		app = (PhotoEditorApplication) getApplicationContext();

		stickerText=new StickerTextView(getApplicationContext());
		
		viewPagerContainer=(FrameLayout) findViewById(R.id.mainlayout_viewpager);
		// The text overlay sits in the same container that saveScreenshot draws, so the text
		// appears in every capture.
		viewPagerContainer.addView(stickerText);

		// ********************banner ad code********************//
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// The local banner drawable is shown while loading, for an empty URI and on failure.
		// Loaded images are cached in memory and on disk.
		builder.showImageForEmptyUri(R.drawable.banner1);
		builder.showImageOnFail(R.drawable.banner1);
		builder.showImageOnLoading(R.drawable.banner1);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		displayOptions = builder.build();
		// /**************** end banner ad code********************//

		wallpaperButton = (Button) findViewById(R.id.wallpape);
		rateButton =(Button)findViewById(R.id.rate);
		 moreButton =(Button)findViewById(R.id.More);
		shareButton = (Button) findViewById(R.id.share);
		nextButton = (Button) findViewById(R.id.next);
		previousButton = (Button) findViewById(R.id.prives);

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;


		topBanner = (ImageView) findViewById(R.id.banner1);

		bottomBanner = (ImageView) findViewById(R.id.banner2);

		topBanner.setOnClickListener(this);
		bottomBanner.setOnClickListener(this);

		 // Same view as viewPagerContainer. Captures draw this layout, which holds the current
		 // pager page plus the text overlay.
		 captureLayout = (FrameLayout) findViewById(R.id.mainlayout_viewpager);
		wallpaperButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		 moreButton.setOnClickListener(this);

		nextButton.setOnClickListener(this);
		previousButton.setOnClickListener(this);

		// ************* get the image and show text and banner on image**************************//
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		Bundle data = getIntent().getExtras();
		System.out.println("kkkkkkkkkkkkkkkkkkkk");
		// Without extras nothing below runs: no pager adapter, no banners, no loading dialog and
		// no automatic capture.
		if (data != null) {
			pageIndex = data.getString("Key");
			categoryUid = data.getString("Index");
			System.out.println("llllll------->>>>>" + pageIndex + "--------ll------"
					+ categoryUid+"--------"+ChooseFrameActivity.allItems.size());
			// Must run before the adapter is built. The adapter receives WallpaperData.photoList
			// itself, and pageIndex is a position in the filtered list, not in allItems.
			filterPagesByUid();
			System.out.println("llllllkkk------->>>>>" + pageIndex + "--------ll------"
					+ WallpaperData.photoList.size()+"-------");

			viewPager = (ViewPager) findViewById(R.id.myfivepanelpager);
			pagerAdapter = new ShayariPagerAdapter(ShowImage.this,WallpaperData.photoList);
			viewPager.setAdapter(pagerAdapter);
			// For example, pageIndex "3" opens the fourth item of the filtered list.
			viewPager.setCurrentItem(Integer.parseInt(pageIndex));

			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int index) {
					 System.out.println("fdfdfdfdfdffddfd");
					// Shows an interstitial on every sixth selection. Starting from 0, the counter
					// reaches 5 after five selections. The sixth selection finds 5, shows the ad
					// if one is loaded, and resets to 0. The counter resets even when no ad is
					// ready.
					if (pageCounter == 5) {
						if(AdManager.interstitial != null && AdManager.interstitial.ad.isLoaded()){

							AdManager.interstitial.show();
						}
						pageCounter = 0;
					} else {
						pageCounter += 1;
					}
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
			// ************* set banner ad**************************//
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			// This only checks that some active network exists. When there is none, neither banner
			// is requested.
			boolean isConnected = connectivityManager.getActiveNetworkInfo() != null;
			if (isConnected) {
				// The banner URL is imageBaseUrl plus the "name" of adApps entry 4 (entry 5 for
				// the bottom banner). onClick opens the "url" of the same entries, so the two must
				// stay in step. Each banner is hidden while loading and on failure or cancel, and
				// becomes visible only once an image arrives.
				ImageLoader.getInstance().displayImage(WallpaperHomeActivity.imageBaseUrl+ WallpaperHomeActivity.adApps.get(4).get("name").toString(),topBanner, displayOptions, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
								super.onLoadingStarted(imageUri, view);
								topBanner.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view,
									Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view, loadedImage);
								topBanner.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {
								super.onLoadingFailed(imageUri, view, failReason);
								topBanner.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								super.onLoadingCancelled(imageUri, view);
								topBanner.setVisibility(View.GONE);
							}
						});
				ImageLoader.getInstance().displayImage(WallpaperHomeActivity.imageBaseUrl+WallpaperHomeActivity.adApps.get(5).get("name").toString(),bottomBanner, displayOptions, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						super.onLoadingStarted(imageUri, view);
						bottomBanner.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						bottomBanner.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
						bottomBanner.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						super.onLoadingCancelled(imageUri, view);
						bottomBanner.setVisibility(View.GONE);
					}
				});
			}

			// /******************* set loading dialog ********************//

			loadingDialog = new ProgressDialog(this);
			loadingDialog
					.setMessage("Loading Images. Please wait...");
			// The dialog is not cancelable, so the user cannot dismiss it. Only the delayed task
			// below dismisses it, and only when a capture exists.
			loadingDialog.setIndeterminate(false);
			loadingDialog.setCancelable(false);
			loadingDialog.show();
			final Handler handler = new Handler();
			// Three seconds after creation, the container is captured. The capture also writes a
			// PNG and shows the save toast. CropActivity is then opened to work on
			// CapturedBitmap.bitmap, and this activity finishes.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					saveScreenshot();
					// saveScreenshot assigns CapturedBitmap.bitmap before writing the file, so
					// this check passes even when the write failed.
					if(CapturedBitmap.bitmap != null) {
						Intent wallpaperIntent = new Intent(
								ShowImage.this, CropActivity.class);
						startActivity(wallpaperIntent);
						loadingDialog.dismiss();
						finish();
					}
				}
			} , 3000);
			// /******************* end set loading dialog ********************//

		}
		
	}


	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false, so this listener never consumes a touch event.
		return false;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * Rebuilds the shared WallpaperData.photoList in place. It keeps every allItems entry whose
	 * "uid" equals categoryUid when both are compared as integers, in allItems order. Clearing
	 * first means no item from an earlier category remains. For example, categoryUid "2" keeps
	 * entries with uid "2" or "02". A missing or non-numeric uid throws NumberFormatException.
	 */
	private void filterPagesByUid() {
		WallpaperData.photoList.clear();

		for (int i = 0; i < ChooseFrameActivity.allItems.size(); i++) {
			if ((Integer.parseInt(ChooseFrameActivity.allItems.get(i)
					.get("uid"))) == Integer.parseInt(categoryUid)) {

				WallpaperData.photoList.add(ChooseFrameActivity.allItems.get(i));
			}
		}
	}
//	******************* save bitmap in set wallpaper***************************
	private File saveScreenshot() {
		Calendar time = Calendar.getInstance();
		// The bitmap takes the container's current size, so the view must already be laid out.
		// Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
		// ARGB_8888 uses 4 bytes per pixel, so a 1080x1500 capture takes about 6.5 MB.
		Bitmap bitmap = Bitmap.createBitmap(captureLayout.getWidth(), captureLayout.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		captureLayout.draw(canvas);
		// Stored in the shared CapturedBitmap before any file I/O, replacing the previous capture.
		// Callers that check it therefore see the capture even when this method later returns
		// null.
		CapturedBitmap.bitmap=null;
		CapturedBitmap.bitmap=bitmap;

		// The folder name comes from the app_name string resource. If mkdirs fails, opening the
		// stream throws and the method returns null.
		String dirPath = getResources().getString(R.string.app_name);
		String baseDir = android.os.Environment.getExternalStorageDirectory().toString();
		File fileDir = new File(baseDir + "/" + dirPath);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		
		// Each call writes one new PNG, named "image" plus the current epoch milliseconds, in a
		// folder named after app_name at the storage root. Every call that writes it shows the
		// toast, including the automatic capture in onCreate; a failed write returns null.
		String fileName = "image" + time.getTimeInMillis() + ".png";
		final File file = new File(fileDir, fileName);
		OutputStream fOut = null;
		try {
			fOut = new FileOutputStream(file);
			// The inner finally closes the stream even when compress or flush throws. The outer
			// catch turns any failure, including opening the file, into a null return. For PNG the
			// quality value 100 is ignored, because the format is lossless.
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				fOut.flush();
			} finally {
				fOut.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Asks the media scanner to index the new file so gallery apps can list it. The completion
		// callback does nothing.
		MediaScannerConnection.scanFile(
				this,
				new String[] { file.getPath() },
				null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
			        }
				});
		Toast.makeText(this, "Image Saved to SD Card", Toast.LENGTH_SHORT)
				.show();
		return file;
	}

//	*******************end save bitmap in set wallpaper***************************
	@Override
	public void onClick(View v) {

		if (v == previousButton) {
			if(cycleIndex == 5){
				cycleIndex = 0;
			}else{
				cycleIndex+=1;
			}
			// Steps back one page. On the first page the target is -1, which ViewPager clamps to
			// 0, so the pager stays put.
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
		} 
		else if(v==topBanner) {
			// Opens the "url" of adApps entry 4 with a VIEW intent. The bottom banner does the
			// same with entry 5.
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse(WallpaperHomeActivity.adApps.get(4).get("url").toString())));
		}
		else if(v==bottomBanner) {
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse(WallpaperHomeActivity.adApps.get(5).get("url").toString())));
		}
		else if(v==moreButton) {
			// Builds a new text dialog on every tap. Its views are kept in activity fields, so the
			// listeners below always work with the latest dialog.
			final Dialog diloag = new Dialog(ShowImage.this);
			diloag.requestWindowFeature(Window.FEATURE_NO_TITLE);

			diloag.setContentView(R.layout.text_custom_dialog);
			diloag.setCancelable(false);

			textInput = (EditText) diloag.findViewById(R.id.et_view);
			// Prefilled with the overlay's current text, trimmed, so reopening the dialog edits
			// the existing text.
			textInput.setText("" + stickerText.getText().toString().trim());

			diloag.setTitle("Text Appearance");
			diloag.show();

			fontSpinner = (Spinner) diloag
					.findViewById(R.id.spinner_text_style);
			colorButton = (ImageButton) diloag
					.findViewById(R.id.ibtn_color_text);

			FontSpinnerAdapter fontSpinnerAdapter = new FontSpinnerAdapter(
					ShowImage.this, fontFiles);
			fontSpinner.setAdapter(fontSpinnerAdapter);

			fontSpinner
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							// Only records the choice. The font is applied to the overlay when OK
							// is pressed.
							app.fontIndex = position;
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});

			// The color is kept in PhotoEditorApplication, so the last choice carries over into
			// the next dialog.
			colorButton.setBackgroundColor(PhotoEditorApplication.getSelectedColor());
			colorButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int color = PhotoEditorApplication.getSelectedColor();
					new ColorPickerDialog(ShowImage.this, color,new ColorPickerDialog.OnColorSelectedListener() {
						@Override
						public void onColorSelected(int colorPicked) {
							colorButton.setBackgroundColor(colorPicked);
							// Saved at once, so the color stays chosen even if the dialog is then
							// cancelled. It reaches the overlay only on OK.
							PhotoEditorApplication.selectedColor=colorPicked;
						}
					}).show();
				}
			});

			Button cancleButton = (Button) diloag
					.findViewById(R.id.btn_cancel);
			cancleButton
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							diloag.dismiss();
						}
					});

			Button okButton = (Button) diloag.findViewById(R.id.btn_ok);
			okButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(AdManager.interstitial != null && AdManager.interstitial.ad.isLoaded()){

						AdManager.interstitial.show();
					}
					// Color and font are applied before the text check. With empty text they still
					// change, the dialog stays open, and a toast asks for text.
					stickerText.setTextColor(PhotoEditorApplication
							.getSelectedColor());

					Typeface font = Typeface.createFromAsset(getAssets(),
							fontFiles[app.fontIndex]);
					stickerText.setTypeface(font);

					String textValue = textInput.getText().toString()
							.trim();

					if (textValue.length() > 0) {
						stickerText.setText(textValue);
						diloag.dismiss();
					} else {
						Toast.makeText(ShowImage.this,"Add Some Text...", Toast.LENGTH_SHORT).show();
					}
				}
			});

			// Set each time the dialog opens, before any OK press. Size 58 and dragging therefore
			// apply even if the dialog is cancelled.
			stickerText.setTextSize(58);
			stickerText.setOnTouchListener(new DragTouchListener());

		}
		else if(v==rateButton){
			// Captures and saves the current view, then opens CropActivity on that capture. This
			// screen stays open.
			saveScreenshot();
			if(CapturedBitmap.bitmap != null){
				Intent rateIntent = new Intent(ShowImage.this,CropActivity.class);
				startActivity(rateIntent);
			}

		}
		else if (v == nextButton) {
			// Same wrapping count as the previous button. It then moves forward one page, and
			// ViewPager clamps the move at the last page.
			if(cycleIndex == 5){
				cycleIndex = 0;
			}else{
				cycleIndex+=1;
			}
			System.out.println("=========");
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		} else if (v == shareButton) {
			shareImage();

		} else if (v == wallpaperButton) {
			// This path only saves the capture to storage and never opens CropActivity. Without
			// permission it requests access with the shared code (see shareImage).
			if (AdManager.interstitial != null && AdManager.interstitial.ad.isLoaded()) {
				AdManager.interstitial.show();
			}

			String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
			if (EasyPermissions.hasPermissions(this, perms)) {
				// Already have permission, do the thing
				saveScreenshot();
			}
			 else {
				// Do not have permissions, request them now

				EasyPermissions.requestPermissions(this, "Give storage permission to share or download image", permissionRequestCode,
						perms);

			}
		}
	}

	/**
	 * Every row, closed or in the dropdown, is a freshly inflated spinner_row. Its fixed sample
	 * text is drawn in fontFiles[position], so rows differ only by typeface. convertView is not
	 * reused, and each row loads its typeface from assets again.
	 */
	public final class FontSpinnerAdapter extends ArrayAdapter<String> {
		public FontSpinnerAdapter(Context ctx, String[] item) {
			super(ctx, R.layout.spinner_row, item);
		}
		
		@Override
		public final View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return buildRow(position, prnt);
		}
		
		@Override
		public final View getView(int pos, View cnvtView, ViewGroup prnt) {
			return buildRow(pos, prnt);
		}
		
		private View buildRow(int position, ViewGroup prnt) {
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.spinner_row, prnt, false);
			TextView label = (TextView) row.findViewById(R.id.textView1);

			label.setText("WaterMark");
			Typeface myTypeface = Typeface.createFromAsset(getAssets(),
					fontFiles[position]);
			label.setTypeface(myTypeface);
			return row;
		}
	}
}
