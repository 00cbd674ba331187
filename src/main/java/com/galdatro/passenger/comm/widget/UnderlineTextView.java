/*
 * Text view that draws its own line under every laid-out line of text, on top of the normal text
 * drawing. The line's offset from each line's bottom is computed once, from the font metrics at
 * construction, and the line color starts as the text color at that time.
 */
package com.galdatro.passenger.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * class describe:自定义底划线文字
 */
@SuppressWarnings("unused")
public class UnderlineTextView extends TextView
{
    //下划线相对行底的偏移
    private int baselineOffset;
    //画笔
    private Paint linePaint;

    public UnderlineTextView(Context context)
    {
        super(context);
        initPaint(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context)
    {
        // Runs after super, so the text color, size and line height from XML are already applied;
        // later text size or color changes do not update baselineOffset or the line color.
        linePaint = new Paint();
        //线宽
        linePaint.setStrokeWidth(1.0f);
        //颜色
        linePaint.setColor(getTextColors().getDefaultColor());
        //获取文本对应尺寸的尺寸高度
        Paint.FontMetricsInt metricsInt = getPaint().getFontMetricsInt();
        //行间距对应的基线位置
        baselineOffset = Math.abs(metricsInt.bottom - metricsInt.ascent - getLineHeight()) - (metricsInt.bottom - metricsInt.descent);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Empty or null text draws no lines.
        if (TextUtils.isEmpty(getText()))
        {
            return;
        }

        int lineCount = getLineCount();
        Layout layout = getLayout();

        int offsetY = getPaddingTop();
        int offsetX = getPaddingLeft();

        // Layout coordinates start at the padding edge, so the padding is added. Example: top
        // padding 8, a line bottom at 40 and a baselineOffset of 6 give y = 42.
        for (int i = 0; i < lineCount; i++)
        {
            float lineStartX = offsetX + layout.getLineLeft(i);
            float lineEndX = offsetX + layout.getLineRight(i);
            float lineBaseY = offsetY + layout.getLineBottom(i) - baselineOffset;
            canvas.drawLine(lineStartX, lineBaseY, lineEndX, lineBaseY, linePaint);
        }
    }

    /**
     * 设置下划线颜色
     *
     * @param lineColor 颜色
     */
    public void setLineColor(int lineColor)
    {
        linePaint.setColor(lineColor);
    }

    /**
     * 设置下划线宽度
     *
     * @param lineWeight 宽度
     */
    public void setLineWeight(float lineWeight)
    {
        linePaint.setStrokeWidth(lineWeight);
    }
}
