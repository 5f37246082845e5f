/*
 * Lets the user edit the background picture width and height, and saves them as strings under
 * "resolutionWidth" and "resolutionHeight" in the private "LivePaperMainApp" preferences. onCreate
 * loads the stored values into two labelled edit fields, or the display size when none is stored.
 * It then adds OK and cancel buttons and three ad banners. OK saves only when both fields pass the
 * emptiness check and isNum; otherwise it shows a toast and the screen stays open. Cancel opens
 * MyActive without saving.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adview.AdViewLayout;

import java.math.BigInteger;

public class ResolutionActive extends Activity {
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private EditText widthEditText,heightEditText;
	private String resolutionWidth="";
	private String resolutionHeight="";
	String Adwo_PID="YOUR_ADVIEW_SDK_KEY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	sharedPreferences = getSharedPreferences(
	  		"LivePaperMainApp", Context.MODE_PRIVATE);
	 editor=sharedPreferences.edit();
	 // getString falls back to the current display width and height turned into text, so a first
	 // visit shows the screen size, for example "480" and "800" on a 480x800 display.
	 resolutionWidth=sharedPreferences.getString("resolutionWidth", getWindowManager().getDefaultDisplay().getWidth()+"");
	 resolutionHeight=sharedPreferences.getString("resolutionHeight", getWindowManager().getDefaultDisplay().getHeight()+"");

	//标题
	this.setTitle(R.string.background_picture_title);
	//设置整体属性
	LinearLayout verLine = new LinearLayout(this );  
	verLine.setOrientation(LinearLayout.VERTICAL); 
	//左右显示属性
	LinearLayout hline = new LinearLayout(this );  
	hline.setOrientation(LinearLayout.HORIZONTAL); 
	verLine.addView(hline);
	TextView textView=new TextView(this);
	textView.setText(R.string.background_picture_width);
	hline.addView(textView);
	widthEditText=new EditText(this);
	widthEditText.setText(resolutionWidth);
	hline.addView(widthEditText);	
	
	//上下显示编辑框
	LinearLayout hlineHeight = new LinearLayout(this );  
	hlineHeight.setOrientation(LinearLayout.HORIZONTAL); 
	verLine.addView(hlineHeight);
	TextView textViewHeight=new TextView(this);
	textViewHeight.setText(R.string.background_picture_height);
	hlineHeight.addView(textViewHeight);
	heightEditText=new EditText(this);
	heightEditText.setText(resolutionHeight);
	hlineHeight.addView(heightEditText);

	//设置保存按钮
	LinearLayout hlineButton = new LinearLayout(this );  
	hlineButton.setOrientation(LinearLayout.HORIZONTAL); 
	hlineButton.setHorizontalGravity(Gravity.CENTER);
	verLine.addView(hlineButton);
	
	Button btn=new Button(this);
	btn.setText(R.string.ok);
	btn.setOnClickListener(new Button.OnClickListener(){
		@Override
		public void onClick(View v) {
			String width=widthEditText.getText().toString().trim();
			String height=heightEditText.getText().toString().trim();
			// The empty check must come before isNum, because isNum accepts an empty string: its
			// digit loop never runs and new BigInteger("0") has bitLength 0.
			if("".equals(width)||"".equals(height)){
				Toast.makeText(getApplicationContext(), "分辨率必须填写(must be digital)", Toast.LENGTH_SHORT).show();
			}else{
				boolean widthNum=isNum(width);
				boolean heightNum=isNum(height);
				if(widthNum&&heightNum){
					// Both values are put and then saved by one commit, so the stored width and
					// height always come from the same attempt.
					editor.putString("resolutionWidth", widthEditText.getText().toString().trim());
					editor.putString("resolutionHeight", heightEditText.getText().toString().trim());
					editor.commit();
					ResolutionActive.this.finish();
				}else{
					Toast.makeText(getApplicationContext(), "分辨率填写的必须是数字(must be digital)", Toast.LENGTH_SHORT).show();
				}
			}
			
		}});
	hlineButton.addView(btn);	
	//取消按钮
	Button btn1=new Button(this);
	btn1.setText(R.string.cancle);
	btn1.setOnClickListener(new Button.OnClickListener(){
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ResolutionActive.this, MyActive.class);
			startActivity(intent);	
			ResolutionActive.this.finish();
		}});
	hlineButton.addView(btn1);
    AdViewLayout adViewLayout=new AdViewLayout(this,Adwo_PID);
	verLine.addView(adViewLayout);
	adViewLayout=new AdViewLayout(this,Adwo_PID);
	verLine.addView(adViewLayout);
	adViewLayout=new AdViewLayout(this,Adwo_PID);
	verLine.addView(adViewLayout);
	verLine.invalidate();
	setContentView(verLine);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	// true when every character is an ASCII digit and the number is a size the engine can draw
	private boolean isNum(String str)
	{   
		char[] chars=str.toCharArray();  
		boolean b=true;  
		// Scans from the last character to the first. Signs, spaces and decimal points fail, so
		// "-5" and "1.5" are rejected.
		for(int i=chars.length;--i>=0;){  
			// 48 and 57 are the codes of '0' and '9'; the loop does not stop early, so one bad
			// character anywhere gives false.
			if(chars[i]>57||chars[i]<48){  
			b=false;  
			}  
		}  
		// The engine reads the size with new Integer and cannot scale a picture to 0, so zero
		// and numbers past the int range fail too.
		return b && !str.matches("0+") && new BigInteger("0" + str).bitLength() < 32;  
	} 
}
