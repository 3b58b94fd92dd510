/* Stand-in for part of the mobile-ads SDK: the interstitial load callback. */
package c2;

import app.callback.AbstractCallback;

import t1.k_2;

public abstract class b_2 extends AbstractCallback {

	/** The ad loaded. */
	public abstract void b(Object ad);

	/** The ad failed to load. */
	public abstract void a(k_2 error);

	@Override
	public void onSuccess(Object payload) {
		b(payload);
	}

	@Override
	public void onResult(k_2 res) {
		a(res);
	}
}
