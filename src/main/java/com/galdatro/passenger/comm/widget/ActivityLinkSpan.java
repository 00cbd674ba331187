/*
 * A clickable text span that starts an activity of a chosen class when tapped and paints its text
 * in a set link color. The intent is built on the first click from the stored context and target
 * class, then reused for every later click.
 */
package com.galdatro.passenger.comm.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

@SuppressWarnings("unused")
public class ActivityLinkSpan extends ClickableSpan
{

    private String text;
    private int bgColor;
    private int linkColor;
    private Context context;
    private Intent intent;
    private Class<?> targetClass;


    public ActivityLinkSpan(Context context, String text)
    {
        this.text = text;
        this.context = context;
    }

    public void setLinkColor(int linkColor)
    {
        this.linkColor = linkColor;
    }

    public void setTargetClass(Class<?> targetClass)
    {
        this.targetClass = targetClass;
    }


    /**
     * The intent is built only once, so calling setTargetClass after the first click does not
     * change where later clicks go. FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context
     * that is not an activity.
     */
    @Override
    public void onClick(View widget)
    {
        if (intent == null)
        {
            intent = new Intent();
            intent.setClass(context, targetClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * linkColor is 0, a fully transparent color, until setLinkColor is called.
     */
    @Override
    public void updateDrawState(TextPaint ds)
    {
        ds.setColor(linkColor);
        ds.bgColor = bgColor;
    }
}
