package anywheresoftware.b4a.libgdx.scene2d;

import android.graphics.Canvas;
import android.graphics.RectF;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Stand-in for libGDX's Image: a texture, at the texture's size until set otherwise. */
public class lgImage extends lgActor {
	private lgTexture texture;

	public void Initialize4(BA ba, lgTexture texture, String eventName) {
		init(ba, eventName);
		this.texture = texture;
		width = texture.getWidth();
		height = texture.getHeight();
	}

	/** Listeners get no input in this renderer (see InputListener). */
	public void addListener(InputListener listener) {
	}

	@Override
	void draw(Canvas canvas, RectF dest) {
		texture.draw(canvas, dest);
	}
}
