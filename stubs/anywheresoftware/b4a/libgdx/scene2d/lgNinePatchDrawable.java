package anywheresoftware.b4a.libgdx.scene2d;

import android.graphics.Canvas;
import android.graphics.RectF;

import anywheresoftware.b4a.libgdx.graphics.lgNinePatch;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Stand-in for libGDX's NinePatchDrawable. */
public class lgNinePatchDrawable implements Drawable {
	private lgNinePatch patch;

	public void Initialize2(lgNinePatch patch) {
		this.patch = patch;
	}

	/** Sizes are layout hints; this renderer stretches the drawable over its actor. */
	public void setMinHeight(float height) {
	}

	public void setLeftWidth(float width) {
	}

	public void setRightWidth(float width) {
	}

	public void draw(Canvas canvas, RectF dest) {
		patch.draw(canvas, dest);
	}
}
