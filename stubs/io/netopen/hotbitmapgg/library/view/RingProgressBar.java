// Replacement for the RingProgressBar library, which no registry here serves: a ring whose arc
// shows progress out of 100 and which reports when it is full.
package io.netopen.hotbitmapgg.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RingProgressBar extends View {
	private static final int MAX = 100;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF ring = new RectF();
	private int progress;
	private OnProgressListener listener;

	public interface OnProgressListener {
		void progressToComplete();
	}

	/**
	 * XML ring attributes are ignored here, and stroke width and colours are fixed, unlike the
	 * library, which reads them from the layout.
	 */
	public RingProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(12);
	}

	public void setOnProgressListener(OnProgressListener listener) {
		this.listener = listener;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
		if (progress == MAX && listener != null) {
			listener.progressToComplete();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		ring.set(6, 6, getWidth() - 6, getHeight() - 6);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(ring, 0, 360, false, paint);
		paint.setColor(Color.rgb(25, 118, 210));
		canvas.drawArc(ring, -90, 360f * progress / MAX, false, paint);
	}

}
