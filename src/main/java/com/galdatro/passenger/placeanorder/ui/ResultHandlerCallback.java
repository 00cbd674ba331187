/*
 * Handler callback that leaves the pay result screen by starting MainActivity and finishing the
 * result activity.
 */
package com.galdatro.passenger.placeanorder.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galdatro.passenger.main.ui.MainActivity;

class ResultHandlerCallback implements Handler.Callback {
    final IntercityOrderPayResultActivity activity;

    ResultHandlerCallback(IntercityOrderPayResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Any message triggers this; what, arg and obj are never read.
     */
    @Override
    public boolean handleMessage(Message msg) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
        // Returning false lets the Handler run its own handleMessage after this callback.
        return false;
    }
}
