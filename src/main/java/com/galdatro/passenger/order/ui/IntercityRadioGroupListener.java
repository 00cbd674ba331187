/*
 * Maps the yes/no radio buttons onto IntercityTravelOrderActivity.selectedOption, writing 1 for
 * rb_select_yes and 0 for rb_select_no.
 */
package com.galdatro.passenger.order.ui;

import android.widget.RadioGroup;

import com.galdatro.passenger.R;

class IntercityRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
  final IntercityTravelOrderActivity activity;

  IntercityRadioGroupListener(IntercityTravelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    byte option;
    switch (checkedId) {
      // Any other checked id, including -1 when the group is cleared, leaves selectedOption as it
      // was.
      default:
        return;
      case R.id.rb_select_yes:
        option = 1;
        this.activity.selectedOption = option;
        return;
      case R.id.rb_select_no:
        break;
    } 
    // Only the rb_select_no case reaches this point, by breaking out of the switch.
    option = 0;
    this.activity.selectedOption = option;
  }
}
