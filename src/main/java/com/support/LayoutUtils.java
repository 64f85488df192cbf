package com.support;

import android.content.Context;
import android.view.View;

/**
 * Sizes for the screen of the context last set: lengths are given for a 720-pixel-wide screen.
 */
public class LayoutUtils {
    /** Measure spec that lets a view take its natural size. */
    public static final int WRAP_CONTENT = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    private static Context context;

    public static void setContext(Context context) {
        LayoutUtils.context = context;
    }

    public static int getWindowWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Scales a length for a 720-pixel-wide screen to this window: 370 on a 1080-pixel screen
     * gives 555.
     */
    public static float getPropWidth(float width) {
        return width * getWindowWidth() / 720;
    }
}
