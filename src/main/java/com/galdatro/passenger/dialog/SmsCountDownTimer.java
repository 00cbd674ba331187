/*
 * Turns a button into a seconds countdown. Each tick disables it and shows the whole seconds left
 * in grey, and finishing makes it clickable again.
 */
package com.galdatro.passenger.dialog;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时(按钮)
 */
public class SmsCountDownTimer extends CountDownTimer {
	private TextView textView;

	/**
	 * @param textView          按钮
	 * @param millisInFuture    毫秒
	 * @param countDownInterval 回调间隔毫秒
	 */
	public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}

	/**
	 * 倒计时完成时被调用
	 */
	@Override
	public void onFinish() {
		// The grey text color set during ticks is not reset here.
		textView.setText("");
		textView.setClickable(true);
	}

	/**
	 * 倒计时过程中调用
	 *
	 * @param millisUntilFinished 至结束的毫秒数
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		textView.setClickable(false);
		// Integer division truncates, so 59,400 ms shows 59.
		textView.setText(millisUntilFinished / 1000 + "");
		textView.setTextColor(Color.parseColor("#FF999999"));
	}
}
