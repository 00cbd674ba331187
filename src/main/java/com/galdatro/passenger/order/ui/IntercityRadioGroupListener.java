package com.galdatro.passenger.order.ui;

import android.widget.RadioGroup;

class IntercityRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
  final IntercityTravelOrderActivity activity;

  IntercityRadioGroupListener(IntercityTravelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Only the two listed ids change selectedOption: the first sets 1, the second falls through to
    // set 0; any other id leaves it unchanged.
    byte option;
    switch (checkedId) {
      default:
        return;
      case 2131296742:
        option = 1;
        this.activity.selectedOption = option;
        return;
      case 2131296741:
        break;
    } 
    option = 0;
    this.activity.selectedOption = option;
  }
}
