/*
 * Replaces Camera's getParameters and takePicture for every test that names it in @Config, while
 * the static methods set up the next run: cameras builds the camera list and the JPEG, start wipes
 * main's static state and launches it, and idle and tap advance the main looper. parameters and
 * jpeg are static, so each test sets them again through cameras.
 */
package bage.camera.qianshi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/**
 * The device's part for main under Robolectric: its cameras (with parameters set on top of
 * Robolectric's defaults, and a JPEG that takePicture delivers), a fresh process, a finger.
 */
@Implements(Camera.class)
public class Device extends ShadowCamera {
	/** "key=value;..." camera parameters of this device; "key=" removes one. */
	static String parameters = "";
	static byte[] jpeg;
	@RealObject
	private Camera real;
	/**
	 * Kept per camera shadow: the parameter string is applied on that camera's first getParameters
	 * call only.
	 */
	private boolean tuned;

	@Override
	@Implementation
	protected Camera.Parameters getParameters() {
		Camera.Parameters p = super.getParameters();
		// Example: "flash-mode-values=;preview-size=800x480" removes flash-mode-values and sets
		// preview-size to 800x480; pieces without "=" are skipped.
		if (!tuned)
			for (String kv : parameters.split(";"))
				if (kv.endsWith("="))
					p.remove(kv.substring(0, kv.length() - 1));
				else if (kv.contains("="))
					p.set(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
		tuned = true;
		return p;
	}

	@Override
	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
		// Posted to the main looper, so the JPEG callback runs only when the looper idles, as with
		// a real capture; the shutter and raw callbacks are ignored.
		new Handler(Looper.getMainLooper()).post(() -> jpegCallback.onPictureTaken(jpeg, real));
	}

	/** Cameras with these facings, ids in order; a landscape JPEG of 800x600 to take. */
	static void cameras(int... facings) {
		ShadowCamera.clearCameraInfo();
		for (int i = 0; i < facings.length; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = facings[i];
			// Front 270 and back 90 both give cameraexclass a display orientation of 90.
			info.orientation = facings[i] == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
			ShadowCamera.addCameraInfo(i, info);
		}
		parameters = "";
		jpeg = jpeg(800, 600);
	}

	static byte[] jpeg(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	/** A new process starts main from the launcher and the screen settles. */
	static ActivityController<main> start() throws Exception {
		main.isFirst = true;
		main.afterFirstLayout = false;
		main.mostCurrent = null;
		main.previousOne = null;
		// processGlobalsRun is private, hence reflection; clearing it makes main run its process
		// globals again.
		java.lang.reflect.Field f = main.class.getDeclaredField("processGlobalsRun");
		f.setAccessible(true);
		f.setBoolean(null, false);
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		idle(1000);
		return c;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A finger down and up at x, y of the view, then the screen runs for settleMs. */
	static void tap(View v, float x, float y, long settleMs) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(settleMs);
	}

	static void tap(View v) {
		tap(v, v.getWidth() / 2f, v.getHeight() / 2f, 1000);
	}
}
