package anywheresoftware.b4a.libgdx.graphics;

import android.graphics.Paint;
import android.graphics.Typeface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.files.lgFileHandle;

import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for libGDX's BitmapFont: the font file is a TrueType font, drawn by android.graphics
 * at a line height of 32 virtual units.
 */
public class lgBitmapFont {
	public static final int FILTER_Linear = lgTexture.FILTER_Linear;
	public static final float LINE_HEIGHT = 32;
	private Typeface typeface = Typeface.DEFAULT;
	private Color color = new Color();

	public void Initialize2(lgFileHandle fontFile) {
		typeface = fontFile.internal ? Typeface.createFromAsset(BA.applicationContext.getAssets(), fontFile.path) : Typeface.createFromFile(fontFile.file());
	}

	/** Glyphs are drawn, not sampled from a texture, so there is no filter to set. */
	public void SetTextureFilter(int minFilter, int magFilter) {
	}

	/** Text is drawn as it is, in the label's colour. */
	public void setMarkupEnabled(boolean enabled) {
	}

	/**
	 * The colour is only stored here: labels draw in their style's fontColor. In libGDX the font
	 * colour tints the text it draws.
	 */
	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	/** A paint for text of the given height in pixels. */
	public Paint paint(float textSize) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(textSize);
		return p;
	}
}
