package com.badlogic.gdx.graphics;

/** Stand-in for libGDX for B4A's Color: red, green, blue and alpha from 0 to 1. */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0, 1);
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public float r, g, b, a;

	public Color() {
	}

	private Color(float r, float g, float b, float a) {
		setRGBA(r, g, b, a);
	}

	public void setRGBA(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public int toArgb() {
		return android.graphics.Color.argb(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
	}
}
