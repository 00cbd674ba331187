package com.galdatro.passenger.comm.util;

import rx.Subscriber;

/**
 * Subscriber that ignores successful events and just disposes when finished.
 */
class IgnoreSubscriber extends Subscriber<Object> {
    final FileLogTree logger;

    IgnoreSubscriber(FileLogTree logger) {
        this.logger = logger;
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are swallowed. Write failures are already caught in LogWriteFunc before reaching
        // here.
        unsubscribe();
    }

    @Override
    public void onNext(Object o) {
    }
}
