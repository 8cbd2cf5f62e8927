/*
 * Drives JokeDetailActivity from the same static state that JokesListActivity leaves behind: the
 * category, the two joke lists and the intent extras. It then checks which joke is shown as the
 * user steps through, copies, adds to favourites, shares and goes back. Favourites are checked
 * through a new DataBaseHandler on the same context.
 */
package com.selveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import database.DataBaseHandler;

import dto.Contact;
import dto.JokeDTO;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import utils.ClassGetSet;

@RunWith(RobolectricTestRunner.class)
public class JokeDetailActivityTest {
	JokeDetailActivity activity;

	/** Fills the lists and starts the detail screen as the start screen does. */
	private void open(String category, int position) {
		ClassGetSet.setmCategory(category);
		// Three rows whose third value is the text on screen. Position 1 shows "second".
		JokesListActivity.arrayList = new ArrayList<JokeDTO>(Arrays.asList(new JokeDTO("1st", "id0", "first"),
				new JokeDTO("2nd", "id1", "second"), new JokeDTO("3rd", "id2", "third")));
		// A single favourite whose name "id9" does not follow the "id"+position pattern of the
		// Parse rows.
		JokesListActivity.mJokeArray = new ArrayList<Contact>(Arrays.asList(new Contact(1, "id9", "kept")));
		ClassGetSet.setArrayList(JokesListActivity.arrayList);
		String joke = category.equals("favoritejokes") ? "kept" : JokesListActivity.arrayList.get(position).getWholeJoke();
		// For Parse categories, "id"+position matches the objectId at that position, as
		// onItemClick would send it.
		Intent intent = new Intent().putExtra("joke", joke).putExtra("position", position).putExtra("object", "id" + position);
		activity = Robolectric.buildActivity(JokeDetailActivity.class, intent).setup().get();
	}

	private String shown() {
		return ((TextView) activity.findViewById(R.id.tv_joke)).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void showsTheJokeWithItsCategoryHeader() {
		open("freshjokes", 1);
		assertEquals("second", shown());
		// The header image is chosen by category, and freshjokes maps to its own drawable.
		assertEquals(R.drawable.freshjokes_header,
				shadowOf(activity.findViewById(R.id.img_category).getBackground()).getCreatedFromResId());
	}

	@Test
	public void previousAndNextStepAndHoldAtBothEnds() {
		// Starting at 0, the first back tap stays on "first". Two next taps reach "third", a third
		// next tap stays there, and back returns "second".
		open("freshjokes", 0);
		click(R.id.ll_backjoke);
		assertEquals("first", shown());
		click(R.id.ll_nexyjoke);
		click(R.id.ll_nexyjoke);
		assertEquals("third", shown());
		click(R.id.ll_nexyjoke);
		assertEquals("third", shown());
		click(R.id.ll_backjoke);
		assertEquals("second", shown());
	}

	@Test
	public void copyPutsTheJokeOnTheClipboard() {
		open("freshjokes", 0);
		// Steps once first, so the clipboard must hold the joke now shown, "second", not the one
		// the screen opened with.
		click(R.id.ll_nexyjoke);
		click(R.id.ll_copyjoke);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Joke Copied to Clip Board", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favoriteIsStoredOnce() {
		open("freshjokes", 2);
		// Position 2 stores objectId "id2" with text "third".
		click(R.id.ll_favjoke);
		assertEquals("Joke Added in Your Favorite", ShadowToast.getTextOfLatestToast());
		// The second tap finds "id2" already stored and only toasts, so the count stays at 1.
		click(R.id.ll_favjoke);
		assertEquals("Joke Added exist in Your Favorite", ShadowToast.getTextOfLatestToast());
		DataBaseHandler db = new DataBaseHandler(activity);
		assertEquals(1, db.getJokesCount());
		assertEquals("id2", db.getAllJokes().get(0).getName());
		assertEquals("third", db.getAllJokes().get(0).getQuote());
	}

	@Test
	public void favoriteOnTheFavoriteCategoryOnlyToasts() {
		open("favoritejokes", 0);
		assertEquals("kept", shown());
		click(R.id.ll_favjoke);
		// In the favourites category the joke is already stored, so the button only toasts and
		// adds no row.
		assertEquals("Already in Your Favorite", ShadowToast.getTextOfLatestToast());
		assertEquals(0, new DataBaseHandler(activity).getJokesCount());
	}

	@Test
	public void shareOpensTheShareSheetWithTheAppsText() {
		open("freshjokes", 0);
		click(R.id.ll_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text is expected to start with the app's promotional line, not with the joke.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Funny Best Top All the Time Adult Jokes"));
	}

	@Test
	public void backClosesTheScreen() {
		open("freshjokes", 0);
		click(R.id.ll_back);
		assertTrue(activity.isFinishing());
	}
}
