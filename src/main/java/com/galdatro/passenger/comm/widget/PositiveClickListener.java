/*
 * Click handler for the dialog's positive button that calls the builder's positive listener with
 * the dialog and BUTTON_POSITIVE; it does not dismiss the dialog itself.
 */
package com.galdatro.passenger.comm.widget;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener
{
    final CustomDialog.Builder builder;
    final CustomDialog dialog;
    
    PositiveClickListener(CustomDialog.Builder builder, CustomDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view)
    {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
