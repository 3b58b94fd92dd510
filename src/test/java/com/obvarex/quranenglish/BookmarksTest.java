/*
 * Robolectric tests for bookmarks and the last-read mark. Named bookmarks live in the "bookmarks"
 * SharedPreferences file as name → page URL + "," + scroll offset. The favourites list reads them
 * to open or delete them, and the mark is stored so that a fresh start can return to it.
 */
package com.obvarex.quranenglish;

import static com.obvarex.quranenglish.ReaderTest.START;
import static com.obvarex.quranenglish.ReaderTest.finishPage;
import static com.obvarex.quranenglish.ReaderTest.latestDialog;
import static com.obvarex.quranenglish.ReaderTest.open;
import static com.obvarex.quranenglish.ReaderTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import o1.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

	static SharedPreferences bookmarks() {
		// Mode 0 is MODE_PRIVATE; this is the file the app writes its bookmarks to.
		return RuntimeEnvironment.getApplication().getSharedPreferences("bookmarks", 0);
	}

	static void saveHere(MainActivity activity, String name, int scrollY) {
		// The scroll is set before saving so that the stored offset is this value.
		activity.webView.scrollTo(0, scrollY);
		pick(activity, R.id.savehere);
		AlertDialog dialog = latestDialog();
		((EditText) dialog.findViewById(R.id.addfavorite)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ReaderTest.idle();
	}

	@Test
	public void saveHereStoresTheNamedPlaceAndReplacesTheSameName() {
		MainActivity activity = open(null);
		saveHere(activity, "Cave", 300);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		saveHere(activity, "Cave", 500);
		// Saving "Cave" at 300 and then at 500 leaves one entry, START + ",500", because the same
		// name overwrites.
		assertEquals(Map.of("Cave", START + ",500"), bookmarks().getAll());

		pick(activity, R.id.savehere);
		// Cancel closes the dialog without adding an entry.
		latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ReaderTest.idle();
		assertFalse(latestDialog().isShowing());
		assertEquals(1, bookmarks().getAll().size());
	}

	@Test
	public void favoritesListOpensAndDeletesBookmarks() {
		bookmarks().edit().putString("Cave", START + ",500").putString("Light", START + ",900").commit();
		MainActivity reader = open(null);
		pick(reader, R.id.favorites);
		Intent started = shadowOf(reader).getNextStartedActivity();
		assertEquals(BookmarksActivity.class.getName(), started.getComponent().getClassName());

		BookmarksActivity list = Robolectric.buildActivity(BookmarksActivity.class, started).setup().get();
		ListView view = list.findViewById(R.id.bookmarksList);
		assertEquals(2, view.getAdapter().getCount());
		// SharedPreferences keeps no order, so the row for "Light" is looked up instead of
		// assumed.
		int light = list.bookmarks.get(0).name.equals("Light") ? 0 : 1;
		TextView row = (TextView) view.getAdapter().getView(light, null, view);
		assertEquals("Light", row.getText().toString());

		view.performItemClick(row, light, light);
		Intent opened = shadowOf(list).getNextStartedActivity();
		// The intent from the list reopens the reader on the bookmarked page, at offset 900 once
		// the page finishes.
		MainActivity bookmarked = open(opened);
		assertEquals(START, shadowOf(bookmarked.webView).getLastLoadedUrl());
		assertEquals(900, bookmarked.webView.getScrollY());

		// A long press deletes the bookmark from both the list and the preferences file.
		view.getOnItemLongClickListener().onItemLongClick(view, row, light, light);
		assertEquals(1, view.getAdapter().getCount());
		assertEquals(List.of("Cave"), List.copyOf(bookmarks().getAll().keySet()));
	}

	@Test
	public void markThisPlaceIsKeptAndLastReadReturnsToIt() {
		MainActivity activity = open(null);
		pick(activity, R.id.lastread);
		// With no mark stored, last-read loads the start page and leaves lastMarks false.
		assertFalse(activity.lastMarks);
		assertEquals(START, shadowOf(activity.webView).getLastLoadedUrl());

		String marked = START + "#7";
		activity.webView.loadUrl(marked);
		activity.webView.scrollTo(5, 700);
		pick(activity, R.id.markthisplace);
		assertEquals("Marked", ShadowToast.getTextOfLatestToast());

		// A new start reads the mark back from SharedPreferences.
		h_2.d.a = false;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity again = controller.get();
		finishPage(again);
		pick(again, R.id.lastread);
		// Last-read shows the loading dialog and loads the marked URL, which joins the history
		// after START.
		assertTrue(again.dialog.isShowing());
		assertEquals(marked, shadowOf(again.webView).getLastLoadedUrl());
		assertEquals(List.of(START, marked), again.history);
		// Only the finished load closes the dialog, applies the mark's scroll of 5, 700 and clears
		// lastMarks.
		finishPage(again);
		assertFalse(again.dialog.isShowing());
		assertFalse(again.lastMarks);
		assertEquals(5, again.webView.getScrollX());
		assertEquals(700, again.webView.getScrollY());

		controller.recreate();
		// The history survives recreation of the activity.
		assertEquals(List.of(START, marked), controller.get().history);
	}
}
