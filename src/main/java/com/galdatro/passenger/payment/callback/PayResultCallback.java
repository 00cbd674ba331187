/*
 * Callback with start, per-item data and completion hooks for a payment result.
 */
package com.galdatro.passenger.payment.callback;

public interface PayResultCallback<T> {
    void onComplete();
    void onNext(T data);
    void onStart();
}
