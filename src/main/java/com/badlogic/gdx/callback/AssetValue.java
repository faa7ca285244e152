package com.badlogic.gdx.callback;

/** No-argument callback, run when the awaited event (ad closed, trigger reached, toggle switched) happens. */
public interface AssetValue {
	void run();

	/** Same as {@link #run()}; the form the dialogs and the ads facade call. */
	default void invoke() {
		run();
	}
}
