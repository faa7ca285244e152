/* Stand-in for libGDX's Texture. Nothing is drawn, so a texture keeps only its size, read from the
 * PNG or JPEG header of its file. */
package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture implements com.badlogic.gdx.utils.f {

	private int width = 1;
	private int height = 1;

	public Texture (com.badlogic.gdx.k.FileHandle file) {
		try (DataInputStream in = new DataInputStream(file.a())) {
			readSize(in);
		} catch (IOException | RuntimeException e) {
			throw new RuntimeException("Couldn't load texture: " + file, e);
		}
	}

	public Texture (Pixmap pixmap) {
		width = pixmap.width;
		height = pixmap.height;
	}

	private void readSize (DataInputStream in) throws IOException {
		int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
		if (b0 == 0x89 && b1 == 'P') {
			in.skipBytes(14);
			width = in.readInt();
			height = in.readInt();
		} else if (b0 == 0xff && b1 == 0xd8) {
			while (true) {
				while (in.readUnsignedByte() != 0xff) {
				}
				int marker = in.readUnsignedByte();
				while (marker == 0xff) marker = in.readUnsignedByte();
				if (marker == 0xd8 || marker >= 0xd0 && marker <= 0xd7) continue;
				int length = in.readUnsignedShort();
				if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
					in.skipBytes(1);
					height = in.readUnsignedShort();
					width = in.readUnsignedShort();
					return;
				}
				in.skipBytes(length - 2);
			}
		} else {
			throw new IOException("not a PNG or JPEG image");
		}
	}

	public int getWidth () {
		return width;
	}

	public int getHeight () {
		return height;
	}

	@Override
	public void v_ () {
	}
}
