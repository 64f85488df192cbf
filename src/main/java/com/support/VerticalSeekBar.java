package com.support;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

// Vertical seek bar, rotated by -90 degrees: 0 at the bottom, max at the top
public class VerticalSeekBar extends SeekBar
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

	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	protected void onDraw(Canvas c)
	{
		c.rotate(-90);
		c.translate(-getHeight(), 0);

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
