/*
 * Turns the interval's tick count into seconds left: with remainingSeconds 5, ticks 0 through 5
 * map to 5, 4, 3, 2, 1, 0.
 */
package com.galdatro.passenger.placeanorder.presenter;

import rx.functions.Func1;
import timber.log.Timber;

class RemainingSecondsMapper implements Func1<Long, Long> {
  final PlaceanorderPresenter presenter;

  final int remainingSeconds;

  RemainingSecondsMapper(PlaceanorderPresenter presenter, int remainingSeconds) {
    this.presenter = presenter;
    this.remainingSeconds = remainingSeconds;
  }

  @Override
  public Long call(Long aLong) {
    Timber.d("PlaceanorderPresenter---call------>aLong: %s", aLong);
    return remainingSeconds - aLong;
  }
}
