/*
 * Common base for the app's screens. In onCreate it makes the window full-screen with no title,
 * stores the activity as mContext, sets up the shared image loader with transparent placeholders
 * and no caching, reads first-run, rating-dialog, date and joke state from the app's preferences,
 * and records the screen size. Subclasses call super.onCreate before their own setContentView,
 * because a window feature must be requested before content is added, and they rely on mContext,
 * options and listener being set by then. Screens slide in when content is set and slide back out
 * on finish.
 */
package com.selveren;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import utils.Constants;
import utils.PrefrencesClass;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Display size in pixels, filled by screenDimension at the end of onCreate; both are zero
	 * until then.
	 */
	public int height, width;
	public Context mContext;
	/**
	 * One listener instance per screen, but it records shown URIs in a static list, so an image
	 * fades in only the first time it appears in any screen.
	 */
	public ImageLoadingListener listener = new AnimateFirstDisplayListener();
	public ImageLoader imageLoader;
	public DisplayImageOptions options;
	/**
	 * These initial values are replaced in onCreate by whatever the preferences hold, so they only
	 * apply before onCreate has run.
	 */
	public boolean isFirstTime = true,firstTimeStart = false;
	public boolean isRateDialogYES = false,isRateDialogNO = false,isRateDialogRateEmoji = false,isRateDialogRemindLater = false,isRateDialogNoThanks = false;
	public int NoCounts = 0,RemindLaterCounts = 0,NoThanksCount = 0;
	public String NewDate = "",OldDate = "";
	public int pos = 0;
	public String JokeOfTheDay = "";
	public boolean firstimejoke = false;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requesting the feature here, ahead of any content, is why subclasses must call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mContext = this;
		imageLoader = ImageLoader.getInstance();
		// Runs on every screen creation against the one shared loader instance returned by
		// getInstance.
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));

		// Transparent placeholders keep image views blank while loading, for empty URIs and on
		// failure; memory and disk caching are both off, so each display fetches and decodes the
		// source again.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(android.R.color.transparent)
				.showImageForEmptyUri(android.R.color.transparent).showImageOnFail(android.R.color.transparent)
				.cacheInMemory(false).cacheOnDisk(false).considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer()).build();
		
		isFirstTime = PrefrencesClass.getBoolPreference(mContext, Constants.APPSPREF, Constants.FIRSTTIME);
		firstTimeStart = PrefrencesClass.getBoolPreference(mContext, Constants.APPSPREF, Constants.firstTimeStartScreen);
		
		NoCounts = PrefrencesClass.getIntPreference(mContext, Constants.APPSPREF, Constants.NO);
		NoThanksCount = PrefrencesClass.getIntPreference(mContext, Constants.APPSPREF, Constants.NoThanks);
		RemindLaterCounts = PrefrencesClass.getIntPreference(mContext, Constants.APPSPREF, Constants.RemindLater);
		isRateDialogNO = PrefrencesClass.getBoolPreference(mContext, Constants.APPSPREF, Constants.RateDialogNO);
		isRateDialogRateEmoji = PrefrencesClass.getBoolPreference(mContext, Constants.APPSPREF, Constants.RateDialogRateAdultEmoji);
		isRateDialogRemindLater = PrefrencesClass.getBoolPreference(mContext, Constants.APPSPREF, Constants.RateDialogRemindLater);
		isRateDialogNoThanks = PrefrencesClass.getBoolPreference(mContext, Constants.APPSPREF, Constants.RateDialogNoThanks);
		isRateDialogYES = PrefrencesClass.getBoolPreference(mContext, Constants.APPSPREF, Constants.RateDialogYes);
		
		pos = PrefrencesClass.getIntPreference(mContext, Constants.APPSPREF, Constants.pos);
		NewDate = PrefrencesClass.getStringPreference(mContext, Constants.APPSPREF, Constants.newDate);
		OldDate = PrefrencesClass.getStringPreference(mContext, Constants.APPSPREF, Constants.oldDate);
		
		JokeOfTheDay = PrefrencesClass.getStringPreference(mContext, Constants.APPSPREF, Constants.JOKE);
		firstimejoke = PrefrencesClass.getBoolPreference(mContext, Constants.APPSPREF, Constants.isFirstTimeJoke);

		screenDimension();
	}

	/**
	 * Copies the default display's size into width and height.
	 */
	@SuppressLint("NewApi")
	private void screenDimension() {
		Display display = this.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = size.x;
		height = size.y;
	}

	@Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing screen slides out to the right while the one
        // beneath slides in from the left, the reverse of the opening transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
	
	@Override
	public void setContentView(int layoutResID) {
		// Applied on every setContentView call, so each new screen enters from the right and the
		// previous one leaves to the left.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		super.setContentView(layoutResID);
	}

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so the record of shown URIs is shared across screens and loader
		 * callback threads; nothing here removes entries, so it grows by one per distinct URI.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Example: the first completed load of a URI fades the view in over 500 ms and
				// records the URI; a later load of the same URI shows without the fade. A null
				// bitmap skips all of this, so nothing is recorded for it.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			super.onLoadingFailed(imageUri, view, failReason);

			// Only out-of-memory failures act, clearing both the disk and memory caches before
			// later loads; every other reason falls through with no action.
			switch (failReason.getType()) {
			case OUT_OF_MEMORY:

				ImageLoader.getInstance().clearDiskCache();
				ImageLoader.getInstance().clearMemoryCache();

				break;
			case NETWORK_DENIED:
				break;
			case DECODING_ERROR:
				break;
			case UNKNOWN:
				break;
			default:
				break;
			}
		}
	}
}
