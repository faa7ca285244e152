/*
 * An actor that plays a sequence of texture regions as a frame animation and draws the current
 * frame. Each a(float) call adds delta to stateTime and moves to the next frame once stateTime
 * reaches frameDuration. When the last frame's time runs out, the cycle listener is told. A
 * looping animation then wraps to frame 0. Otherwise playing stops and finish() runs the finish
 * listener and, if removeOnFinish is set, u_(). Nothing animates or draws until setFrames has
 * filled regions.
 */
package com.badlogic.gdx.level;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.tools.DrawUtils;
import com.badlogic.gdx.utils.Array;

public class AnimationActor extends Actor {
	protected int frameCount = 1;
	/**
	 * Time each frame stays up, in the same units as the delta passed to a(float).
	 */
	protected float frameDuration;
	protected int frameIndex;

	protected boolean looping = true;
	protected boolean playing = true;
	protected boolean removeOnFinish = false;
	protected TextureRegion[] regions;
	protected float stateTime;
	protected ResultCallback<AnimationActor> cycleListener;
	protected ResultCallback<AnimationActor> finishListener;

	public AnimationActor() {

		super();

		this.setTouchable(Touchable.disabled);

	}

	public void setRemoveOnFinish(boolean removeOnFinish) {
		this.removeOnFinish = removeOnFinish;
	}

	public void setCycleListener(ResultCallback<AnimationActor> listener) {
		this.cycleListener = listener;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	/**
	 * Restarts at frame 0 with a fresh timer; frames must hold at least one region, since
	 * regions[0] is read below.
	 */
	public void setFrames(Array<? extends TextureRegion> frames, float duration) {
		this.frameCount = frames.size;
		this.regions = new TextureRegion[frameCount];
		this.frameDuration = duration;
		this.stateTime = 0;
		this.frameIndex = 0;

		for (int i = 0; i < frames.size; i++) {
			this.regions[i] = frames.a(i);
		}

		this.a(this.regions[0].r(), this.regions[0].s());

	}

	/** Sets the listener told when a non-looping animation has played its last frame. */
	public void setFinishListener(ResultCallback<AnimationActor> listener) {
		this.finishListener = listener;
	}

	/**
	 * Clamps into range and restarts the frame timer, e.g. index 7 with 5 regions shows frame 4
	 * and -3 shows frame 0; needs setFrames first.
	 */
	public void setFrameIndex(int index) {
		if (index < 0) {
			index = 0;
		}
		this.frameIndex = index >= regions.length ? regions.length - 1 : index;
		this.stateTime = 0;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if (!this.playing || this.regions == null) {
			return;
		}

		this.stateTime += delta;
		// Leftover time is dropped and only one frame advances per call, so a delta of three frame
		// durations still moves one frame.
		if (this.stateTime >= this.frameDuration) {
			this.stateTime = 0.0f;

			if (this.frameIndex < this.frameCount - 1) {
				this.frameIndex++;
			} else {
				// Fires on every pass through the last frame, before the loop-or-finish choice, so
				// it also fires once for a non-looping animation.
				if (this.cycleListener != null)
					this.cycleListener.onResult(this);
				if (!this.looping) {
					this.playing = false;
					finish();
				} else {
					this.frameIndex = 0;
				}
			}
		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (regions != null) {
			DrawUtils.drawRegion(batch, parentAlpha, this.regions[this.frameIndex], this);
		}

	}

	public void finish() {
		if (this.finishListener != null) {
			this.finishListener.onResult(this);
		}
		if (this.removeOnFinish) {
			this.u_();
		}
	}

	public void reset() {
		this.stateTime = 0;
		this.frameIndex = 0;
	}

	/**
	 * Needed to replay a non-looping animation, because finishing sets playing to false and
	 * reset() alone leaves it stopped.
	 */
	public void restart() {
		this.reset();
		this.playing = true;
	}

	public void setFrameDuration(float duration) {
		this.frameDuration = duration;
	}
}
