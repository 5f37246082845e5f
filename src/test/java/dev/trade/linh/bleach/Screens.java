/*
 * A test helper that locates views under the activity's content view, either by label for clicking
 * or by class for typing and ticking.
 */
package dev.trade.linh.bleach;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views of a screen as a user sees them: by their text, or by their kind in screen order.
 */
final class Screens {
	/**
	 * Resolves the string resource to its label first.
	 */
	static void click(Activity screen, int text) {
		click(screen, screen.getString(text));
	}

	/** Clicks the first view whose text holds the given text. */
	static void click(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Matching is by contained text, ignoring case, so a label that contains another one can
		// be found first.
		screen.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// No match throws IndexOutOfBoundsException, failing the test.
		found.get(0).performClick();
	}

	static <T extends View> List<T> views(Activity screen, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(screen.findViewById(android.R.id.content), type, found);
		return found;
	}

	/**
	 * Depth first, with each parent before its children, which gives the screen order that the
	 * tests index by.
	 */
	private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}
}
