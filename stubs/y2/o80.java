/* Stand-in for part of the mobile-ads SDK: an interface of its internals. */
package y2;

public interface o80 {
	void r(String url);
}
