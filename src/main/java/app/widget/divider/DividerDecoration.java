/*
 * Draws a thin gray divider after each child of a linearly laid out RecyclerView. getItemOffsets
 * reserves size pixels below an item (vertical) or to its right (any other orientation), and
 * onDraw paints a rectangle into exactly that gap. hasLine drives both steps, so the reserved
 * space and the painted line stay in step. Instances come only from Builder, which fixes the
 * orientation and whether the last adapter item gets a line.
 */
package app.widget.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasalia.utils.DimenUtils;

/**
 * 列表分割线：1px 浅灰线，画在每一项的下方（横向列表画在右侧），可选最后一项不画
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final boolean showLastLine;
    /**
     * At least one pixel, so the divider still shows where half a dp converts to 0.
     */
    private final int size = Math.max(1, DimenUtils.dp2px(0.5f));
    private final Paint paint = new Paint();

    private DividerDecoration(Builder builder) {
        this.orientation = builder.orientation;
        this.showLastLine = builder.showLastLine;
        paint.setColor(0xFFE5E5E5);
    }

    private boolean hasLine(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // The count includes every adapter row, headers and footers too. Example: with 5 rows and
        // showLastLine false, position 4 gets no line and positions 0 to 3 do.
        return showLastLine || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The rectangle starts at the child's bottom edge, inside the offset reserved by
                // getItemOffsets.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private final int orientation;
        private boolean showLastLine = true;

        public Builder(int orientation) {
            this.orientation = orientation;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
