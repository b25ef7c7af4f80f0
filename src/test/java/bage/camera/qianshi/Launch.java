/*
 * Builds the same two-camera device as the other tests and lets the looper run three seconds. It
 * then prints the visible view tree, with each view's position and size, one indent step per
 * level.
 */
package bage.camera.qianshi;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host, on a device with a back and a front camera, and
 * prints what the screen shows: `mvn test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.class)
public class Launch {
	@Test
	public void run() throws Exception {
		Device.cameras(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT);
		main m = Device.start().get();
		Device.idle(3000);
		System.out.println("Screen " + m.layout.getWidth() + "x" + m.layout.getHeight() + ":");
		print(m.layout, "  ");
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}

	private static void print(View v, String indent) {
		// A view that is not a ViewGroup ends the recursion at once.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View c = ((ViewGroup) v).getChildAt(i);
			// Hidden views are skipped together with all their children.
			if (c.getVisibility() != View.VISIBLE)
				continue;
			// Views without a resource id are named by their class.
			String id = c.getId() > 0 ? c.getResources().getResourceEntryName(c.getId()) : c.getClass().getSimpleName();
			System.out.println(indent + id + " [" + c.getLeft() + "," + c.getTop() + " " + c.getWidth() + "x" + c.getHeight() + "]");
			print(c, indent + "  ");
		}
	}
}
