package com.galdatro.passenger.personal.ui;

import android.view.View;

import java.util.ArrayList;

/**
 * Picker callback that writes the selected gender label into the edit page.
 */
class GenderPickerListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    final ModifyPersonalActivity activity;
    final ArrayList items;

    GenderPickerListener(ModifyPersonalActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int i, int i1, int i2, View view) {
        //选中项的文字
        String text = (String) items.get(i);
        activity.pGender.setText(text);

    }
}
