/*
 * Dialog that inflates a given layout and places its window by gravity, vertical offset and size.
 * It then shows itself and returns the inflated view, so callers can find its child views.
 */
package com.galdatro.passenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 加载布局的dialog
 */
public class LayoutDialog extends Dialog {
	Context context;

	public LayoutDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}


	public View inflateAndShow(int layoutId, int gravity, int y, int width, int height) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(layoutId, null);
		setContentView(view);
		Window window = getWindow();
		// Without a window, the view is already set as content but the dialog is not shown, and
		// null is returned.
		if (null == window) {
			return null;
		}
		window.setGravity(gravity);
		WindowManager.LayoutParams attributes = window.getAttributes();
		// y is an offset measured from the edge chosen by the gravity.
		attributes.y = y;
		attributes.width = width;
		attributes.height = height;
		window.setAttributes(attributes);
		show();
		return view;
	}
}
