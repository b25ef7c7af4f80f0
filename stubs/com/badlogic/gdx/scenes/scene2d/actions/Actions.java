package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Stand-in for libGDX for B4A's Actions, with the action that the app uses. */
public class Actions {
	public Action Delay(float seconds) {
		return new Action(seconds);
	}
}
