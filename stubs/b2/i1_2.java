/* Stand-in for part of the mobile-ads SDK: its log. */
package b2;

import android.util.Log;

public class i1_2 {
	public static void f(String message) {
		Log.i("Ads", message);
	}

	public static void j(String message, Throwable error) {
		Log.e("Ads", message, error);
	}
}
