/*
 * Robolectric tests for the reader screen, plus helpers that the other tests share. open,
 * finishPage, idle and pick drive MainActivity the way a user and a real WebView would.
 * Robolectric's WebView loads nothing, so each load must be finished by hand through the
 * activity's WebViewClient, and posted work runs only when the main looper is idled. The tests
 * cover the drawer, find bar, font size, background colour, keep-screen switch, back handling and
 * exit dialog.
 */
package com.obvarex.quranenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

import o1.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	static final String START = "file:///android_asset/web/quranenglish.html";

	/** Starts the reader; the key-value store is one per process, so it starts from this test's preferences. */
	static MainActivity open(Intent intent) {
		h_2.d.a = false;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Without this, the loading dialog would stay open and a pending bookmark or mark scroll
		// would never run.
		finishPage(activity);
		return activity;
	}

	/** Does what a WebView would: reports the last loaded page as finished. */
	static void finishPage(MainActivity activity) {
		ShadowWebView webView = shadowOf(activity.webView);
		// The client is taken from the shadow, so this runs whatever client the activity
		// installed.
		webView.getWebViewClient().onPageFinished(activity.webView, webView.getLastLoadedUrl());
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a drawer item by tapping its row, or else a toolbar item. */
	static void pick(MainActivity activity, int id) {
		Menu drawer = activity.navView.getMenu();
		// Drawer menu items are matched to the navigation view's children by index, which assumes
		// one child row per menu item in the same order.
		for (int i = 0; i < drawer.size(); i++) {
			if (drawer.getItem(i).getItemId() == id) {
				assertTrue(activity.navView.getChildAt(i).performClick());
				idle();
				return;
			}
		}
		// If the id is not a drawer item, the toolbar menu must contain it, so the test fails here
		// rather than clicking nothing.
		assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id));
		shadowOf(activity).clickMenuItem(id);
		idle();
	}

	static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void startsOnTheStartPageAndTheToolbarOpensTheDrawer() throws Exception {
		MainActivity activity = open(null);
		assertEquals(START, shadowOf(activity.webView).getLastLoadedUrl());
		// Opening the asset proves the start page is packaged; a missing file throws.
		activity.getAssets().open("web/quranenglish.html").close();
		assertFalse(activity.dialog.isShowing());
		// After the finished load, both loading indicators are hidden.
		assertEquals(View.GONE, activity.progressBar.getVisibility());

		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		assertFalse(drawer.n());
		View navigationButton = null;
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// The navigation button is picked as the clickable toolbar child with no content
			// description.
			if (toolbar.getChildAt(i).getContentDescription() == null && toolbar.getChildAt(i).isClickable()) {
				navigationButton = toolbar.getChildAt(i);
			}
		}
		navigationButton.performClick();
		assertTrue(drawer.n());
		assertEquals(View.VISIBLE, activity.navView.getVisibility());
		// The fifth drawer item is the keep-screen switch.
		assertEquals(R.id.noImagesSwitch, activity.navView.getMenu().getItem(4).getItemId());
		navigationButton.performClick();
		assertFalse(drawer.n());
	}

	/** Records the find calls that Robolectric's WebView drops. */
	static class FindRecorder extends WebView {
		/**
		 * Calls are recorded in order, so one assertion checks the whole sequence.
		 */
		final List<String> calls = new ArrayList<>();

		FindRecorder(Context context) {
			super(context);
		}

		@Override
		public void findAllAsync(String find) {
			calls.add("find " + find);
		}

		@Override
		public void findNext(boolean forward) {
			calls.add(forward ? "next" : "previous");
		}

		@Override
		public void clearMatches() {
			calls.add("clear");
		}
	}

	@Test
	public void findBarTogglesSearchesStepsAndCloses() {
		MainActivity activity = open(null);
		FindRecorder webView = new FindRecorder(activity);
		// Swapping in the recorder works because the find handlers read the webView field at click
		// time.
		activity.webView = webView;
		View bar = activity.findViewById(R.id.layoutId);
		assertEquals(View.GONE, bar.getVisibility());
		pick(activity, R.id.action_search);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(Color.WHITE, ((ColorDrawable) bar.getBackground()).getColor());

		activity.findBox.setText("light");
		// Enter in the box and the search button both start a search, so "find light" is recorded
		// twice; close clears the matches and hides the bar.
		activity.findBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		activity.searchButton.performClick();
		activity.nextButton.performClick();
		activity.previousButton.performClick();
		activity.closeButton.performClick();
		assertEquals(List.of("find light", "find light", "next", "previous", "clear"), webView.calls);
		assertEquals(View.GONE, bar.getVisibility());

		pick(activity, R.id.action_search);
		// A second pick hides the bar again.
		pick(activity, R.id.action_search);
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void fontSizeStepsByTen() {
		MainActivity activity = open(null);
		int zoom = activity.webView.getSettings().getTextZoom();
		pick(activity, R.id.increasefont);
		// Text zoom moves by 10 per step, so one step up and two down leave it 10 below the start.
		assertEquals(zoom + 10, activity.webView.getSettings().getTextZoom());
		pick(activity, R.id.decreasefont);
		pick(activity, R.id.decreasefont);
		assertEquals(zoom - 10, activity.webView.getSettings().getTextZoom());
	}

	@Test
	public void backgroundColourIsPaintedStoredAndReused() {
		MainActivity activity = open(null);
		int plum = Color.parseColor("#F1D5EE");
		pick(activity, R.id.plum);
		assertEquals(plum, shadowOf(activity.webView).getBackgroundColor());
		assertEquals(plum, ((ColorDrawable) activity.findViewById(R.id.layoutId).getBackground()).getColor());
		// The colour is saved under "SelectedItem" in the default preferences.
		assertEquals(plum, PreferenceManager.getDefaultSharedPreferences(activity).getInt("SelectedItem", 0));

		// A new reader, the bookmarks list and the notes list all start with the stored colour.
		assertEquals(plum, shadowOf(open(null).webView).getBackgroundColor());
		View bookmarks = Robolectric.buildActivity(BookmarksActivity.class).setup().get().findViewById(R.id.bookmarklayout);
		assertEquals(plum, ((ColorDrawable) bookmarks.getBackground()).getColor());
		ListView notes = Robolectric.buildActivity(MainNoteActivity.class).setup().get().notesList;
		assertEquals(plum, ((ColorDrawable) notes.getBackground()).getColor());
	}

	@Test
	public void keepScreenSwitchFollowsAndStoresTheChoice() {
		MainActivity activity = open(null);
		// The action view is itself the switch: findViewById returns the view when its own id
		// matches, which is why the later direct cast works too.
		Switch keepOn = activity.navView.getMenu().findItem(R.id.noImagesSwitch).getActionView().findViewById(R.id.noImagesSwitch);
		int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		// By default the switch is on and the window keeps the screen on.
		assertTrue(keepOn.isChecked());
		assertTrue((activity.getWindow().getAttributes().flags & flags) != 0);
		assertEquals("Keep Screen On", activity.navView.getMenu().getItem(4).getTitle());

		keepOn.performClick();
		// Turning it off stores false under "noImageMode", clears FLAG_KEEP_SCREEN_ON and renames
		// the item.
		assertFalse(activity.getSharedPreferences("config", 0).getBoolean("noImageMode", true));
		assertTrue((activity.getWindow().getAttributes().flags & flags) == 0);
		assertEquals("Keep Screen Off", activity.navView.getMenu().getItem(4).getTitle());
		assertEquals("The screen will turn off after a while", ShadowToast.getTextOfLatestToast());

		// A new activity restores the off state from the config preferences.
		MainActivity again = open(null);
		assertFalse(((Switch) again.navView.getMenu().findItem(R.id.noImagesSwitch).getActionView()).isChecked());
		assertTrue((again.getWindow().getAttributes().flags & flags) == 0);
		keepOn = (Switch) again.navView.getMenu().findItem(R.id.noImagesSwitch).getActionView();
		keepOn.performClick();
		assertEquals("The screen will always keep on", ShadowToast.getTextOfLatestToast());
		assertTrue((again.getWindow().getAttributes().flags & flags) != 0);
	}

	@Test
	public void backClosesTheDrawerThenGoesBackThenFinishes() {
		MainActivity activity = open(null);
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		drawer.open();
		// With the drawer open, back only closes the drawer.
		activity.onBackPressed();
		assertFalse(drawer.n());
		ShadowWebView webView = shadowOf(activity.webView);
		webView.setCanGoBack(true);
		activity.onBackPressed();
		pick(activity, R.id.back_button);
		// While the WebView has history, both the back press and the back button go back in it.
		assertEquals(2, webView.getGoBackInvocations());
		assertFalse(activity.isFinishing());
		webView.setCanGoBack(false);
		pick(activity, R.id.back_button);
		// With no history, the back button finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDialogMarksThePlaceOrOnlyCloses() {
		MainActivity activity = open(null);
		pick(activity, R.id.exitmenu);
		AlertDialog dialog = latestDialog();
		assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The neutral button only dismisses the dialog.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		pick(activity, R.id.exitmenu);
		// Only "Save": its exit is 100 ms later, and the clock is not advanced.
		latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// The current page URL is kept under "lu" before the delayed exit.
		assertEquals(START, h_2.d.a("lu", String.class));
		assertFalse(activity.isFinishing());
	}
}
