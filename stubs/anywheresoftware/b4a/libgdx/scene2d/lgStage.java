package anywheresoftware.b4a.libgdx.scene2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;

import java.util.ArrayList;

/**
 * Stand-in for libGDX's Stage: it acts and draws its actors, the viewport stretched over the
 * frame with y up, and takes the view's touches: a tap on a button clicks it.
 */
public class lgStage {
	private final lgGroup root = new lgGroup();
	private float viewportWidth, viewportHeight;
	private lgButton pressed;

	public void Initialize(BA ba, String eventName) {
		viewportWidth = LibGDX.frame.getWidth();
		viewportHeight = LibGDX.frame.getHeight();
		LibGDX.input = this;
	}

	/** The stretched viewport; this stand-in keeps no aspect ratio. */
	public void SetViewport(float width, float height, boolean keepAspectRatio) {
		viewportWidth = width;
		viewportHeight = height;
	}

	public void AddActor(lgActor actor) {
		root.addActor(actor);
	}

	public lgGroup getRoot() {
		return root;
	}

	/**
	 * Each actor gets the full frame time here, while libGDX's Stage.act() caps the delta at 1/30
	 * s.
	 */
	public void Act() {
		for (lgActor a : new ArrayList<>(root.children))
			a.act(LibGDX.deltaTime);
	}

	public void Draw() {
		Bitmap frame = LibGDX.frame;
		Canvas canvas = new Canvas(frame);
		float sx = frame.getWidth() / viewportWidth, sy = frame.getHeight() / viewportHeight;
		for (lgActor a : root.children)
			if (a.visible)
				a.draw(canvas, new RectF(a.x * sx, (viewportHeight - a.y - a.height) * sy, (a.x + a.width) * sx, (viewportHeight - a.y) * sy));
	}

	/** A touch at px, py in the pixels of a view of the given size. */
	public void touch(int action, float px, float py, int viewWidth, int viewHeight) {
		float x = px * viewportWidth / viewWidth, y = viewportHeight - py * viewportHeight / viewHeight;
		if (action == MotionEvent.ACTION_DOWN) {
			for (int i = root.children.size() - 1; i >= 0 && pressed == null; i--) {
				lgActor a = root.children.get(i);
				if (a instanceof lgButton && a.visible && a.contains(x, y))
					pressed = (lgButton) a;
			}
			if (pressed != null)
				pressed.pressed = true;
		} else if (action == MotionEvent.ACTION_UP && pressed != null) {
			lgButton b = pressed;
			pressed = null;
			b.pressed = false;
			if (b.visible && b.contains(x, y))
				b.click();
		}
	}

	public void dispose() {
		root.children.clear();
		if (LibGDX.input == this)
			LibGDX.input = null;
	}
}
