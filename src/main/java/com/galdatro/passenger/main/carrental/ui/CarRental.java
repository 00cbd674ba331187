/*
 * Fragment that only inflates the car rental layout and adds no behaviour of its own.
 */
package com.galdatro.passenger.main.carrental.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdatro.passenger.R;

public class CarRental extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_car_rental, container, false);
    }
}
