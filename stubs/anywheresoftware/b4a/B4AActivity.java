/*
 * Declares the single hook for handing menu items to the activity.
 */
package anywheresoftware.b4a;

/** Stand-in for the B4A runtime's B4AActivity: what every B4A activity offers the runtime. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
