/*
 * Adds even spacing between grid or staggered-grid items and paints those gaps in one colour.
 * getItemOffsets reserves space around each item from its column and row, using getSpanCount,
 * isFirstRow and isLastRow to pick the left, right, top and bottom insets. onDraw then paints a
 * bar below and a bar to the right of every attached child inside that space. The divider width is
 * both the inset size and the painted bar thickness, and setShowLastRow decides whether the last
 * row keeps a bottom gap.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * GridDividerItemDecoration 网格item间隔
 *
 * <p>
 * 注意：列表的 layoutManager 必须设置为 {@link GridLayoutManager} 或 {@link StaggeredGridLayoutManager}.
 * <p>
 * Grid divider layout
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel width used for the insets in getItemOffsets and for the bar thickness in draw, so the
     * reserved gaps and the painted bars match.
     */
    private int mDividerWidth;                  //分割线宽
    private Paint mPaint;                       //画笔
    /**
     * When false, items in the last row get a zero bottom inset; the constructor sets it to true.
     */
    private boolean mShowLastRow;               //是否显示最后一行分割线

    /**
     * 设置间隔宽度和间隔颜色
     */
    public GridDividerItemDecoration(int dividerWidth, @ColorInt int dividerColor) {
        mDividerWidth = dividerWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(dividerColor);
        setShowLastRow(true);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spanCount = getSpanCount(parent);
        // Counts all adapter items, not only the attached children, so the last row is judged
        // against the whole list.
        int childCount = parent.getAdapter().getItemCount();
        int viewLayoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        boolean isLastRow = isLastRow(parent, viewLayoutPosition, spanCount, childCount);
        boolean isFirstLineLastView = isFirstRow(parent, viewLayoutPosition, spanCount, childCount);

        //注意：因为每个 item 要减去 * mDividerWidth / spanCount，所以 RecyclerView 的左右 padding
        // 不能设置，否则分割线整体会比 RecyclerView 窄
        int eachWidth = (spanCount - 1) * mDividerWidth / spanCount;
        // Staggered items report the span they were laid out in; grid items take position modulo
        // spanCount, so position 7 in 3 spans is column 1.
        int column = view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                ? ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex()
                : viewLayoutPosition % spanCount;
        // Each item gives up eachWidth in total, split so that one item's right inset plus the
        // next item's left inset make one full divider. With 3 spans and width 30, eachWidth is
        // 20, and columns 0, 1 and 2 get left/right of 0/20, 10/10 and 20/0. Each gap is then
        // 20+10 or 10+20 = 30, and all items shrink by the same 20.
        int left = column * (mDividerWidth - eachWidth);
        int right = eachWidth - left;

        // Only the first row gets a top inset, equal to eachWidth. For a vertical staggered grid,
        // isFirstRow checks pos < spanCount.
        int top = isFirstLineLastView ? (spanCount - 1) * mDividerWidth / spanCount : 0;
        //注意：div 要占用（bottom - top）大小，所以设置 bottom
        int bottom = (isLastRow && !mShowLastRow) ? 0 : mDividerWidth;

        // The bottom inset is the strip that draw paints below each child; it drops to 0 only for
        // last-row items when mShowLastRow is false.
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c,
                       @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Painting in onDraw puts the bars under the item views, inside the gaps reserved by
        // getItemOffsets.
        draw(c, parent);
    }

    /**
     * 设置是否显示最后一行，默认显示
     */
    public void setShowLastRow(boolean show) {
        mShowLastRow = show;
    }

    private void draw(Canvas c, @NonNull RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            //画水平方向的分隔线
            int startX = child.getLeft();
            int stopX = child.getRight();
            // Horizontal bar: as wide as the child, starting just below its bottom margin and
            // mDividerWidth tall.
            int startY = child.getBottom() + params.bottomMargin;
            int stopY = startY + mDividerWidth;
            c.drawRect(startX, startY, stopX, stopY, mPaint);

            //画竖直方向的分隔线
            startX = child.getRight() + params.rightMargin;
            // Vertical bar: right of the child's right margin, running down to the child's bottom
            // plus the divider width, so it also fills the corner where it meets the horizontal
            // bar.
            stopX = startX + mDividerWidth;
            startY = child.getTop();
            stopY = child.getBottom() + mDividerWidth;
            c.drawRect(startX, startY, stopX, stopY, mPaint);
        }
    }

    /**
     * 判断是否是最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (StaggeredGridLayoutManager.VERTICAL == orientation) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // For a grid, childCount becomes the row count by rounding up, and pos / spanCount + 1
            // is the item's 1-based row. With 7 items in 3 spans there are 3 rows, and position 6
            // is in row 3, so it is the last row.
            childCount = childCount % spanCount == 0 ? childCount / spanCount :
                    childCount / spanCount + 1;
            if (childCount == pos / spanCount + 1)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation =
                    ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (StaggeredGridLayoutManager.VERTICAL == orientation) {
                // Positions after the last full multiple of spanCount count as last row, or the last
                // spanCount positions when none remain. E.g. 7 items in 3 spans leaves position 6.
                // With 6 items, positions 3 to 5 qualify.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                if (pos >= childCount)
                    return true;
            } else if ((pos + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是第一行
     */
    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Grid items in the first row have pos / spanCount equal to 0, so positions 0 to
            // spanCount - 1 qualify.
            if (1 == pos / spanCount + 1)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation =
                    ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (StaggeredGridLayoutManager.VERTICAL == orientation) {
                if (pos < spanCount)
                    return true;
            } else if ((pos + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 when the layout manager is neither grid type.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) { //判断是否为GridLayoutManager
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {  //判断是否为瀑布流布局
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
