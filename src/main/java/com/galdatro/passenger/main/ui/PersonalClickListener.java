/*
 * The application context only names PersonalActivity's component in the intent. The launch goes
 * through the activity itself, so no new-task flag is needed, and no extras are sent.
 */
package com.galdatro.passenger.main.ui;

import android.content.Intent;
import android.view.View;

import com.galdatro.passenger.personal.ui.PersonalActivity;

/**
 * 跳转个人信息界面
 */
class PersonalClickListener implements View.OnClickListener {
    final MainActivity activity;

    PersonalClickListener(MainActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), PersonalActivity.class));
    }
}
