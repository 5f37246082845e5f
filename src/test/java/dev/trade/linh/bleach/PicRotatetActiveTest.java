/*
 * Checks that the rotation screen stores its angle under ROTATE as text and finishes when OK or
 * default is pressed.
 */
package dev.trade.linh.bleach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicRotatetActiveTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(LivePaperMainApp.STORENAME, 0);

	/**
	 * Opens a fresh screen, clicks, in order, the first view whose text contains each given label,
	 * and returns what was stored.
	 */
	private String saved(String... clicks) {
		PicRotatetActive screen = Robolectric.buildActivity(PicRotatetActive.class).setup().get();
		for (String click : clicks) {
			Screens.click(screen, click);
		}
		assertTrue(screen.isFinishing());
		return prefs.getString(LivePaperMainApp.ROTATE, null);
	}

	@Test
	public void okSavesTheCheckedAngleOrZero() {
		assertEquals("-90", saved("-90°", "OK"));
		assertEquals("0", saved("OK"));
	}

	@Test
	public void defaultSavesZero() {
		// A 90 is stored first, so the test shows that default overwrites it.
		prefs.edit().putString(LivePaperMainApp.ROTATE, "90").commit();
		assertEquals("0", saved("default"));
	}
}
