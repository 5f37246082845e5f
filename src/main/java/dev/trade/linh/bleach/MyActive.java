/*
 * Settings menu for the wallpaper. Four buttons each open one setting screen and close this menu,
 * and those screens start it again when cancelled. OK commits the editor taken in onCreate, Cancel
 * just closes, and four ad banners fill the rest of the column. onReceiveAd shows a received
 * full-screen ad in the ad library's splash activity.
 */
package dev.trade.linh.bleach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.adview.AdViewLayout;
import com.adwo.adsdk.AdwoSplashAdActivity;
import com.adwo.adsdk.FSAd;

public class MyActive extends Activity{
	String Adwo_PID = "YOUR_ADWO_PID";
	
	/**
	 * Request code for the splash ad activity, so its result can be told apart from other started
	 * activities.
	 */
	private static final int SPLASH_AD_REQUEST = 10;
	
	
	private SharedPreferences sharedPreferences ;// 存储具体的设定
    private SharedPreferences.Editor editor;// 编辑
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(this);
        // The layout is set before its children are added, and views added afterwards still
        // appear.
        setContentView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout hLine = new LinearLayout(this);
        hLine.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(hLine);
        Button frequencyButton = new Button(this);
        frequencyButton.setText(R.string.frequency);
        frequencyButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyActive.this, FrequencySelectActive.class);
				MyActive.this.startActivity(intent); 
				// Finishing here leaves no menu under the chosen screen, and that screen's cancel
				// starts a fresh one.
				MyActive.this.finish();
			}
		});
        hLine.addView(frequencyButton);
        Button picSelectButton = new Button(this);
        picSelectButton.setText(R.string.position);
        picSelectButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyActive.this, PicSelectActive.class);
				MyActive.this.startActivity(intent); 
				MyActive.this.finish();
			}
		});
        hLine.addView(picSelectButton);
        
        Button resolutionButton = new Button(this);
        resolutionButton.setText(R.string.background_picture);
        resolutionButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyActive.this, ResolutionActive.class);
				MyActive.this.startActivity(intent); 
				MyActive.this.finish();
			}
		});
        linearLayout.addView(resolutionButton);
        
        Button rotateButton = new Button(this);
        rotateButton.setText(R.string.rotate);
        rotateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyActive.this, PicRotatetActive.class);
				MyActive.this.startActivity(intent); 
				MyActive.this.finish();
			}
		});
        linearLayout.addView(rotateButton);
        
        
        LinearLayout hLine1 = new LinearLayout(this);
        hLine1.setOrientation(LinearLayout.HORIZONTAL);
        hLine1.setHorizontalGravity(Gravity.CENTER);
        linearLayout.addView(hLine1);
        Button okButton = new Button(this);
        okButton.setText(R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// editor is assigned at the end of onCreate, which runs before any click can be
				// delivered, so it is set by the time this runs.
				MyActive.this.editor.commit();
				MyActive.this.finish();
			}
		});
        hLine1.addView(okButton);
        Button cancelButton = new Button(this);
        cancelButton.setText(R.string.cancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes without committing.
				MyActive.this.finish();
			}
		});
        hLine1.addView(cancelButton);
        
        //bannel广告
        AdViewLayout adViewLayout = new AdViewLayout(this, Adwo_PID);
        // Four banners share one placement id and are stacked below the buttons.
        linearLayout.addView(adViewLayout);
        
        
        AdViewLayout adViewLayout1 = new AdViewLayout(this, Adwo_PID);
        linearLayout.addView(adViewLayout1);
        
        AdViewLayout adViewLayout2 = new AdViewLayout(this, Adwo_PID);
        linearLayout.addView(adViewLayout2);
        
        AdViewLayout adViewLayout3 = new AdViewLayout(this, Adwo_PID);
        linearLayout.addView(adViewLayout3);
        
        
        linearLayout.invalidate();
        
        // This is the same settings file the wallpaper engine listens on.
        sharedPreferences = this.getSharedPreferences(LivePaperMainApp.STORENAME, Context.MODE_PRIVATE);// 存储具体的设定
		editor = sharedPreferences.edit();// 编辑
    }
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    }

	/**
	 * Nothing is done when no ad arrives, and the menu works the same without a splash ad.
	 */
	public void onFailedToReceiveAd() {
		
		
	}

	public void onReceiveAd(FSAd ad) {
		// A null ad is ignored, and any other ad is passed under the extra key FSAd to the
		// library's splash activity.
		if (ad != null) {
			Intent splashAdsIntent = new Intent(MyActive.this,
					AdwoSplashAdActivity.class);
			splashAdsIntent.putExtra("FSAd", ad);
			MyActive.this.startActivityForResult(splashAdsIntent,
					SPLASH_AD_REQUEST);
		}
		
	}
    
}
