/*
 * Custom View that draws an arc of 13 dots around a configurable centre, colouring a trailing run
 * magenta according to the static MainActivity.pinColorButton counter and the rest white.
 * setArcValue stores geometry and redraws, while changeColorDots only triggers a redraw so that a
 * changed counter shows up. A private bounce animation, once started, invalidates on every frame
 * and advances dotPosition on each repeat.
 */
package best.bass.booster.equalizerpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class CircleDots extends View {
    private int dotRadius = 10;

    private float bounceDotRadius = 10;

    private int dotPosition = 1;

    private int dotAmount = 10;

    private float circleRadius = 168;

    float centerX = 180, centerY = 190;
    Paint progressPaint;

    Bitmap btp;

    public CircleDots(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * circle is the arc radius, centerX and centerY its centre, and bounceRadius the radius of
     * each drawn dot; invalidate schedules onDraw with the new values.
     */
    public void setArcValue(float circle, float centerX, float centerY, float bounceRadius) {
        this.circleRadius = circle;
        this.centerX = centerX;
        this.centerY = centerY;
        this.bounceDotRadius = bounceRadius;

        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        progressPaint = new Paint();
        // Angles run from -13 to -169 degrees, and because screen y grows downward the dots sit
        // above the centre, sweeping right to left: i = 1 gives x ≈ centerX + 0.974 r, y ≈ centerY
        // - 0.225 r, and i = 13 gives x ≈ centerX - 0.982 r.
        for (int i = 1; i <= 13; i++) {
            // dots are spaced 13 degrees apart, converted to radians
            float x = centerX + circleRadius * (float) Math.cos(-i * 13 * 0.017453292F);
            float y = centerY + circleRadius * (float) Math.sin(-i * 13 * 0.017453292F);
            // Example: with pinColorButton 3 the test is 10 <= i, so dots 10 to 13 are magenta;
            // with pinColorButton 0 only dot 13 passes.
            if(13 - MainActivity.pinColorButton <= i) {
                progressPaint.setColor(Color.parseColor("#ff00ff"));
            } else progressPaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(x, y, bounceDotRadius, progressPaint);
        }

    }



    public CircleDots(Context context) {
        super(context);
    }
    public void changeColorDots() {
        invalidate();
    }
    /**
     * Only this constructor decodes the volume_btn_back bitmap into btp; the other two
     * constructors leave it null.
     */
    public CircleDots(Context context, AttributeSet attrs) {

        super(context, attrs);
        BitmapFactory.Options options = new BitmapFactory.Options();
        btp  = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.volume_btn_back, options);
    }

    private void startAnimation() {
        BounceAnimation localBounceAnimation = new BounceAnimation();
        localBounceAnimation.setDuration(150);
        localBounceAnimation.setRepeatCount(Animation.INFINITE);
        localBounceAnimation.setInterpolator(new LinearInterpolator());
        localBounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                // dotPosition wraps from dotAmount back to 1, so with the default 10 it cycles 1
                // to 10.
                dotPosition ++;

                if(dotPosition > dotAmount)
                    dotPosition = 1;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
            }


        });
        startAnimation(localBounceAnimation);
    }

    private class BounceAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Invalidating on each animation frame forces onDraw to run throughout the 150 ms
            // repeating cycle.
            invalidate();
        }
    }
}
