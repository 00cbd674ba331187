/*
 * Smooth scroller for a linear RecyclerView layout that keeps the default speed per pixel, limits
 * how long long scrolls take, and asks the wrapper for the direction toward the target position.
 */
package com.galdatro.passenger.comm.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class LimitedSmoothScroller extends LinearSmoothScroller
{
    final LinearLayoutManagerWrapper wrapper;
    
    LimitedSmoothScroller(LinearLayoutManagerWrapper wrapper, Context context)
    {
        super(context);
        this.wrapper = wrapper;
    }
    
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
    {
        return super.calculateSpeedPerPixel(displayMetrics);
    }
    
    // caps the distance used for the scroll duration at 3000 px
    @Override
    protected int calculateTimeForScrolling(int dx)
    {
        // Example: a dx of 9000 is timed as 3000, so a far jump takes as long as a 3000 px one; a
        // dx of 3000 or less is timed as given.
        return super.calculateTimeForScrolling(dx > 3000 ? 3000 : dx);
    }
    
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition)
    {
        return this.wrapper.computeScrollVectorForPosition(targetPosition);
    }
}
