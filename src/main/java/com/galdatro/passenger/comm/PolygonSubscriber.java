package com.galdatro.passenger.comm;

import timber.log.Timber;

/**
 * Ends the fence outline drawing chain on the main thread; the drawing itself is done by PolygonSyncFunc, so
 * only an error is logged here.
 */
class PolygonSubscriber extends rx.Subscriber<Object> {
	final BaseMapActivity activity;

	PolygonSubscriber(BaseMapActivity baseMapActivity) {
		this.activity = baseMapActivity;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		// An error ends the chain, so no later outline is drawn.
		Timber.e(e);
	}

	@Override
	public void onNext(Object o) {
	}
}
