package com.galdatro.passenger.comm;

public interface DataCallback<T> {
	void onStart();

	void onCacheLoaded(T data);

	void onFinish();

	void onSuccess(T data);

	void onFailure(String message);
}
