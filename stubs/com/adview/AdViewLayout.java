/*
 * Stand-in for the AdView banner SDK, which no registry serves and which is not rebuilt here:
 * an empty layout in the place of the banner that each screen adds. It shows no ad and takes no room.
 */
package com.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {
	public AdViewLayout(Context context, String key) {
		super(context);
	}
}
