/* Stand-in for part of the mobile-ads SDK: a holder of a callback. */
package t1;

public class p_2 {
	public interface a_2 {
		void a();
	}
}
