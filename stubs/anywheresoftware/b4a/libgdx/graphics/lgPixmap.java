package anywheresoftware.b4a.libgdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for libGDX's Pixmap: a bitmap in memory. */
public class lgPixmap {
	public Bitmap bitmap;

	/** Decodes an encoded image (PNG, JPEG). */
	public void InitializeWithArray(byte[] data, int offset, int length) {
		bitmap = BitmapFactory.decodeByteArray(data, offset, length);
	}

	public void dispose() {
		bitmap = null;
	}
}
