package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's LabelWrapper. */
public class LabelWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		// The event name is ignored here, so the label raises no events, unlike B4A.
		setObject(new TextView(ba.context));
	}
}
