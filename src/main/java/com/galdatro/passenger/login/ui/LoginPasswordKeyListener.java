/*
 * Restricts the login password field to the characters of the password_digits string resource,
 * looked up through the held activity each time DigitsKeyListener asks for them, and reports a
 * password input type.
 */
package com.galdatro.passenger.login.ui;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.galdatro.passenger.R;

class LoginPasswordKeyListener extends DigitsKeyListener {

    final LoginActivity activity;

    LoginPasswordKeyListener(LoginActivity activity) {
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
