package com.galdatro.passenger.main.ui;

/**
 * Its callback findEmulator(String) ignores the content it receives.
 */
class StringCallback implements com.lahm.library.EmulatorCheckCallback {
    final MainActivity activity;

    StringCallback(MainActivity target) {
        activity = target;
    }

    @Override
    public void findEmulator(String content) {
    }
}
