/* Stand-in for part of the mobile-ads SDK: its settings manager, the one instance that initialises the SDK. */
package y2;

import android.content.Context;

import java.util.ArrayList;

import y1.b_2;

public class mq {
	private static final mq INSTANCE = new mq();

	/** Listeners waiting for initialisation. */
	public final ArrayList<b_2> a = new ArrayList<>();
	public final Object b = new Object();
	/** The SDK client, made by d(Context). */
	public zo c;
	/** Initialising, initialised. */
	public boolean d;
	public boolean e;
	public kq g;

	public static mq a() {
		return INSTANCE;
	}

	/** The initialisation status; nothing to report here. */
	public void c() {
	}

	public void d(Context context) {
		c = new zo();
	}

	/** The SDK version. */
	public String b() {
		return "22.6.0";
	}
}
