/* Stand-in for AppCompat's AlertDialog: a framework AlertDialog built from AlertController's parameters. */
package androidx.appcompat.app;

import android.content.Context;
import android.view.LayoutInflater;

public class AlertDialog extends android.app.AlertDialog {

	protected AlertDialog(Context context) {
		super(context);
	}

	public static class Builder {
		public final AlertController.AlertParams a;

		public Builder(Context context) {
			a = new AlertController.AlertParams(context);
		}

		/** Builds the dialog from the parameters. */
		public AlertDialog a() {
			AlertDialog dialog = new AlertDialog(a.context);
			dialog.setTitle(a.d);
			dialog.setMessage(a.f);
			if (a.r != null) {
				dialog.setView(a.r);
			} else if (a.q != 0) {
				dialog.setView(LayoutInflater.from(a.context).inflate(a.q, null));
			}
			if (a.g != null) {
				dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
			}
			if (a.i != null) {
				dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
			}
			if (a.k != null) {
				dialog.setButton(BUTTON_NEUTRAL, a.k, a.l);
			}
			// Unlike AppCompat's builder, this never also sets cancel-on-outside-touch for a
			// cancelable dialog, nor any cancel, dismiss or key listener.
			dialog.setCancelable(a.m);
			return dialog;
		}

		/** Sets the positive button. */
		public Builder c(CharSequence text, OnClickListener listener) {
			a.g = text;
			a.h = listener;
			return this;
		}

		/** Sets the negative button. */
		public Builder b(CharSequence text, OnClickListener listener) {
			a.i = text;
			a.j = listener;
			return this;
		}

		/** Builds the dialog and shows it. */
		public AlertDialog d() {
			AlertDialog dialog = a();
			dialog.show();
			return dialog;
		}
	}
}
