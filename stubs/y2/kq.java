/* Stand-in for part of the mobile-ads SDK: an initialisation status. */
package y2;

public class kq {
	public kq(mq manager, int type) {
	}
}
