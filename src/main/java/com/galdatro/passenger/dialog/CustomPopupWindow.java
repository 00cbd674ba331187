/*
 * A PopupWindow configured through its Builder. build passes size, focus, outside-touch and
 * animation settings to the window. A non-null ColorDrawable background is set so outside-touch
 * dismissal works on platform versions that require a background. setWindowAlpha changes the host
 * activity window's alpha and dim flag. dismiss restores full opacity, which requires the
 * builder's context to be an Activity.
 */
package com.galdatro.passenger.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
	private Context context;

	private View contentView;

	public CustomPopupWindow(Builder builder) {
		super(builder.contentView, builder.width, builder.height, builder.focusable);
		this.context = builder.context;
		contentView = builder.contentView;
		setOutsideTouchable(builder.outsideTouchable);
		setBackgroundDrawable(new ColorDrawable());
		setAnimationStyle(builder.animationStyle);
	}

	/**
	 * 设置窗口的透明度
	 *
	 * @param bgAlpha 透明度
	 */

	public void setWindowAlpha(Activity activity, float bgAlpha) {

		// An alpha of 1 clears FLAG_DIM_BEHIND. Any other value, such as 0.5f, sets the flag and
		// applies that alpha to the whole activity window.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		if (bgAlpha == 1) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		activity.getWindow().setAttributes(lp);
	}

	@Override
	public void dismiss() {
		//在dismiss中恢复透明度
		setWindowAlpha(((Activity) context), 1f);
		super.dismiss();
	}

	public View findView(int id) {
		return contentView.findViewById(id);
	}

	/**
	 * The freshly inflated layout is only the parent passed to showAtLocation. The popup's content
	 * stays the builder's view.
	 */
	public CustomPopupWindow showLayoutAt(int layoutId, int gravity, int x, int y) {
		View layout = LayoutInflater.from(context).inflate(layoutId, null);
		showAtLocation(layout, gravity, x, y);
		return this;
	}

	/**
	 * Unset fields keep Java defaults: width, height and animation style are 0, and focusable and
	 * outsideTouchable are false.
	 */
	public static class Builder {
		private int width;
		private int height;
		private int layoutId;
		private boolean focusable;
		private Context context;
		private boolean outsideTouchable;
		private View contentView;
		private int animationStyle;

		public Builder setContext(Context context) {
			this.context = context;
			return this;
		}

		public Builder setLayout(int layoutId) {
			this.layoutId = layoutId;
			// Inflates immediately with the stored context, so setContext must be called first.
			contentView = LayoutInflater.from(context).inflate(layoutId, null);
			return this;
		}

		public Builder setHeight(int height) {
			this.height = height;
			return this;
		}

		public Builder setWidth(int width) {
			this.width = width;
			return this;
		}

		public Builder setFocusable(boolean focusable) {
			this.focusable = focusable;
			return this;
		}

		public Builder setAnimationStyle(int animationStyle) {
			this.animationStyle = animationStyle;
			return this;
		}

		public Builder setOutsideTouchable(boolean outsideTouchable) {
			this.outsideTouchable = outsideTouchable;
			return this;
		}

		public CustomPopupWindow build() {
			return new CustomPopupWindow(this);
		}
	}


}
