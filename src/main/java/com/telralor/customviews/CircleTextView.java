/*
 * TextView that draws its own content: a filled circle of the set radius, centre text on the
 * circle and a grey caption under it. onMeasure sizes the view from radius and bottomTextSize, and
 * onDraw lays everything out from the same two values. startAnim drives progress from 0 to 1,
 * which grows the circle.
 */
package com.telralor.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆圈文字：实心圆中间显示数字，圆下方显示说明；startAnim 时圆从小长到设定的半径
 */
public class CircleTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private int circleColorRes;
    private int bottomTextSize;
    private String centerText = "";
    private String bottomText = "";
    private float progress = 1f;

    public CircleTextView(Context context) {
        super(context);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    /** 颜色资源 id */
    public void setCircleColor(int colorRes) {
        this.circleColorRes = colorRes;
        invalidate();
    }

    public void setBottomTextSize(int px) {
        // Unlike the other setters this one neither relayouts nor redraws, so it should be set
        // before the view is measured.
        this.bottomTextSize = px;
    }

    public void setCenterText(String text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public void setBottomText(String text) {
        this.bottomText = text == null ? "" : text;
        invalidate();
    }

    public void startAnim() {
        progress = 0f;
        post(new Runnable() {
            @Override
            public void run() {
                // Each step adds 0.1 every 20 ms, so the circle reaches full size after 10 steps,
                // about 200 ms. min keeps float rounding from going past 1, and the loop stops at
                // 1.
                progress = Math.min(1f, progress + 0.1f);
                invalidate();
                if (progress < 1f) {
                    postDelayed(this, 20);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the circle's diameter plus two caption sizes for the caption line; for
        // radius 40 and bottomTextSize 12 that is 80 + 24 = 104 px.
        setMeasuredDimension(Math.max(radius * 2, getSuggestedMinimumWidth()), radius * 2 + bottomTextSize * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // A color resource of 0 means none was set, so no circle is drawn.
        if (circleColorRes != 0) {
            paint.setColor(ContextCompat.getColor(getContext(), circleColorRes));
            canvas.drawCircle(cx, radius, radius * progress, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getCurrentTextColor());
        paint.setTextSize(getTextSize());
        // Subtracting half of ascent plus descent centres the glyphs vertically on the circle's
        // centre at y = radius.
        canvas.drawText(centerText, cx, radius - (paint.ascent() + paint.descent()) / 2, paint);
        paint.setColor(0xFF666666);
        paint.setTextSize(bottomTextSize > 0 ? bottomTextSize : getTextSize());
        // The caption baseline sits 1.5 caption sizes below the circle, inside the two sizes
        // measured for it.
        canvas.drawText(bottomText, cx, radius * 2 + bottomTextSize * 1.5f, paint);
    }
}
