package com.support;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

// Upright vertical seek bar: the reversed one turned by 180 degrees, 0 at the bottom
public class VerticalSeekBar extends VerticalSeekBar_Reverse
{
	/** True only while a touch on the bar is changing its progress. */
	public boolean fromUser = false;

	public VerticalSeekBar(Context context)
	{
		super(context);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	protected void onDraw(Canvas c)
	{
		c.rotate(180, getWidth() / 2f, getHeight() / 2f);

		super.onDraw(c);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!isEnabled()) {
			return false;
		}

		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:

		case MotionEvent.ACTION_UP:

		case MotionEvent.ACTION_MOVE:

			// The touch y maps to max at the top through 0 at the bottom.
			int m = this.getMax();
			int y = (int) (m * event.getY() / getHeight());
			fromUser = true;
			setProgress(m - y);
			fromUser = false;

			onSizeChanged(getWidth(), getHeight(), 0, 0);
			break;

		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}
}
