// Stand-in for Android-PickerView's BasePickerView (not served by Maven): a dialog with a bar of
// cancel and confirm buttons over a row of WheelView columns; it sits at the bottom of the screen,
// or in its middle when isDialog is set. Confirm hands over to the picker and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.lib.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    /** The row that the columns are added to. */
    protected final LinearLayout wheelsRow;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        float density = options.context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = barText(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        // The title is always empty here. The library's builders can set it with setTitleText.
        TextView title = barText("", options.textColorTitle, options.textSizeSubmitCancel);
        TextView submit = barText(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        wheelsRow = new LinearLayout(options.context);
        wheelsRow.setBackgroundColor(options.bgColorWheel);
        root.addView(wheelsRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color, int sizeDp) {
        TextView view = new TextView(mPickerOptions.context);
        int pad = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        return view;
    }

    /** Adds a column styled by the options, moved right by xOffset px, and, if label is not null, that label after it. */
    protected WheelView addWheel(int xOffset, String label) {
        WheelView wheel = new WheelView(mPickerOptions.context);
        wheel.setStyle(mPickerOptions.textColorOut, mPickerOptions.textColorCenter, mPickerOptions.dividerColor,
                mPickerOptions.textSizeContent, mPickerOptions.lineSpacingMultiplier);
        wheel.setTranslationX(xOffset);
        wheelsRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        if (label != null) {
            TextView labelView = barText(label, mPickerOptions.textColorCenter, mPickerOptions.textSizeContent);
            labelView.setTranslationX(xOffset);
            wheelsRow.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return wheel;
    }

    /** Called when confirm is tapped, before the dialog closes. */
    protected abstract void onSubmit();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
