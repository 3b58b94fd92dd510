/* Stand-in for the Remember key-value library: values kept in memory and in SharedPreferences. */
package o1;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
	/** The one store. */
	public static final h_2 d = new h_2();

	/** Initialised. */
	public boolean a;
	/** The values. */
	public final Map<String, Object> c = new HashMap<>();
	private SharedPreferences preferences;

	/** Loads the preferences of that name. */
	public void c(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		c.clear();
		c.putAll(preferences.getAll());
		a = true;
	}

	public static void b() {
		if (!d.a) {
			throw new IllegalStateException("Remember is not initialised");
		}
	}

	/** Keeps an int or String value. */
	public void d(String key, Object value) {
		c.put(key, value);
		SharedPreferences.Editor editor = preferences.edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else {
			editor.putString(key, (String) value);
		}
		editor.apply();
	}

	/** The value under key, or null. */
	public <T> T a(String key, Class<T> type) {
		return type.cast(c.get(key));
	}
}
