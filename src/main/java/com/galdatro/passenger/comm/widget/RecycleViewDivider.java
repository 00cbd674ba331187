/*
 * Reserves space after each item in getItemOffsets and paints a light gray rectangle into that
 * space in onDraw, so the divider sits between items and never covers their content. Any
 * orientation other than VERTICAL is handled as a horizontal list, with the gap and the line on
 * the right side.
 */
package com.galdatro.passenger.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：竖直列表在每项下方画一条1px的横线，水平列表在每项右侧画一条竖线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final int orientation;
    /**
     * The reserved gap and the painted rectangle both use this size, so changing it keeps them
     * aligned.
     */
    private final int dividerSize = 1;

    /**
     * orientation取LinearLayoutManager.VERTICAL或HORIZONTAL
     */
    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item reserves its bottom edge, the last one included, so a gap also follows
            // the final row.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starting at the child's bottom plus its bottom margin puts the line inside the
                // gap from getItemOffsets, and it spans only the parent's width inside its
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top,
                        parent.getMeasuredWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            } else {
                // Same placement turned sideways: the line starts past the right margin and runs
                // from the top padding down to the bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(),
                        left + dividerSize, parent.getMeasuredHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
