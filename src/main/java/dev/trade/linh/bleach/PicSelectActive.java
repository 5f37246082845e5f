/*
 * Builds a picture-selection screen in code and saves the user's choice in the private
 * "LivePaperMainApp" preferences. A centred row of three buttons sits on top, then three ad
 * banners, then a list whose check boxes come from ImageApdater. OK writes the checked items to
 * the "pics" key as a comma-separated list, the select-all button writes an empty "pics" value,
 * and cancel opens MyActive instead; each of the three then closes this screen.
 */
package dev.trade.linh.bleach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.adview.AdViewLayout;

public class PicSelectActive extends Activity {
	private SharedPreferences sharedPreferences;
	/**
	 * Shared by the button listeners; each write is followed by commit, so the value is saved
	 * before the screen finishes.
	 */
	private SharedPreferences.Editor editor;
	private ImageApdater adapter;
	
	String Adwo_PID="YOUR_ADVIEW_SDK_KEY";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    sharedPreferences = getSharedPreferences(
		  		"LivePaperMainApp", Context.MODE_PRIVATE);
		 editor=sharedPreferences.edit();
	//设置整体属性
	LinearLayout verLine = new LinearLayout(this );  
	verLine.setOrientation(LinearLayout.VERTICAL); 
	//左右显示属性
	LinearLayout hline = new LinearLayout(this );  
	hline.setOrientation(LinearLayout.HORIZONTAL); 
	hline.setHorizontalGravity(Gravity.CENTER);
	verLine.addView(hline);
	AdViewLayout adViewLayout;
	//设置保存按钮
	Button btn=new Button(this);
	btn.setText(R.string.ok);
	btn.setOnClickListener(new Button.OnClickListener(){
		@Override
		public void onClick(View v) {
			StringBuffer str=new StringBuffer();
			// The adapter is assigned further down in onCreate, which runs before any click can
			// arrive, so it is set by the time this runs. Each checked box adds its tag with
			// "_icon" removed plus a comma, so checked tags "a_icon" and "b_icon" give "a,b,".
			for(int i=0;i<adapter.getPics().size();i++){
				CheckBox cb=adapter.getPics().get(i);
				if(cb.isChecked()){
					str.append(cb.getTag().toString().replace("_icon",""));
					str.append(",");
				}
			}
			String name=str.toString();
			// Drops the trailing comma; the guard keeps substring from failing when nothing is
			// checked and the string is still empty.
			if(name.length()>0)
				name=name.substring(0,name.length()-1);
			Log.e("pics",name);
			editor.putString("pics",name);
			editor.commit();
			PicSelectActive.this.finish();
		}});
	hline.addView(btn);	
	//取消按钮
	Button btn1=new Button(this);
	btn1.setText(R.string.cancle);
	btn1.setOnClickListener(new Button.OnClickListener(){
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(PicSelectActive.this, MyActive.class);
			startActivity(intent);	
			PicSelectActive.this.finish();
		}});
	hline.addView(btn1);	
	
	//全选按钮
	Button btn2=new Button(this);
	btn2.setText(R.string.select_all);
	
	btn2.setOnClickListener(new Button.OnClickListener(){
		@Override
		public void onClick(View v) {
			editor.putString("pics", "");
			editor.commit();
			PicSelectActive.this.finish();
		}});
	
	hline.addView(btn2);	
    
	adViewLayout=new AdViewLayout(this,Adwo_PID);
	verLine.addView(adViewLayout);
	adViewLayout=new AdViewLayout(this,Adwo_PID);
	verLine.addView(adViewLayout);
	adViewLayout=new AdViewLayout(this,Adwo_PID);
	verLine.addView(adViewLayout);
	verLine.invalidate();
	ListView listView =new ListView(this);
	adapter=new ImageApdater(this);
    listView.setAdapter(adapter);
    verLine.addView(listView);
	setContentView(verLine);
	}
	
	
}
