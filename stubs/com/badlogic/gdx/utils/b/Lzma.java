/* Stand-in for libGDX's compression.Lzma: decompresses an .lzma stream with org.tukaani:xz. */
package com.badlogic.gdx.utils.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.tukaani.xz.LZMAInputStream;

public class Lzma {

	/** decompress */
	public static void a (InputStream in, OutputStream out) throws IOException {
		InputStream lzma = new LZMAInputStream(in);
		byte[] buffer = new byte[4096];
		for (int n; (n = lzma.read(buffer)) != -1;) out.write(buffer, 0, n);
	}
}
