package com.galdatro.passenger.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.galdatro.passenger.R;

/**
 * Recolours the reset button as the user types, from the lengths of the activity's phone and code
 * fields.
 */
class ForgetPasswordTextWatcher implements TextWatcher {

    final ForgetPasswordActivity activity;

    ForgetPasswordTextWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i("ForgetPasswordActivity", "afterTextChanged: 输入结束执行该方法");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        Log.i("ForgetPasswordActivity", "beforeTextChanged: 输入前确认执行该方法");
        // The button is set to the plain background before every edit, then onTextChanged decides
        // again.
        this.activity.reset.setBackgroundResource(R.drawable.bg_button_gray);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        Log.i("ForgetPasswordActivity", "onTextChanged: 输入过程中执行该方法");

        // Assumes phoneAndCodeFields holds at least two fields; fewer throws IndexOutOfBoundsException.
        int one = this.activity.phoneAndCodeFields.get(0).getText().length();
        int two = this.activity.phoneAndCodeFields.get(1).getText().length();

        // the reset button is enabled-looking once the first field is filled and the second has at least 6 chars
        boolean flag = (one > 0) & (two > 5);
        // For example, lengths 3 and 6 give the active background, while 3 and 5 do not.
        if (flag) {
            this.activity.reset.setBackgroundResource(R.drawable.bg_button_blue);
        } else {
            this.activity.reset.setBackgroundResource(R.drawable.bg_button_gray);
        }
    }
}
