package anywheresoftware.b4a.keywords.constants;

/** Stand-in for the B4A runtime's KeyCodes: Android's key codes under B4A names. */
public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
