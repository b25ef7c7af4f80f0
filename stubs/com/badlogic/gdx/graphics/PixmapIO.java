package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;

import anywheresoftware.b4a.libgdx.files.lgFileHandle;
import anywheresoftware.b4a.libgdx.graphics.lgPixmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for libGDX for B4A's PixmapIO: writes a pixmap as a PNG file. */
public class PixmapIO {
	public void WritePNG(lgFileHandle file, lgPixmap pixmap) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file.file())) {
			pixmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
