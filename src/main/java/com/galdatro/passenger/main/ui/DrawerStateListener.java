/*
 * Calls MainActivity.refreshDrawer each time the drawer reaches the fully open state, so a drawer
 * opened by swiping is refreshed too. Slide, close and state-change callbacks do nothing.
 */
package com.galdatro.passenger.main.ui;

import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerStateListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    DrawerStateListener(MainActivity target) {
        activity = target;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        activity.refreshDrawer();
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
