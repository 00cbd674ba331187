// Stand-in for Android-PickerView 3.x's TimePickerView (not served by Maven): a picker with a
// column for each shown field of year, month, day, hour, minute and second, built by its Builder;
// on confirm it tells the listener the picked time, kept within the range.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        /** v is null: the picker is shown without a view that it was opened for. */
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start, end, picked;
    private final WheelView[] wheels = new WheelView[6];

    TimePickerView(PickerOptions options, OnTimeSelectListener listener) {
        super(options);
        this.listener = listener;
        start = options.startDate != null ? options.startDate : dayOf(1900, 0, 1);
        end = options.endDate != null ? options.endDate : dayOf(2100, 11, 31);
        picked = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        clampPicked();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int column = i;
            wheels[i] = addWheel(options.xOffsets[i], options.isCenterLabel ? options.labels[i] : null);
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (column == 0 || column == 1) {
                        // The day is kept within the newly chosen month.
                        int day = picked.get(Calendar.DAY_OF_MONTH);
                        picked.set(Calendar.DAY_OF_MONTH, 1);
                        picked.set(FIELDS[column], first(column) + index);
                        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        fill(2);
                    } else {
                        picked.set(FIELDS[column], first(column) + index);
                    }
                }
            });
            fill(i);
        }
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /** The value of the first row of a column; months are counted from 0 as Calendar does. */
    private int first(int column) {
        return column == 0 ? start.get(Calendar.YEAR) : column == 2 ? 1 : 0;
    }

    private void fill(int column) {
        if (wheels[column] == null) {
            return;
        }
        // Unlike the library, months and days are not narrowed in the first and last years. Only
        // clampPicked on confirm keeps the result in range.
        int last = column == 0 ? end.get(Calendar.YEAR) : column == 1 ? 11 : column == 2
                ? picked.getActualMaximum(Calendar.DAY_OF_MONTH) : column == 3 ? 23 : 59;
        List<String> items = new ArrayList<>();
        for (int value = first(column); value <= last; value++) {
            // Months are shown from 1.
            String text = String.valueOf(column == 1 ? value + 1 : value);
            items.add(mPickerOptions.isCenterLabel ? text : text + mPickerOptions.labels[column]);
        }
        wheels[column].setItems(items, picked.get(FIELDS[column]) - first(column));
    }

    private void clampPicked() {
        if (picked.before(start)) {
            picked.setTimeInMillis(start.getTimeInMillis());
        } else if (picked.after(end)) {
            picked.setTimeInMillis(end.getTimeInMillis());
        }
    }

    @Override
    protected void onSubmit() {
        clampPicked();
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), null);
        }
    }

    public static class Builder {
        private final PickerOptions options;
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.options = new PickerOptions(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute and second get a column. */
        public Builder setType(boolean[] type) {
            options.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            options.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setSubmitText(String text) {
            options.textContentConfirm = text;
            return this;
        }

        public Builder setCancelText(String text) {
            options.textContentCancel = text;
            return this;
        }

        public Builder setContentSize(int sizeDp) {
            options.textSizeContent = sizeDp;
            return this;
        }

        /** The text size of the cancel and confirm buttons. */
        public Builder setSubCalSize(int sizeDp) {
            options.textSizeSubmitCancel = sizeDp;
            return this;
        }

        public Builder setTextColorOut(int color) {
            options.textColorOut = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.textColorTitle = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.textColorCancel = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.textColorConfirm = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            options.bgColorTitle = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            options.textColorCenter = color;
            return this;
        }

        public Builder setBgColor(int color) {
            options.bgColorWheel = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            options.dividerColor = color;
            return this;
        }

        /** Whether a touch outside the picker closes it. */
        public Builder setOutSideCancelable(boolean cancelable) {
            options.cancelable = cancelable;
            return this;
        }

        /** true shows each label once beside its column, false after every value. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            options.isCenterLabel = isCenterLabel;
            return this;
        }

        /** Columns never wrap around here, which is what false asks for. */
        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        /** true shows the picker in the middle of the screen, false at its bottom. */
        public Builder isDialog(boolean isDialog) {
            options.isDialog = isDialog;
            return this;
        }

        public Builder setDate(Calendar date) {
            options.date = date;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            options.lineSpacingMultiplier = multiplier;
            return this;
        }

        /** Moves each column (year to second) right by its offset in px. */
        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            options.xOffsets = new int[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            options.startDate = startDate;
            options.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(options, listener);
        }
    }
}
