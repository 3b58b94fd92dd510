/* Stand-in for part of the mobile-ads SDK: a class of its internals. */
package y2;

public class km0 {
}
