/* Stand-in for part of the mobile-ads SDK: a feature flag with its default. */
package y2;

public class gr {
	public final Boolean b;

	public gr(Boolean defaultValue) {
		b = defaultValue;
	}
}
