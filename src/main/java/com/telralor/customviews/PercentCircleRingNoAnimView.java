/*
 * Draws the same two-segment ring chart in full on every draw: both arcs with their own sweeps,
 * white gaps at the two segment borders, and a label on each side of the ring. Each setter stores
 * a value and requests a redraw. onDraw recomputes all geometry from the size stored by onMeasure.
 */
package com.telralor.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

public class PercentCircleRingNoAnimView extends View {

    private float mWidth, mHeight;
    private RectF rectF;

    private int roundWidth = 15, ringRadius = 30, mTextSize = 20;
    private float textDis = 10, gapDis = 3;
    /**
     * Both entries are read: percents[0] sets the first sweep and percents[1] the second, each out
     * of 100. Values that do not sum to 100 leave part of the ring empty or overlapped; 60 and 30
     * cover 324 degrees and leave 36 empty.
     */
    private float[] percents = {50, 50};
    private String[] texts = new String[]{"胜", "负"};
    private String[] colors = new String[]{"#ff0000", "#00ff00"};
    /**
     * Colour resource id, resolved with ContextCompat.getColor in onDraw.
     */
    private int mTextColor = R.color.view_black;
    private Paint ringPaint, textPaint, gapPaint;
    private Context mContext;

    public PercentCircleRingNoAnimView(Context context) {
        this(context, null);
    }

    public PercentCircleRingNoAnimView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PercentCircleRingNoAnimView(Context context, AttributeSet attributeSet, int defStyle) {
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
        // White strip 2 * gapDis wide, from the centre to the ring's outer edge at the top of the
        // current canvas rotation. gapPaint keeps full alpha here, so the gaps are always opaque.
        float x1, y1, x2, y2;
        x1 = mWidth / 2 - gapDis;
        x2 = mWidth / 2 + gapDis;
        y1 = mHeight / 2 - ringRadius - roundWidth;
        y2 = mHeight / 2;
        RectF rectF = new RectF(x1, y1, x2, y2);
        gapPaint.setColor(Color.WHITE);
        canvas.drawRect(rectF, gapPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        ringPaint.setStrokeWidth(roundWidth);
        textPaint.setTextSize(mTextSize);
        textPaint.setColor(ContextCompat.getColor(mContext, mTextColor));

        // The stroke's centre line is at ringRadius + roundWidth / 2 (integer division), so the
        // stroke fills from ringRadius out to about ringRadius + roundWidth.
        rectF.set(mWidth / 2 - ringRadius - roundWidth / 2,
                mHeight / 2 - ringRadius - roundWidth / 2,
                mWidth / 2 + ringRadius + roundWidth / 2,
                mHeight / 2 + ringRadius + roundWidth / 2
        );

        //绘制文字
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Baseline that centres the font's top-to-bottom box on mHeight / 2.
        float textBaseY = mHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.descent;
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The right label sits textDis beyond the ring's outer edge, and the left label is
        // right-aligned to the mirrored point.
        canvas.drawText(texts[0], mWidth / 2 + ringRadius + roundWidth + textDis, textBaseY, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(texts[1], mWidth / 2 - ringRadius - roundWidth - textDis, textBaseY, textPaint);
        float angle1 = percents[0] / 100 * 360;

        // Centres the first arc on the right, beside texts[0]. percents[0] = 25 gives angle1 90
        // and a rotation of 45, so the arc runs from -45 to 45.
        canvas.rotate((180 - angle1) / 2, mWidth / 2, mHeight / 2);

        ringPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(rectF, -90, angle1, false, ringPaint);

        ringPaint.setColor(Color.parseColor(colors[1]));
        float angle2 = percents[1] / 100 * 360;
        // The second arc starts where the first one ends, at angle1 - 90 in the rotated frame.
        canvas.drawArc(rectF, angle1 - 90, angle2, false, ringPaint);

        // The first strip goes at the rotated top, where the first arc begins. After rotating by
        // angle1, the second goes where the first arc meets the second.
        drawGap(canvas);
        canvas.rotate(angle1, mWidth / 2, mHeight / 2);
        drawGap(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    public void setColors(String[] colors) {
        this.colors = colors;
        postInvalidate();
    }

    public void setGapDis(float gapDis) {
        this.gapDis = gapDis;
        postInvalidate();
    }

    public void setPercents(float[] percents) {
        this.percents = percents;
        // Keeps the caller's array itself, so later changes to it show on the next redraw.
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
}
