// Stand-in for MagicIndicator 1.x, not served on Maven Central: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A line at the bottom that slides from title to title with the pager. Its width: mode 0 the
 * title's, 1 the title's content (inside its padding), 2 setLineWidth's.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight = 3 * getResources().getDisplayMetrics().density;
    private float lineWidth = 10 * getResources().getDisplayMetrics().density;
    private Integer[] colors;
    private List<PositionData> positions;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    private float edge(PositionData p, int side) {
        return mode == 0 ? (side < 0 ? p.mLeft : p.mRight) : mode == 1 ? (side < 0 ? p.mContentLeft : p.mContentRight)
                : p.horizontalCenter() + side * lineWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions == null || positions.isEmpty()) return;
        int first = Math.max(0, Math.min(position, positions.size() - 1));
        PositionData a = positions.get(first), b = positions.get(Math.min(first + 1, positions.size() - 1));
        // Only the first page's colour is used here, while the library blends the colours of the
        // two pages by the scroll offset.
        if (colors != null && colors.length > 0) paint.setColor(colors[first % colors.length]);
        canvas.drawRect(edge(a, -1) + (edge(b, -1) - edge(a, -1)) * offset, getHeight() - lineHeight,
                edge(a, 1) + (edge(b, 1) - edge(a, 1)) * offset, getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }
}
