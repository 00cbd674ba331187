// Stand-in for SquareProgressView (com.yzcx.squareprogressbar, not served by Maven): a view that
// draws a progress line along its border, clockwise from the middle of the top edge, for a
// progress of 0 to 100.
package com.yzcx.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

public class SquareProgressView extends View {
    private double progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path border = new Path();
    private final Path done = new Path();

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2B7BE4);
    }

    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        float w = getWidth() - inset, h = getHeight() - inset;
        border.reset();
        border.moveTo(getWidth() / 2f, inset);
        border.lineTo(w, inset);
        border.lineTo(w, h);
        border.lineTo(inset, h);
        border.lineTo(inset, inset);
        border.close();
        PathMeasure measure = new PathMeasure(border, false);
        done.reset();
        measure.getSegment(0, (float) (measure.getLength() * Math.max(0, Math.min(100, progress)) / 100), done, true);
        canvas.drawPath(done, paint);
    }
}
