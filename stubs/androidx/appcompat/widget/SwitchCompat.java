/* Stand-in for AppCompat's SwitchCompat: the framework Switch under AppCompat's name. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Draws as the framework Switch, not with AppCompat's own thumb and track.
 */
public class SwitchCompat extends android.widget.Switch {
	public SwitchCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
