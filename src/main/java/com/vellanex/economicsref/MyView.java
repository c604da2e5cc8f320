/*
 * Draws one inner-circle item by hand. The bitmap goes at the top left, and the text is drawn in
 * black at half the view height, moved right past the bitmap when there is one.
 */
package com.vellanex.economicsref;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One item of the inner circle: its icon, with its label beside it. */
public class MyView extends View {
	private String text = "";
	private Bitmap bt;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.BLACK);
		// Scaling by density keeps the same physical size: 16 px at density 1, 32 px at density 2.
		paint.setTextSize(16 * getResources().getDisplayMetrics().density);
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setBt(Bitmap bt) {
		this.bt = bt;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int left = 0;
		if (bt != null) {
			canvas.drawBitmap(bt, 0, 0, paint);
			// Leaves an 8-pixel gap after the icon; without a bitmap the text starts at x 0.
			left = bt.getWidth() + 8;
		}
		// The y value is the text baseline, so the glyphs sit just above the vertical middle.
		canvas.drawText(text, left, getHeight() / 2, paint);
	}
}
