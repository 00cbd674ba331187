/*
 * Dialog button listener that dismisses the dialog, then opens this app's system settings page
 * through CommUtils.openAppSettings.
 */
package com.galdatro.passenger.comm.util;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 回到设置页面,用于消息对话框确认提示
 */
final class GoToSettingsListener implements DialogInterface.OnClickListener {
    final Context context;

    GoToSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CommUtils.openAppSettings(context);
    }
}
