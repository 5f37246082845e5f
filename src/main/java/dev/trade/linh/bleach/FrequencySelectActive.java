/*
 * Screen that asks for the wallpaper's redraw delay and saves it. On OK the entry is checked first
 * for blank text and then with isNum, and only a value that passes both is written under
 * LivePaperMainApp.FREQUENCY in the shared settings file before the screen closes. Cancel starts
 * the settings menu again instead of saving. The wallpaper engine reads the stored text with new
 * Integer and uses it as the delay in milliseconds before its next frame.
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

public class FrequencySelectActive extends Activity{
	String Adwo_PID = "YOUR_ADWO_PID";
	private SharedPreferences sharedPreferences ;// 存储具体的设定
    private SharedPreferences.Editor editor;// 编辑
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // This is the same file name the wallpaper engine listens on, so a commit here reaches its
        // preference listener.
        sharedPreferences = this.getSharedPreferences(LivePaperMainApp.STORENAME, Context.MODE_PRIVATE);// 存储具体的设定
		editor = sharedPreferences.edit();// 编辑
		
		//界面
        LinearLayout verLine = new LinearLayout(this);
        verLine.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        verLine.addView(linearLayout);
        TextView textView = new TextView(this);
        textView.setText(R.string.frequency_title);
        linearLayout.addView(textView);
        final EditText editText = new EditText(this);
        // The field starts at 500, about two frames a second as a delay, and the stored value is
        // not read back into it.
        editText.setText("500");
        verLine.addView(editText);
        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.setHorizontalGravity(Gravity.CENTER);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        verLine.addView(linearLayout1);
        
        Button btn = new Button(this);
        btn.setText(R.string.ok);
        btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if("".equals(editText.getText().toString().trim())){
					Toast.makeText(FrequencySelectActive.this.getApplicationContext(), "必须填写(must be digital)", Toast.LENGTH_SHORT).show();
					// The screen stays open with the typed text kept, so the user can correct it
					// and press OK again.
					editText.setFocusable(true);
				}else{
					// Only the characters 0 to 9 pass this check, so a minus sign, a plus sign or
					// a decimal point is refused, as is a number past the int range.
					if(!FrequencySelectActive.this.isNum(editText.getText().toString().trim())){
						Toast.makeText(FrequencySelectActive.this.getApplicationContext(), "填写的必须是数字(must be digital)", Toast.LENGTH_SHORT).show();
						editText.setFocusable(true);
					}else{
					// The trimmed text is stored, so " 250 " is saved as 250, and commit writes it
					// at once, before finish.
					FrequencySelectActive.this.editor.putString(LivePaperMainApp.FREQUENCY, editText.getText().toString().trim());
					FrequencySelectActive.this.editor.commit();
					FrequencySelectActive.this.finish();
					}
				}
			}
		});
        linearLayout1.addView(btn);
        Button btn1 = new Button(this);
        btn1.setText(R.string.cancle);
        btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//结束
				Intent intent = new Intent(FrequencySelectActive.this, MyActive.class);
				// The menu finished itself when it opened this screen, so it is started again
				// here, while OK only closes.
				FrequencySelectActive.this.startActivity(intent); 
				FrequencySelectActive.this.finish();
			}
		});
        linearLayout1.addView(btn1);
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
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    } 
    //判断是否是数字
    private boolean isNum(String str){
    	boolean res = true;
    	// Zero passes: "0" becomes "00" for BigInteger, with bit length 0, so a zero delay is
    	// accepted. 2147483647 has bit length 31 and passes, while 2147483648 has 32 and is
    	// refused.
    	int l = str.length();
    	while(--l>=0){
    		int num = str.charAt(l);
    		// The loop walks from the last character to the first and stops at the first code
    		// outside 48 to 57, which are the digits 0 to 9.
    		if(num<48||num>57){
    			res = false;
    			break;
    		}
    	}
    	// The engine reads the value with new Integer, so digits past the int range fail too.
    	return res && new BigInteger("0" + str).bitLength() < 32;
    }
    
}
