/*
 * Closes the owning ButtonsPopupWindow on any click; ButtonsPopupWindow attaches it to its cancel
 * button.
 */
package com.galdatro.passenger.personal.ui;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
  final ButtonsPopupWindow popupWindow;

  PopupDismissClickListener(ButtonsPopupWindow popupWindow) {
    this.popupWindow = popupWindow;
  }

  @Override
  public void onClick(View v) {
    this.popupWindow.dismiss();
  }
}
