/*
 * Opens the drawer from the start edge when the view is tapped, then calls
 * MainActivity.refreshDrawer straight away.
 */
package com.galdatro.passenger.main.ui;

import android.view.Gravity;
import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerOpenClickListener(MainActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.drawer.openDrawer(Gravity.START);
        activity.refreshDrawer();
    }
}
