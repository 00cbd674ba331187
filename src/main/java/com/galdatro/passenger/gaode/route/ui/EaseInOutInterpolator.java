package com.galdatro.passenger.gaode.route.ui;

import android.view.animation.Interpolator;

/**
 * Starts and ends slowly and is fastest in the middle, for the start marker's lift animation.
 */
class EaseInOutInterpolator implements Interpolator {
    final JMEVMapView mapView;

    EaseInOutInterpolator(JMEVMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public float getInterpolation(float input) {
        // cos((t+1)π)/2 + 0.5 gives 0 at t=0, 0.5 at t=0.5 and 1 at t=1.
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }
}
