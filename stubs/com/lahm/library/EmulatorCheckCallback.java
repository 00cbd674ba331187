// Stand-in for EasyProtector's EmulatorCheckCallback (com.lahm.library, not served by Maven): told
// what was found when the device turns out to be an emulator.
package com.lahm.library;

public interface EmulatorCheckCallback {
    void findEmulator(String emulatorInfo);
}
