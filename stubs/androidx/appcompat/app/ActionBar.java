/* Stand-in for AppCompat's action bar, as c.j_2.t() hands it out: it drives the framework ActionBar. */
package androidx.appcompat.app;

public class ActionBar {
	private final android.app.ActionBar bar;

	public ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	/** Sets the title. */
	public void q(CharSequence title) {
		bar.setTitle(title);
	}

	/** Hides the title. */
	public void m() {
		bar.setDisplayShowTitleEnabled(false);
	}
}
