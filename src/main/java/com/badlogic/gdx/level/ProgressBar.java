package com.badlogic.gdx.level;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** A bar image cut to the share of progress between min and max: along x (Horizon) or y (Vertical). */
public class ProgressBar extends Actor {

	public enum Orientation {
		Horizon, Vertical
	}

	TextureRegion region;
	Orientation orientation;
	int min;
	int max = 1;
	float progress;

	public ProgressBar(TextureRegion region, Orientation orientation) {
		this.region = region;
		this.orientation = orientation;
		a(region.r(), region.s());
	}

	public void setMin(int min) {
		this.min = min;
		setProgress(progress);
	}

	/** @param full true to start full (progress at max), false to start empty */
	public void setMax(int max, boolean full) {
		this.max = max;
		setProgress(full ? max : min);
	}

	public void setProgress(float progress) {
		this.progress = Math.max(min, Math.min(max, progress));
	}

	/** @return the filled share, 0..1 */
	float getPercent() {
		return max == min ? 0 : (progress - min) / (max - min);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float percent = getPercent();
		if (percent <= 0)
			return;
		if (orientation == Orientation.Horizon) {
			TextureRegion part = new TextureRegion(region, 0, 0, (int) (region.r() * percent), region.s());
			batch.draw(part, getX(), getY(), getWidth() * percent, getHeight());
		} else {
			int h = (int) (region.s() * percent);
			TextureRegion part = new TextureRegion(region, 0, region.s() - h, region.r(), h);
			batch.draw(part, getX(), getY(), getWidth(), getHeight() * percent);
		}
	}
}
