/*
 * Holds a drawer layout and a target open state, and when run asks the layout to settle to that
 * state, passing true and false as the other two arguments.
 */
package com.galdatro.passenger.comm.widget.drawer;

class DrawerSettleRunnable implements Runnable {
  final DrawerLayout drawerLayout;
  final boolean open;

  DrawerSettleRunnable(DrawerLayout drawerLayout, boolean open) {
    this.drawerLayout = drawerLayout;
    this.open = open;
  }

  @Override public void run() {
    drawerLayout.settleDrawer(open, true, false);
  }
}
