/*
 * Grid adapter that shows one row per bundled picture, each row an image beside a checkbox.
 * Pictures are looked up by drawable name each time a row is drawn. The checkboxes are made once
 * in the constructor and kept in a list, so ticks survive scrolling and can be read back through
 * getPics.
 */
package dev.trade.linh.bleach;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

class ImageApdater extends BaseAdapter {
	private Context myContext;
	/**
	 * There are 67 drawable names, and a name's position here is both its grid position and its
	 * index into checkBoxs.
	 */
	private String[] myImageNames = {
			"b1_icon",
			"b2_icon",
			"b3_icon",
			"b4_icon",
			"b5_icon",
			"b6_icon",
			"b7_icon",
			"b8_icon",
			"b9_icon",
			"b10_icon",
			"b11_icon",
			"b12_icon",
			"b13_icon",
			"b14_icon",
			"b15_icon",
			"b16_icon",
			"b17_icon",
			"b18_icon",
			"b19_icon",
			"b20_icon",
			"b21_icon",
			"b22_icon",
			"b23_icon",
			"b24_icon",
			"b25_icon",
			"b26_icon",
			"b27_icon",
			"b28_icon",
			"b29_icon",
			"b30_icon",
			"b31_icon",
			"b32_icon",
			"b33_icon",
			"b34_icon",
			"b35_icon",
			"b36_icon",
			"b37_icon",
			"b38_icon",
			"b39_icon",
			"b40_icon",
			"b41_icon",
			"b42_icon",
			"b43_icon",
			"b44_icon",
			"b45_icon",
			"b46_icon",
			"b47_icon",
			"b48_icon",
			"b49_icon",
			"b50_icon",
			"b51_icon",
			"b52_icon",
			"b53_icon",
			"b54_icon",
			"b55_icon",
			"b56_icon",
			"b57_icon",
			"b58_icon",
			"b59_icon",
			"b60_icon",
			"b61_icon",
			"b62_icon",
			"b63_icon",
			"b64_icon",
			"b65_icon",
			"b66_icon",
			"b67_icon"
			};
	private ArrayList<CheckBox> checkBoxs;
	public ImageApdater(Context context) {
		checkBoxs = new ArrayList<CheckBox>();
		myContext = context;
		// One checkbox per picture, in grid order, so a row that is built again keeps its choice.
		for (String name : myImageNames) {
			CheckBox checkBox = new CheckBox(myContext);
			// The tag carries the drawable name, so a caller holding only the box can tell which
			// picture it stands for.
			checkBox.setTag(name);
			checkBoxs.add(checkBox);
		}
	}

	@Override
	public int getCount() {
		return myImageNames.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call and convertView is not used; only the checkbox is
		// reused.
		LinearLayout verLine = new LinearLayout(myContext);
		verLine.setOrientation(LinearLayout.HORIZONTAL);
		ImageView imageView = new ImageView(myContext);

		int id = myContext.getResources().getIdentifier(myImageNames[position], "drawable", myContext.getPackageName());
		imageView.setImageResource(id);
		// The size is 120 by 120 in raw pixels, not density-scaled units.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(120, 120));
		verLine.addView(imageView);
		CheckBox checkBox = checkBoxs.get(position);
		// The box moves out of the row that last showed this picture.
		if (checkBox.getParent() != null) {
			((ViewGroup) checkBox.getParent()).removeView(checkBox);
		}
		verLine.addView(checkBox);
		return verLine;

	}
	/**
	 * Hands out the adapter's own list, so reading isChecked on its items gives the user's current
	 * choices.
	 */
	public List<CheckBox> getPics(){
		return checkBoxs;
	}
}
