/* Stand-in for part of the mobile-ads SDK: the full-screen content callback. */
package k0;

public abstract class n_2 {
	/** The ad was dismissed. */
	public abstract void b();

	public abstract void c();
}
