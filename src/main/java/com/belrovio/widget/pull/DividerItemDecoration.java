/*
 * Draws a drawable as a divider between RecyclerView items in a vertical or horizontal list.
 * getItemOffsets reserves room on the leading edge of each child (its top when vertical, its left
 * when horizontal), sized by the drawable's intrinsic height or width. onDrawOver then paints the
 * drawable into that gap in front of each attached child. Each constructor sets the drawable plus
 * at most one option (orientation, side margins or skipping the first item), so every other field
 * keeps its default: vertical, zero margins, no skip.
 */
package com.belrovio.widget.pull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrovio.util.UIUtil;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * When null, no offsets are reserved and nothing is drawn; one instance serves all children,
     * with its bounds reset before each draw.
     */
    private Drawable divider;

    /**
     * Compared against the LinearLayoutManager constants; any other value gives no offset and
     * draws nothing.
     */
    private int orientation = LinearLayoutManager.VERTICAL;

    /**
     * Pixel insets used only for the two ends of the vertical divider.
     */
    private int rightMargin;
    private int leftMargin;

    /**
     * When true, the child at layout position 0 gets no offset.
     */
    private boolean skipFirstItem;

    public DividerItemDecoration(Context context, int drawableId) {
        divider = context.getResources().getDrawable(drawableId);
    }

    public DividerItemDecoration(Context context, int drawableId, int orientation){
        divider = context.getResources().getDrawable(drawableId);
        this.orientation = orientation;
    }

    /**
     * Margins arrive in dip and are stored after passing through UIUtil.dipToPx.
     */
    public DividerItemDecoration(Context context, int drawableId, int leftMargin, int rightMargin) {
        divider = context.getResources().getDrawable(drawableId);
        this.leftMargin = UIUtil.dipToPx(context , leftMargin);
        this.rightMargin = UIUtil.dipToPx(context , rightMargin);
    }

    public DividerItemDecoration(Context context, int drawableId , boolean skipFirstItem) {
        divider = context.getResources().getDrawable(drawableId);
        this.skipFirstItem = skipFirstItem;
    }

    public DividerItemDecoration(Drawable divider){
        this.divider = divider;
    }

    /**
     * The gap goes before each item, so it sits between an item and the previous one. With a
     * drawable 2px tall in vertical mode, each item gets outRect.top = 2. The check "< 1" catches
     * position 0 and also RecyclerView.NO_POSITION (-1).
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // 使用参数传进来的drawable对象，设置偏移量；
        if ((divider == null) || (skipFirstItem && parent.getChildLayoutPosition(view) < 1)){
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL){
            outRect.top = divider.getIntrinsicHeight();
        }
        else if (orientation == LinearLayoutManager.HORIZONTAL){
            outRect.left = divider.getIntrinsicWidth();
        }
   }

    /**
     * Runs after the children are drawn, so the divider paints on top of any item content it
     * overlaps.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if ((divider == null)){
            return;
        }
        int childCount = parent.getChildCount();
        if (orientation == LinearLayoutManager.VERTICAL){
            int right = parent.getWidth() - rightMargin;
            // 绘制每一个条目的头
            // （其实指的是上一个条目底部为当前条目头）
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // RecyclerView的左右边距
                int left = leftMargin;
                // Ends the divider just above the child's top margin, inside the space
                // getItemOffsets reserved. For example, a child top of 100 with margin 0 and a
                // drawable 2px tall gives bounds from 98 to 100.
                int bottom = child.getTop() - params.topMargin;
                int top = bottom - divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);

                // 绘制
                divider.draw(c);
            }
        }
        else if (orientation == LinearLayoutManager.HORIZONTAL){
            // 绘制每一个条目的左边
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Both edges start from the parent's top padding: the top adds the child's own top
                // padding and the bottom adds the child's full height.
                int top = parent.getPaddingTop() + child.getPaddingTop();
                int bottom = parent.getPaddingTop() + child.getHeight();
                // The divider extends leftwards from the child's left margin by the drawable's
                // intrinsic width, into the reserved gap.
                int right = child.getLeft() - params.leftMargin;
                int left = right - divider.getIntrinsicWidth();

                divider.setBounds(left, top, right, bottom);

                // 绘制
                divider.draw(c);
            }
        }
    }
}
