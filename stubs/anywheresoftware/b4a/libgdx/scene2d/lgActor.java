package anywheresoftware.b4a.libgdx.scene2d;

import android.graphics.Canvas;
import android.graphics.RectF;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.scenes.scene2d.Action;

import java.util.ArrayList;

/**
 * Stand-in for libGDX's Actor: a rectangle in the stage's units (y up) with actions. An actor
 * with an event name raises <name>_Act(delta) each time it acts.
 */
public class lgActor {
	BA ba;
	String eventName = "";
	lgGroup parent;
	public float x, y, width, height;
	public boolean visible = true;
	public String name = "";
	private final ArrayList<Action> actions = new ArrayList<>();

	void init(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addAction(Action action) {
		actions.add(action);
	}

	public boolean HasActions() {
		return !actions.isEmpty();
	}

	public boolean remove() {
		return parent != null && parent.removeActor(this);
	}

	/**
	 * This needs a parent here, while libGDX's toBack does nothing for an actor with no parent.
	 */
	public void toBack() {
		parent.children.remove(this);
		parent.children.add(0, this);
	}

	void act(float delta) {
		actions.removeIf(a -> a.act(delta));
		if (eventName.length() > 0)
			ba.raiseEvent(this, eventName + "_act", delta);
	}

	boolean contains(float px, float py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	/** Draws the actor into dest, its rectangle in the frame's pixels. */
	void draw(Canvas canvas, RectF dest) {
	}
}
