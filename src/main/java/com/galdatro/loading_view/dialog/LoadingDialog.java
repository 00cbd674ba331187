/*
 * Shows a modal loading dialog whose icon spins and whose dot label cycles while the dialog is
 * visible. The constructor inflates the layout, looks up the three views and loads the spin
 * animation. show starts the spin, shows the window and posts message 1 to LoadingHandler, which
 * re-posts itself every 300 ms. dismiss cancels the spin before closing.
 */
package com.galdatro.loading_view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatro.passenger.R;

/**
 * 无需传入布局，据说通用的加载Dialog
 */

public class LoadingDialog extends Dialog {
	private ImageView routeIcon;
	private TextView detailText;
	TextView pointText;

	public LoadingDialog(Context context) {
		super(context, R.style.style_loading_dialog);
		initViews();
	}

	/**
	 * Holds a reference back to this dialog. Its self-repeating dot messages stop only when
	 * isShowing returns false.
	 */
	Handler dotHandler = new LoadingHandler(this);

	@Override
	public void dismiss() {
		// dismiss does not stop the dot handler directly. The handler stops on its next message,
		// once isShowing is false.
		spinAnimation.cancel();
		super.dismiss();
	}

	@Override
	public void setTitle(CharSequence title) {
		// An empty or null title falls back to the default loading text resource.
		if (TextUtils.isEmpty(title)) {
			detailText.setText(R.string.loading_dialog_text);
		} else {
			detailText.setText(title);
		}
	}

	@Override
	public void setTitle(int title) {
		setTitle(getContext().getString(title));

	}

	@Override
	public void show() {
		routeIcon.startAnimation(spinAnimation);
		super.show();
		// Message 1 starts the dot cycle. The handler checks isShowing before each re-post.
		dotHandler.sendEmptyMessage(1);
	}

	private void initViews() {
		setContentView(R.layout.layout_comm_loading_dialog);
		routeIcon = findViewById(R.id.iv_route);
		detailText = findViewById(R.id.detail_tv);
		pointText = findViewById(R.id.tv_point);
		initAnimation();
		// The dialog window is focusable, so this flag tells the window manager the dialog does
		// not interact with the input method.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}

	private Animation spinAnimation;

	private void initAnimation() {
		spinAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_progress);
		// Linear interpolation keeps the rotation speed constant, so each loop joins the next
		// without easing.
		LinearInterpolator interpolator = new LinearInterpolator();
		spinAnimation.setInterpolator(interpolator);

	}
}
