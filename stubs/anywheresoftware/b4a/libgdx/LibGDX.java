package anywheresoftware.b4a.libgdx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.files.lgFiles;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Stand-in for libGDX for B4A, not a renderer: no GL. Its view raises <event>_Create once it is
 * first shown with a size, <event>_Resize(width, height), then <event>_Render every frame while it
 * is shown and not paused, and <event>_Dispose when it goes with its finishing activity. Drawing
 * goes with android.graphics to the frame bitmap of the view that renders.
 */
public class LibGDX {
	/** The frame of the view that is rendering, which GL calls and the stage draw on. */
	public static Bitmap frame;
	/** Seconds since the previous frame. */
	public static float deltaTime;
	/** The stage that gets the view's touches. */
	public static lgStage input;
	private Surface view;

	private static class Surface extends View implements Runnable {
		private final BA ba;
		private final String event;
		private Bitmap bitmap;
		private boolean created, paused, scheduled;
		private long last;

		Surface(BA ba, String event) {
			super(ba.context);
			this.ba = ba;
			this.event = event;
		}

		/** Raised even while the activity is paused: the frames stop by themselves then. */
		void raise(String name, Object... params) {
			ba.raiseEvent2(null, true, event + name, false, params);
		}

		/**
		 * Frames run on the UI thread here, posted about every 16 ms, while libGDX renders on its
		 * own GL thread.
		 */
		void schedule() {
			if (!scheduled && !paused && getVisibility() == VISIBLE) {
				scheduled = true;
				BA.handler.postDelayed(this, 16);
			}
		}

		@Override
		public void setVisibility(int visibility) {
			super.setVisibility(visibility);
			schedule();
		}

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			schedule();
		}

		public void run() {
			scheduled = false;
			if (paused || !isShown())
				return;
			if (getWidth() > 0) {
				long now = SystemClock.uptimeMillis();
				if (bitmap == null || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
					frame = bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
					if (!created)
						raise("_create");
					created = true;
					raise("_resize", getWidth(), getHeight());
					last = now;
				}
				frame = bitmap;
				deltaTime = (now - last) / 1000f;
				last = now;
				raise("_render");
				invalidate();
			}
			schedule();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (bitmap != null)
				canvas.drawBitmap(bitmap, 0, 0, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (input != null)
				input.touch(e.getActionMasked(), e.getX(), e.getY(), getWidth(), getHeight());
			return true;
		}
	}

	public ConcreteViewWrapper InitializeView(BA ba, String eventName) {
		view = new Surface(ba, eventName.toLowerCase(BA.cul));
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(view);
		return w;
	}

	/** Pauses the frames; when the activity is finishing, the view goes and raises Dispose. */
	public void Pause() {
		view.paused = true;
		view.raise("_pause");
		if (view.created && view.ba.activity.isFinishing()) {
			view.created = false;
			view.raise("_dispose");
		}
	}

	public void Resume() {
		view.paused = false;
		view.raise("_resume");
		view.schedule();
	}

	/** Runs the sub with its argument on the UI thread. */
	public void CallSubUI(BA ba, String sub, Object argument) {
		BA.handler.post(() -> ba.raiseEvent(null, sub, argument));
	}

	public lgFiles Files() {
		return new lgFiles();
	}
}
