package com.badlogic.gdx.f;

import java.io.InputStream;
import java.io.OutputStream;

/** Save data operation: reads and writes a save document (j.h) in a stream format. */
public interface g {
	com.badlogic.gdx.j.h a (InputStream inputStream);

	void a (com.badlogic.gdx.j.h saveData, OutputStream outputStream);
}
