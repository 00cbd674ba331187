/*
 * Restricts the reset screen's new-password field to the characters of the password_digits
 * resource, fetched through the held activity on each request for the accepted set.
 */
package com.galdatro.passenger.login.ui;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.galdatro.passenger.R;

class NewPasswordKeyListener extends DigitsKeyListener{

    final ResetPassworldActivity activity;

    NewPasswordKeyListener(ResetPassworldActivity activity) {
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
        // Text class with the password variation, so the keyboard treats the typed text as secret.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
