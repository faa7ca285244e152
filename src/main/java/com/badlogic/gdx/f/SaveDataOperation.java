package com.badlogic.gdx.f;

import java.io.InputStream;
import java.io.OutputStream;

/** Save data operation: reads and writes a save document in a stream format. */
public interface SaveDataOperation {
	com.badlogic.gdx.j.SaveDocument read (InputStream inputStream);

	void write (com.badlogic.gdx.j.SaveDocument saveData, OutputStream outputStream);
}
