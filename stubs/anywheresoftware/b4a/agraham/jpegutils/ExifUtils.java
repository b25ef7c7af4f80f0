package anywheresoftware.b4a.agraham.jpegutils;

import android.media.ExifInterface;

import java.io.IOException;

/** Stand-in for the B4A JpegUtils library's ExifUtils: reads a file's EXIF tags through ExifInterface. */
public class ExifUtils {
	private ExifInterface exif;

	/** Throws when the file cannot be read. */
	public void Initialize(String dir, String fileName) throws IOException {
		exif = new ExifInterface(new java.io.File(dir, fileName).getPath());
	}

	public String getAttribute(String tag) {
		return exif.getAttribute(tag);
	}
}
