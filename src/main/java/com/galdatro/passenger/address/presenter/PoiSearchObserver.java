package com.galdatro.passenger.address.presenter;

import rx.Observer;

/**
 * The search result reaches the view through onPoiSearched, so the emitted value is ignored.
 */
class PoiSearchObserver implements Observer<Object> {
    final AddressPresenter presenter;

    PoiSearchObserver(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only printed; the view gets no callback when the search fails.
        e.printStackTrace();
    }

    @Override
    public void onNext(Object o) {
    }
}
