/*
 * Starts main on a 360x640 dp xhdpi screen with both cameras. It checks each view's pixel bounds,
 * the black background, the DCIM folder, the first toast, the hidden result views and two table
 * entries.
 */
package bage.camera.qianshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The camera screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
	private static void assertBounds(ViewWrapper<?> v, int left, int top, int width, int height) {
		View o = v.getObject();
		// Compared as one string so a failure shows all four numbers.
		assertEquals(left + "," + top + " " + width + "x" + height, o.getLeft() + "," + o.getTop() + " " + o.getWidth() + "x" + o.getHeight());
	}

	@Test
	public void startShowsTheCameraScreen() throws Exception {
		Device.cameras(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT);
		main m = Device.start().get();
		// 720x1280 px at scale 2
		assertBounds(m._paneltop, 0, 0, 720, 112);
		assertBounds(m._buttonflash, 0, 0, 112, 112);
		assertBounds(m._buttonswitchcamera, 608, 0, 112, 112);
		assertBounds(m._panelbottom, 0, 1040, 720, 240);
		assertBounds(m._buttontake, 280, 40, 160, 160);
		// 360 wide, 1.22 times that high, centred between the panels
		assertBounds(m._imgface, 180, 356, 360, 439);
		// the preview 640x480 makes the camera panel 960 high, centred in the 928 between the panels
		assertBounds(m._panelcamera, 0, 96, 720, 960);
		assertEquals(0xFF000000, ((ColorDrawable) m.layout.getBackground()).getColor());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/前世相机").isDirectory());
		assertTrue(ShadowToast.showedToast("请将轮廓线与头部对齐后拍照"));
		assertFalse(m._viewgdx.getVisible());
		assertFalse(m._adview1.getVisible());
		assertEquals("苗族", qianshi._arytime[0]);
		assertEquals("吟诗", qianshi._arylike[114]);
	}
}
