/* Stand-in for part of the mobile-ads SDK: an interstitial ad. Loading always succeeds; showing shows nothing and the ad closes at once. */
package app.callback;

import android.app.Activity;
import android.content.Context;

import c2.b_2;
import k0.n_2;
import t1.e_2;
import y2.p80;

public class a_2 {
	private n_2 contentCallback;

	/** Loads an ad and reports it on the main looper. */
	public static void a(Context context, String adUnitId, e_2 request, final b_2 callback) {
		// The context, ad unit id and request are ignored, and no ad is fetched.
		p80.b.post(() -> callback.onSuccess(new a_2()));
	}

	public void b(n_2 callback) {
		contentCallback = callback;
	}

	/** Shows the ad; it then closes, which the content callback hears. */
	public void d(Activity activity) {
		p80.b.post(() -> {
			if (contentCallback != null) {
				contentCallback.b();
			}
		});
	}
}
