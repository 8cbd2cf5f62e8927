/*
 * Runs JokesListActivity against a local Parse server that Backend seeds. Server results arrive on
 * other threads, so waitFor pumps the main looper until the expected text shows up in the list.
 * Each test then checks the category set, the row order, or the extras on the intent started by
 * tapping a row.
 */
package com.selveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import database.DataBaseHandler;

import dto.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.ClassGetSet;

@RunWith(RobolectricTestRunner.class)
public class JokesListActivityTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a new activity. Its setup has already
	 * started the alljokes load.
	 */
	JokesListActivity activity = Robolectric.buildActivity(JokesListActivity.class).setup().get();
	ListView list = (ListView) activity.findViewById(R.id.lv_jokes);

	private int indexOf(String joke) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).equals(joke)) {
				return i;
			}
		}
		// Returns -1 when the joke is not shown, which waitFor treats as "not yet".
		return -1;
	}

	private int waitFor(String joke) throws InterruptedException {
		Backend.idleUntil(() -> indexOf(joke) >= 0);
		return indexOf(joke);
	}

	private Intent tap(int row) {
		// A null view is enough, since onItemClick uses only the position.
		list.performItemClick(null, row, row);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchListsTheServersAllJokes() throws Exception {
		Backend.create("alljokes", "launch joke", "0");
		// Rebuilt after seeding, so the launch load is sure to find the new row.
		activity = Robolectric.buildActivity(JokesListActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.lv_jokes);
		waitFor("launch joke");
		assertEquals("alljokes", ClassGetSet.getmCategory());
	}

	@Test
	public void freshListsTheFreshJokes() throws Exception {
		Backend.create("freshjokes", "fresh joke", "0");
		activity.findViewById(R.id.btn_fresh).performClick();
		waitFor("fresh joke");
		assertEquals("freshjokes", ClassGetSet.getmCategory());
	}

	@Test
	public void topListsAllJokesHighestTopFirst() throws Exception {
		Backend.create("alljokes", "lower joke", "3");
		Backend.create("alljokes", "higher joke", "5");
		activity.findViewById(R.id.btn_top).performClick();
		int lower = waitFor("lower joke");
		// Index 0 is the top of the list, so a higher top value must come at a smaller index. Here
		// "5" sorts before "3".
		assertTrue(waitFor("higher joke") < lower);
	}

	@Test
	public void favoriteListsTheStoredFavorites() {
		new DataBaseHandler(activity).addJokes(new Contact("fav1", "a kept joke"));
		activity.findViewById(R.id.btn_favorite).performClick();
		// Favourites load synchronously, so the row is checked without waiting, and it is the only
		// one.
		assertEquals(0, indexOf("a kept joke"));
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void tappingARowOpensItsJoke() throws Exception {
		String id = Backend.create("freshjokes", "tapped joke", "0");
		activity.findViewById(R.id.btn_fresh).performClick();
		int row = waitFor("tapped joke");
		Intent intent = tap(row);
		assertEquals(JokeDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("tapped joke", intent.getStringExtra("joke"));
		// The position extra is the tapped row's adapter position.
		assertEquals(row, intent.getIntExtra("position", -1));
		assertEquals(id, intent.getStringExtra("object"));
	}

	@Test
	public void viewingAnAllJokeAddsOneToItsTop() throws Exception {
		// Both rows start at top "7". Opening the fresh one must leave it at "7", while opening
		// the all one must raise it to "8".
		String fresh = Backend.create("freshjokes", "fresh counted joke", "7");
		String all = Backend.create("alljokes", "counted joke", "7");
		activity.findViewById(R.id.btn_fresh).performClick();
		Robolectric.buildActivity(JokeDetailActivity.class, tap(waitFor("fresh counted joke"))).setup();
		activity.findViewById(R.id.btn_all).performClick();
		// "counted joke" matches only the all row, because indexOf compares whole strings.
		Robolectric.buildActivity(JokeDetailActivity.class, tap(waitFor("counted joke"))).setup();
		Backend.idleUntil(() -> {
			try {
				return Backend.top("alljokes", all).equals("8");
			} catch (Exception e) {
				// BooleanSupplier cannot throw checked exceptions, so a failed read becomes an
				// AssertionError that fails the test.
				throw new AssertionError(e);
			}
		});
		assertEquals("7", Backend.top("freshjokes", fresh));
	}

	@Test
	public void aboutOpensTheAboutScreen() {
		activity.findViewById(R.id.btn_about).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
