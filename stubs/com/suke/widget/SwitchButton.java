// Stand-in for SwitchButton (com.suke.widget, not served by Maven): an on/off view that a tap
// toggles, telling its listener each change. It shows its state only by its background colour.
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean checked;
    private OnCheckedChangeListener listener;

    /**
     * The library reads its sb_ attributes from attrs, such as sb_checked; this stub reads none of
     * them, so it always starts unchecked.
     */
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        showState();
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        showState();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void showState() {
        setBackgroundColor(checked ? 0xFF51D367 : 0xFFDDDDDD);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (58 * density), widthMeasureSpec), resolveSize((int) (36 * density), heightMeasureSpec));
    }
}
