package anywheresoftware.b4a.libgdx.scene2d;

import java.util.ArrayList;

/** Stand-in for libGDX's Group: actors drawn in order, the last on top. */
public class lgGroup {
	final ArrayList<lgActor> children = new ArrayList<>();

	void addActor(lgActor actor) {
		actor.remove();
		actor.parent = this;
		children.add(actor);
	}

	public boolean removeActor(lgActor actor) {
		actor.parent = null;
		return children.remove(actor);
	}
}
