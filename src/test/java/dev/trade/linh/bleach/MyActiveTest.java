/*
 * Checks the menu screen: each option starts its screen and finishes the menu, OK and Cancel only
 * finish it, and a received full-screen ad starts the splash activity for a result with the ad
 * attached.
 */
package dev.trade.linh.bleach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.adwo.adsdk.AdwoSplashAdActivity;
import com.adwo.adsdk.FSAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MyActiveTest {
	private MyActive open() {
		return Robolectric.buildActivity(MyActive.class).setup().get();
	}

	@Test
	public void eachOptionOpensItsScreenAndClosesTheMenu() {
		// The two arrays are paired by index, so the option labelled background_picture leads to
		// ResolutionActive and position leads to PicSelectActive.
		int[] options = {R.string.frequency, R.string.position, R.string.background_picture, R.string.rotate};
		Class<?>[] screens = {FrequencySelectActive.class, PicSelectActive.class, ResolutionActive.class,
				PicRotatetActive.class};
		for (int i = 0; i < options.length; i++) {
			// A fresh menu is opened each time, since clicking an option finishes the one before.
			MyActive menu = open();
			Screens.click(menu, options[i]);
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void okAndCancelCloseTheMenu() {
		for (int button : new int[] {R.string.ok, R.string.cancle}) {
			MyActive menu = open();
			Screens.click(menu, button);
			assertTrue(menu.isFinishing());
			assertNull(shadowOf(menu).getNextStartedActivity());
		}
	}

	@Test
	public void aReceivedAdStartsTheSplashAndANullOneNothing() {
		MyActive menu = open();
		// Nothing is started for a null ad, and no exception is thrown.
		menu.onReceiveAd(null);
		assertNull(shadowOf(menu).getNextStartedActivityForResult());

		FSAd ad = new FSAd();
		menu.onReceiveAd(ad);
		ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(AdwoSplashAdActivity.class.getName(), started.intent.getComponent().getClassName());
		// The ad travels under the extra key FSAd as the very object that was passed in.
		assertSame(ad, started.intent.getSerializableExtra("FSAd"));
	}
}
