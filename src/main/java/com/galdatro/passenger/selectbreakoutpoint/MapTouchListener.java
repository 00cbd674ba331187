/*
 * Measures how far a touch has dragged the map against the activity's moveThreshold. While
 * dragging it swaps the start marker icon and hides the fences, and on release it restores the
 * marker window and the fences and hides the city button.
 */
package com.galdatro.passenger.selectbreakoutpoint;

import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.galdatro.passenger.R;

/**
 * 拖动地图时更新起点标记
 */
class MapTouchListener implements AMap.OnMapTouchListener {
    final SelectBreakoutActivity activity;

    MapTouchListener(SelectBreakoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        // ACTION_DOWN has no break, so it falls into the move branch with dx and dy both 0, and
        // mapMoved stays false there unless moveThreshold is 0 or less.
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                activity.downX = event.getX();
                activity.downY = event.getY();
                activity.mapMoved = false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - activity.downX;
                float dy = event.getY() - activity.downY;
                // Once mapMoved turns true it stays true until the next ACTION_DOWN. For example,
                // dx 3 and dy 4 give a distance of 5, which counts as a move when moveThreshold is
                // at most 5.
                if(!activity.mapMoved){
                    activity.mapMoved = (Math.sqrt(dx * dx + dy * dy)) >= activity.moveThreshold;
                }
                if(activity.mapMoved){
                    activity.mapView.setMarkerIcon(activity.mapView.getStartMarker(),R.mipmap.start_position);
                    activity.setFencesVisible(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // A tap with no drag returns early and leaves the marker, the fences and the city
                // button as they were.
                if (!activity.mapMoved) {
                    return;
                }
                activity.mapView.refreshMarkerWindow(activity.mapView.getStartMarker());
                activity.setFencesVisible(true);
                activity.btnBreakoutCity.setVisibility(View.GONE);
                break;
        }
    }
}
