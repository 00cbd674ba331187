/*
 * On each timer tick while presenter.running is true, reads the text view and starts a POI search
 * when the text has changed since presenter.lastText. Cleared text updates lastText without a
 * search, so typing again later still counts as a change.
 */
package com.galdatro.passenger.address.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import rx.Observer;

/**
 * 倒计时搜索观察者
 */
class TickObserver implements Observer<Long> {
    final AddressPresenter presenter;
    final TextView view;

    TickObserver(AddressPresenter presenter, TextView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onCompleted() {
        Log.d("AddressPresenter", "---------onCompleted: ");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Long tick) {
        Log.d("AddressPresenter", "onNext: " + tick + " --mRunning: " + presenter.running);
        if (presenter.running) {
            String newStr = view.getText().toString();
            Log.i("AddressPresenter", "-----newStr: " + newStr + " ----oldStr: " + presenter.lastText + " --newStr.equals(oldStr): " + newStr.equals(presenter.lastText));
            // For example, the first tick with lastText null searches even for empty text; text
            // "ab" then "" stores "" without a search; the next tick with "abc" searches;
            // unchanged text does nothing.
            if (presenter.lastText == null || !newStr.equals(presenter.lastText)) {
                if (presenter.lastText == null || !TextUtils.isEmpty(newStr)) {
                    presenter.lastText = newStr;
                    presenter.searchPoi(presenter.cityName, newStr);
                } else {
                    presenter.lastText = newStr;
                }
            }
        }
    }
}
