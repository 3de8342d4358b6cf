/*
 * Draws a two-segment ring chart centred in the view, with texts[0] to the right of the ring and
 * texts[1] to its left, and the first segment's arc centred on the right side. startAnim runs two
 * animators one after the other. The first sweeps angleOffset from 0 to 360, so onDraw paints the
 * first colour and then the second. The second fades in white gaps at the two segment borders
 * through gapAlpha. Every position is measured from the centre of the size that onMeasure stores.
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

public class PercentCircleRing extends View {

    private float mWidth, mHeight;
    private RectF rectF;

    private int roundWidth = 15, ringRadius = 30, mTextSize = 20;
    private float textDis = 10, gapDis = 3;
    /**
     * Percentages out of 100. Only percents[0] is read; the second segment takes whatever sweep is
     * left, up to 360 - angle1.
     */
    private float[] percents = {50, 50};
    private String[] texts = new String[]{"胜", "负"};
    private String[] colors = new String[]{"#ff0000", "#00ff00"};
    /**
     * A colour resource id, not a colour value. onDraw resolves it with ContextCompat.getColor on
     * every draw, so setTextColor must also be given a resource id.
     */
    private int mTextColor = R.color.view_black;
    private Paint ringPaint, textPaint, gapPaint;
    private Context mContext;
    /**
     * Current animated sweep in degrees, from 0 to 360. It stays 0 until startAnim runs, so no arc
     * is drawn before that.
     */
    private float angleOffset = 0;
    /**
     * Alpha of the white gap strips, from 0 to 255. The second animator fades it in after the
     * sweep finishes.
     */
    private int gapAlpha = 0;

    public PercentCircleRing(Context context) {
        this(context, null);
    }

    public PercentCircleRing(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PercentCircleRing(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        gapPaint = new Paint();
        gapPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        rectF = new RectF();
    }

    /**
     * 画中间部分的间隔
     * @param canvas
     */
    private void drawGap(Canvas canvas){
        // Covers a strip 2 * gapDis wide, running from the centre up to the ring's outer edge at
        // ringRadius + roundWidth, at the top of the current canvas rotation. Painting it white
        // cuts the ring at that angle.
        float x1, y1, x2, y2;
        x1 = mWidth / 2 - gapDis;
        x2 = mWidth / 2 + gapDis;
        y1 = mHeight / 2 - ringRadius - roundWidth;
        y2 = mHeight / 2;
        RectF rectF = new RectF(x1, y1, x2, y2);
        gapPaint.setColor(Color.WHITE);
        // The alpha must be set after the colour, because setColor also replaces the alpha with
        // that of Color.WHITE.
        gapPaint.setAlpha(gapAlpha);
        canvas.drawRect(rectF, gapPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint settings are reapplied on each draw, so a setter's new value takes effect on the
        // next redraw.
        ringPaint.setStrokeWidth(roundWidth);
        textPaint.setTextSize(mTextSize);
        textPaint.setColor(ContextCompat.getColor(mContext, mTextColor));

        // The arc's bounds follow the stroke's centre line at radius ringRadius + roundWidth / 2,
        // so the stroke spans from ringRadius out to about ringRadius + roundWidth. roundWidth / 2
        // is integer division, so 15 gives 7.
        rectF.set(mWidth / 2 - ringRadius - roundWidth / 2,
                mHeight / 2 - ringRadius - roundWidth / 2,
                mWidth / 2 + ringRadius + roundWidth / 2,
                mHeight / 2 + ringRadius + roundWidth / 2
        );
        float startAngle = -90;
        //绘制文字
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centres the font's top-to-bottom box on mHeight / 2. Half the box height below the
        // centre is the box bottom, and subtracting descent from that gives the baseline.
        float textBaseY = mHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.descent;
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The right label starts just beyond the ring's outer edge plus textDis. The left label is
        // right-aligned to the mirrored point.
        canvas.drawText(texts[0], mWidth / 2 + ringRadius + roundWidth + textDis, textBaseY, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(texts[1], mWidth / 2 - ringRadius - roundWidth - textDis, textBaseY, textPaint);
        // Sweep of the first segment: 50 gives 180 degrees.
        float angle1 = percents[0] / 100 * 360;

        // Rotates the canvas so the first arc, which starts at -90 (the top), is centred on the
        // right. With percents[0] = 30, angle1 is 108, the rotation is 36, and the arc runs from
        // -54 to 54.
        canvas.rotate((180 - angle1) / 2, mWidth / 2, mHeight / 2);

        // While the sweep is within the first segment, only that colour is drawn. Past it, the
        // first arc is drawn in full and the second grows from its end by angleOffset - angle1.
        if (angleOffset <= angle1) {
            ringPaint.setColor(Color.parseColor(colors[0]));
            canvas.drawArc(rectF, startAngle, angleOffset, false, ringPaint);
        } else {
            ringPaint.setColor(Color.parseColor(colors[0]));
            canvas.drawArc(rectF, startAngle, angle1, false, ringPaint);

            ringPaint.setColor(Color.parseColor(colors[1]));
            float angle2 = startAngle + angle1;
            canvas.drawArc(rectF, angle2, angleOffset - angle1, false, ringPaint);
        }

        // Gaps are drawn only at exactly 360, the first animator's final value. The first strip
        // falls where the segments start; after rotating by angle1, the second falls at their
        // shared border.
        if(this.angleOffset == 360){
            drawGap(canvas);
            canvas.rotate(angle1, mWidth / 2, mHeight / 2);
            drawGap(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    public void setColors(String[] colors) {
        this.colors = colors;
        // postInvalidate can be called from any thread, while the setters that call invalidate
        // must run on the UI thread.
        postInvalidate();
    }

    public void setGapDis(float gapDis) {
        this.gapDis = gapDis;
        postInvalidate();
    }

    public void setPercents(float[] percents) {
        this.percents = percents;
        postInvalidate();
    }

    public void setRingRadius(int ringRadius) {
        this.ringRadius = ringRadius;
        this.invalidate();
    }

    public void setRoundWidth(int roundWidth) {
        this.roundWidth = roundWidth;
        this.invalidate();
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        this.invalidate();
    }

    public void setTextDis(float textDis) {
        this.textDis = textDis;
        this.invalidate();
    }

    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
        this.invalidate();
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
        postInvalidate();
    }

    public void startAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        // One-second sweep of the ring from 0 to 360 degrees.
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angleOffset = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        // 300 ms fade of the gaps from transparent to opaque white.
        ValueAnimator animator1 = ValueAnimator.ofInt(0, 255);
        animator1.setDuration(300);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                gapAlpha = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        // before() makes the fade start only after the sweep has ended.
        animatorSet.play(animator).before(animator1);
        animatorSet.start();
    }
}
