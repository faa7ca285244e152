package com.badlogic.gdx.f;

import java.io.IOException;
import java.io.InputStream;

/** Config loader: opens the stream a config table is read from. */
public interface ConfigLoader {
	InputStream getInputStream (com.badlogic.gdx.k.FileHandle handle) throws IOException;
}
