package anywheresoftware.b4a;

import android.app.Dialog;

/** Stand-in for the B4A runtime's Msgbox: keeps the open message box so a pause can close it. */
public class Msgbox {
	public static boolean isDismissing;
	static Dialog visible;

	public static void show(Dialog dialog) {
		visible = dialog;
		dialog.show();
	}

	public static void dismiss(boolean force) {
		if (visible != null)
			visible.dismiss();
		visible = null;
	}
}
