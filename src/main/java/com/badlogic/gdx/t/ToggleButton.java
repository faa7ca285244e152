package com.badlogic.gdx.t;

import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** On/off toggle button: shows the on or the off image; a tap switches it and runs the matching listener. */
public class ToggleButton extends Group {
	final Image onImage;
	final Image offImage;
	boolean on;
	AssetValue onListener;
	AssetValue offListener;

	public ToggleButton (Image onImage, Image offImage) {
		this.onImage = onImage;
		this.offImage = offImage;
		addActor(onImage);
		addActor(offImage);
		setSize(onImage.getWidth(), onImage.getHeight());
		addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {
			@Override
			public void onResult (Actor actor) {
				setOn(!on);
				AssetValue listener = on ? onListener : offListener;
				if (listener != null) listener.run();
			}
		}));
		setOn(true);
	}

	/** Shows the on (true) or off state, without running a listener. */
	public void setOn (boolean on) {
		this.on = on;
		onImage.setVisible(on);
		offImage.setVisible(!on);
	}

	/** Sets the listener run when a tap switches the toggle on. */
	public void setOnListener (AssetValue listener) {
		onListener = listener;
	}

	/** Sets the listener run when a tap switches the toggle off. */
	public void setOffListener (AssetValue listener) {
		offListener = listener;
	}
}
