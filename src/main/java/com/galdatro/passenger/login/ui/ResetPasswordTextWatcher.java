/*
 * Recolours the determine button as either password field is edited. The button turns grey before
 * each change, then blue or grey from the lengths of the first two passwordFields entries.
 * afterTextChanged only logs.
 */
package com.galdatro.passenger.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.galdatro.passenger.R;

class ResetPasswordTextWatcher implements TextWatcher {

    final ResetPassworldActivity activity;

    ResetPasswordTextWatcher(ResetPassworldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i("ResetPassworldActivity", "afterTextChanged: 输入结束执行该方法");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.i("ResetPassworldActivity", "beforeTextChanged: 输入前确认执行该方法");
        this.activity.determine.setBackgroundResource(R.drawable.bg_button_gray);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i("ResetPassworldActivity", "onTextChanged: 输入过程中执行该方法");
        // Index 0 is the reEt field and index 1 is neEt, by the order of the binding's list; fewer
        // than two entries would throw IndexOutOfBoundsException.
        int one = this.activity.passwordFields.get(0).getText().length();
        int two = this.activity.passwordFields.get(1).getText().length();

        // the confirm button is enabled-looking once both fields are non-empty and equally long
        boolean flag = (one > 0) & (two == one);

        // Only lengths are compared: lengths 6 and 6 give blue, while 6 and 5 or 0 and 0 give
        // grey.
        if (flag) {
            this.activity.determine.setBackgroundResource(R.drawable.bg_button_blue);
        } else {
            this.activity.determine.setBackgroundResource(R.drawable.bg_button_gray);
        }
    }
}
