/*
 * FrameLayout that accepts AdditionalMargins calls but reports zero for both margins. On Lollipop
 * and later it also turns its own drawing on when it is constructed.
 */
package com.galdatro.passenger.comm.widget.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerViewLeft extends FrameLayout implements AdditionalMargins{

  /**
   * Evaluated once, when the class is loaded, from the running device's SDK level.
   */
  private static final boolean lollipopOrLater =
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  private int topMargin;

  public DrawerViewLeft(Context context) {
    super(context);
    updateWillNotDraw();
  }

  public DrawerViewLeft(Context context, AttributeSet attrs) {
    super(context, attrs);
    updateWillNotDraw();
  }

  public DrawerViewLeft(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    updateWillNotDraw();
  }

  @Override
  public void setAdditionalMargins(int topMargin, int bottomMargin) {
    // Only the top value is stored; the bottom argument is dropped, and neither is reported by the
    // getters.
    this.topMargin = topMargin;
  }

  @Override
  public int getAdditionalTopMargin() {
    return 0;
  }

  @Override
  public int getAdditionalBottomMargin() {
    return 0;
  }

  private void updateWillNotDraw() {
    // ViewGroups start with willNotDraw set, so their own drawing is skipped; clearing it only on
    // Lollipop and later makes the view draw itself on those versions alone.
    if (lollipopOrLater) setWillNotDraw(false);
  }

  @Override
  public void draw(@NonNull Canvas c) {
    super.draw(c);
  }
}
