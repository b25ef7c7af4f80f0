package anywheresoftware.b4a.libgdx.graphics;

import android.graphics.Canvas;
import android.graphics.RectF;

/** Stand-in for libGDX's NinePatch: this renderer stretches the whole texture. */
public class lgNinePatch {
	private lgTexture texture;

	public void InitializeWithTexture(lgTexture texture) {
		this.texture = texture;
	}

	/**
	 * The border sizes are ignored, so the corners stretch too, unlike in libGDX.
	 */
	public void InitializeWithTexture3(lgTexture texture, int left, int right, int top, int bottom) {
		this.texture = texture;
	}

	public void draw(Canvas canvas, RectF dest) {
		texture.draw(canvas, dest);
	}
}
