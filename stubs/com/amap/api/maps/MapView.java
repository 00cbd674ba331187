// Stand-in for AMap's MapView (a renderer, not run here): an empty FrameLayout that owns the
// AMap model, passes touches to its OnMapTouchListener and turns the location layer off when
// destroyed. The lifecycle calls do nothing else.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) map.setMyLocationEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map != null && map.touchListener != null) map.touchListener.onTouch(event);
        return super.dispatchTouchEvent(event);
    }
}
