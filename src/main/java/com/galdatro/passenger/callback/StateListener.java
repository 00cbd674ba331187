package com.galdatro.passenger.callback;

/**
 * Told by a service tab whether its required fields are all filled in.
 */
public interface StateListener {

    /**
     * isShow is true when every required field is filled in.
     */
    void onStateChanged(boolean isShow);
}
