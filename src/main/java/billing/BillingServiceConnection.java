/*
 * Receives the bind callbacks and writes the result into the shared BillingHelper fields rather
 * than keeping state of its own.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the billing service: once connected, the helper is set up.
 */
public class BillingServiceConnection implements ServiceConnection {

	public final BillingHelper helper;
	public final BillingHelper.SetupListener listener;

	public BillingServiceConnection(BillingHelper helper, BillingHelper.SetupListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// A bind that completes after the helper was disposed is ignored, so a disposed helper
		// never becomes set up again.
		if (helper.disposed) {
			return;
		}
		helper.logDebug("Billing service connected.");
		helper.service = binder;
		helper.setupDone = true;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		helper.logDebug("Billing service disconnected.");
		// Only the binder is dropped; setupDone stays true after a disconnect.
		helper.service = null;
	}
}
