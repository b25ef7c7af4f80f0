package anywheresoftware.b4a.libgdx.files;

import android.os.Environment;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for libGDX's FileHandle: an asset or a file under the external root. */
public class lgFileHandle {
	public final String path;
	public final boolean internal;

	public lgFileHandle(String path, boolean internal) {
		this.path = path;
		this.internal = internal;
	}

	/**
	 * Unlike libGDX, an internal handle's file() also points under the external root.
	 */
	public java.io.File file() {
		return new java.io.File(Environment.getExternalStorageDirectory(), path);
	}

	public InputStream read() throws IOException {
		return internal ? File.OpenInput(File.getDirAssets(), path) : new java.io.FileInputStream(file());
	}
}
