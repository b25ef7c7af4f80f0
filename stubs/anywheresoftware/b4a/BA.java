/*
 * Keeps one static sender that each callSub swaps in and restores, and rethrows a sub's exception
 * unwrapped.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's BA: a module's context. Events are raised by calling the sub
 * "_" + lower-case event name of the module class that loadHtSubs indexed; an activity BA raises
 * them through its process BA.
 */
public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	/** The event sender while a sub runs. */
	private static Object sender;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String packageName;
	private Class<?> module;
	private boolean activityPaused;
	private Exception lastException;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.packageName = packageName;
		applicationContext = context.getApplicationContext();
	}

	public void loadHtSubs(Class<?> cls) {
		module = cls;
	}

	/** The public sub "_" + lower-case name of the class, or null. */
	private static Method findSub(Class<?> cls, String sub) {
		String name = "_" + sub.toLowerCase(cul);
		for (Method m : cls.getMethods())
			if (m.getName().equals(name))
				return m;
		return null;
	}

	/** Calls the sub on target (a class for a code module or activity, else an instance). */
	public static Object callSub(Object target, Object eventSender, String sub, Object... params) {
		Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
		Method m = findSub(cls, sub);
		if (m == null)
			return null;
		Object previous = sender;
		sender = eventSender;
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sender = previous;
		}
	}

	/** An activity's BA shares its process BA's module, pause state and last exception. */
	private BA process() {
		return processBA == null ? this : processBA;
	}

	public boolean subExists(String sub) {
		return findSub(process().module, sub) != null;
	}

	public Object raiseEvent(Object eventSender, String event, Object... params) {
		return raiseEvent2(eventSender, false, event, false, params);
	}

	/** Events that do not allow it are dropped while the activity is paused. */
	public Object raiseEvent2(Object eventSender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (process().activityPaused && !allowDuringPause)
			return null;
		return callSub(process().module, eventSender, event, params);
	}

	public void setActivityPaused(boolean value) {
		activityPaused = value;
	}

	/** No hooks are registered in this runtime. */
	public boolean runHook(String method, Object target, Object[] args) {
		return false;
	}

	/** This runtime starts no activity for a result, so there is nothing to hand on. */
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public void setLastException(Exception e) {
		process().lastException = e;
	}

	public Exception getLastException() {
		return process().lastException;
	}

	public static Object getSender() {
		return sender;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
