/*
 * Empty callback, passed to the ads SDK start when nothing needs doing afterwards.
 */
package com.obvarex.quranenglish;

import y1.b_2;

public final class NoOpCallback implements b_2 {
	@Override
	public final void a() {
	}
}
