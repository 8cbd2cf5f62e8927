/*
 * Shows one joke with a banner ad and lets the user step to the previous or next joke, share the
 * app, copy the current text or save it as a favorite. The starting text, list position and remote
 * object id arrive as intent extras, while the lists themselves are read from static fields on
 * JokesListActivity: mJokeArray for the favorites category and arrayList otherwise, as chosen by
 * ClassGetSet.getmCategory. mJoke tracks whatever text is on screen so copying acts on it. For the
 * all and top categories with a network connection, a background task reads the joke's "top"
 * counter from Parse, adds one and saves it back.
 */
package com.selveren;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import database.DataBaseHandler;

import dto.Contact;
import dto.JokeDTO;

import java.util.ArrayList;
import java.util.List;

import utils.ClassDataManager;
import utils.ClassGetSet;

public class JokeDetailActivity extends BaseActivity{
	TextView tv_jokedetail;
	LinearLayout ll_back, ll_share, ll_backjoke,ll_copy,ll_nextjoke,ll_favorite;
	ImageView img_Category;
	String Joke;
	/**
	 * Index into whichever list matches the category; starts at the intent's position extra, 0 if
	 * absent, and the navigation buttons keep it within 0 to size-1.
	 */
	int position;
	ArrayList<JokeDTO> arrayList;
	List<ParseObject> objects;
	/**
	 * strCounter carries the fetched "top" value as text from the background query to
	 * onPostExecute; objectId names the remote row for both the query and the update.
	 */
	String strCounter,objectId;
	int intCounter;
	DataBaseHandler db;
	/**
	 * Length of the list being browsed, captured once in initLayout and used as the upper bound
	 * when stepping forward.
	 */
	int size;
	String mJoke;
	
