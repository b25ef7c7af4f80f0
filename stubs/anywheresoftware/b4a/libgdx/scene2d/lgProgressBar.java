package anywheresoftware.b4a.libgdx.scene2d;

import android.graphics.Canvas;
import android.graphics.RectF;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Stand-in for libGDX's ProgressBar: the background over the bar and knobBefore up to the value;
 * a new value is reached over the animate duration.
 */
public class lgProgressBar extends lgActor {
	private lgProgressBarStyle style;
	private float min, max, value, from, animateDuration, animateTime;

	public static class lgProgressBarStyle {
		Drawable background;
		public Drawable knobBefore;

		/** This renderer draws no knob, only the fill before it. */
		public void Initialize(Drawable background, Drawable knob) {
			this.background = background;
		}
	}

	/**
	 * stepSize and vertical are ignored: values are not rounded to steps and the bar always fills
	 * left to right, unlike libGDX.
	 */
	public void Initialize(BA ba, int min, int max, float stepSize, boolean vertical, lgProgressBarStyle style, String eventName) {
		init(ba, eventName);
		this.style = style;
		this.min = min;
		this.max = max;
		value = from = min;
	}

	public void setAnimateDuration(float seconds) {
		animateDuration = seconds;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		from = getVisualValue();
		animateTime = 0;
		this.value = Math.max(min, Math.min(max, value));
	}

	/** The value as drawn now, on its way to the value. */
	public float getVisualValue() {
		if (animateTime >= animateDuration)
			return value;
		return from + (value - from) * animateTime / animateDuration;
	}

	@Override
	void act(float delta) {
		animateTime += delta;
		super.act(delta);
	}

	@Override
	void draw(Canvas canvas, RectF dest) {
		style.background.draw(canvas, dest);
		float fill = (getVisualValue() - min) / (max - min);
		if (style.knobBefore != null)
			style.knobBefore.draw(canvas, new RectF(dest.left, dest.top, dest.left + dest.width() * fill, dest.bottom));
	}
}
