/*
 * Restricts the registration password field to the characters in the password_digits string
 * resource, read through the held activity on each request, and declares a password text input
 * type for the keyboard.
 */
package com.galdatro.passenger.login.ui;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.galdatro.passenger.R;

class RegisterPasswordKeyListener extends DigitsKeyListener {

    final RegisterActivity activity;

    RegisterPasswordKeyListener(RegisterActivity activity) {
        this.activity = activity;
    }

    // allowed characters come from a string resource
    @Override
    protected char[] getAcceptedChars() {
        String str = activity.getResources().getString(R.string.password_digits);
        return str.toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
