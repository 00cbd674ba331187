/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package com.galdatro.passenger.comm.util;

import android.content.DialogInterface;

/**
 * 用消息对话框确认提示
 */
final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
