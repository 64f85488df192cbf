/*
 * A rotary knob view that draws the volume_btn_top bitmap through a rotation matrix and turns it
 * as a finger drags around it. Each touch move turns the finger position into an angle around the
 * bitmap centre. Only angles from MIN_DEGREE to MAX_DEGREE are accepted; for those the view
 * rotates the matrix, redraws, and reports the angle and a 0 to 100 percentage to the registered
 * listener. Each draw also pushes a dot count to the hosting MainActivity.
 */
package com.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import best.bass.booster.equalizerpro.MainActivity;
import best.bass.booster.equalizerpro.R;

public class RoundButton extends View {

    Bitmap btp;
    Matrix matrix, savedMatrix;
    Handler handler;
    Paint paint;

    int oldvalue, newvalue;
    int currentDegree = 0;
    float oldrotation, new_x, new_y;
    int last_value_2 = 0;

    public static int MAX_DEGREE = 360;
    public static int MIN_DEGREE = 120;
    public static int ROTATE_ANGLE;
    int CURRENT_DEGREE = MIN_DEGREE;

    OnRegulatorChange regulatorInterface;

    MainActivity ctx;

    private int dotRadius = 10;
    private int dotAmount = 10;
    private int circleRadius = 60;
    private int dotPosition = 1;

    Paint drawpaint;

    public RoundButton(Context context) {
        super(context);

    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context is cast to MainActivity, so inflating this view anywhere else throws
        // ClassCastException.
        ctx = (MainActivity) context;

        BitmapFactory.Options options = new BitmapFactory.Options();
        btp = BitmapFactory.decodeResource(context.getResources(), R.drawable.volume_btn_top, options);
        matrix = new Matrix();
        savedMatrix = new Matrix();
        handler = new Handler();
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        drawpaint = new Paint();
        drawpaint.setAntiAlias(true);
        drawpaint.setFilterBitmap(true);
        drawpaint.setColor(Color.parseColor("#29c0ff"));

        circleRadius = btp.getWidth() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(btp, matrix, paint);
        // Tilts the whole view by a fixed 33 degrees on each draw, separate from the matrix
        // rotation of the bitmap.
        setRotation(33);

        ROTATE_ANGLE = CURRENT_DEGREE - MIN_DEGREE;

        // Integer division turns the 0 to 240 offset into a dot count: at 360 degrees the offset
        // is 240 and 240 / 19 gives 12, while at 120 it gives 0.
        ctx.updateDots(ROTATE_ANGLE / 19);
    }

    public void setMatrix(int degree) {
        matrix.setRotate(degree, btp.getWidth() / 2, btp.getHeight() / 2);
        CURRENT_DEGREE = degree;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float newRotation;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                break;

            //Circular Drag
            case MotionEvent.ACTION_MOVE:

                new_x = event.getX(0);
                new_y = event.getY(0);

                newRotation = rotation(new_x, new_y);

                newvalue = (int) getActualDegree(newRotation);

                // Angles outside 120 to 360 are ignored, so the knob holds its last accepted angle
                // while the finger is in that gap.
                if (newvalue <= MAX_DEGREE && newvalue >= MIN_DEGREE) {

                    matrix.setRotate(newvalue, btp.getWidth() / 2,
                            btp.getHeight() / 2);

                    invalidate();

                    if (regulatorInterface != null) {

                        // CURRENT_DEGREE, and with it the dot count, only follows the drag while a
                        // listener is registered.
                        CURRENT_DEGREE = (int) getActualDegree(newRotation);
                        regulatorInterface
                                .OnChange((int) getActualDegree(newRotation));
                        // Percentage example: 240 degrees gives 0 + (240 - 120) * 100 / 240 = 50.
                        regulatorInterface
                                .OnChangePrectage(rangeConverstion(
                                        (int) getActualDegree(newRotation),
                                        MIN_DEGREE, MAX_DEGREE, 100, 0));
                        oldvalue = newvalue;
                    }

                    currentDegree = newvalue;

                }

                break;

            case MotionEvent.ACTION_UP:
                break;
        }

        return true;
    }

    //Touch Rotate
    public float rotation(float centerX, float centerY) {
        // Gives the angle of the touch point around the bitmap centre, in degrees from -180 to
        // 180. Screen y grows downward, so 90 points down.
        return (float) Math.toDegrees(Math.atan2(centerY - btp.getHeight() / 2,
                centerX - btp.getWidth() / 2));
    }

    //Interface Implementation
    public void setonRegulatorChangeListener(
            OnRegulatorChange onRegulatorChange) {
        this.regulatorInterface = onRegulatorChange;
    }


    public static int rangeConverstion(int value, int oldMin, int oldMax,
                                       int newMax, int newMin) {

        // A zero old range would divide by zero, so newMin is returned instead. Note that the
        // arguments take newMax before newMin.
        int oldRange = (oldMax - oldMin);
        if (oldRange == 0)
            return newMin;
        return (newMin + (((value - oldMin) * (newMax - newMin)) / oldRange));

    }

    //Touch Rotation Animation (Touch Move)
	private void animation() {
        currentDegree -= 2;
        matrix.postRotate(-2, btp.getWidth() / 2, btp.getHeight() / 2);
        invalidate();
    }

    private float getActualDegree(float degree) {

        // Folds the negative half of atan2 into the upper range, so -90 becomes 270 and the angle
        // runs on up to 360; values between -1 and 0 stay negative.
        if (degree >= -180 && degree <= -1) {
            return degree + 360;
        } else {
            return degree;
        }

    }


}
