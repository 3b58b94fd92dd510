/*
 * Robolectric tests for the reader's ads and in-app billing: the ads manager's set-up, replacement
 * of each shown interstitial, binding to the billing service, and the toast shown for each kind of
 * purchase result. The billing tests first register a fake billing service with the shadow package
 * manager, since without one the bind finds no service.
 */
package com.obvarex.quranenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;

import app.callback.a_2;

import billing.BillingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import y2.mq;

@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {

	static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";

	/** A billing service on the device that answers the bind intent. */
	static void installBillingService() {
		// The component is registered, given an intent filter for the bind action and mapped to a
		// plain Binder, so bindService resolves and the connection gets a non-null binder.
		ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.Service");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(service, new IntentFilter(BIND));
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(BIND).setPackage("com.android.vending"), service, new Binder());
	}

	@Test
	public void adsSetUpRunsTheQueuedListenerWhenTheSdkIsReady() {
		mq manager = mq.a();
		// Both flags are set to false first so the assertions below see only what opening the
		// reader does.
		manager.d = false;
		manager.e = false;
		ReaderTest.open(null);
		assertTrue(manager.e);
		assertFalse(manager.d);
		assertTrue(manager.a.isEmpty());
	}

	@Test
	public void eachLoadedInterstitialIsShownOnceThenReplaced() {
		MainActivity activity = ReaderTest.open(null);
		a_2 first = activity.interstitialAd;
		assertNotNull(first);
		// After each action that shows the ad, the field must hold a new object, so a shown
		// interstitial is never reused.
		ReaderTest.pick(activity, R.id.favorites);
		a_2 second = activity.interstitialAd;
		assertNotNull(second);
		assertNotSame(first, second);
		ReaderTest.pick(activity, R.id.savetonote);
		assertNotSame(second, activity.interstitialAd);
		// Back goes through the WebView path only when the WebView reports history, so history is
		// faked here.
		shadowOf(activity.webView).setCanGoBack(true);
		a_2 third = activity.interstitialAd;
		activity.onBackPressed();
		ReaderTest.idle();
		assertNotSame(third, activity.interstitialAd);
	}

	@Test
	public void billingBindsOnlyToAServiceThatAnswersAndUnbindsOnDestroy() {
		MainActivity without = ReaderTest.open(null);
		// With no billing service installed, nothing is bound and the helper stays not set up.
		assertFalse(without.billingHelper.setupDone);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());

		installBillingService();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The connected callback arrives through the main looper, so the looper is idled before
		// setupDone is checked.
		ReaderTest.idle();
		BillingHelper helper = controller.get().billingHelper;
		assertTrue(helper.setupDone);
		assertNotNull(helper.service);
		Object connection = helper.serviceConnection;
		controller.destroy();
		// Destroy must unbind the same connection object that was bound, clear the binder, mark
		// the helper disposed and drop the activity's reference to it.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(connection));
		assertNull(helper.service);
		assertTrue(helper.disposed);
		assertNull(controller.get().billingHelper);
	}

	static String resultToast(MainActivity activity, int resultCode, Intent data) {
		// Passes the helper's own request code so that the result is handled.
		activity.onActivityResult(activity.billingHelper.requestCode, resultCode, data);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void purchaseResultsShowTheirToastsAndEverySignatureFails() {
		installBillingService();
		MainActivity activity = ReaderTest.open(null);
		int code = activity.billingHelper.requestCode;
		// A different request code is ignored, and no toast is shown at all.
		activity.onActivityResult(code + 1, Activity.RESULT_OK, null);
		assertEquals(0, ShadowToast.shownToastCount());

		// Null data gives -1002; RESULT_CANCELED gives the helper's -1005 rather than the intent's
		// code 1.
		assertEquals("Null data in IAB result (response: -1002:Bad response received)",
				resultToast(activity, Activity.RESULT_OK, null));
		assertEquals("User canceled. (response: -1005:User cancelled)",
				resultToast(activity, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1)));
		// RESPONSE_CODE is read as a Long as well as an Integer; 7 is a billing code, so its text
		// comes from BILLING_TEXTS.
		assertEquals("Problem purchashing item. (response: 7:Item Already Owned)",
				resultToast(activity, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 7L)));
		// A result code that is neither OK nor cancelled gives -1006.
		assertEquals("Unknown purchase response. (response: -1006:Unknown purchase response)",
				resultToast(activity, 5, new Intent().putExtra("RESPONSE_CODE", 0)));
		// OK with code 0 but no purchase data or signature gives -1008.
		assertEquals("IAB returned null purchaseData or dataSignature (response: -1008:Unknown error)",
				resultToast(activity, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)));
		Intent purchase = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"remove_ads\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
		// Data with a signature that does not verify gives -1003, and the message names the
		// productId taken from the JSON.
		assertEquals("Signature verification failed for sku remove_ads (response: -1003:Purchase signature verification failed)",
				resultToast(activity, Activity.RESULT_OK, purchase));
	}
}
