/* Stand-in for part of the mobile-ads SDK: the initialisation-complete listener. */
package y1;

public interface b_2 {
	void a();
}
