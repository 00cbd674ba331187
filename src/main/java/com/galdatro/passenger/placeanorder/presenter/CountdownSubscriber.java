/*
 * Renders a countdown into one TextView, formatting each emitted number of remaining seconds as
 * minutes and seconds.
 */
package com.galdatro.passenger.placeanorder.presenter;

import android.widget.TextView;

import rx.Observer;

/**
 * Shows each remaining-seconds value as mm:ss, for 65: "01:05"; the last value shown is "00:00".
 */
class CountdownSubscriber implements Observer<Long> {
  final PlaceanorderPresenter presenter;

  final TextView txtCount;

  CountdownSubscriber(PlaceanorderPresenter presenter, TextView txtCount) {
    this.presenter = presenter;
    this.txtCount = txtCount;
  }

  @Override
  public void onNext(Long seconds) {
    // Minutes are neither capped at 59 nor held to two digits: 125 gives "02:05" and 6000 gives
    // "100:00".
    txtCount.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    // An error is only printed, and the text keeps its last value.
    e.printStackTrace();
  }
}
