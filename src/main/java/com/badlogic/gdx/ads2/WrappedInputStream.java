package com.badlogic.gdx.ads2;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream FileHandleWrapper hands out: it reads through to the wrapped file's stream. */
public class WrappedInputStream extends FilterInputStream {

    public WrappedInputStream(InputStream in) {
        super(in);
    }
}
