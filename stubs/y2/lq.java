/* Stand-in for part of the mobile-ads SDK: the initialisation listener that marks mq initialised and runs its queued listeners. */
package y2;

import y1.b_2;

public class lq {
	private final mq manager;

	public lq(mq manager) {
		this.manager = manager;
	}

	public void a() {
		synchronized (manager.b) {
			manager.d = false;
			manager.e = true;
			for (b_2 listener : manager.a) {
				listener.a();
			}
			manager.a.clear();
		}
	}
}
