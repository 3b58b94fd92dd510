/* Stand-in for part of the mobile-ads SDK: runs one initialisation listener. */
package y2;

import y1.b_2;

public class jq implements Runnable {
	private final b_2 listener;

	public jq(mq manager, b_2 listener, int type) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.a();
	}
}
