/*
 * Receives each tick from PlaceanorderPresenter.startPolling and logs it; while the presenter's
 * running flag is true it requests the driver position for orderNo, so stopPolling silences
 * requests without stopping ticks.
 */
package com.galdatro.passenger.placeanorder.presenter;

import android.util.Log;

import rx.Observer;

class PollingSubscriber implements Observer<Long> {
  final PlaceanorderPresenter presenter;

  final long orderNo;

  PollingSubscriber(PlaceanorderPresenter presenter, long orderNo) {
    this.presenter = presenter;
    this.orderNo = orderNo;
  }

  @Override
  public void onNext(Long aLong) {
    Log.d("PlaceanorderPresenter", "onNext: " + aLong+" --mRunning: " + presenter.running);
    if (presenter.running) {
      presenter.retrieveDriverCurrentPosition(orderNo, false);
    }
  }

  @Override
  public void onCompleted() {
    Log.d("PlaceanorderPresenter", "---------onCompleted: ");
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }
}
