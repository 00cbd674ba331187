/*
 * Dialog button listener that dismisses the dialog and then closes the screen that showed it.
 */
package com.galdatro.passenger.comm.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener {

    final Context context;

    FinishActivityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only an Activity context can be finished. For any other context the click just dismisses
        // the dialog.
        if ((context instanceof Activity)) {
            ((Activity) context).finish();
        }
    }

}
