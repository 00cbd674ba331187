package com.galdatro.passenger.placeanorder.ui;

import android.widget.RadioGroup;

/**
 * Maps the two radio ids to pointType 0 or 1. Any other id leaves pointType unchanged.
 */
class ArriveActivityRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ArriveActivity activity;

    ArriveActivityRadioListener(ArriveActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {

            case 2131296741:
                activity.pointType = 0;
                break;

            case 2131296742:
                activity.pointType = 1;
                break;
        }
    }
}