	private String ShareText="Funny Best Top All the Time Adult Jokes, Download to check out!\nhttps://play.google.com/store/apps/details?id=com.adultjokes&hl=en";
	AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joke_detail);
		
		db = new DataBaseHandler(this);
		initLayout();
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		Intent intent=getIntent();
		Joke=intent.getStringExtra("joke");
		position=intent.getIntExtra("position", 0);
		objectId=intent.getStringExtra("object");
		tv_jokedetail.setText(Joke);
		
		// Seeds mJoke with the shown text so copying works before any navigation.
		mJoke=Joke;
		
		Log.e("Parse Object "+objectId, "");
		
		//Save to Parse 
		if(ClassGetSet.getmCategory().equalsIgnoreCase("alljokes") || ClassGetSet.getmCategory().equalsIgnoreCase("topjokes"))
		{
			if(ClassDataManager.haveNetworkConnection(mContext))
			{
				new JokeRemoteDataTask().execute();
			}
		}
	}
	
	private void initLayout() {
		
		mAdView=(AdView)findViewById(R.id.adViewDetail);
		arrayList=ClassGetSet.getArrayList();
		
		// The length is read once here, so items added to or removed from the lists later do not
		// change the navigation bound.
		if(ClassGetSet.getmCategory().equalsIgnoreCase("favoritejokes"))
		{
			size=JokesListActivity.mJokeArray.size();
			Log.e("fav size", " "+size );
		}
		else{
			size=JokesListActivity.arrayList.size();
		}
		
		img_Category=(ImageView)findViewById(R.id.img_category);
		tv_jokedetail=(TextView)findViewById(R.id.tv_joke);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_share = (LinearLayout) findViewById(R.id.ll_share);
		ll_backjoke = (LinearLayout) findViewById(R.id.ll_backjoke);
		ll_nextjoke=(LinearLayout)findViewById(R.id.ll_nexyjoke);
		ll_copy=(LinearLayout)findViewById(R.id.ll_copyjoke);
		ll_favorite=(LinearLayout)findViewById(R.id.ll_favjoke);
		
		String mCategory = ClassGetSet.getmCategory();
		
		// Header art follows the category; a category matching none of these leaves the header
		// image unset.
		if (mCategory.equalsIgnoreCase("alljokes")) {
			img_Category.setBackgroundResource(R.drawable.alljokes_header);
		} else if (mCategory.equalsIgnoreCase("freshjokes")) {
			img_Category.setBackgroundResource(R.drawable.freshjokes_header);
		} else if (mCategory.equalsIgnoreCase("topjokes")) {
			img_Category.setBackgroundResource(R.drawable.topjokes_header);
		} else if (mCategory.equalsIgnoreCase("favoritejokes")) {
			img_Category.setBackgroundResource(R.drawable.favoritejokes);
		}
		
		
		ll_back.setOnClickListener(this);
		ll_share.setOnClickListener(this);
		ll_backjoke.setOnClickListener(this);
		ll_nextjoke.setOnClickListener(this);
		ll_copy.setOnClickListener(this);
		ll_favorite.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_back:
			finish();
			break;
		case R.id.ll_share:
			ClassDataManager.shareTextUrl(mContext, ShareText);
			break;
		case R.id.ll_backjoke:
			
			// Steps back one and pins any result at or below zero to 0, so tapping back on the
			// first joke shows it again. Example: from position 1 the index becomes 0 and the
			// first joke is shown.
			position-=1;
			if(position<=0)
			{
				position=0;
				Log.e("fav decriment position", " "+position );
				if (ClassGetSet.getmCategory().equalsIgnoreCase("favoritejokes"))
				{
					tv_jokedetail.setText(JokesListActivity.mJokeArray.get(position).getQuote());
					mJoke=JokesListActivity.mJokeArray.get(position).getQuote();
				}
				else{
					tv_jokedetail.setText(JokesListActivity.arrayList.get(position).getWholeJoke());
					mJoke=JokesListActivity.arrayList.get(position).getWholeJoke();
					
				}
			}
			else{
				Log.e("fav decriment else position", " "+position );
				if (ClassGetSet.getmCategory().equalsIgnoreCase("favoritejokes"))
				{
					tv_jokedetail.setText(JokesListActivity.mJokeArray.get(position).getQuote());
					mJoke=JokesListActivity.mJokeArray.get(position).getQuote();
				}
				else{
					tv_jokedetail.setText(JokesListActivity.arrayList.get(position).getWholeJoke());
					mJoke=JokesListActivity.arrayList.get(position).getWholeJoke();
				}
				
			}
			
			
		
			break;
			case R.id.ll_copyjoke:
			{
				copyToclipBoard(mJoke);
				ClassDataManager.ShowToast(mContext, "Joke Copied to Clip Board");
			}
			break;
			case R.id.ll_favjoke:
			{
				// Favorites are recognised by category alone. For other categories the object id
				// of the current arrayList entry decides whether a new Contact row with that id
				// and text goes into the local database, so a joke whose id is already stored is
				// not added again.
				if(ClassGetSet.getmCategory().equalsIgnoreCase("favoritejokes"))
				{
					ClassDataManager.ShowToast(mContext, "Already in Your Favorite");
				}
				else if(!db.isQuoteExist(JokesListActivity.arrayList.get(position).getObjectId()))
				{
					db.addJokes(new Contact(JokesListActivity.arrayList.get(position).getObjectId(), JokesListActivity.arrayList.get(position).getWholeJoke()));
					Log.e("Joke Count is","Number is: " + db.getJokesCount());
					ClassDataManager.ShowToast(mContext, "Joke Added in Your Favorite");
				}
				else{
					ClassDataManager.ShowToast(mContext, "Joke Added exist in Your Favorite");
				}
				
			}
			break;
			case R.id.ll_nexyjoke:
			// Steps forward and pins the index at size-1. Example: with size 10 at position 9, the
			// step gives 10, which is clamped back to 9, so the last joke stays on screen.
			position+=1;
			if(position>=size)
			{
				position=size-1;
				Log.e("fav incriment position", " "+position );
				if (ClassGetSet.getmCategory().equalsIgnoreCase("favoritejokes"))
				{
					tv_jokedetail.setText(JokesListActivity.mJokeArray.get(position).getQuote());
					mJoke=JokesListActivity.mJokeArray.get(position).getQuote();
				}
				else{
					tv_jokedetail.setText(JokesListActivity.arrayList.get(position).getWholeJoke());
					mJoke=JokesListActivity.arrayList.get(position).getWholeJoke();
				}
			}
			else{
				Log.e("fav incriment else position", " "+position );
				if (ClassGetSet.getmCategory().equalsIgnoreCase("favoritejokes"))
				{
					tv_jokedetail.setText(JokesListActivity.mJokeArray.get(position).getQuote());
					mJoke=JokesListActivity.mJokeArray.get(position).getQuote();
				}
				else{
					tv_jokedetail.setText(JokesListActivity.arrayList.get(position).getWholeJoke());
					mJoke=JokesListActivity.arrayList.get(position).getWholeJoke();
				}
				
			}
			break;
		}
	}
	
	/**
	 * Puts the text on the system clipboard as plain text; any exception is printed rather than
	 * thrown, so the toast in onClick still appears.
	 */
	private void copyToclipBoard(String text) {
		try{
			ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
	    ClipData clip = ClipData.newPlainText("label", text);
	    clipboard.setPrimaryClip(clip);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	private class JokeRemoteDataTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			ParseQuery<ParseObject> query;
			
			// The query class follows the category, and only the objectId filter is applied; find
			// blocks until the server answers, which is why it runs in doInBackground.
			if(ClassGetSet.getmCategory().equalsIgnoreCase("freshjokes")){
				query = new ParseQuery<ParseObject>("freshjokes");
			}
			else
			{
				query = new ParseQuery<ParseObject>("alljokes");
			}
			query.whereEqualTo("objectId", objectId);
			Log.v("post", "in BackGround");
			try {
				
				
				objects = query.find();
				
				if (objects != null) {
					// If several rows come back, strCounter keeps the value from the last one.
					for (ParseObject joke : objects) {						
						strCounter = joke.getString("top");	
						Log.e(objectId,"Top "+strCounter);
					}
				} else {
					Log.v("post", "No Results");
				}
			} catch (ParseException e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.v("post", "After query post");
			
			// No usable counter was fetched, so there is nothing to increment
			try {
				intCounter=Integer.parseInt(strCounter);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return;
			}
			// Example: a stored "top" of "41" parses to 41 and is written back as "42"; the value
			// stays text because it is read with getString and put back as a String.
			intCounter=intCounter+1;
			strCounter=String.valueOf(intCounter);	
			Log.e("after", strCounter);
			
			// The update always targets the alljokes class, fetching the row again by id in the
			// background before the new value is put.
			ParseQuery<ParseObject> query = ParseQuery.getQuery("alljokes");

			
			// Retrieve the object by id
			query.getInBackground(objectId, new GetCallback<ParseObject>() {
			  @Override
			  public void done(ParseObject object, ParseException e) {
			    // If the fetch fails the counter is left unchanged and nothing is reported; the
			    // outcome of the save is only logged.
			    if (e == null) {
			    	object.put("top", strCounter);
			    	object.saveInBackground(new SaveCallback() {
						
						@Override
						public void done(ParseException e) {
							Log.e("data","saved");
						}
					});
			    }
			  }
			});
		}
	}
	
	
}
