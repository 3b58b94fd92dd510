/* Stand-in for part of the mobile-ads SDK: an ad request and its builder. */
package t1;

public class e_2 {
	public e_2(a_2 builder) {
	}

	public static class a_2 {
	}
}
