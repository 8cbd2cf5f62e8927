/*
 * Checks the shared setup expected of every screen, using AboutActivity as the example.
 * Preferences are written before the activity is built, so its onCreate sees them. The test then
 * checks the window flags, the image loader, the enter animation and, after finish, the reverse
 * transition.
 */
package com.selveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	@Test
	public void everyScreenIsFullScreenSlidesAndReadsStoredValues() {
		// commit writes the values synchronously, so they are stored before buildActivity runs
		// onCreate. The file and keys must match those the activity reads.
		RuntimeEnvironment.getApplication().getSharedPreferences("APPSPREF", Context.MODE_PRIVATE).edit()
				.putBoolean("FIRSTTIME", true).putInt("NONO", 3).putString("JOKE", "stored joke").commit();
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

		assertTrue(activity.isFirstTime);
		assertEquals(3, activity.NoCounts);
		assertEquals("stored joke", activity.JokeOfTheDay);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The image loader is a process-wide singleton, so this passes once any screen has
		// initialised it.
		assertTrue(ImageLoader.getInstance().isInited());
		// Opening the screen is expected to slide it in from the right.
		assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

		activity.finish();
		// After finish, the screen should slide in from the left and out to the right, the reverse
		// of how it opened.
		assertEquals(R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}
}
