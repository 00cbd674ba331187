/*
 * Dismisses the popup when a finger is lifted at a y above the top of the ll_pop view, and returns
 * true so the content view consumes every touch it sees, dismissing or not.
 */
package com.galdatro.passenger.personal.ui;

import android.view.MotionEvent;
import android.view.View;

import com.galdatro.passenger.R;

class PopupOutsideTouchListener implements View.OnTouchListener {
  final ButtonsPopupWindow popupWindow;

  PopupOutsideTouchListener(ButtonsPopupWindow popupWindow) {
    this.popupWindow = popupWindow;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int height = this.popupWindow.contentView.findViewById(R.id.ll_pop).getTop();
    int y = (int) event.getY();
    // The popup closes on release, not on press.
    if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
      this.popupWindow.dismiss();
    }
    return true;
  }
}
