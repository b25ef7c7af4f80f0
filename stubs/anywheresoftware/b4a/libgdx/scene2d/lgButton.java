package anywheresoftware.b4a.libgdx.scene2d;

import android.graphics.Canvas;
import android.graphics.RectF;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Stand-in for libGDX's Button: up or down drawable; a tap raises <name>_Click(pressed). */
public class lgButton extends lgActor {
	private lgButtonStyle style;
	boolean pressed;

	public static class lgButtonStyle {
		Drawable up, down;
		float width, height;

		public void Initialize(Drawable up, Drawable down) {
			this.up = up;
			this.down = down;
		}

		public void SetDrawableSize(float width, float height) {
			this.width = width;
			this.height = height;
		}
	}

	public void Initialize(BA ba, lgButtonStyle style, String eventName) {
		init(ba, eventName);
		this.style = style;
		width = style.width;
		height = style.height;
	}

	void click() {
		ba.raiseEvent(this, eventName + "_click", true);
	}

	@Override
	void draw(Canvas canvas, RectF dest) {
		(pressed ? style.down : style.up).draw(canvas, dest);
	}
}
