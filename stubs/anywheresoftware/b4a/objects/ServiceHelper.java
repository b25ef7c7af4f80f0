package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's ServiceHelper. */
public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * The starter module here is a code module with nothing to start, so the activity goes on
		 * at once: true tells it to post its own layout wait.
		 */
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean fromService) {
			return true;
		}
	}
}
