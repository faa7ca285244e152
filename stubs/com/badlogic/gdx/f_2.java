/* Stand-in for libGDX's Files (obfuscated name) on Android: internal files are the app's assets, local and external
 * files live under the app's files dir, absolute paths are plain files. */
package com.badlogic.gdx;

import android.content.res.AssetManager;

import java.io.File;

public class f_2 {

	/** Files.FileType */
	public enum a_2 {
		Internal, External, Absolute, Local
	}

	public final AssetManager assets;
	final String localPath;

	public f_2 (AssetManager assets, File filesDir) {
		this.assets = assets;
		this.localPath = filesDir.getAbsolutePath() + "/";
	}

	/** A bundled file (internal) or, for an absolute path, that file. */
	public com.badlogic.gdx.k.a_2 a (String path) {
		return path.startsWith("/") ? d(path) : b(path);
	}

	/** internal */
	public com.badlogic.gdx.k.a_2 b (String path) {
		return new com.badlogic.gdx.k.a_2(path, a_2.Internal);
	}

	/** external */
	public com.badlogic.gdx.k.a_2 c (String path) {
		return new com.badlogic.gdx.k.a_2(path, a_2.External);
	}

	/** absolute */
	public com.badlogic.gdx.k.a_2 d (String path) {
		return new com.badlogic.gdx.k.a_2(path, a_2.Absolute);
	}

	/** The local storage root, where the save file and the ad cache go. */
	public String b () {
		return localPath;
	}
}
