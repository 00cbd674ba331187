package com.galdatro.passenger.main.ui;

/**
 * Its callback a(String) ignores the content it receives.
 */
class StringCallback implements com.lahm.library.d_2 {
    final MainActivity activity;

    StringCallback(MainActivity target) {
        activity = target;
    }

    @Override
    public void a(String content) {
    }
}
