/*
 * Draws a label centred above a two-colour bar along the bottom edge: a colors[0] bar with a round
 * cap at the left and a colors[1] bar with a round cap at the right. leftOffset and rightOffset
 * are the inner ends of the two bars. startAnim moves both ends over one second: the left end
 * rightwards to percents[0] percent of the width, and the right end leftwards to that point plus
 * mHorizontalDis. A gap of mHorizontalDis therefore separates the colours. Only percents[0] is
 * read.
 */
package com.telralor.customviews;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

public class PercentHorizontalView extends View {
    /**
     * leftOffset is the x where the left bar ends; rightOffset is the x where the right bar
     * starts.
     */
    private float mWidth, mHeight, leftOffset, rightOffset;
    private RectF rectF1, rectF2;
    /**
     * mViewHeight is the bar thickness and the cap diameter. mTextDis is the space between the top
     * of the bar and the text baseline.
     */
    private float mViewHeight = 10, mTextDis = 10;
    private int mTextSize = 20;
    private float[] percents = new float[]{40, 30, 30};
    private String centerText = "测试文字";
    /**
     * Colour resource id, resolved through ContextCompat.getColor in onDraw.
     */
    private int mTextColor = R.color.view_black;
    private Paint horizontalPaint, textPaint;
    private String colors[] = new String[]{"#ff0000", "#00ff00"};
    private float mHorizontalDis = 10;

    public PercentHorizontalView(Context context) {
        this(context, null);
    }

    public PercentHorizontalView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PercentHorizontalView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The left bar starts empty, with its end on the left cap's centre.
        leftOffset = mViewHeight / 2;
        rightOffset = mWidth - mViewHeight / 2;
        horizontalPaint = new Paint();
        horizontalPaint.setAntiAlias(true);
        horizontalPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        rectF1 = new RectF();
        rectF2 = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(mTextSize);
        textPaint.setColor(ContextCompat.getColor(getContext(), mTextColor));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Align.CENTER centres the text on mWidth / 2, and its baseline sits mTextDis above the
        // top of the bar.
        canvas.drawText(centerText, mWidth / 2, mHeight - mViewHeight - mTextDis, textPaint);
        horizontalPaint.setColor(Color.parseColor(colors[0]));
        // Left cap: a circle of diameter mViewHeight touching the bottom and left edges. The
        // rectangle from its centre to leftOffset continues it into a bar.
        canvas.drawCircle(mViewHeight / 2, mHeight - mViewHeight / 2, mViewHeight / 2, horizontalPaint);
        rectF1.set(mViewHeight / 2, mHeight - mViewHeight, leftOffset, mHeight);
        canvas.drawRect(rectF1, horizontalPaint);

        horizontalPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawCircle(mWidth - mViewHeight / 2, mHeight - mViewHeight / 2, mViewHeight / 2, horizontalPaint);
        // The right bar runs from rightOffset to the right cap's centre, so it grows leftwards as
        // rightOffset falls.
        rectF2.set(rightOffset, mHeight - mViewHeight, mWidth - mViewHeight / 2, mHeight);
        canvas.drawRect(rectF2, horizontalPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Until startAnim the right bar is empty too, ending at the right cap's centre.
        rightOffset = mWidth - mViewHeight / 2;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        postInvalidate();
    }

    public void setColors(String[] colors) {
        this.colors = colors;
        postInvalidate();
    }

    public void setHorizontalDis(float horizontalDis) {
        this.mHorizontalDis = horizontalDis;
        postInvalidate();
    }

    public void setPercents(float[] percents) {
        this.percents = percents;
        postInvalidate();
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        postInvalidate();
    }

    public void setTextDis(float textDis) {
        this.mTextDis = textDis;
        postInvalidate();
    }

    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
        postInvalidate();
    }

    public void setViewHeight(float viewHeight) {
        this.mViewHeight = viewHeight;
        postInvalidate();
    }

    public void startAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Ends at percents[0] percent of the current width; a width of 400 and 40 percent give
        // 160. mWidth is read at this call, so the view needs to have been measured first.
        ValueAnimator animator1 = ValueAnimator.ofFloat(mViewHeight / 2, mWidth * percents[0] / 100);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                leftOffset = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        // In the same example with bar height 10, the right end moves from 395 to 170, leaving a
        // 10 px gap after the left bar's end.
        ValueAnimator animator2 = ValueAnimator.ofFloat(mWidth - mViewHeight / 2, mWidth * percents[0] / 100 + mHorizontalDis);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This listener requests no redraw. The redraws requested by animator1, which runs
                // alongside with the same duration, pick up this value.
                rightOffset = (Float) animation.getAnimatedValue();
            }
        });

        // The duration set on the AnimatorSet applies to both animators.
        animatorSet.setDuration(1000);
        animatorSet.play(animator1).with(animator2);
        animatorSet.start();
    }
}
