// Stand-in for EasyProtector's EasyProtectorLib (com.lahm.library, not served by Maven): the
// emulator check always answers that the app is not running in an emulator.
package com.lahm.library;

import android.content.Context;

public class EasyProtectorLib {

    /**
     * @return false: not an emulator. The callback is only called when an emulator is found, so it
     * is never called here.
     */
    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        return false;
    }
}
