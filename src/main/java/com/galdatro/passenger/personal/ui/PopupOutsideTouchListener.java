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
    // Anything above the top of this child view counts as outside the button area.
    int height = this.popupWindow.contentView.findViewById(R.id.ll_pop).getTop();
    int y = (int) event.getY();
    // Action 1 is ACTION_UP, so the popup closes on release, not on press.
    if (event.getAction() == 1 && y < height) {
      this.popupWindow.dismiss();
    }
    // Always consumes the touch, so nothing under the popup receives it.
    return true;
  }
}
