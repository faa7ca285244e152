package com.badlogic.gdx.v;

import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level.AnimationActor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/** UI factory: images, groups, regions, animations, wrapped actions and layout helpers. */
public class UiFactory {

	/** @return a new empty group. */
	public static Group createGroup () {
		return new Group();
	}

	/** Sizes the actor to the screen. */
	public static void fillScreen (com.badlogic.gdx.u.a.b_2 actor) {
		actor.a(Display.width, Display.height);
	}

	/** @return the region of the given image path (atlas region or loose texture). */
	public static TextureRegion getRegion (String path) {
		return new TextureRegion(ResourceManager.getRegion(path));
	}

	/** @return an action that runs the given one on the next frame. */
	public static com.badlogic.gdx.u.a.a_2 createAction (com.badlogic.gdx.actions.CallAction action) {
		return com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(0f), action);
	}

	/**
	 * @param pattern image path with one %d for the frame number
	 * @return a looping animation of the frames from..to (inclusive), each shown for duration seconds
	 */
	public static AnimationActor createAnimation (String pattern, int from, int to, float duration) {
		com.badlogic.gdx.utils.Array<TextureRegion> frames = new com.badlogic.gdx.utils.Array<TextureRegion>();
		for (int i = from; i <= to; i++)
			frames.add(getRegion(String.format(pattern, i)));
		AnimationActor animation = new AnimationActor();
		animation.setFrames(frames, duration);
		return animation;
	}

	/** @return an image of the blank (white) texture, to be tinted. */
	public static Image createBlankImage () {
		return new Image(new TextureRegion(ResourceManager.getBlankTexture()));
	}

	/** @return an image of the given path. */
	public static Image createImage (String path) {
		return new Image(ResourceManager.getRegion(path));
	}

	/** Lets touches pass through the actor (a decoration over a button) to what lies under it. */
	public static void disableTouch (com.badlogic.gdx.u.a.b_2 actor) {
		actor.a(com.badlogic.gdx.u.a.i.disabled);
	}

	/** @return a screen-sized black backdrop that lets 30% show through. */
	public static Image createBackground () {
		Image background = createBlankImage();
		fillScreen(background);
		background.a(com.badlogic.gdx.graphics.Color.BLACK);
		background.aq().a = 0.7f;
		return background;
	}

	/** Centres the actor in the given group (the actor's parent). */
	public static void centerIn (com.badlogic.gdx.u.a.b_2 actor, com.badlogic.gdx.u.a.b_2 parent) {
		actor.a(parent.ah() / 2, parent.ai() / 2, Align.center);
	}

	/** Centres the actor on another actor of the same parent. */
	public static void centerOn (com.badlogic.gdx.u.a.b_2 actor, com.badlogic.gdx.u.a.b_2 other) {
		actor.a(other.af() + other.ah() / 2, other.ag() + other.ai() / 2, Align.center);
	}

	/** Makes the actor shrink a little while it is pressed. */
	public static void addPressEffect (final com.badlogic.gdx.u.a.b_2 actor) {
		actor.d(Align.center);
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				actor.n(0.9f);
				return true;
			}

			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				actor.n(1f);
			}
		});
	}

	/** @return the frame at (col, row) of a sheet cut into cols x rows equal frames. */
	public static TextureRegion getFrame (TextureRegion sheet, int cols, int rows, int col, int row) {
		int width = sheet.r() / cols;
		int height = sheet.s() / rows;
		return new TextureRegion(sheet, col * width, row * height, width, height);
	}
}
