package com.badlogic.gdx.scenes.scene2d.utils;

import android.graphics.Canvas;
import android.graphics.RectF;

/** Stand-in for libGDX's Drawable: something drawn over a rectangle of the frame. */
public interface Drawable {
	void draw(Canvas canvas, RectF dest);
}
