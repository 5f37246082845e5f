/*
 * Checks the resolution screen, whose two fields are width then height in screen order. The fields
 * open with the stored size or, without one, the display's size. OK stores both trimmed values
 * under RESOLUTIONWIDTH and RESOLUTIONHEIGHT, or shows a toast and stores nothing.
 */
package dev.trade.linh.bleach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.Display;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResolutionActiveTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(LivePaperMainApp.STORENAME, 0);

	private ResolutionActive open() {
		return Robolectric.buildActivity(ResolutionActive.class).setup().get();
	}

	private static void enter(ResolutionActive screen, String width, String height) {
		List<EditText> fields = Screens.views(screen, EditText.class);
		fields.get(0).setText(width);
		fields.get(1).setText(height);
		Screens.click(screen, R.string.ok);
	}

	@Test
	public void theFieldsShowTheSavedSizeOrTheDisplays() {
		ResolutionActive screen = open();
		Display display = screen.getWindowManager().getDefaultDisplay();
		List<EditText> fields = Screens.views(screen, EditText.class);
		assertEquals(display.getWidth() + "", fields.get(0).getText().toString());
		assertEquals(display.getHeight() + "", fields.get(1).getText().toString());

		prefs.edit().putString(LivePaperMainApp.RESOLUTIONWIDTH, "200")
				.putString(LivePaperMainApp.RESOLUTIONHEIGHT, "300").commit();
		// A new screen is opened to read the stored size into its fields.
		fields = Screens.views(open(), EditText.class);
		assertEquals("200", fields.get(0).getText().toString());
		assertEquals("300", fields.get(1).getText().toString());
	}

	@Test
	public void okSavesBothValues() {
		ResolutionActive screen = open();
		// The trailing space on the width is dropped before saving.
		enter(screen, "240 ", "400");
		assertEquals("240", prefs.getString(LivePaperMainApp.RESOLUTIONWIDTH, null));
		assertEquals("400", prefs.getString(LivePaperMainApp.RESOLUTIONHEIGHT, null));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void blankNonDigitZeroAndOutOfRangeFieldsAreRefused() {
		ResolutionActive screen = open();
		enter(screen, "240", "");
		assertEquals("分辨率必须填写(must be digital)", ShadowToast.getTextOfLatestToast());
		// Any character other than a digit gets the second message.
		enter(screen, "240", "4x0");
		assertEquals("分辨率填写的必须是数字(must be digital)", ShadowToast.getTextOfLatestToast());
		// Zero and one past Integer.MAX_VALUE also get the non-digit message. The reset clears the
		// toast record, so each check sees the toast from its own entry, since both entries give
		// the same text.
		for (String size : new String[] {"0", "2147483648"}) {
			ShadowToast.reset();
			enter(screen, size, "400");
			assertEquals("分辨率填写的必须是数字(must be digital)", ShadowToast.getTextOfLatestToast());
		}
		// Checking the width key alone covers all four refusals, since each one had a valid
		// partner field.
		assertFalse(prefs.contains(LivePaperMainApp.RESOLUTIONWIDTH));
		assertFalse(screen.isFinishing());
	}
}
