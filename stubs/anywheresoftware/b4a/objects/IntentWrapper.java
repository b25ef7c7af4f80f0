package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

/** Stand-in for the B4A runtime's IntentWrapper. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
	}
}
