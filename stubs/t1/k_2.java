/* Stand-in for part of the mobile-ads SDK: an ad load error. */
package t1;

public class k_2 {
}
