/* Stand-in for Gdx.app under the renamer's name BackgroundTasks.instance: the same Application object. */
package com.badlogic.gdx;

public class BackgroundTasks {

	public static Application instance;
}
