/*
 * Checks the picture list screen: there is a row for each picture from b1 to b67, each with an
 * icon and a checkbox tagged with its icon name. OK stores the checked names under PICS, comma
 * separated and without the _icon suffix. Choices are kept per picture, so they survive the list
 * recycling its rows.
 */
package dev.trade.linh.bleach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicSelectActiveTest {
	private final PicSelectActive screen = Robolectric.buildActivity(PicSelectActive.class).setup().get();
	private final SharedPreferences prefs = screen.getSharedPreferences(LivePaperMainApp.STORENAME, 0);

	@Test
	public void theListShowsEveryPictureWithACheckbox() {
		ListView list = Screens.views(screen, ListView.class).get(0);
		assertEquals(67, list.getAdapter().getCount());
		for (int i = 0; i < 67; i++) {
			// A null convertView makes the adapter build each row afresh; child 0 is the image and
			// child 1 the checkbox.
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
			assertEquals("b" + (i + 1) + "_icon", row.getChildAt(1).getTag());
		}
	}

	@Test
	public void okSavesTheCheckedNames() {
		List<CheckBox> boxes = Screens.views(screen, CheckBox.class);
		boxes.get(0).setChecked(true);
		// Boxes are found in screen order, so indexes 0 and 2 are the rows of b1 and b3.
		boxes.get(2).setChecked(true);
		Screens.click(screen, R.string.ok);
		assertEquals("b1,b3", prefs.getString(LivePaperMainApp.PICS, null));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRowScrolledAwayAndBackKeepsItsChoice() {
		ListView list = Screens.views(screen, ListView.class).get(0);
		Screens.views(screen, CheckBox.class).get(0).setChecked(true);
		// Scrolling to the end and back, with the looper idled so that layout runs, gives the top
		// rows recycled views; the first box found must again be b1's and still be checked.
		list.setSelection(66);
		shadowOf(Looper.getMainLooper()).idle();
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		CheckBox first = Screens.views(screen, CheckBox.class).get(0);
		assertEquals("b1_icon", first.getTag());
		assertTrue(first.isChecked());
		first.setChecked(false);
		Screens.click(screen, R.string.ok);
		// With every box unchecked, an empty string is stored, not null.
		assertEquals("", prefs.getString(LivePaperMainApp.PICS, null));
	}

	@Test
	public void selectAllSavesAnEmptyList() {
		prefs.edit().putString(LivePaperMainApp.PICS, "b1").commit();
		Screens.click(screen, R.string.select_all);
		assertEquals("", prefs.getString(LivePaperMainApp.PICS, null));
	}

	@Test
	public void cancelOpensTheMenu() {
		Screens.click(screen, R.string.cancle);
		assertEquals(MyActive.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
