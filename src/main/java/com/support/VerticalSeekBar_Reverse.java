/*
 * A seek bar that lays out and draws vertically by swapping width and height and rotating the
 * canvas. Touch position along the height sets the progress.
 */
package com.support;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

// Vertical seek bar, rotated by 90 degrees
public class VerticalSeekBar_Reverse extends SeekBar
{
	public VerticalSeekBar_Reverse(Context context)
	{
		super(context);
	}

	public VerticalSeekBar_Reverse(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public VerticalSeekBar_Reverse(Context context, AttributeSet attrs)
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
		c.rotate(90);
		// After the 90 degree turn the content lies outside the view, and shifting by the width
		// brings it back into bounds.
		c.translate(0, -getWidth());

		super.onDraw(c);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!isEnabled()) {
			return false;
		}

		int m;
		switch (event.getAction())
		{
		
		case MotionEvent.ACTION_DOWN:
		
		case MotionEvent.ACTION_UP:

		case MotionEvent.ACTION_MOVE:
			
			m = this.getMax();
			// Down, up and move all run this code. With max 100 and height 400, a touch at y 100
			// gives 25 and progress 100 - (100 - 25) = 25, so the top reads zero.
			int y =(int) (m*event.getY()/getHeight());
			setProgress(100-(m-y));
			
			Log.i("Progress", this.getProgress()+"");
		
			onSizeChanged(getWidth(), getHeight(), 0, 0);
			break;

		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}
}
