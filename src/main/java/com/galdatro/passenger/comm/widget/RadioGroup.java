package com.galdatro.passenger.comm.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Radio group used by the recharge amount choice in layouts.
 */
public class RadioGroup extends android.widget.RadioGroup {

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
