package com.galdatro.passenger.main.ui;

/**
 * Its callback findEmulator(String) ignores the content it receives.
 */
class EmulatorCallback implements com.lahm.library.EmulatorCheckCallback {
    final MainActivity activity;

    EmulatorCallback(MainActivity target) {
        activity = target;
    }

    /**
     * Left empty: onCreate acts only on the boolean the emulator check returns.
     */
    @Override
    public void findEmulator(String content) {
    }
}
