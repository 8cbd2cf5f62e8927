/*
 * Shows jokes for one category at a time in a single list and opens the detail screen for a tapped
 * row. Each category button goes through onClick. The Parse categories query in the background
 * through loadJokes, and the favourites read straight from SQLite. The current category lives in
 * ClassGetSet and serves two purposes: stale Parse results are dropped against it, and onItemClick
 * uses it to choose which static list a row position indexes. Whatever category was last chosen,
 * the adapter rows and that list are kept in the same order.
 */
package com.selveren;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import database.DataBaseHandler;

import dto.Contact;
import dto.JokeDTO;

import java.util.ArrayList;
import java.util.List;

import utils.ClassDataManager;
import utils.ClassGetSet;

/**
 * Start screen: lists the jokes of one category. JokeDetailActivity steps through the static
 * lists filled here: arrayList for the Parse categories, mJokeArray for the favourites.
 */
public class JokesListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Replaced with a new list on each successful Parse load, so a screen that kept the old
	 * reference keeps the old rows.
	 */
	public static ArrayList<JokeDTO> arrayList = new ArrayList<JokeDTO>();
	public static List<Contact> mJokeArray = new ArrayList<Contact>();
	ListView lv_jokes;
	ArrayAdapter<String> adapter;
	/**
	 * Holds the favourites store, which is read again on every tap of the favourites button.
	 */
	DataBaseHandler db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jokes_list);

		db = new DataBaseHandler(this);
		// Holds only the joke texts. Ids stay in arrayList or mJokeArray at the same positions.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		lv_jokes = (ListView) findViewById(R.id.lv_jokes);
		lv_jokes.setAdapter(adapter);
		lv_jokes.setOnItemClickListener(this);
		// Passing this works because the activity is a View.OnClickListener through its onClick
		// override. All five buttons share that one switch.
		for (int id : new int[] { R.id.btn_all, R.id.btn_fresh, R.id.btn_top, R.id.btn_favorite, R.id.btn_about }) {
			findViewById(id).setOnClickListener(this);
		}
		// Runs the All branch directly, so the start screen begins loading the alljokes class
		// without a tap.
		onClick(findViewById(R.id.btn_all));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_all:
			loadJokes("alljokes", ParseQuery.getQuery("alljokes"));
			break;
		case R.id.btn_fresh:
			loadJokes("freshjokes", ParseQuery.getQuery("freshjokes"));
			break;
		case R.id.btn_top:
			// Top reads the same alljokes class sorted by its top field, highest first. It still
			// gets its own category tag, so after tapping All and then Top, a late All result sees
			// "topjokes" and is dropped.
			loadJokes("topjokes", ParseQuery.getQuery("alljokes").orderByDescending("top"));
			break;
		case R.id.btn_favorite:
			// The category is set before reading, so any Parse load still in flight finds a
			// different category and discards its rows.
			ClassGetSet.setmCategory("favoritejokes");
			// This read is synchronous, so the list is already filled when the click returns, with
			// no callback to wait for.
			mJokeArray = db.getAllJokes();
			adapter.clear();
			for (Contact contact : mJokeArray) {
				adapter.add(contact.getQuote());
			}
			break;
		case R.id.btn_about:
			startActivity(new Intent(mContext, AboutActivity.class));
			break;
		}
	}

	/**
	 * The category is stored before the query starts, which the stale check in done relies on.
	 * Rows are cleared at once, so the old category's jokes never sit under the new button while
	 * the load runs.
	 */
	private void loadJokes(String category, ParseQuery<ParseObject> query) {
		ClassGetSet.setmCategory(category);
		adapter.clear();
		query.findInBackground(new FindCallback<ParseObject>() {
			@Override
			public void done(List<ParseObject> objects, ParseException e) {
				// A load that returns after the user has switched category is dropped.
				if (!category.equals(ClassGetSet.getmCategory())) {
					return;
				}
				if (e != null) {
					ClassDataManager.ShowToast(mContext, "Could not load jokes");
					return;
				}
				// Clearing again covers two taps on the same button. Both loads carry the same
				// category and pass the check, and without this the second would append a
				// duplicate set of rows.
				adapter.clear();
				arrayList = new ArrayList<JokeDTO>();
				for (ParseObject object : objects) {
					String joke = object.getString("joke");
					arrayList.add(new JokeDTO(joke, object.getObjectId(), joke));
					adapter.add(joke);
				}
				// Publishes the new list to the screens that read it through ClassGetSet.
				ClassGetSet.setArrayList(arrayList);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes whichever list matches the current category. For favourites, the
		// Contact name holds the joke's objectId, so both branches pass an objectId as "object".
		String object = ClassGetSet.getmCategory().equalsIgnoreCase("favoritejokes") ? mJokeArray.get(position).getName()
				: arrayList.get(position).getObjectId();
		startActivity(new Intent(mContext, JokeDetailActivity.class).putExtra("joke", adapter.getItem(position))
				.putExtra("position", position).putExtra("object", object));
	}
}
