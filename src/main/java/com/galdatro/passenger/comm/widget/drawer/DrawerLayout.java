package com.galdatro.passenger.comm.widget.drawer;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.util.AttributeSet;

/**
 * Drawer layout with a start drawer that can be settled open or closed in one call.
 */
public class DrawerLayout extends android.support.v4.widget.DrawerLayout {

  public DrawerLayout(Context context) {
    super(context);
  }

  public DrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Opens or closes the start drawer, animated or not; with lock the drawer then stays in that
   * state until settled again, without it the user can drag it again.
   */
  public void settleDrawer(boolean open, boolean animate, boolean lock) {
    if (open) {
      // Without a start drawer in the layout, openDrawer and closeDrawer throw
      // IllegalArgumentException.
      openDrawer(GravityCompat.START, animate);
    } else {
      closeDrawer(GravityCompat.START, animate);
    }
    if (lock) {
      setDrawerLockMode(open ? LOCK_MODE_LOCKED_OPEN : LOCK_MODE_LOCKED_CLOSED);
    } else {
      setDrawerLockMode(LOCK_MODE_UNLOCKED);
    }
  }
}
