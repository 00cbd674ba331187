/*
 * Judges from AMap touch events whether the user has dragged the map, keeping downX, downY and
 * mapMoved on MainActivity. During a drag it resets the start marker's icon and calls
 * enableFindPerson(false). Lifting a finger refreshes the marker window and calls
 * enableFindPerson(true).
 */
package com.galdatro.passenger.main.ui;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.galdatro.passenger.R;

class MapTouchListener implements AMap.OnMapTouchListener {
    final MainActivity activity;

    MapTouchListener(MainActivity target) {
        activity = target;
    }

    @Override
    public void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:        //按下
                activity.downX = event.getX();
                activity.downY = event.getY();
                activity.mapMoved = false;
            // ACTION_DOWN has no break, so it also runs this branch with a zero offset. With a
            // positive moveThreshold, mapMoved stays false.
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // 手指移动距离超过阈值即判定为地图已移动
                float xOffset = x - activity.downX;
                float yOffset = y - activity.downY;
                if (!activity.mapMoved) {
                    // Once true, mapMoved stays true until the next ACTION_DOWN. For example, a
                    // press at (100,100) and a move to (103,104) give distance 5, which counts as
                    // a drag for any threshold up to 5.
                    activity.mapMoved = Math.sqrt(xOffset * xOffset + yOffset * yOffset) >= activity.moveThreshold;
                }
                if (activity.mapMoved) {
                    //设置我们自己的标记

                    activity.mapView.setMarkerIcon(activity.mapView.getStartMarker(), R.mipmap.start_position);
                    activity.enableFindPerson(false);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:        //抬起
                activity.mapView.refreshMarkerWindow(activity.mapView.getStartMarker());
                activity.enableFindPerson(true);
                break;
        }
    }
}
