/*
 * Holds the billing connection state in public fields that other classes read and set directly:
 * BillingServiceConnection fills in service and setupDone when the bind completes, and disposed
 * makes checkNotDisposed throw afterwards. checkNotDisposed and checkSetupDone guard operations by
 * throwing IllegalStateException, and describeResponse turns numeric result codes into the
 * "code:text" form used in result messages.
 */
package billing;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

/**
 * The in-app billing helper that MainActivity drives: it holds the connection to the billing
 * service and the state of the purchase flow.
 */
public class BillingHelper {

	public Context context;
	public boolean debugLogging;
	public String debugTag = "BillingHelper";
	public boolean setupDone;
	public boolean disposed;
	public BillingServiceConnection serviceConnection;
	public IBinder service;
	public PurchaseListener purchaseListener;
	/**
	 * Request code that a purchase result must carry to be handled; a result with another code
	 * shows nothing.
	 */
	public int requestCode;
	public String purchasingItemType;

	public interface SetupListener {
	}

	public interface InventoryListener {
	}

	public interface PurchaseListener {
	}

	/**
	 * The key is not kept here: MainActivity verifies purchases with the same resource itself.
	 */
	public BillingHelper(Context ctx, String base64PublicKey) {
		context = ctx.getApplicationContext();
	}

	public void checkNotDisposed() {
		if (disposed) {
			throw new IllegalStateException("IAB helper was disposed of, so it cannot be used.");
		}
	}

	public void checkSetupDone(String operation) {
		if (!setupDone) {
			logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
		}
	}

	public void flagEndAsync() {
		logDebug("Ending async operation.");
	}

	/**
	 * Debug messages are dropped unless debugLogging is set, while logError always writes.
	 */
	public void logDebug(String msg) {
		if (debugLogging) {
			Log.d(debugTag, msg);
		}
	}

	public void logError(String msg) {
		Log.e(debugTag, "In-app billing error: " + msg);
	}

	private static final String[] BILLING_TEXTS = {"OK", "User Canceled", "Service Unavailable",
			"Billing Unavailable", "Item unavailable", "Developer Error", "Error", "Item Already Owned",
			"Item not owned"};
	private static final String[] HELPER_TEXTS = {"Remote exception during initialization",
			"Bad response received", "Purchase signature verification failed", "Send intent failed",
			"User cancelled", "Unknown purchase response", "Missing token", "Unknown error"};

	/** "code:text" for a billing response code or one of the helper's own codes from -1001. */
	public static String describeResponse(int code) {
		// Billing codes 0 to 8 index BILLING_TEXTS directly, so 7 gives "7:Item Already Owned".
		if (code >= 0 && code < BILLING_TEXTS.length) {
			return code + ":" + BILLING_TEXTS[code];
		}
		// Helper codes count down from -1001, so -1001 maps to index 0 and -1003 to index 2,
		// "Purchase signature verification failed". -1008 is the last entry; -1000 or -1009 fall
		// outside both tables and give "Unknown".
		int helperIndex = -1001 - code;
		if (helperIndex >= 0 && helperIndex < HELPER_TEXTS.length) {
			return code + ":" + HELPER_TEXTS[helperIndex];
		}
		return code + ":Unknown";
	}
}
