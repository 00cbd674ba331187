/*
 * Counts down a payment deadline, writing the remaining minutes and seconds into a grey,
 * unclickable label on each tick. When it finishes, it hides the container and shows the finished
 * view. onFinish drops all three view references, so the timer cannot touch the views after it
 * ends.
 */
package com.galdatro.passenger.dialog;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdatro.passenger.R;

import java.text.DecimalFormat;

public class ExpiryCountDownTimer extends CountDownTimer {
	private TextView textView;
	private long remainingMillis;
	private RelativeLayout container;
	private TextView finishedView;

	/**
	 * @param millisInFuture    毫秒
	 * @param countDownInterval 回调间隔毫秒
	 */
	public ExpiryCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, RelativeLayout container, TextView finishedView) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
		this.container = container;
		this.finishedView = finishedView;
	}

	/**
	 * 倒计时完成时被调用
	 */
	@Override
	public void onFinish() {
		container.setVisibility(View.GONE);
		finishedView.setVisibility(View.VISIBLE);
		textView = null;
		container = null;
		finishedView = null;
	}

	/**
	 * 倒计时过程中调用
	 *
	 * @param millisUntilFinished 至结束的毫秒数
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		remainingMillis = millisUntilFinished;
		textView.setTextColor(Color.parseColor("#FF999999"));
		textView.setClickable(false);
		DecimalFormat decimalFormat = new DecimalFormat("00");
		// Minutes and seconds are each shown as two digits. For example, 125,000 ms shows "02 :
		// 05", because 125000/60000 = 2 and 125000%60000/1000 = 5.
		textView.setText(textView.getContext().getString(R.string.pay_remaining_time, decimalFormat.format(millisUntilFinished / 60000) + " : " + decimalFormat.format(millisUntilFinished % 60000 / 1000)));
	}

}
