/*
 * Opens LoginActivity from MainActivity with two extras in one bundle: main set to 1 and onClear
 * set to true. LoginActivity alone decides how they are used.
 */
package com.galdatro.passenger.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdatro.passenger.login.ui.LoginActivity;

/**
 * 跳转登录activity
 */
class LoginClickListener implements View.OnClickListener {
    final MainActivity activity;

    LoginClickListener(MainActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("main", 1);
        bundle.putBoolean("onClear", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
