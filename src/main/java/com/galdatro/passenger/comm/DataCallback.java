/*
 * Receives a data load's progress and results: loading state, cached data, fresh data or an error
 * message.
 */
package com.galdatro.passenger.comm;

public interface DataCallback<T> {
	void showLoading();

	void hideLoading();

	void onCacheLoaded(T data);

	void onSuccess(T data);

	void onFailure(String message);
}
