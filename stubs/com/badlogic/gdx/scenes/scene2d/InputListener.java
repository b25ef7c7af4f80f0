package com.badlogic.gdx.scenes.scene2d;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for libGDX for B4A's InputListener. The app adds it only to images that it makes
 * untouchable, so this renderer hands it no input.
 */
public class InputListener {
	public void Initialize(BA ba, String eventName) {
	}
}
