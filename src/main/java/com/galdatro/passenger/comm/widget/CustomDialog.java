/*
 * Builds an app dialog from one inflated layout through a fluent Builder. The setters only store
 * the title, message, button texts and listeners; create reads them all once, inflates the layout
 * and applies them. Button taps go through separate listener classes, which call the builder's
 * stored listeners with the dialog and the matching button constant. A button without text is
 * hidden together with the divider line, and a message takes precedence over a custom content
 * view.
 */
package com.galdatro.passenger.comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdatro.passenger.R;

/**
 * 功能描述：自定义 dialog
 */
public class CustomDialog extends Dialog
{
    /**
     * create always passes the CustomDialog style as the theme.
     */
    public CustomDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }


    public static class Builder
    {
        private String title;
        Context context;
        private String positiveText;
        private String negativeText;
        private String message;
        /**
         * Zero, its default, makes create inflate the stock dialog layout instead.
         */
        private int layoutId;
        /**
         * cancelableSet records whether setCancelable was called; create never reads gravity.
         */
        private boolean cancelable;
        private int gravity = Gravity.CENTER;
        private boolean cancelableSet;
        protected View customView;
        /**
         * Package-private so the click listener classes in this package can read them when a
         * button is tapped.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        
        public Builder(Context context)
        {
            this.context = context;
        }


        public Builder setGravity(int gravity)
        {
            this.gravity = gravity;
            return this;
        }

        public Builder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable)
        {
            this.cancelable = cancelable;
            cancelableSet = true;
            return this;
        }

        /**
         * The listener is attached in create only when text is non-null, so a listener passed with
         * null text is never called.
         */
        public Builder setPositiveButton(String text, final DialogInterface.OnClickListener listener)
        {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, final DialogInterface.OnClickListener listener)
        {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Values are read once here, so setter calls made afterwards do not affect the returned
         * dialog. The dialog is returned without being shown.
         */
        public CustomDialog create()
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
            // If setCancelable was never called, the dialog keeps the Dialog default instead of
            // the false held in cancelable.
            if (cancelableSet)
                dialog.setCancelable(cancelable);
            // Inflated with no parent, so the root's own layout params from the XML are dropped
            // and the WRAP_CONTENT params on the next line size it.
            View layout = inflater.inflate(layoutId == 0 ? R.layout.dialog_custom : layoutId, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // A null or empty title leaves the title view with whatever visibility the layout
            // gives it.
            if (!TextUtils.isEmpty(title))
            {
                ((TextView) layout.findViewById(R.id.id_dialog_title)).setText(title);
                layout.findViewById(R.id.id_dialog_title).setVisibility(View.VISIBLE);
            }
            // Any non-null text shows the positive button, even an empty string, while the
            // negative check below treats empty text as absent. Hiding either button also hides
            // the divider line.
            if (positiveText != null)
            {
                ((TextView) layout.findViewById(R.id.id_dialog_posibtn)).setText(positiveText);
                if (positiveListener != null)
                {
                    layout.findViewById(R.id.id_dialog_posibtn).setOnClickListener(new PositiveClickListener(this, dialog));
                }
            }
            else
            {
                layout.findViewById(R.id.id_dialog_line).setVisibility(View.GONE);
                layout.findViewById(R.id.id_dialog_posibtn).setVisibility(View.GONE);
            }
            Log.i("CustomDialog", "------------dialgo: "+negativeText);
            // Example: negativeText "" or null hides the negative button and the divider, even
            // when a positive button is shown.
            if (!TextUtils.isEmpty(negativeText))
            {
                ((TextView) layout.findViewById(R.id.id_dialog_negativebtn)).setText(negativeText);
                if (negativeListener != null)
                {
                    layout.findViewById(R.id.id_dialog_negativebtn).setOnClickListener(new NegativeClickListener(this, dialog));
                }
            }
            else
            {
                Log.i("CustomDialog", "--------null----dialgo: "+negativeText);
                layout.findViewById(R.id.id_dialog_line).setVisibility(View.GONE);
                layout.findViewById(R.id.id_dialog_negativebtn).setVisibility(View.GONE);
            }
            // A non-null message wins; customView replaces the children of the content layout only
            // when message is null.
            if (message != null)
            {
                ((TextView) layout.findViewById(R.id.id_dialog_message)).setText(message);
            }
            else if (customView != null)
            {
                ((LinearLayout) layout.findViewById(R.id.id_dialog_content_layout)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.id_dialog_content_layout)).addView(customView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
            return dialog;
        }
    }
}
