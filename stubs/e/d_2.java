/* Stand-in for AppCompat's drawer arrow: one solid white arrow, pointing right when closed and left when open. */
package e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class d_2 extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;
	private float position;

	public d_2(Context context) {
		paint.setColor(Color.WHITE);
		size = Math.round(24 * context.getResources().getDisplayMetrics().density);
	}

	/** Sets the arrow's position, 0 to 1. */
	public void a(float position) {
		this.position = position;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		// One triangle turned by 180° times the position, so 0.5 points it down; AppCompat draws
		// three bars that morph into an arrow.
		float w = getBounds().width();
		float h = getBounds().height();
		Path arrow = new Path();
		arrow.moveTo(w * 0.25f, h * 0.2f);
		arrow.lineTo(w * 0.8f, h * 0.5f);
		arrow.lineTo(w * 0.25f, h * 0.8f);
		arrow.close();
		canvas.save();
		canvas.translate(getBounds().left, getBounds().top);
		canvas.rotate(180 * position, w / 2, h / 2);
		canvas.drawPath(arrow, paint);
		canvas.restore();
	}

	@Override
	public int getIntrinsicWidth() {
		return size;
	}

	@Override
	public int getIntrinsicHeight() {
		return size;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
