/*
 * Keeps ArriveActivity.selectedOption in step with the yes/no radio group: the field is rewritten
 * on each checked change, and the activity reads the field instead of the group.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.widget.RadioGroup;

import com.galdatro.passenger.R;

/**
 * Maps the two radio ids to selectedOption 0 or 1. Any other id leaves selectedOption unchanged.
 */
class ArriveActivityRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ArriveActivity activity;

    ArriveActivityRadioListener(ArriveActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {

            case R.id.rb_select_no:
                activity.selectedOption = 0;
                break;

            case R.id.rb_select_yes:
                activity.selectedOption = 1;
                break;
        }
    }
}
