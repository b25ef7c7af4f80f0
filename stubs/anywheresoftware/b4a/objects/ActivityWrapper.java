package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/** Stand-in for the B4A runtime's ActivityWrapper: the activity's root panel. */
public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** Shell mode is never on in this runtime. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	/**
	 * Adds the views of res/layout/<name>.xml, binds each to the activity's field "_" + its id name
	 * and raises its events under that name, then runs the layout's designer script.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		Context c = ba.context;
		ViewGroup parent = getObject();
		int first = parent.getChildCount();
		// B4A's LoadLayout reads the layout from a .bal file in the assets, but this stub inflates
		// an Android XML layout resource of that name instead.
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(layoutFile, "layout", c.getPackageName()), parent, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		Class.forName(ba.packageName + ".designerscripts.LS_" + layoutFile)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getWidth(), getHeight(), Common.Density);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		String name = v.getResources().getResourceEntryName(v.getId());
		Field f = ba.activity.getClass().getField("_" + name);
		ViewWrapper<View> w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
		w.setObject(v);
		f.set(ba.activity, w);
		views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(w));
		if (v instanceof Button) {
			v.setOnClickListener(view -> ba.raiseEvent(view, name + "_click"));
			v.setOnTouchListener((view, event) -> {
				if (event.getAction() == android.view.MotionEvent.ACTION_DOWN)
					ba.raiseEvent(view, name + "_down");
				else if (event.getAction() == android.view.MotionEvent.ACTION_UP)
					ba.raiseEvent(view, name + "_up");
				return false;
			});
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
	}
}
