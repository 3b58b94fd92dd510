/* Stand-in for part of the mobile-ads SDK: the SDK client that mq drives. */
package y2;

import android.os.RemoteException;

public class zo {
	private lq listener;

	public void z2(lq listener) throws RemoteException {
		this.listener = listener;
	}

	public void d1(p00 adapters) throws RemoteException {
	}

	/** Initialises and reports completion to the listener. */
	public void b() throws RemoteException {
		if (listener != null) {
			listener.a();
		}
	}

	public void k3(String appId, w2.b_2<?> context) throws RemoteException {
	}
}
