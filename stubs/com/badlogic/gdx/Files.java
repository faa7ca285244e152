/* Stand-in for libGDX's Files on Android: internal files are the app's assets, local and external
 * files live under the app's files dir, absolute paths are plain files. */
package com.badlogic.gdx;

import android.content.res.AssetManager;

import java.io.File;

public class Files {

	/** Files.FileType */
	public enum FileType {
		Internal, External, Absolute, Local
	}

	public final AssetManager assets;
	final String localPath;

	public Files (AssetManager assets, File filesDir) {
		this.assets = assets;
		this.localPath = filesDir.getAbsolutePath() + "/";
	}

	/** A bundled file (internal) or, for an absolute path, that file. */
	public com.badlogic.gdx.k.FileHandle a (String path) {
		return path.startsWith("/") ? d(path) : b(path);
	}

	/** internal */
	public com.badlogic.gdx.k.FileHandle b (String path) {
		return new com.badlogic.gdx.k.FileHandle(path, FileType.Internal);
	}

	/** external */
	public com.badlogic.gdx.k.FileHandle c (String path) {
		return new com.badlogic.gdx.k.FileHandle(path, FileType.External);
	}

	/** absolute */
	public com.badlogic.gdx.k.FileHandle d (String path) {
		return new com.badlogic.gdx.k.FileHandle(path, FileType.Absolute);
	}

	/** The local storage root, where the save file and the ad cache go. */
	public String b () {
		return localPath;
	}
}
