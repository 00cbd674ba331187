/*
 * LinearLayout that stores the margins given through AdditionalMargins. It reports the stored
 * bottom margin but always reports zero for the top, whatever was set.
 */
package com.galdatro.passenger.comm.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DrawerViewContent extends LinearLayout implements AdditionalMargins {

  /**
   * top and bottom additional margins
   */

  private int topMargin;
  private int bottomMargin;

  public DrawerViewContent(Context context) {
    super(context);
  }

  public DrawerViewContent(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public int getAdditionalTopMargin() {

    //Doesn't need additional margin.
    return 0;
  }

  @Override
  public int getAdditionalBottomMargin() {
    // Returns the value from the last setAdditionalMargins call, or zero, the int field default,
    // if it was never called.
    return bottomMargin;
  }

  @Override
  public void setAdditionalMargins(int topMargin, int bottomMargin) {
    this.topMargin = topMargin;
    this.bottomMargin = bottomMargin;
  }
}
