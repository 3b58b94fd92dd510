/* Stand-in for AppCompat's AlertController: only the parameters that its builder fills. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

	public static class AlertParams {
		public final Context context;
		/** Title and message. */
		public CharSequence d;
		public CharSequence f;
		/** Positive, negative and neutral button texts and listeners. */
		public CharSequence g;
		public DialogInterface.OnClickListener h;
		public CharSequence i;
		public DialogInterface.OnClickListener j;
		public CharSequence k;
		public DialogInterface.OnClickListener l;
		/** Cancelable. */
		public boolean m = true;
		/** The content view's layout id, or the view itself. */
		public int q;
		public View r;

		public AlertParams(Context context) {
			this.context = context;
		}
	}
}
