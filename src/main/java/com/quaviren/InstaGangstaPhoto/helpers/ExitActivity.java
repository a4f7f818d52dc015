/*
 * Exit screen of the app. It paints a random two-colour gradient background and places a native ad
 * in the top container. The yes and no buttons and grid taps are handled by listener classes that
 * receive this activity. A grid of apps is fetched by AppListLoadTask only when a network is
 * present.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.quaviren.InstaGangstaPhoto.gangstaSplashActivity;
import com.quaviren.InstaGangstaPhoto.R;

import java.util.ArrayList;
import java.util.Random;

public class ExitActivity extends BaseActivity{
	ImageButton yesButton, noButton;
	AppListAdapter appAdapter;
	/**
	 * Default list source, used when the "apps_url" preference is unset.
	 */
	private String jsonUrl = "http://promo.example/MusicAppAcc/MusicPlayerAppAcc.json";
	ArrayList appList;
	GridView gridView;

	@Override
	public void onBackPressed() {
	    // CLEAR_TOP closes the activities above an existing gangstaSplashActivity in the task;
	    // this activity finishes before the new start.
	    Intent setIntent = new Intent(getApplicationContext(),gangstaSplashActivity.class);
	    setIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    finish();
	    startActivity(setIntent);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_activity);
		try{
			Random randomGenerator = new Random();
			// nextInt(256) gives 0 to 255 per channel, and alpha 255 keeps both colours opaque.
			int red1 = randomGenerator.nextInt(256);
			int green1 = randomGenerator.nextInt(256);
			int blue1 = randomGenerator.nextInt(256);

			int customColor1 = Color.argb(255, red1, green1, blue1);
			red1 = randomGenerator.nextInt(256);
			green1 = randomGenerator.nextInt(256);
			blue1 = randomGenerator.nextInt(256);

			int customColor2 = Color.argb(255, red1, green1, blue1);

			View mainLayout = findViewById(R.id.rl_main);
			// BOTTOM_TOP starts customColor1 at the bottom and blends to customColor2 at the top.
			mainLayout.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{customColor1,customColor2}));
		}
		catch(Exception e){
			// Any failure while building the background is caught, so the ad and list setup below
			// still run.
			e.getStackTrace();
		}
		// Must run before initLargeBanner, which looks up the topLayout container in the static
		// rootView.
		updateRootView();

		AdLoader.initLargeBanner(getApplicationContext(), rootView, R.id.topLayout);


		gridView = (GridView) findViewById(R.id.listapp);
		appList = new ArrayList();
yesButton = (ImageButton) findViewById(R.id.btn_yes);
		noButton = (ImageButton) findViewById(R.id.btn_no);
		yesButton.setOnClickListener(new ExitAppListener(this, this));
		noButton.setOnClickListener(new ExitToStartListener(this, this));
		gridView.setOnItemClickListener(new AppItemClickListener(this, this));
		
		if(isNetworkAvailable()){
			new AppListLoadTask(this, this).execute(PreferenceManager.getDefaultSharedPreferences(this).getString("apps_url", jsonUrl));
		}
	}
		

	/**
	 * Returns true whenever the connectivity service reports any active network record.
	 */
	private boolean isNetworkAvailable(){
		boolean flag = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if(activeNetwork != null){
			flag = true;
		}

		return flag;
	}

	
}
