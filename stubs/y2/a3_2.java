/* Stand-in for part of the mobile-ads SDK: its process-wide configuration. */
package y2;

import android.content.Context;

public class a3_2 {
	public static a3_2 g;

	public a3_2(int version) {
	}

	public void c(Context context, String appId) {
	}
}
