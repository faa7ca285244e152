/* Stand-in for libGDX's FileHandle: internal files are read from the app's assets; local, external
 * and absolute files are java.io files (local and external under the app's files dir). */
package com.badlogic.gdx.k;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.g_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class FileHandle {

	protected File file;
	protected Files.FileType type;

	protected FileHandle () {
	}

	/** An absolute (or working-directory relative) file. */
	public FileHandle (String path) {
		this(new File(path));
	}

	public FileHandle (File file) {
		this.file = file;
		this.type = Files.FileType.Absolute;
	}

	public FileHandle (String path, Files.FileType type) {
		this.file = new File(path.replace('\\', '/'));
		this.type = type;
	}

	private String path () {
		return file.getPath().replace('\\', '/');
	}

	/** The java.io file behind this handle: under the files dir for local and external ones. */
	public File d () {
		if (type == Files.FileType.Local || type == Files.FileType.External) return new File(g_2.e.b(), file.getPath());
		return file;
	}

	/** path */
	public String c () {
		return path();
	}

	/** name */
	public String j () {
		return file.getName();
	}

	/** extension */
	public String k () {
		String name = j();
		int dot = name.lastIndexOf('.');
		return dot == -1 ? "" : name.substring(dot + 1);
	}

	/** nameWithoutExtension */
	public String m () {
		String name = j();
		int dot = name.lastIndexOf('.');
		return dot == -1 ? name : name.substring(0, dot);
	}

	/** pathWithoutExtension */
	public String n () {
		String path = path();
		int dot = path.lastIndexOf('.');
		return dot <= path.lastIndexOf('/') ? path : path.substring(0, dot);
	}

	/** type */
	public Files.FileType e () {
		return type;
	}

	/** read */
	public InputStream a () {
		try {
			if (type == Files.FileType.Internal) return g_2.e.assets.open(path());
			return new FileInputStream(d());
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + this + " (" + type + ")", e);
		}
	}

	/** readString(charset) */
	public String d (String charset) {
		try (InputStream in = a()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
			return out.toString(charset == null ? "UTF-8" : charset);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + this, e);
		}
	}

	/** write(append) */
	public OutputStream a (boolean append) {
		if (type == Files.FileType.Internal) throw new RuntimeException("Cannot write to an internal file: " + file);
		l().i();
		try {
			return new FileOutputStream(d(), append);
		} catch (FileNotFoundException e) {
			throw new RuntimeException("Error writing file: " + this, e);
		}
	}

	/** write(input, append) */
	public void a (InputStream input, boolean append) {
		try (InputStream in = input; OutputStream out = a(append)) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
		} catch (IOException e) {
			throw new RuntimeException("Error stream writing to file: " + this, e);
		}
	}

	/** writer(append, charset) */
	public Writer a (boolean append, String charset) {
		try {
			return new OutputStreamWriter(a(append), charset == null ? "UTF-8" : charset);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Error writing file: " + this, e);
		}
	}

	/** writeString(string, append, charset) */
	public void a (String string, boolean append, String charset) {
		try (Writer writer = a(append, charset)) {
			writer.write(string);
		} catch (IOException e) {
			throw new RuntimeException("Error writing file: " + this, e);
		}
	}

	/** copyTo(dest) */
	public void a (FileHandle dest) {
		dest.a(a(), false);
	}

	/** exists */
	public boolean b () {
		if (type == Files.FileType.Internal) {
			try {
				g_2.e.assets.open(path()).close();
				return true;
			} catch (IOException e) {
				try {
					String[] names = g_2.e.assets.list(path());
					return names != null && names.length > 0;
				} catch (IOException e2) {
					return false;
				}
			}
		}
		return d().exists();
	}

	public boolean exists () {
		return b();
	}

	/** isDirectory */
	public boolean f () {
		if (type == Files.FileType.Internal) {
			try {
				String[] names = g_2.e.assets.list(path());
				return names != null && names.length > 0;
			} catch (IOException e) {
				return false;
			}
		}
		return d().isDirectory();
	}

	/** length, 0 when it does not exist */
	public long g () {
		if (type == Files.FileType.Internal) {
			try (InputStream in = a()) {
				long length = 0;
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) length += n;
				return length;
			} catch (IOException | RuntimeException e) {
				return 0;
			}
		}
		return d().length();
	}

	/** list */
	public FileHandle[] h () {
		String[] names;
		if (type == Files.FileType.Internal) {
			try {
				names = g_2.e.assets.list(path());
			} catch (IOException e) {
				names = null;
			}
		} else {
			names = d().list();
		}
		if (names == null) return new FileHandle[0];
		FileHandle[] children = new FileHandle[names.length];
		for (int i = 0; i < names.length; i++) children[i] = a(names[i]);
		return children;
	}

	/** mkdirs */
	public void i () {
		if (type == Files.FileType.Internal) throw new RuntimeException("Cannot mkdirs with an internal file: " + file);
		d().mkdirs();
	}

	/** child(name) */
	public FileHandle a (String name) {
		if (file.getPath().length() == 0) return new FileHandle(name, type);
		return new FileHandle(new File(file, name).getPath(), type);
	}

	/** sibling(name) */
	public FileHandle b (String name) {
		return new FileHandle(new File(file.getParentFile(), name).getPath(), type);
	}

	/** parent */
	public FileHandle l () {
		File parent = file.getParentFile();
		return new FileHandle(parent == null ? "" : parent.getPath(), type);
	}

	@Override
	public boolean equals (Object obj) {
		if (!(obj instanceof FileHandle)) return false;
		FileHandle other = (FileHandle)obj;
		return type == other.type && path().equals(other.path());
	}

	@Override
	public int hashCode () {
		return (37 + type.hashCode()) * 67 + path().hashCode();
	}

	@Override
	public String toString () {
		return path();
	}
}
