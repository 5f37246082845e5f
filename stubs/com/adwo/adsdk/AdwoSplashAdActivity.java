/*
 * Stand-in for the Adwo activity that shows a full-screen ad, which no registry serves and which
 * is not rebuilt here: a plain activity.
 */
package com.adwo.adsdk;

import android.app.Activity;

public class AdwoSplashAdActivity extends Activity {
}
