package anywheresoftware.b4a.libgdx.scene2d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;

import com.badlogic.gdx.graphics.Color;

/** Stand-in for libGDX's Label: one line of text, its position at the bottom left. */
public class lgLabel extends lgActor {
	private lgLabelStyle style;
	private String text = "";
	private float fontScale = 1;

	public static class lgLabelStyle {
		lgBitmapFont font;
		Color fontColor;

		public void Initialize(lgBitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	public void Initialize(BA ba, String text, lgLabelStyle style, String eventName) {
		init(ba, eventName);
		this.style = style;
		setText(text);
	}

	public void SetFontScale2(float scale) {
		fontScale = scale;
		setText(text);
	}

	public String getText() {
		return text;
	}

	/**
	 * Here each new text resizes the label to fit it, while setText in libGDX leaves the actor's
	 * size as it is.
	 */
	public void setText(String text) {
		this.text = text;
		width = getPrefWidth();
		height = lgBitmapFont.LINE_HEIGHT * fontScale;
	}

	public float getPrefWidth() {
		float size = lgBitmapFont.LINE_HEIGHT * fontScale;
		return style.font.paint(size).measureText(text);
	}

	@Override
	void draw(Canvas canvas, RectF dest) {
		Paint p = style.font.paint(dest.height());
		p.setColor(style.fontColor.toArgb());
		canvas.drawText(text, dest.left, dest.bottom - p.descent(), p);
	}
}
