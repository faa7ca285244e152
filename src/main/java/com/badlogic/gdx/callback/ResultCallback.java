package com.badlogic.gdx.callback;

/** Callback handed one value: the tapped actor, the closed dialog, the purchase or video result. */
public interface ResultCallback<T> {
	void onResult(T value);
}
