package com.badlogic.gdx.t;

import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** On/off toggle button: shows the on or the off image; a tap switches it and runs the matching listener. */
public class c_2 extends Group {
	final Image onImage;
	final Image offImage;
	boolean on;
	AssetValue onListener;
	AssetValue offListener;

	public c_2 (Image onImage, Image offImage) {
		this.onImage = onImage;
		this.offImage = offImage;
		addActor(onImage);
		addActor(offImage);
		setSize(onImage.getWidth(), onImage.getHeight());
		addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {
			@Override
			public void onResult (Actor actor) {
				a(!on);
				AssetValue listener = on ? onListener : offListener;
				if (listener != null) listener.run();
			}
		}));
		a(true);
	}

	/** Shows the on (true) or off state, without running a listener. */
	public void a (boolean on) {
		this.on = on;
		onImage.setVisible(on);
		offImage.setVisible(!on);
	}

	/** Sets the listener run when a tap switches the toggle on. */
	public void a (AssetValue listener) {
		onListener = listener;
	}

	/** Sets the listener run when a tap switches the toggle off. */
	public void b (AssetValue listener) {
		offListener = listener;
	}
}
