/* Stand-in for part of the mobile-ads SDK: a class of its internals with one constant. */
package y2;

public class jb0 {
	public static final int A = 1;
}
