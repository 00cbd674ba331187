/*
 * Restricts a reset-password field's input to the characters of the password_digits string
 * resource, read through the held activity whenever DigitsKeyListener asks for its accepted set.
 */
package com.galdatro.passenger.login.ui;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.galdatro.passenger.R;

class ConfirmPasswordKeyListener extends DigitsKeyListener {

    final ResetPassworldActivity activity;

    ConfirmPasswordKeyListener(ResetPassworldActivity activity) {
        this.activity = activity;
    }

    // allowed characters come from a string resource
    @Override
    protected char[] getAcceptedChars() {
        String str = this.activity.getResources().getString(R.string.password_digits);
        return str.toCharArray();
    }

    @Override
    public int getInputType() {
        // The password variation tells the keyboard to treat the typed text as secret.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
