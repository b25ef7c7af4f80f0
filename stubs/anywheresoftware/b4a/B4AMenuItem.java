/*
 * Plain public fields for a menu item's title, icon, event name and bar flag.
 */
package anywheresoftware.b4a;

/** Stand-in for the B4A runtime's B4AMenuItem: one item of an activity's options menu. */
public class B4AMenuItem {
	public String title;
	public android.graphics.drawable.Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
