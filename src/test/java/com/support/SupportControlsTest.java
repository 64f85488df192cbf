package com.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportControlsTest {
    @Test
    public void reverseSeekBarTouchSetsProgressFromTop() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        VerticalSeekBar_Reverse bar = new VerticalSeekBar_Reverse(activity);
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 40, 200);
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 50, 0));
        assertEquals(25, bar.getProgress());
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 0, 0));
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void customFontsUsesTahomaAsset() {
        CustomFonts text = new CustomFonts(Robolectric.setupActivity(Activity.class));
        assertNotNull(text.getTypeface());
        assertEquals("tahoma.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }
}
