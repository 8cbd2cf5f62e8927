/*
 * Runs AboutActivity under Robolectric. Each test taps one row and checks the intent it starts.
 * The click helper reads the intent through the shadow, since no real activity opens. One test
 * registers a browser and turns on activity checking, which forces the store fallback.
 */
package com.selveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	AboutActivity activity;

	@Before
	public void open() {
		// A new activity is built for each test, so started intents never carry over from one test
		// to the next.
		activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
	}

	private Intent click(int id) {
		activity.findViewById(id).performClick();
		// This takes the next intent off the shadow's queue, so each click's intent is read
		// exactly once.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void pageRowsOpenTheirPages() {
		int[] rows = { R.id.rl_visitwebsite, R.id.rl_likefacebook, R.id.rl_followtwiiter, R.id.rl_moreapps };
		String[] pages = { "http://www.sampleapp.example/", "https://www.facebook.com/pages/SamplePage/000000000000000",
				"https://twitter.com/sampleaccount", "https://play.google.com/store/apps/developer?id=Sample+Developer" };
		// Rows and pages are paired by index, so the two arrays must stay the same length and
		// order.
		for (int i = 0; i < rows.length; i++) {
			Intent intent = click(rows[i]);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(pages[i], intent.getDataString());
		}
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		// Activity checking is off by default, so the market intent counts as started even though
		// nothing resolves it.
		assertEquals("market://details?id=com.selveren", click(R.id.rl_playstore).getDataString());
	}

	@Test
	public void rateOpensTheWebStorePageWhereNothingHandlesMarketLinks() {
		String page = "https://play.google.com/store/apps/details?id=com.selveren";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web page resolves to an activity. With checkActivities(true), the market intent
		// now throws ActivityNotFoundException, and openRateUs falls back to the web page.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		shadowOf(activity.getApplication()).checkActivities(true);
		assertEquals(page, click(R.id.rl_playstore).getDataString());
	}

	@Test
	public void tellAFriendSharesTheAboutText() {
		Intent chooser = click(R.id.rl_tellfriend);
		// The chooser carries the real share intent in EXTRA_INTENT, so the type and text are
		// checked on that inner intent.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hot Seductive Emojis Fun"));
	}

	@Test
	public void backClosesTheScreen() {
		click(R.id.img_back);
		// isFinishing becomes true once finish has been called, even though the activity is not
		// destroyed here.
		assertTrue(activity.isFinishing());
	}
}
