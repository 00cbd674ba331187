/*
 * Converts dp to whole pixels using the context's screen density.
 */
package com.galdatro.passenger.comm.util;

import android.content.Context;

/**
 * 功能说明：dp与px换算
 */
public class DisplayUtil {

    /**
     * dp转px，四舍五入，例如3倍屏上8dp为24px
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds; 3dp at density 2.5 gives 7.5, then 8.
        return (int) (dpValue * density + 0.5f);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }
}
