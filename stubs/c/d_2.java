/* Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar's navigation button opens or closes the drawer. */
package c;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class d_2 {
	public final ToolbarDelegate a;
	public final DrawerLayout b;
	public final e.d_2 c_4;
	/** Open and close descriptions (string resources, 0 for none). */
	public final int d = 0;
	public final int e = 0;
	/** Set once the "not visible" warning was logged. */
	public boolean f;

	public d_2(Activity activity, final DrawerLayout drawer, Toolbar toolbar) {
		a = new ToolbarDelegate(toolbar);
		b = drawer;
		c_4 = new e.d_2(activity);
		toolbar.setNavigationOnClickListener(v -> {
			if (drawer.n()) {
				drawer.b();
			} else {
				drawer.open();
			}
		});
	}

	/** Sets the arrow's position, 0 (closed) to 1 (open). */
	public void e(float position) {
		c_4.a(position);
	}

	public static final class ToolbarDelegate {
		private final Toolbar toolbar;

		ToolbarDelegate(Toolbar toolbar) {
			this.toolbar = toolbar;
		}

		/** Whether the navigation icon is visible. */
		public boolean d() {
			return toolbar.getNavigationIcon() != null;
		}

		/** Sets the navigation icon and its description. */
		public void b(Drawable icon, int descriptionRes) {
			toolbar.setNavigationIcon(icon);
			toolbar.setNavigationContentDescription(descriptionRes);
		}
	}
}
