package anywheresoftware.b4a.libgdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import anywheresoftware.b4a.libgdx.files.lgFileHandle;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for libGDX's Texture: a bitmap drawn stretched over a rectangle. */
public class lgTexture {
	public static final int FILTER_Linear = 9729;
	Bitmap bitmap;
	private final Paint paint = new Paint();

	/** Loads an internal file (an asset). */
	public void Initialize(String internalPath) throws IOException {
		try (InputStream in = new lgFileHandle(internalPath, true).read()) {
			bitmap = BitmapFactory.decodeStream(in);
		}
	}

	public void InitializeWithPixmap(lgPixmap pixmap) {
		bitmap = pixmap.bitmap;
	}

	public boolean IsInitialized() {
		return bitmap != null;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/**
	 * Only the mag filter counts here, turning bitmap filtering on just when it is linear; libGDX
	 * applies the min filter as well.
	 */
	public void SetFilter(int minFilter, int magFilter) {
		paint.setFilterBitmap(magFilter == FILTER_Linear);
	}

	public void draw(Canvas canvas, RectF dest) {
		canvas.drawBitmap(bitmap, null, dest, paint);
	}

	public void dispose() {
		bitmap = null;
	}
}
