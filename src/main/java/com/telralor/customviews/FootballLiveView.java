/*
 * Draws a match timeline: a grey bar across the view, a green part from the start to liveMinute,
 * and event icons placed by minute, host icons in the top third and away icons in the bottom
 * third. initData replaces all five inputs and redraws. onDraw works out the geometry from the
 * view's size on every draw.
 */
package com.telralor.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛进程条：90 分钟的横条，已进行的时间高亮；主队事件图标在条上方，客队在下方，按分钟定位
 */
public class FootballLiveView extends View {
    private static final int FULL_TIME = 90;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int liveMinute;
    private List<Integer> hostMinutes = new ArrayList<>();
    private List<Integer> awayMinutes = new ArrayList<>();
    private List<Bitmap> hostIcons = new ArrayList<>();
    private List<Bitmap> awayIcons = new ArrayList<>();

    public FootballLiveView(Context context) {
        super(context);
    }

    public FootballLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(int liveMinute, List<Integer> hostMinutes, List<Integer> awayMinutes, List<Bitmap> hostIcons, List<Bitmap> awayIcons) {
        this.liveMinute = liveMinute;
        this.hostMinutes = hostMinutes;
        this.awayMinutes = awayMinutes;
        this.hostIcons = hostIcons;
        this.awayIcons = awayIcons;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view is split into thirds: each icon is a third of the height, and the bar fills the
        // middle band, leaving a third of an icon free above and below it. For a 90 px height,
        // icons are 30 px and the bar runs from y 40 to 50.
        float icon = getHeight() / 3f;
        // Half an icon is kept free at each side so icons at minute 0 or 90 aren't cut off.
        float left = icon / 2, right = getWidth() - icon / 2;
        float top = icon + icon / 3, bottom = getHeight() - icon - icon / 3;
        paint.setColor(0xFFE0E0E0);
        canvas.drawRoundRect(new RectF(left, top, right, bottom), 4, 4, paint);
        paint.setColor(0xFF43A047);
        canvas.drawRoundRect(new RectF(left, top, x(liveMinute, left, right), bottom), 4, 4, paint);
        drawIcons(canvas, hostMinutes, hostIcons, 0, icon, left, right);
        drawIcons(canvas, awayMinutes, awayIcons, getHeight() - icon, icon, left, right);
    }

    private float x(int minute, float left, float right) {
        // Minutes are clamped to 0..90, so stoppage time sits at the right end. With left 15 and
        // right 315, minute 45 maps to 15 + 300 * 45 / 90 = 165.
        return left + (right - left) * Math.max(0, Math.min(minute, FULL_TIME)) / FULL_TIME;
    }

    private void drawIcons(Canvas canvas, List<Integer> minutes, List<Bitmap> icons, float top, float size, float left, float right) {
        // Only indexes present in both lists are drawn, so extra minutes or icons are ignored, and
        // null icons leave a gap.
        for (int i = 0; i < minutes.size() && i < icons.size(); i++) {
            if (icons.get(i) == null) {
                continue;
            }
            float cx = x(minutes.get(i), left, right);
            // A null source rect draws the whole bitmap, scaled into the icon-sized square centred
            // on the minute's x.
            canvas.drawBitmap(icons.get(i), null, new Rect((int) (cx - size / 2), (int) top, (int) (cx + size / 2), (int) (top + size)), paint);
        }
    }
}
