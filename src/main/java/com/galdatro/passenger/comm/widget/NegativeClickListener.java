/*
 * Click handler for the dialog's negative button that calls the builder's negative listener with
 * the dialog and BUTTON_NEGATIVE; it does not dismiss the dialog itself.
 */
package com.galdatro.passenger.comm.widget;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener
{
    final CustomDialog.Builder builder;
    final CustomDialog dialog;
    
    NegativeClickListener(CustomDialog.Builder builder, CustomDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view)
    {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
