/* Stand-in for AndroidX's DrawerLayout: a FrameLayout whose start-gravity child is the drawer, hidden until opened. */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import c.d_2;

public class DrawerLayout extends FrameLayout {
	private d_2 listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private View drawer() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
			if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.START) == Gravity.START) {
				return child;
			}
		}
		throw new IllegalStateException("No drawer child with layout_gravity start");
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		drawer().setVisibility(GONE);
	}

	public void setDrawerListener(d_2 toggle) {
		listener = toggle;
	}

	/** Whether the drawer is open. */
	public boolean n() {
		return drawer().getVisibility() == VISIBLE;
	}

	/**
	 * Shows the drawer at once and reports offset 1 a single time; AndroidX slides it in and
	 * reports each offset as it moves.
	 */
	public void open() {
		drawer().setVisibility(VISIBLE);
		if (listener != null) {
			listener.e(1.0f);
		}
	}

	/** A touch beside the open drawer closes it. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (n() && event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() > drawer().getRight()) {
			b();
			return true;
		}
		return super.onInterceptTouchEvent(event);
	}

	/** Closes the drawer. */
	public void b() {
		drawer().setVisibility(GONE);
		if (listener != null) {
			listener.e(0.0f);
		}
	}
}
