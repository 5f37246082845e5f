/*
 * Drives the frequency screen as a user would, typing into its only text field and pressing its
 * buttons. Each test then checks the stored FREQUENCY value, the toast shown, and whether the
 * screen finishes. The field initializers build a fresh resumed activity for every test.
 */
package dev.trade.linh.bleach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrequencySelectActiveTest {
	private final FrequencySelectActive screen = Robolectric.buildActivity(FrequencySelectActive.class).setup().get();
	private final SharedPreferences prefs = screen.getSharedPreferences(LivePaperMainApp.STORENAME, 0);

	/**
	 * Types into the first EditText in screen order, then presses the button labelled with
	 * R.string.ok.
	 */
	private void enter(String text) {
		Screens.views(screen, EditText.class).get(0).setText(text);
		Screens.click(screen, R.string.ok);
	}

	@Test
	public void digitsAreSavedAndTheScreenCloses() {
		// The spaces around the digits are dropped before saving.
		enter(" 250 ");
		assertEquals("250", prefs.getString(LivePaperMainApp.FREQUENCY, null));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void blankNonDigitAndOutOfRangeInputAreRefused() {
		enter("  ");
		assertEquals("必须填写(must be digital)", ShadowToast.getTextOfLatestToast());
		// A minus sign counts as a non-digit, so a negative number gets the second message.
		enter("-5");
		assertEquals("填写的必须是数字(must be digital)", ShadowToast.getTextOfLatestToast());
		// This is one past Integer.MAX_VALUE, so digits alone are not enough: the value must also
		// fit an int.
		enter("2147483648");
		assertEquals("填写的必须是数字(must be digital)", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.contains(LivePaperMainApp.FREQUENCY));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void cancelOpensTheMenu() {
		Screens.click(screen, R.string.cancle);
		assertEquals(MyActive.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
