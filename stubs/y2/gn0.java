/* Stand-in for part of the mobile-ads SDK: an interface of its internals. */
package y2;

public interface gn0 {
	void b(int count);
}
