/* Stand-in for part of the mobile-ads SDK: reads flags, each at its default. */
package y2;

public class xn {
	public static final xn d = new xn();

	public final Reader c = new Reader();

	public static final class Reader {
		public Boolean a(gr flag) {
			return flag.b;
		}
	}
}
