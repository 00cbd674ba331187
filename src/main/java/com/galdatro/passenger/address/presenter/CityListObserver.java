package com.galdatro.passenger.address.presenter;

import com.galdatro.passenger.city.CityEntity;
import com.galdatro.passenger.model.base.Data;

import rx.Observer;

import java.util.List;

/**
 * Hands the parsed city list to the view's onSuccess, where a List payload is taken as cities.
 */
class CityListObserver implements Observer<Data<List<CityEntity>>> {
    final AddressPresenter presenter;

    CityListObserver(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, so the view is never told that the city list failed to load.
        e.printStackTrace();
    }

    @Override
    public void onNext(Data<List<CityEntity>> data) {
        // The view receives the whole Data wrapper, not just the list.
        presenter.baseView.onSuccess(data);
    }
}
