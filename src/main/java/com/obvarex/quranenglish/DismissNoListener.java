/*
 * Dialog button listener whose only action is dismissing the dialog, used for the third "hayir"
 * button of the exit prompt.
 */
package com.obvarex.quranenglish;

import android.content.DialogInterface;

public final class DismissNoListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
