package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Random;

/** Stand-in for the B4A runtime's Common: the keywords that B4A code calls. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The device scale, set by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Random random = new Random();

	public static class Colors {
		public static final int Black = 0xFF000000;
		public static final int Transparent = 0;
	}

	public static class DateTime {
		private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

		public static void setDateFormat(String pattern) {
			dateFormat = pattern;
		}

		public static void setTimeFormat(String pattern) {
			timeFormat = pattern;
		}

		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static String Date(long ticks) {
			return new SimpleDateFormat(dateFormat, BA.cul).format(ticks);
		}

		public static String Time(long ticks) {
			return new SimpleDateFormat(timeFormat, BA.cul).format(ticks);
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	/** Percent of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	/** Percent of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static Object Sender(BA ba) {
		return BA.getSender();
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows a message box with an OK button. */
	public static void Msgbox(String message, String title, BA ba) {
		// Unlike the modal Msgbox of B4A, this returns at once, before the user closes the dialog.
		Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).create());
	}

	/** Ends the process the Android way. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Runs pending messages in B4A. Here the renderer and the subs share the UI thread, so nothing
	 * is pending while a sub runs.
	 */
	public static void DoEvents() {
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** Calls the sub of another module or class instance, with one argument. */
	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		return BA.callSub(component, null, sub, argument);
	}

	/** Decodes the file sampled down by a power of two while it stays at least maxWidth x maxHeight. */
	public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = File.OpenInput(dir, fileName)) {
			BitmapFactory.decodeStream(in, null, o);
		}
		int sample = 1;
		while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
			sample *= 2;
		o = new BitmapFactory.Options();
		o.inSampleSize = sample;
		BitmapWrapper b = new BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			b.setObject(BitmapFactory.decodeStream(in, null, o));
		}
		return b;
	}
}
