/* Stand-in for part of the mobile-ads SDK: its main-thread handler. */
package y2;

import android.os.Handler;
import android.os.Looper;

public class p80 {
	public static final Handler b = new Handler(Looper.getMainLooper());
}
