/*
 * A text view that renders in tahoma.ttf from the app assets, loading the typeface once into a
 * static field that all instances share.
 */
package com.support;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFonts extends TextView {
    private static Typeface mTypeface;
 
    public CustomFonts(Context context) {
        this(context, null);
    }
 
    public CustomFonts(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
 
    public CustomFonts(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
 
        // Only the first construction reads the asset; later ones reuse the stored typeface.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "tahoma.ttf");
            // Custom Fonts are placed in the Assets directory
        }
        setTypeface(mTypeface);
    }

}
