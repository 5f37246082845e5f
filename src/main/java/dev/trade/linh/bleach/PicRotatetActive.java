/*
 * Screen for the angle the wallpaper applies to the picture after scaling. OK stores the first
 * ticked choice under LivePaperMainApp.ROTATE as text, and default stores 0; both then close.
 * Cancel starts the settings menu again without saving. The engine reads the text with new Integer
 * and passes it to Matrix.postRotate, so it is taken as degrees.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.adview.AdViewLayout;

public class PicRotatetActive extends Activity{
	String Adwo_PID = "YOUR_ADWO_PID";
	private SharedPreferences sharedPreferences ;// 存储具体的设定
    private SharedPreferences.Editor editor;// 编辑
    
    /**
     * These four choices are not in a RadioGroup, so ticking one does not clear another, and a
     * ticked button cannot be unticked by tapping it.
     */
    RadioButton rotate90Button;
    RadioButton rotateMinus90Button;
    RadioButton rotate180Button;
    RadioButton rotate360Button;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        sharedPreferences = this.getSharedPreferences(LivePaperMainApp.STORENAME, Context.MODE_PRIVATE);// 存储具体的设定
		editor = sharedPreferences.edit();// 编辑
		
		//界面
        LinearLayout verLine = new LinearLayout(this);
        verLine.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(this);
        textView.setText(R.string.rotate_info);
        verLine.addView(textView);
        
        LinearLayout hline = new LinearLayout(this);
        hline.setOrientation(LinearLayout.HORIZONTAL);
        hline.setHorizontalGravity(Gravity.CENTER);
        verLine.addView(hline);
        
        rotate90Button = new RadioButton(this);
        rotate90Button.setText("90°");
        hline.addView(rotate90Button);
        rotateMinus90Button = new RadioButton(this);
        rotateMinus90Button.setText("-90°");
        hline.addView(rotateMinus90Button);
        rotate180Button = new RadioButton(this);
        rotate180Button.setText("180°");
        hline.addView(rotate180Button);
        rotate360Button = new RadioButton(this);
        rotate360Button.setText("360°");
        hline.addView(rotate360Button);
        
        LinearLayout hline1 = new LinearLayout(this);
        hline1.setOrientation(LinearLayout.HORIZONTAL);
        hline1.setHorizontalGravity(Gravity.CENTER);
        verLine.addView(hline1);
        
        Button btn = new Button(this);
        btn.setText(R.string.ok);
        btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With nothing ticked the stored angle is 0. Otherwise the first ticked button in
				// the order 90, -90, 180, 360 wins, so with 180 and 360 both ticked the result is
				// -180.
				String name = "0";
				if(rotate90Button.isChecked()){
					name = "90";
				}else if(rotateMinus90Button.isChecked()){
					name = "-90";
				}else if(rotate180Button.isChecked()){
					// The 180° choice stores -180, which turns the picture by the same half turn.
					name = "-180";
				}else if(rotate360Button.isChecked()){
					// A full turn of 360 leaves the picture looking as it does at 0.
					name="360";
				}
				Log.e("rotate:", name);
        		PicRotatetActive.this.editor.putString(LivePaperMainApp.ROTATE,name);
        		// commit writes the file at once and notifies the engine's listener, which
        		// re-reads the angle.
        		PicRotatetActive.this.editor.commit();
				
				PicRotatetActive.this.finish();
			}
		});
        hline1.addView(btn);
        Button btn1 = new Button(this);
        btn1.setText(R.string.cancle);
        btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//结束
				Intent intent = new Intent(PicRotatetActive.this, MyActive.class);
				// The menu closed itself when it opened this screen, so it is started again.
				PicRotatetActive.this.startActivity(intent); 
				PicRotatetActive.this.finish();
			}
		});
        hline1.addView(btn1);
        
        Button btn2 = new Button(this);
        btn2.setText("default");
        btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//结束
				PicRotatetActive.this.editor.putString(LivePaperMainApp.ROTATE,"0");
        		// This stores the same 0 the engine uses when no angle is set.
        		PicRotatetActive.this.editor.commit();
				PicRotatetActive.this.finish();
			}
		});
        hline1.addView(btn2);
        
        //bannel广告
        AdViewLayout adViewLayout = new AdViewLayout(this, Adwo_PID);
        verLine.addView(adViewLayout);
        
        
        AdViewLayout adViewLayout1 = new AdViewLayout(this, Adwo_PID);
        verLine.addView(adViewLayout1);
        
        AdViewLayout adViewLayout2 = new AdViewLayout(this, Adwo_PID);
        verLine.addView(adViewLayout2);
        
        
        verLine.invalidate();
        
        setContentView(verLine);
    }
    
}
