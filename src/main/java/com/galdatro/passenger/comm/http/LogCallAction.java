/*
 * Logs a fixed info line each time an observable passed through HttpService.subscribe is
 * subscribed.
 */
package com.galdatro.passenger.comm.http;

import android.util.Log;

class LogCallAction implements rx.functions.Action0 {

    final HttpService service;

    LogCallAction(HttpService service) {
        this.service = service;
    }

    @Override
    public void call() {
        Log.i("HttpService","------Action0-----observable");
    }
}
