/* Stand-in for part of the mobile-ads SDK: the mediation adapter list. */
package y2;

public class p00 {
}
