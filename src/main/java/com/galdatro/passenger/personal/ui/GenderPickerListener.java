/*
 * Copies the gender string chosen in the gender picker into the edit screen's gender field, using
 * the selected index to look up the list the picker displays.
 */
package com.galdatro.passenger.personal.ui;

import android.view.View;

import java.util.ArrayList;

class GenderPickerListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    final ModifyPersonalActivity activity;
    final ArrayList items;

    GenderPickerListener(ModifyPersonalActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //选中项的文字
        String text = (String) items.get(options1);
        // On save only the exact text 男 becomes gender code 1; any other text, including a field
        // never set, becomes 2.
        activity.pGender.setText(text);

    }
}
