package com.badlogic.gdx.scenes.scene2d;

/** Stand-in for libGDX's Action, as Actions.Delay makes it: done once its time has passed. */
public class Action {
	private final float duration;
	private float time;

	public Action(float duration) {
		this.duration = duration;
	}

	/** Adds the frame's time; true once the action is done. */
	public boolean act(float delta) {
		time += delta;
		return time >= duration;
	}
}
