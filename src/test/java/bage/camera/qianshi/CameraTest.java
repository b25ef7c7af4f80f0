/*
 * Each test builds a fresh device and process through Device, starts main, and checks the result
 * on the opened camera's shadow, on the parameters read back from _cam and on main's views and
 * static flags. Device.start and Device.tap both idle the main looper, so posted Ready messages
 * and camera callbacks have run before the asserts.
 */
package bage.camera.qianshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.MotionEvent;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** The camera preview, the flash, switching cameras, and pause and resume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.class)
public class CameraTest {
	private static final int BACK = Camera.CameraInfo.CAMERA_FACING_BACK, FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

	/** main started on a device with a back and a front camera with these parameters. */
	private static main start(String parameters) throws Exception {
		// cameras resets the parameter string, so it must come before the assignment below; ids
		// follow the order given, back 0 and front 1.
		Device.cameras(BACK, FRONT);
		Device.parameters = parameters;
		return Device.start().get();
	}

	private static Camera.Parameters parameters(main m) {
		return m._camex._cam.getParameters();
	}

	private static void assertImage(ButtonWrapper b, BitmapWrapper image) {
		assertSame(image.getObject(), ((BitmapDrawable) b.getObject().getBackground()).getBitmap());
	}

	@Test
	public void readyCameraIsSetUpAndFitted() throws Exception {
		main m = start("focus-mode-values=auto,continuous-picture;preview-size=800x480");
		assertTrue(m._camex._front);
		// Id 1 is the front camera, the one main opens first.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		Camera.Parameters p = parameters(m);
		assertEquals(640, p.getPictureSize().width);
		assertEquals(480, p.getPictureSize().height);
		assertEquals(90, p.getJpegQuality());
		assertEquals("continuous-picture", p.getFocusMode());
		assertTrue(((ShadowCamera) Shadow.extract(m._camex._cam)).isPreviewing());
		// 320 wide at the preview's 0.6 makes 533, centred between the panels (56 to 350)
		assertEquals(533, m._panelcamera.getHeight());
		// Worked: (533 - 294) / 2 is 119 in integer division, so the top is 56 - 119 = -63.
		assertEquals(56 - (533 - 294) / 2, m._panelcamera.getTop());
		// the camera's flash mode is auto
		assertTrue(m._buttonflash.getVisible());
		// Image indexes are twice the flash state (0 off, 1 on, 2 auto), with the odd index after
		// each the pressed look; state 2 therefore shows image 4.
		assertEquals(2, main._flashstate);
		assertImage(m._buttonflash, m._imgbtnflash[4]);
		assertTrue(m._buttontake.getVisible());
	}

	@Test
	public void pictureSizeFallsBackToTheFirstWiderOne() throws Exception {
		// No 640x480 is offered here: 320 is narrower, and 1024x768 is taken before 1600x1200.
		main m = start("picture-size-values=320x240,1024x768,1600x1200");
		assertEquals(1024, parameters(m).getPictureSize().width);
		assertEquals(768, parameters(m).getPictureSize().height);
	}

	@Test
	public void flashButtonIsHiddenWithOneOrNoFlashMode() throws Exception {
		// The empty value removes the key, leaving no flash modes; "off" alone is one mode.
		for (String modes : new String[] {"flash-mode-values=off", "flash-mode-values="}) {
			main m = start(modes);
			assertFalse(m._buttonflash.getVisible());
			assertTrue(m._buttontake.getVisible());
		}
	}

	@Test
	public void noCameraShowsAMessage() throws Exception {
		Device.cameras();
		main m = Device.start().get();
		assertTrue(ShadowToast.showedToast("无法打开相机."));
		assertFalse(m._buttontake.getVisible());
	}

	@Test
	public void flashCyclesOffOnAuto() throws Exception {
		main m = start("flash-mode=off");
		String[] modes = {"on", "auto", "off"};
		String[] toasts = {"闪光灯:打开", "闪光灯:自动", "闪光灯:关闭"};
		for (int i = 0; i < 3; i++) {
			Device.tap(m._buttonflash.getObject());
			assertEquals(modes[i], parameters(m).getFlashMode());
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			// After on, auto and off the image index is 2, 4 and 0, twice the new state.
			assertImage(m._buttonflash, m._imgbtnflash[2 * ((i + 1) % 3)]);
		}
		// A down with no up leaves the button pressed, so the off state shows its pressed image at
		// index 1.
		m._buttonflash.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertImage(m._buttonflash, m._imgbtnflash[1]);
	}

	@Test
	public void switchTurnsToTheOtherCamera() throws Exception {
		main m = start("");
		Camera front = m._camex._cam;
		m._buttonswitchcamera.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertImage(m._buttonswitchcamera, m._imgbtnswitchcamera[1]);
		// A full tap releases the front camera, opens id 0 and returns the button to its normal
		// image.
		Device.tap(m._buttonswitchcamera.getObject());
		assertImage(m._buttonswitchcamera, m._imgbtnswitchcamera[0]);
		assertTrue(((ShadowCamera) Shadow.extract(front)).isReleased());
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertFalse(main._frontcamera);
		Device.tap(m._buttonswitchcamera.getObject());
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertTrue(main._frontcamera);
	}

	@Test
	public void aDeviceWithOnlyABackCameraOpensIt() throws Exception {
		Device.cameras(BACK);
		main m = Device.start().get();
		assertFalse(m._camex._front);
		assertFalse(main._frontcamera);
		assertTrue(m._buttontake.getVisible());
	}

	@Test
	public void pauseReleasesTheCameraAndResumeReopensIt() throws Exception {
		Device.cameras(BACK, FRONT);
		ActivityController<main> c = Device.start();
		main m = c.get();
		Camera first = m._camex._cam;
		c.pause();
		assertTrue(((ShadowCamera) Shadow.extract(first)).isReleased());
		assertNull(m._camex._cam);
		c.resume();
		// Resume opens the camera again through _initialize, whose Ready is posted; idling lets it
		// run before the preview is checked.
		Device.idle(1000);
		assertTrue(((ShadowCamera) Shadow.extract(m._camex._cam)).isPreviewing());
		assertTrue(m._buttontake.getVisible());
	}
}
