/*
 * Each test reaches the result screen through ResultTest.takePicture, then taps libGDX buttons by
 * converting stage coordinates to view pixels. It checks the files in main._outputfolder, the
 * broadcasts and started activities, the toasts and the dialogs. The settle time passed to
 * tapButton decides whether an asynchronous save has finished when the asserts run. The last test
 * loads JPEGs written with and without an EXIF orientation through main._loadbitmapsample2.
 */
package bage.camera.qianshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Save, share, retake, the Back key and a picture turned by its EXIF. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.class)
public class SaveShareTest {
	/**
	 * Left x of each button in the stage; SAVE matches _buttonsave.x.
	 */
	private static final int SHARE = 105, SAVE = 221, RETAKE = 329;

	/** Taps the middle of the result screen's button at x (y 173, 84x116 in the 720x1280 stage). */
	private static void tapButton(main m, int x, long settleMs) {
		View v = m._viewgdx.getObject();
		// Worked for SAVE: the x centre is 221 + 42 = 263; y 173 counts up from the bottom, so the
		// centre at 173 + 58 = 231 up is 1280 - 231 = 1049 down, both scaled to the view's size.
		Device.tap(v, (x + 42) * v.getWidth() / 720f, (1280 - 173 - 58) * v.getHeight() / 1280f, settleMs);
	}

	private static File[] saved() {
		return new File(main._outputfolder).listFiles();
	}

	@Test
	public void saveWritesTheResultOnce() throws Exception {
		main m = ResultTest.takePicture(true).get();
		// Only 100 ms of settling: the save is still running, and the save button stays hidden
		// meanwhile.
		tapButton(m, SAVE, 100);
		assertFalse(m._buttonsave.visible);
		Device.idle(1000);
		assertTrue(m._buttonsave.visible && m._buttonshare.visible && m._buttonretake.visible);
		File[] files = saved();
		assertEquals(1, files.length);
		assertTrue(files[0].getName(), files[0].getName().matches("\\d{4}-\\d\\d-\\d\\d \\d{6}\\.png"));
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(files[0].getPath(), o);
		assertEquals(m.layout.getWidth(), o.outWidth);
		// The image is the layout's full width and 1192 of the 1280 stage rows high, scaled to the
		// layout.
		assertEquals(1192 * m.layout.getHeight() / 1280, o.outHeight);
		// The media scanner broadcast names the saved file.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals(files[0].getPath(), scan.getData().getPath());
		assertTrue(ShadowToast.showedToast("照片已保存到图库"));
		ShadowToast.reset();
		// A second save writes no new file but repeats the toast.
		tapButton(m, SAVE, 1000);
		assertEquals(1, saved().length);
		assertTrue(ShadowToast.showedToast("照片已保存到图库"));
	}

	@Test
	public void shareSavesThenOffersTheFile() throws Exception {
		main m = ResultTest.takePicture(false).get();
		tapButton(m, SHARE, 1000);
		assertEquals(1, saved().length);
		Intent chooser = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("共享给...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(saved()[0].getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals("前世相机测试结果", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// shared again at once, without a new capture
		tapButton(m, SHARE, 100);
		assertNotNull(shadowOf(m).getNextStartedActivity());
		assertTrue(m._buttonsave.visible);
		assertEquals(1, saved().length);
	}

	@Test
	public void shareWithNoAppToTakeItSaysSo() throws Exception {
		main m = ResultTest.takePicture(false).get();
		// With activity checks on, Robolectric throws ActivityNotFoundException when nothing
		// handles the intent, which main reports in a dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tapButton(m, SHARE, 1000);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("您的设备上还没有安装可分享文件的APP", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
		assertEquals("错误", shadowOf(d).getTitle().toString());
	}

	@Test
	public void retakeGoesBackToTheCamera() throws Exception {
		main m = ResultTest.takePicture(false).get();
		lgTexture head = m._headtexture;
		tapButton(m, RETAKE, 1000);
		// remove returns false because retake has already taken the head image off the stage.
		assertFalse(m._headimg.remove());
		assertFalse(head.IsInitialized());
		assertFalse(m._viewgdx.getVisible());
		assertFalse(m._adview1.getVisible());
		assertTrue(m._panelcamera.getVisible() && m._paneltop.getVisible() && m._panelbottom.getVisible() && m._imgface.getVisible());
		assertTrue(shadowOf(m._camex._cam).isPreviewing());
		assertTrue(m._buttontake.getVisible());
	}

	@Test
	public void backEndsTheApplication() throws Exception {
		main m = Device.start().get();
		// A Back key down alone is enough for the process to be killed.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Device.idle(100);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	private static void write(File f, String orientation) throws Exception {
		try (FileOutputStream out = new FileOutputStream(f)) {
			// 1280x960 landscape, optionally tagged with an EXIF orientation string.
			Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		if (orientation != null) {
			ExifInterface exif = new ExifInterface(f.getPath());
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
			exif.saveAttributes();
		}
	}

	@Test
	public void loadedPictureIsTurnedByItsExif() throws Exception {
		Device.cameras();
		Device.start();
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		// EXIF orientation 6 means the picture must be turned 90 degrees clockwise to display
		// upright.
		write(new File(dir, "6.jpg"), "6");
		write(new File(dir, "none.jpg"), null);
		// 1280x960 sampled by 2 for the 320x470 activity, then turned a quarter
		BitmapWrapper b = main._loadbitmapsample2(dir.getPath(), "6.jpg", true);
		// 640x480 after sampling, then 480x640 after the turn.
		assertEquals(480, b.getWidth());
		assertEquals(640, b.getHeight());
		// Without the tag, the sampled 640x480 stays landscape.
		b = main._loadbitmapsample2(dir.getPath(), "none.jpg", true);
		assertEquals(640, b.getWidth());
		// an asset is no file that the EXIF reader can open: logged, returned as it is
		b = main._loadbitmapsample2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "back.png", true);
		assertEquals(360, b.getWidth());
		assertEquals(640, b.getHeight());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("back.png")));
	}
}
