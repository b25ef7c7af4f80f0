package anywheresoftware.b4a.libgdx.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import anywheresoftware.b4a.libgdx.LibGDX;

/** Stand-in for libGDX's FrameBuffer; the default frame buffer is the rendering view's frame. */
public class lgFrameBuffer {
	public static final int FORMAT_RGBA8888 = 4;

	/** The app draws nothing off screen, so this stand-in keeps no buffer of its own. */
	public void Initialize(int format, int width, int height) {
	}

	/**
	 * Reads a rectangle of the default frame buffer; x, y is its bottom left corner (GL's origin).
	 * With flipY the rows come top row first, as in an image; parts outside the frame are
	 * transparent.
	 */
	public lgPixmap GetDefaultFrameBufferPixmap(int x, int y, int width, int height, boolean flipY) {
		Bitmap frame = LibGDX.frame;
		lgPixmap p = new lgPixmap();
		p.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(p.bitmap);
		if (!flipY) {
			Matrix m = new Matrix();
			m.setScale(1, -1, 0, height / 2f);
			c.concat(m);
		}
		c.drawBitmap(frame, -x, -(frame.getHeight() - y - height), null);
		return p;
	}

	public void dispose() {
	}
}
