/*
 * Finishes MainActivity when any button of its dialog is pressed, since which is never checked.
 */
package com.galdatro.passenger.main.ui;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    FinishDialogListener(MainActivity target) {
        activity = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
