/*
 * Contract for views that accept extra top and bottom margins and can report them back.
 */
package com.galdatro.passenger.comm.widget.drawer;

public interface AdditionalMargins {

  public void setAdditionalMargins(int topMargin, int bottomMargin);
  public int getAdditionalTopMargin();
  public int getAdditionalBottomMargin();
}
