/*
 * Limits typed characters to those in a string resource and marks the field as a text password so
 * input is masked.
 */
package com.galdatro.passenger.comm;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.galdatro.passenger.R;

class CharFilterKeyListener extends DigitsKeyListener {

    final BaseActivity activity;

    CharFilterKeyListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected char[] getAcceptedChars() {
        String chars = activity.getResources().getString(R.string.text_digits);
        return chars.toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
