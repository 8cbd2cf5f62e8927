/*
 * Builds an about screen whose rows open web pages, a rating page or a share sheet, or close the
 * screen, all dispatched through the single onClick that BaseActivity requires of its subclasses.
 */
package com.selveren;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import utils.ClassDataManager;

public class AboutActivity extends BaseActivity{
	RelativeLayout rl_visitwebsite,rl_rateplaystore,rl_likefacebook,rl_followtwiiter,rl_tellfriend,rl_moreapps;
	ImageView img_back;
	
	/**
	 * Message handed to the share helper when the tell-a-friend row is tapped; it ends with the
	 * app's store link so recipients can install it.
	 */
	private String ShareText="Hot Seductive Emojis Fun, Download to check out!\nhttps://play.google.com/store/apps/details?id=com.selveren&hl=en";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initLayout();
	}
	
	/**
	 * Must run after setContentView, because findViewById only finds the rows once the layout is
	 * inflated; the activity itself is registered as every row's click listener.
	 */
	private void initLayout() {
		rl_visitwebsite=(RelativeLayout)findViewById(R.id.rl_visitwebsite);
		rl_rateplaystore=(RelativeLayout)findViewById(R.id.rl_playstore);
		rl_likefacebook=(RelativeLayout)findViewById(R.id.rl_likefacebook);
		rl_followtwiiter=(RelativeLayout)findViewById(R.id.rl_followtwiiter);
		rl_tellfriend=(RelativeLayout)findViewById(R.id.rl_tellfriend);
		rl_moreapps=(RelativeLayout)findViewById(R.id.rl_moreapps);
		img_back=(ImageView)findViewById(R.id.img_back);
		
		rl_visitwebsite.setOnClickListener(this);
		rl_rateplaystore.setOnClickListener(this);
		rl_likefacebook.setOnClickListener(this);
		rl_followtwiiter.setOnClickListener(this);
		rl_tellfriend.setOnClickListener(this);
		rl_moreapps.setOnClickListener(this);
		img_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each view id maps to one action. The back image calls finish, which BaseActivity
		// overrides to play the slide-out animation, and the remaining rows pass a page address or
		// the share text to ClassDataManager with mContext.
		switch(v.getId()){
		case R.id.img_back:
		{
			finish();
		}
		break;
		case R.id.rl_playstore:
		{
			ClassDataManager.openRateUs(mContext);
		}
		break;
		case R.id.rl_likefacebook:
		{
			String URL="https://www.facebook.com/pages/SamplePage/000000000000000";
			ClassDataManager.openWebsite(mContext, URL);
		}
		break;
		case R.id.rl_followtwiiter:
		{
			String URL="https://twitter.com/sampleaccount";
			ClassDataManager.openWebsite(mContext, URL);
		}
		break;
		case R.id.rl_tellfriend:
		{
			ClassDataManager.shareTextUrl(mContext,ShareText);
		}
		break;
		case R.id.rl_moreapps:
		{
			String mURL="https://play.google.com/store/apps/developer?id=Sample+Developer";
			ClassDataManager.openWebsite(mContext, mURL);
		}
		break;
		case R.id.rl_visitwebsite:
		{
			ClassDataManager.openWebsite(mContext, "http://www.sampleapp.example/");
		}
		break;
		}
	}

}
