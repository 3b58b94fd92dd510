/* Stand-in for part of the mobile-ads SDK: its flags. */
package y2;

import android.content.Context;

public class sr {
	/** Whether initialisation is available. */
	public static final gr i3 = new gr(Boolean.TRUE);

	public static void a(Context context) {
	}
}
