package com.badlogic.gdx.callback;

/** No-argument callback, run when the awaited event (ad closed, trigger reached, toggle switched) happens. */
public interface AssetValue {
	void run();

}
