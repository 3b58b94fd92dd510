/* Stand-in for part of the mobile-ads SDK: a wrapped object handed to the client. */
package w2;

public class b_2<T> {
	public final T a;

	public b_2(T value) {
		a = value;
	}
}
