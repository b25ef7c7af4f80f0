/*
 * Each test starts main on a back and front device, switches to the back camera when asked, taps
 * the take button and lets the JPEG callback run, then checks the head bitmap, the result screen
 * and the generated texts. The head bitmap is checked through Robolectric's bitmap description,
 * which records every scale, rotation and cut that produced it.
 */
package bage.camera.qianshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import anywheresoftware.b4a.libgdx.LibGDX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Taking a picture and the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.class)
public class ResultTest {
	static ActivityController<main> takePicture(boolean front) throws Exception {
		Device.cameras(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT);
		ActivityController<main> c = Device.start();
		// main opens the front camera first, so one switch tap gives the back one.
		if (!front)
			Device.tap(c.get()._buttonswitchcamera.getObject());
		Device.tap(c.get()._buttontake.getObject());
		return c;
	}

	private static String head(main m) {
		assertEquals(200, m._headbmp.getWidth());
		assertEquals(200, m._headbmp.getHeight());
		return shadowOf(m._headbmp.getObject()).getDescription();
	}

	private static void assertResultShown(main m) {
		assertFalse(m._panelcamera.getVisible());
		assertFalse(m._paneltop.getVisible());
		assertFalse(m._panelbottom.getVisible());
		assertFalse(m._imgface.getVisible());
		assertTrue(m._adview1.getVisible());
		assertTrue(m._viewgdx.getVisible());
		assertFalse(m._buttontake.getVisible());
	}

	@Test
	public void backPictureIsScaledTurnedAndCut() throws Exception {
		main m = takePicture(false).get();
		String d = head(m);
		// 800x600 scaled to 480 high, turned a quarter to 480x640, 70 % of 480 cut from the middle
		assertTrue(d, d.contains("scaled to 640 x 480") && d.contains("rotate 90.0") && d.contains("Rect(72, 152 - 408, 488)"));
		// The back picture is cut straight from the turned one, never redrawn onto a new bitmap.
		assertFalse(d, d.contains("Bitmap (480 x 640)"));
		assertResultShown(m);
	}

	@Test
	public void frontPictureIsTurnedBackAndMirrored() throws Exception {
		main m = takePicture(true).get();
		String d = head(m);
		// drawn mirrored onto a new 480x640 bitmap before the cut
		assertTrue(d, d.contains("rotate 270.0") && d.contains("Bitmap (480 x 640)") && d.contains("Rect(72, 152 - 408, 488)"));
		assertResultShown(m);
		// Every time, adjective and name combination, so the label must be one of them.
		Set<String> results = new HashSet<>();
		for (String t : qianshi._arytime)
			for (String a : qianshi._aryadj)
				for (String n : qianshi._aryname)
					results.add(t + a + n);
		assertTrue(results.contains(main._data_labelresult));
		assertEquals(main._data_labelresult, m._labelresult.getText());
		for (int i = 0; i < 3; i++) {
			// The first three entries are scores from 0 to 100, each mirrored by its progress bar.
			int score = Integer.parseInt(m._labeldatastr[i]);
			assertTrue(score >= 0 && score <= 100);
			assertEquals(score, m._progrbar[i].getValue(), 0);
		}
		for (int i = 0; i < 6; i++)
			assertEquals(m._labeldatastr[i], m._labeldata[i].getText());
		assertTrue(Arrays.asList(qianshi._arylike).contains(m._labeldatastr[4]));
		assertTrue(Arrays.asList(qianshi._arypet).contains(m._labeldatastr[5]));
	}

	@Test
	public void resultScreenIsBuiltDrawnAndFreed() throws Exception {
		ActivityController<main> c = takePicture(false);
		main m = c.get();
		assertEquals("颜值:", m._label[0].getText());
		assertEquals("宠物:", m._label[5].getText());
		// Positions are in the 720x1280 libGDX stage, not in pixels.
		assertEquals(94, m._label[5].x, 0);
		assertEquals(373, m._label[5].y, 0);
		assertEquals(221, m._buttonsave.x, 0);
		assertEquals(173, m._buttonsave.y, 0);
		assertEquals(629, m._progrbar[2].y, 0);
		assertEquals(720, m._imgbackground.width, 0);
		assertTrue(LibGDX.frame.getHeight() == m._viewgdx.getObject().getHeight());
		// the head is added at 239,953, 241 square; flags consumed
		assertEquals(239, m._headimg.x, 0);
		assertEquals(953, m._headimg.y, 0);
		assertEquals(241, m._headimg.width, 0);
		assertFalse(main._setdata);
		assertFalse(main._addimg);
		// Finishing before the pause lets main free its textures.
		m.finish();
		c.pause();
		assertFalse(m._texturebackground.IsInitialized());
		assertFalse(m._texture_buttonsave[0].IsInitialized());
	}

	@Test
	public void childrenAreWordedByCount() throws Exception {
		// No camera is needed, because _genresult is called directly.
		Device.cameras();
		main m = Device.start().get();
		Set<String> forms = new HashSet<>();
		// With 400 draws, each of the four forms is near certain to appear; replacing the digits
		// leaves none, sons, daughters, or both.
		for (int i = 0; i < 400; i++) {
			main._genresult();
			String s = m._labeldatastr[3];
			assertTrue(s, s.matches("没有子女|[123]个儿子|[123]个女儿|[123]个儿子, [123]个女儿"));
			forms.add(s.replaceAll("[123]", "n"));
		}
		assertEquals(4, forms.size());
	}
}
