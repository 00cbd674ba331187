// Stand-in for Android-PickerView's PickerOptions (not served by Maven): what the builders of
// OptionsPickerView and TimePickerView set and the picker reads when it is built.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public String textContentConfirm = "确定", textContentCancel = "取消";
    public int textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF, textColorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFF5F5F5, bgColorWheel = 0xFFFFFFFF;
    public int dividerColor = 0xFFD5D5D5, textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8;
    /** In dp, as the library reads them. */
    public int textSizeSubmitCancel = 17, textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true, isDialog = false;

    // For TimePickerView: the shown columns (year, month, day, hour, minute, second), their labels
    // and x offsets in px, the first picked time and the range (null: 1900 to 2100).
    public boolean[] type = {true, true, true, true, true, true};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public int[] xOffsets = new int[6];
    public boolean isCenterLabel = true;
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
