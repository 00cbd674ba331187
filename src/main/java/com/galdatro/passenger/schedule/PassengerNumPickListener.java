package com.galdatro.passenger.schedule;

import android.view.View;

import java.util.ArrayList;

/**
 * Writes the chosen passenger count into mPressageNums.
 */
class PassengerNumPickListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {
    final IntercityScheduleActivity activity;
    final ArrayList numbers;

    PassengerNumPickListener(IntercityScheduleActivity activity, ArrayList numbers) {
        this.activity = activity;
        this.numbers = numbers;
    }

    /**
     * Callback with the selected options
     *
     * @param options1     the selected item of the first menu
     * @param options2     the selected item of the second menu
     * @param options3     the selected item of the third menu
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes the list built in showNumberPicker, which starts at 1, so index 2
        // yields 3. Only the first menu is used.
        int num = (Integer) numbers.get(options1);
        activity.mPressageNums.setText("" + num);
    }
}
