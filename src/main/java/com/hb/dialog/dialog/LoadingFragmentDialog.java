/*
 * Shows a titleless loading dialog. The constructor applies the no-title style with
 * CustomerDialogTheme, and setMessage stores text that onCreateView shows if it is non-empty.
 * setMessage takes effect only when called before the view is created, because later calls change
 * just the field.
 */
package com.hb.dialog.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.dialog.R$id;
import com.hb.dialog.R$layout;
import com.hb.dialog.R$style;

/**
 * 等待加载对话框
 */
public class LoadingFragmentDialog extends DialogFragment {

    private TextView messageView;
    private String message;


    public LoadingFragmentDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R$style.CustomerDialogTheme);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout params on the XML root are not applied.
        View convertView = inflater.inflate(R$layout.dialog_loading_layout, null);
        messageView = convertView.findViewById(R$id.tv_msg);
        // A null or empty message leaves the layout's own text in tv_msg.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        return convertView;
    }
}
