// Stand-in for Android-PickerView 3.x's OptionsPickerView (not served by Maven): a picker of up to
// three linked option lists (the second list per first option, the third per first and second),
// built by its Builder; on confirm it tells the listener the selected index of each list.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        /** v is null: the picker is shown without a view that it was opened for. */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private WheelView wheel1, wheel2, wheel3;

    OptionsPickerView(PickerOptions options, OnOptionsSelectListener listener) {
        super(options);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelsRow.removeAllViews();
        wheel1 = addWheel(0, null);
        wheel2 = options2Items == null ? null : addWheel(0, null);
        wheel3 = options2Items == null || options3Items == null ? null : addWheel(0, null);
        wheel1.setItems(texts(options1Items), 0);
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showLinked();
            }
        });
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    showLinked();
                }
            });
        }
        showLinked();
    }

    /** Fills the second and third lists for the current choices before them. */
    private void showLinked() {
        int index1 = wheel1.getCurrentItem();
        if (wheel2 != null) {
            wheel2.setItems(index1 < options2Items.size() ? texts(options2Items.get(index1)) : new ArrayList<String>(), wheel2.getCurrentItem());
        }
        if (wheel3 != null) {
            int index2 = wheel2.getCurrentItem();
            List<List<T>> byFirst = index1 < options3Items.size() ? options3Items.get(index1) : null;
            wheel3.setItems(byFirst != null && index2 < byFirst.size() ? texts(byFirst.get(index2)) : new ArrayList<String>(), wheel3.getCurrentItem());
        }
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                // Each item is shown by its toString here, so a null item shows as "null"; the
                // library's wheel shows getPickerViewText for items that implement
                // IPickerViewData.
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getCurrentItem(), wheel2 == null ? 0 : wheel2.getCurrentItem(),
                    wheel3 == null ? 0 : wheel3.getCurrentItem(), null);
        }
    }

    public static class Builder {
        private final PickerOptions options;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.options = new PickerOptions(context);
            this.listener = listener;
        }

        public Builder setSubmitColor(int color) {
            options.textColorConfirm = color;
            return this;
        }

        public Builder setContentTextSize(int sizeDp) {
            options.textSizeContent = sizeDp;
            return this;
        }

        public Builder setTextColorOut(int color) {
            options.textColorOut = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            options.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            options.textColorCenter = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            options.lineSpacingMultiplier = multiplier;
            return this;
        }

        /** Whether a touch outside the picker closes it. */
        public Builder setOutSideCancelable(boolean cancelable) {
            options.cancelable = cancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(options, listener);
        }
    }
}
