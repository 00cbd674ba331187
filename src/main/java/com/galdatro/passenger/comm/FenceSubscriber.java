package com.galdatro.passenger.comm;

import timber.log.Timber;

/**
 * Ends the fence drawing chain on the main thread; the drawing itself is done by FenceAddFunc, so
 * only an error is logged here.
 */
class FenceSubscriber extends rx.Subscriber<Object> {
	final BaseMapActivity activity;

	FenceSubscriber(BaseMapActivity baseMapActivity) {
		this.activity = baseMapActivity;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		// An error ends the chain, so nothing after it is drawn.
		Timber.e(e);
	}

	@Override
	public void onNext(Object o) {
	}
}
