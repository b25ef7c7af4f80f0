/*
 * Runs the app's camera screen. It shows a live camera preview inside Android panels. After a
 * picture is taken, it crops the face into a circle, draws it with randomly generated result text
 * and progress bars on a libGDX stage, and can save that stage as a PNG under DCIM and share it.
 * The Android lifecycle callbacks at the top build the BA runtime objects, wait for the first
 * layout, and then raise named events (activity_create, activity_resume, activity_pause, key and
 * menu events) that the static underscore methods below handle. Nearly all state sits in static
 * fields or in fields reached through mostCurrent. Requests from the Android side reach the render
 * callback lg_render through the addimg, setdata and startcapture flags, and lg_render sends work
 * back to Android views through CallSubUI.
 */
package bage.camera.qianshi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgFrameBuffer;
import anywheresoftware.b4a.libgdx.graphics.lgNinePatch;
import anywheresoftware.b4a.libgdx.graphics.lgPixmap;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.scene2d.lgButton;
import anywheresoftware.b4a.libgdx.scene2d.lgImage;
import anywheresoftware.b4a.libgdx.scene2d.lgLabel;
import anywheresoftware.b4a.libgdx.scene2d.lgNinePatchDrawable;
import anywheresoftware.b4a.libgdx.scene2d.lgProgressBar;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.madelephantstudios.MESShareLibrary.MESShareLibrary;
import com.rootsoft.bitmaplibrary.BitmapLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand it menu items. The public static fields and
 * underscore methods are what the event system finds by name through processBA.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers below reach every
	 * instance field through it, so they depend on being called while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once for each onCreate. onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout of the process finishes. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Lets initializeProcessGlobals run its body once per process, however many activity instances
     * are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created by the first onCreate. It outlives activity recreation, so
	 * event lookup and raising go through it even before activityBA exists.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to layout. It is null until afterFirstLayout runs, and onResume
     * uses that to tell a first creation apart from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. It stays null when no items were added, which
     * onCreateOptionsMenu treats as having no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing. A later, non-first onCreate
     * finishes that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;

/**
 * Cached subExists results for the key handlers. They are boxed so that null can mean "not looked
 * up yet"; after the first key event the lookup is never repeated.
 */
private Boolean onKeySubExist = null , onKeyUpSubExist = null;
    /**
     * First half of creation. It sets up the window and the root layout, then starts polling for
     * the first layout; the events that fill the screen are raised later, from afterFirstLayout.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and registers the device scale.
        // Later creations reuse both, and instead close an older paused instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bage.camera.qianshi", "bage.camera.qianshi.main");
			// Registers this class's methods with processBA so that events can later be matched to
			// the static underscore handlers by name.
			processBA.loadHtSubs(this.getClass());
	        // Stores the display density in BALayout so that dip-based sizes convert to pixels for
	        // this device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// A different instance that is still alive is finished, so only the new one stays on
			// screen.
			if (p != null && p != this) { 
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// The title feature request must come before setContentView, which is why the window setup
		// runs before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) 
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		mostCurrent = this; 
        // Drops the process runtime's link to an activity runtime. afterFirstLayout sets it again
        // once the new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;

        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the new WaitForLayout actually does its work for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll begins here after 5 ms. Otherwise
        // the poll is left to the helper, which was handed wl as well.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Second half of creation, run by WaitForLayout once the root layout has a size. It builds
	 * activityBA and the activity wrapper, creates the globals, then raises activity_create and
	 * activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout. In that
        // case this instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bage.camera.qianshi", "bage.camera.qianshi.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the runtime's view id counter for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "bage.camera.qianshi.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then per-instance globals. _globals reads the activity's
        // width and height, so _activity must already exist and the layout must already be
        // measured.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with the first-time flag. The flag is then cleared, so every
        // later creation in the process passes false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create may have led to another instance becoming current;
		// activity_resume is raised only for the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the menu is invalidated through reflection so that items added
        // during activity_create get built into it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
       }
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
			// The action bar home button is enabled only when an activity_actionbarhomeclick
			// handler exists. Any reflection failure is just printed.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
			}
        } catch (Exception e) {
			e.printStackTrace();
        }
        
        boolean res = false;
		// A hook that returns true takes over building the menu; otherwise the collected items are
		// added. With no hook result and no items, res stays false and no menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			res = true;
        else if (menuItems != null) {
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar ask to appear in the action bar when there is room.
                    if (bmi.addToBar) {
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased so the listener raises a name like "<event>_click" that
			// matches the lowercased handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		res = true;
        }
        
		return res;
	}
    @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button is routed to activity_actionbarhomeclick and reported as
        // handled. Other items fall through to the framework, because their clicks already go
        // through B4AMenuItemsClickListener.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
	 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    // Returns true on every call so the menu is shown; hooks may change the menu before it
	    // appears.
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
	 }
	 protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
	 protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists, so the raise is skipped
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" with the item title as the sender, and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives the class object to code that needs a module reference; initializecamera passes it so
     * the camera's "Camera1" events are raised on this class.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Looked up once, on the first key press, and then reused for every later key.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, the back key is not handled inline. HandleKeyDelayed is posted
            // and the key is reported as consumed at once, so activity_keypress runs after
            // onKeyDown has returned.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // A null or true result consumes the key. A false result with BACK finishes the
                // activity, and false with any other key falls through to the default handling.
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                if (res == null || res.booleanValue())
                    return true;
                else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    @Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Like key down: a null or true result from activity_keyup consumes the key; otherwise
            // default handling runs.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res.booleanValue())
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent lets later calls to getIntent see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout has run; then no
        // pause event is raised.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as UserClosed, so it is true when the activity is going away and
        // false when it is only being paused.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes a pending ResumeMessage or WaitForLayout do nothing for this
        // instance.
        mostCurrent = null;
        // Only an instance that is paused but not finishing is remembered, so that the next
        // onCreate can close it if it is still alive.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Made current again before the resume event is posted. ResumeMessage compares against
        // this value.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted instead of raised directly, so activity_resume runs after onResume returns.
        	// ResumeMessage drops it if a pause or another instance has come in between.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA, which passes it on to whatever started the request; the
        // hook sees only the two codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Holds the activity weakly so that a pending message does not keep a finished instance in
     * memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume when no instance is current, or when the current one is not the
			// instance that posted this message.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Carries a back key press to a later handler pass; kc is set before posting.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
        /**
         * Same rules as the inline path in onKeyDown: null or true consumes the key, and false
         * with BACK finishes the activity.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res.booleanValue())
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
		
	}
    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then pins the measured size
     * into the layout params and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			// A second posted copy, or a run after the work is done, returns at once.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            // the layout has no size yet, poll again shortly
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the root keeps the size it first
			// got.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * True from onCreate or onResume until onPause clears mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        return main.mostCurrent != null;}
    /**
     * Runs _process_globals of each module once per process. Checked exceptions are wrapped in
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
       if (processGlobalsRun == false) {
	   // The flag is set before the calls, so a failing module does not cause them to run again.
	   processGlobalsRun = true;
		try {
main._process_globals();
		        		qianshi._process_globals();
starter._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
       }
    }
public Common __c = null;
	public LabelWrapper _label1 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Chooses which camera to open. It starts as true in _process_globals, buttonswitchcamera flips
 * it, and initializecamera overwrites it with camex._front after every open.
 */
public static boolean _frontcamera = false;
public cameraexclass _camex = null;
public PanelWrapper _paneltop = null;
public PanelWrapper _panelcamera = null;
public PanelWrapper _panelbottom = null;
public ButtonWrapper _buttonflash = null;
/**
 * Absolute path of the DCIM output folder, set in activity_create. It is used to build the file
 * URIs for the media scan and for sharing.
 */
public static String _outputfolder = "";
/**
 * An empty value means the current result has not been saved yet. Save and share check it to
 * decide whether to capture first; taking a new picture clears it, and lg_render sets it when it
 * writes the file.
 */
public static String _outputfilename = "";
/**
 * 0 means off, 1 on and 2 auto. The state picks flash images at index 2*state for normal and
 * 2*state+1 for pressed; for example, state 2 uses images 4 and 5.
 */
public static long _flashstate = 0L;
/**
 * Six flash images in the order off, off pressed, on, on pressed, auto, auto pressed, loaded in
 * activity_create.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _imgbtnflash = null;
public ButtonWrapper _buttonswitchcamera = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _imgbtnswitchcamera = null;
public ButtonWrapper _buttontake = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _imgbtntake = null;
public ImageViewWrapper _imgface = null;
public anywheresoftware.b4a.libgdx.LibGDX _lgdx = null;
public anywheresoftware.b4a.libgdx.graphics.lgGL _gl = null;
public anywheresoftware.b4a.libgdx.scene2d.lgStage _stage = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _viewgdx = null;
public Actions _actoractions = null;
/**
 * Virtual stage width, set to 720 in _globals. Stage coordinates below are in this 720 by 1280
 * space, with y counted from the bottom.
 */
public static float _screenwidth = 0f;
public static float _screenheight = 0f;
/**
 * Activity size in pixels, read in _globals after the layout is measured. The screen capture in
 * lg_render uses it to size the frame buffer.
 */
public static float _activitywidth = 0f;
public static float _activityheight = 0f;
/**
 * Set once a picture is processed. lg_render adds the head image on its next frame and clears the
 * flag, so the texture is built inside the render callback.
 */
public static boolean _addimg = false;
public lgImage _headimg = null;
/**
 * The head image's texture, disposed when the head image is removed.
 */
public anywheresoftware.b4a.libgdx.graphics.lgTexture _headtexture = null;
/**
 * Round head bitmap made by camera1_picturetaken and waiting for lg_render to turn it into the
 * head image.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _headbmp = null;
public anywheresoftware.b4a.libgdx.graphics.lgBitmapFont _font_hanzi = null;
/**
 * Once lg_create has run, this refers to the same font object as font_hanzi.
 */
public anywheresoftware.b4a.libgdx.graphics.lgBitmapFont _defaultfont = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _texturebackground = null;
public lgImage _imgbackground = null;
/**
 * Six caption labels. labeldata holds the six matching value labels, and labeldatastr holds their
 * texts.
 */
public anywheresoftware.b4a.libgdx.scene2d.lgLabel[] _label = null;
public anywheresoftware.b4a.libgdx.scene2d.lgLabel[] _labeldata = null;
public anywheresoftware.b4a.libgdx.scene2d.lgLabel _labelresult = null;
/**
 * Tells lg_render to copy data_labelresult and labeldatastr into the stage labels and bars on its
 * next frame.
 */
public static boolean _setdata = false;
public static String _data_labelresult = "";
/**
 * Six strings set by genresult. Entries 0 to 2 are numbers from 0 to 100 that lg_render also
 * parses for the bars; entries 3 to 5 are the children, hobby and pet texts.
 */
public static String[] _labeldatastr = null;
public anywheresoftware.b4a.libgdx.scene2d.lgButton _buttonshare = null;
public anywheresoftware.b4a.libgdx.scene2d.lgButton _buttonsave = null;
public anywheresoftware.b4a.libgdx.scene2d.lgButton _buttonretake = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture[] _texture_buttonshare = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture[] _texture_buttonsave = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture[] _texture_buttonretake = null;
/**
 * Two progress bar images: index 0 is the bar background and index 1 the filled part.
 */
public anywheresoftware.b4a.libgdx.graphics.lgTexture[] _textureprogressbar = null;
public lgProgressBar.lgProgressBarStyle _stylprogrbar = null;
/**
 * Three bars, one for each of the first three numeric values.
 */
public lgProgressBar[] _progrbar = null;
/**
 * Set by LabelTimerDealy_act once the helper label's delay has ended. lg_render then saves the
 * frame and clears the flag.
 */
public static boolean _startcapture = false;
/**
 * Chooses what happens after a capture: share when true, a saved-toast when false.
 */
public static boolean _needshare = false;
public bage.camera.qianshi.qianshi _qianshi = null;
public bage.camera.qianshi.starter _starter = null;

/**
 * Raises the "globals" event, which runs _globals for the current instance and gives it fresh
 * field objects.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Builds the camera screen. It loads the layout, readies the result word lists, makes sure the
 * output folder exists, loads the button images, adds the libGDX view and the ad banner, and hides
 * the result side until a picture is taken.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
float _screenratio = 0f;
float _pictureratio = 0f;
float _gdxw = 0f;
float _gdxh = 0f;
int _ww = 0;
int _hh = 0;
// Loading the "camera" layout fills the panel and button fields used below, so it must come before
// any of them is touched.
mostCurrent._activity.LoadLayout("camera",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Called before any result is generated; genresult later reads the qianshi arrays.
mostCurrent._qianshi._initary(mostCurrent.activityBA);
_outputfolder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/前世相机";
// The output folder under DCIM is created only when it does not exist yet.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/","前世相机")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"DCIM/前世相机");
 };
mostCurrent._imgbtnflash[(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"off1.png");
mostCurrent._imgbtnflash[(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"off2.png");
mostCurrent._imgbtnflash[(int) (2)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"on1.png");
mostCurrent._imgbtnflash[(int) (3)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"on2.png");
mostCurrent._imgbtnflash[(int) (4)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"auto1.png");
mostCurrent._imgbtnflash[(int) (5)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"auto2.png");
mostCurrent._imgbtnswitchcamera[(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"switch1.png");
mostCurrent._imgbtnswitchcamera[(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"switch2.png");
mostCurrent._imgbtntake[(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"take1.png");
mostCurrent._imgbtntake[(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"take2.png");
// Flash starts at state 0 (off) with image 0, until camera1_ready reads the camera's actual mode.
_flashstate = (long) (0);
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (_flashstate)].getObject()));
mostCurrent._buttonswitchcamera.SetBackgroundImage((Object)(mostCurrent._imgbtnswitchcamera[(int) (0)].getObject()));
mostCurrent._buttontake.SetBackgroundImage((Object)(mostCurrent._imgbtntake[(int) (0)].getObject()));
// The take button stays hidden until camera1_ready reports success.
mostCurrent._buttontake.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The "LG" event prefix routes the libGDX callbacks to lg_create, lg_render, lg_resize, lg_pause,
// lg_resume and lg_dispose.
mostCurrent._viewgdx = mostCurrent._lgdx.InitializeView(mostCurrent.activityBA,"LG");
// fit the libGDX view to the activity while keeping the virtual screen's aspect ratio
_screenratio = (float) ((double) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Example: the virtual ratio is 720/1280 = 0.5625. On a 1080x2160 screen (ratio 0.5) the view gets
// width 1080 and height 1280*1080/720 = 1920 at the top. On a 1200x1920 screen (0.625) it gets
// height 1920 and width 1080, centred at x = 60.
_pictureratio = (float) (_screenwidth/(double)_screenheight);
if (_pictureratio==_screenratio) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._viewgdx.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
 };
if (_pictureratio<_screenratio) { 
_gdxh = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
_gdxw = (float) (_screenwidth*(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)_screenheight));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._viewgdx.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gdxw)/(double)2),(int) (0),(int) (_gdxw),(int) (_gdxh));
 };
if (_pictureratio>_screenratio) { 
_gdxw = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_gdxh = (float) (_screenheight*(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)_screenwidth));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._viewgdx.getObject()),(int) (0),(int) (0),(int) (_gdxw),(int) (_gdxh));
 };
// The libGDX view stays hidden until a picture has been taken.
mostCurrent._viewgdx.setVisible(anywheresoftware.b4a.keywords.Common.False);
// pick the largest banner size that fits the screen width in dip
_ww = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)anywheresoftware.b4a.keywords.Common.Density);
// Example: 1080 px at density 3 is 360 dip, below 468, so a 320x50 dip banner is used; 800 dip
// gets 728x90.
if (_ww<468) { 
_ww = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320));
_hh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(_ww<728) { 
_ww = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (468));
_hh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
 }else {
_ww = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (728));
_hh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
// The banner is centred horizontally, with its bottom edge 5 px above the bottom of the activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_ww)/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_hh-5),_ww,_hh);
mostCurrent._adview1.LoadAd();
mostCurrent._label1.Initialize(mostCurrent.activityBA,"");
// label1 takes the banner's exact rectangle and is brought forward first, so the banner itself
// ends up on top of it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label1.getObject()),mostCurrent._adview1.getLeft(),mostCurrent._adview1.getTop(),mostCurrent._adview1.getWidth(),mostCurrent._adview1.getHeight());
mostCurrent._label1.BringToFront();
mostCurrent._adview1.BringToFront();
// Ad and label start hidden. picturetaken shows them and GobacktoCamera hides them again.
_ad_hide((Object)(""));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("请将轮廓线与头部对齐后拍照",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Back exits the whole application. The method returns false for every key, so the caller also
 * finishes the activity on back and gives other keys their default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return false;
}
/**
 * Pauses libGDX. The camera is released only while its panel is visible, which is the same
 * condition activity_resume uses to reopen it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._lgdx.Pause();
if (mostCurrent._panelcamera.getVisible()) { 
mostCurrent._camex._release();
 };
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._lgdx.Resume();
if (mostCurrent._panelcamera.getVisible()) { 
_initializecamera();
 };
return "";
}
public static String  _ad_hide(Object _sender) throws Exception{
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _ad_show(Object _sender) throws Exception{
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Turns a bitmap into a texture and wraps it in an image actor at (x, y). Width and height change
 * only when they are positive. The actor is added to the stage, and touchable actors get an
 * "ImageInput" listener. lg_render calls it with 241x241 at x = 239, which centres the head: 239 +
 * 120.5 is about 360.
 */
public static String  _addimagewithbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img,lgImage _limg,float _x,float _y,float _imgw,float _imgh,String _imgtag,boolean _touchable) throws Exception{
lgTexture _lgt = null;
InputListener _mil = null;
_lgt = _loadtexturefromimage(_img);
// The head is the only image added this way.
mostCurrent._headtexture = _lgt;
// The texture now belongs to headtexture. buttonretake_click disposes it after removing the actor.
_limg.Initialize4(processBA,_lgt,"Image");
_limg.setName(_imgtag);
if (_imgw>0) { 
_limg.setWidth(_imgw);
 };
if (_imgh>0) { 
_limg.setHeight(_imgh);
 };
_limg.setX(_x);
_limg.setY(_y);
mostCurrent._stage.AddActor(_limg);
if (_touchable) { 
_mil = new InputListener();
_mil.Initialize(processBA,"ImageInput");
_limg.addListener(_mil);
 };
return "";
}
/**
 * Creates a label style from defaultfont in the given colour, then scales the font, adds the label
 * and positions it. The label gets an empty event name, so it raises no events.
 */
public static String  _addlabel(anywheresoftware.b4a.libgdx.scene2d.lgLabel _tagtest,String _text,float _x,float _y,Color _fontcolor,float _labfontscale) throws Exception{
anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle _lls = null;
_lls = new anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle();
_lls.Initialize(mostCurrent._defaultfont,_fontcolor);
_tagtest.Initialize(processBA,_text,_lls,"");
_tagtest.SetFontScale2(_labfontscale);
mostCurrent._stage.AddActor(_tagtest);
_tagtest.setPosition(_x,_y);
return "";
}
/**
 * Same as addlabel, but with an event name. save and share use "LabelTimerDealy" so that the
 * label's act event reaches LabelTimerDealy_act.
 */
public static String  _addlabel2(anywheresoftware.b4a.libgdx.scene2d.lgLabel _tagtest,String _text,float _x,float _y,Color _fontcolor,float _labfontscale,String _tag) throws Exception{
anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle _lls = null;
_lls = new anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle();
_lls.Initialize(mostCurrent._defaultfont,_fontcolor);
_tagtest.Initialize(processBA,_text,_lls,_tag);
_tagtest.SetFontScale2(_labfontscale);
mostCurrent._stage.AddActor(_tagtest);
_tagtest.setPosition(_x,_y);
return "";
}
/**
 * Creates a horizontal bar from min to max in steps of 1, with a fixed height of 27 and a 0.5 s
 * animation. Values set later in lg_render therefore slide to their target from the start value.
 */
public static String  _addprogressbar(lgProgressBar _tag,float _x,float _y,float _w,int _min,int _max,float _value) throws Exception{
_tag.Initialize(processBA,_min,_max,(float) (1),anywheresoftware.b4a.keywords.Common.False,mostCurrent._stylprogrbar,"");
_tag.setX(_x);
_tag.setY(_y);
_tag.setHeight((float) (27));
_tag.setWidth(_w);
_tag.setAnimateDuration((float) (0.5));
_tag.setValue(_value);
mostCurrent._stage.AddActor(_tag);
return "";
}
/**
 * Cycles the flash through 0, 1, 2 and back to 0. setflash applies the mode to the camera and the
 * button image, then a toast names the new mode.
 */
public static String  _buttonflash_click() throws Exception{
_flashstate = _flashstate+1;
if (_flashstate==3) { 
_flashstate = (long) (0);};
_setflash(_flashstate);
switch (BA.switchObjectToInt(_flashstate,(long) (0),(long) (1),(long) (2))) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("闪光灯:关闭",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("闪光灯:打开",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("闪光灯:自动",anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * On press, shows the pressed image for the current state (index 1, 3 or 5).
 */
public static String  _buttonflash_down() throws Exception{
switch (BA.switchObjectToInt(_flashstate,(long) (0),(long) (1),(long) (2))) {
case 0: {
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (1)].getObject()));
 break; }
case 1: {
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (3)].getObject()));
 break; }
case 2: {
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (5)].getObject()));
 break; }
}
;
return "";
}
/**
 * On release, shows the normal image for the current state (index 0, 2 or 4).
 */
public static String  _buttonflash_up() throws Exception{
switch (BA.switchObjectToInt(_flashstate,(long) (0),(long) (1),(long) (2))) {
case 0: {
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (0)].getObject()));
 break; }
case 1: {
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (2)].getObject()));
 break; }
case 2: {
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (4)].getObject()));
 break; }
}
;
return "";
}
/**
 * The head actor is removed before its texture is disposed, so the stage no longer draws it.
 * GobacktoCamera goes through CallSubUI because it changes Android views, while this handler is
 * raised by a stage button.
 */
public static String  _buttonretake_click(boolean _pressed) throws Exception{
mostCurrent._headimg.remove();
mostCurrent._headtexture.dispose();
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"GobacktoCamera","");
return "";
}
/**
 * If this result has already been saved, only a toast is shown. Otherwise it schedules a capture
 * without sharing.
 */
public static String  _buttonsave_click(boolean _pressed) throws Exception{
lgLabel _tag = null;
if ((_outputfilename).equals("") == false) { 
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"ToastMsg_Show","照片已保存到图库");
 }else {
_needshare = anywheresoftware.b4a.keywords.Common.False;
// invisible label whose delay action triggers the capture in lg_Render
_tag = new lgLabel();
// An invisible label at (-10, -10) with a 0.3 s delay action. Its act events end in
// LabelTimerDealy_act, which starts the capture.
_addlabel2(_tag,"",(float) (-10),(float) (-10),mostCurrent._defaultfont.getColor().WHITE,(float) (1),"LabelTimerDealy");
_tag.addAction(mostCurrent._actoractions.Delay((float) (0.3)));
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"ToastMsg_Show","保存照片中...");
// The three buttons are hidden so they are left out of the captured image. lg_render shows them
// again after writing the file.
mostCurrent._buttonshare.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonretake.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same flow as save, but sets needshare, so lg_render shares the file after writing it. If the
 * file already exists, it is shared at once.
 */
public static String  _buttonshare_click(boolean _pressed) throws Exception{
lgLabel _tag = null;
if ((_outputfilename).equals("") == false) { 
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"SharePic","");
 }else {
_needshare = anywheresoftware.b4a.keywords.Common.True;
_tag = new lgLabel();
_addlabel2(_tag,"",(float) (-10),(float) (-10),mostCurrent._defaultfont.getColor().WHITE,(float) (1),"LabelTimerDealy");
_tag.addAction(mostCurrent._actoractions.Delay((float) (0.3)));
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"ToastMsg_Show","保存照片中...");
mostCurrent._buttonshare.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonretake.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The open camera is released before the other one is opened. initializecamera may correct
 * frontcamera to match the camera it actually opened.
 */
public static String  _buttonswitchcamera_click() throws Exception{
mostCurrent._camex._release();
_frontcamera = anywheresoftware.b4a.keywords.Common.Not(_frontcamera);
_initializecamera();
return "";
}
/**
 * Uses the event sender to find the button, then shows the pressed image at index 1.
 */
public static String  _buttonswitchcamera_down() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_b.SetBackgroundImage((Object)(mostCurrent._imgbtnswitchcamera[(int) (1)].getObject()));
return "";
}
public static String  _buttonswitchcamera_up() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_b.SetBackgroundImage((Object)(mostCurrent._imgbtnswitchcamera[(int) (0)].getObject()));
return "";
}
/**
 * Hiding the take button blocks repeat presses until camera1_ready shows it again. The file name
 * is cleared so the new result is captured fresh when it is saved or shared.
 */
public static String  _buttontake_click() throws Exception{
mostCurrent._buttontake.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._camex._takepicture();
_outputfilename = "";
return "";
}
public static String  _buttontake_down() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_b.SetBackgroundImage((Object)(mostCurrent._imgbtntake[(int) (1)].getObject()));
return "";
}
public static String  _buttontake_up() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_b.SetBackgroundImage((Object)(mostCurrent._imgbtntake[(int) (0)].getObject()));
return "";
}
/**
 * Decodes the JPEG bytes, makes the image upright and mirrors it for the front camera. It then
 * cuts out a round head image and generates the result, and switches from the camera panels to the
 * libGDX view with the ad shown.
 */
public static String  _camera1_picturetaken(byte[] _imagebytes) throws Exception{
File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
BitmapLibrary _bl = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _newbitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rl = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _acanvas = null;
_in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_imagebytes,(int) (0),_imagebytes.length);
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm.Initialize2((java.io.InputStream)(_in.getObject()));
// The camera is released, reopened and its preview restarted right after decoding, before the
// bitmap is processed.
mostCurrent._camex._release();
_initializecamera();
mostCurrent._camex._startpreview();
_bl = new BitmapLibrary();
// landscape sensor images are scaled down and turned upright
if (_bm.getWidth()>_bm.getHeight()) { 
// Example: 1920x1080 is scaled to 1920*480/1080 = 853 by 480, then turned 90 degrees for the back
// camera or 270 for the front, giving 480x853. Portrait images skip this block.
if (_bm.getHeight()>480) { 
_bm = _createscaledbitmap(_bm,(int) ((_bm.getWidth()*480)/(double)_bm.getHeight()),(int) (480));
 };
if (_frontcamera==anywheresoftware.b4a.keywords.Common.False) { 
_bm.setObject(_bl.rotateBitmap((android.graphics.Bitmap)(_bm.getObject()),(float) (90)));
 }else {
_bm.setObject(_bl.rotateBitmap((android.graphics.Bitmap)(_bm.getObject()),(float) (270)));
 };
 };
// mirror front camera pictures
if (_frontcamera==anywheresoftware.b4a.keywords.Common.True) { 
// The flipped copy is drawn into a new bitmap of the same size. The null source rectangle means
// the whole picture, and the flags flip it horizontally but not vertically.
_newbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_rl = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_acanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_newbitmap.InitializeMutable(_bm.getWidth(),_bm.getHeight());
_rl.Initialize((int) (0),(int) (0),_newbitmap.getWidth(),_newbitmap.getHeight());
_acanvas.Initialize2((android.graphics.Bitmap)(_newbitmap.getObject()));
_acanvas.DrawBitmapFlipped((android.graphics.Bitmap)(_bm.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rl.getObject()),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_bm = _newbitmap;
 };
mostCurrent._camex._release();
// The radius is 100 dip in pixels, so the round head image is 200 dip across.
mostCurrent._headbmp = _makeroundbitmap(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),_bm);
// genresult sets setdata and addimg is set last, so the next lg_render frame picks up both the
// data and the head image.
_genresult();
_hidecamera();
_ad_show((Object)(""));
mostCurrent._viewgdx.setVisible(anywheresoftware.b4a.keywords.Common.True);
_addimg = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Configures an opened camera. It sets focus, preview, JPEG quality 90 and a 640x480 picture size,
 * fits the panel height to the preview ratio, centres the panel, sets up the flash button and
 * shows the take button. On failure it only shows a toast.
 */
public static String  _camera1_ready(boolean _success) throws Exception{
double _ratio = 0;
long _newheight = 0L;
cameraexclass._camerasize _psize = null;
List _aflash = null;
if (_success) { 
mostCurrent._camex._setcontinuousautofocus();
mostCurrent._camex._startpreview();
mostCurrent._camex._setjpegquality((int) (90));
mostCurrent._camex._commitparameters();
_setpicsize((long) (640),(long) (480));
_psize = mostCurrent._camex._getpreviewsize();
if (_psize.Height>0 && _psize.Width>0) { 
_ratio = 0;
if (_psize.Height<_psize.Width) { 
_ratio = _psize.Height/(double)_psize.Width;
 }else {
_ratio = _psize.Width/(double)_psize.Height;
 };
_newheight = 0L;
// Example: a 1280x720 preview gives a ratio of 0.5625, so a 1080 px wide activity needs a panel
// 1080/0.5625 = 1920 px high.
_newheight = (long) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)_ratio);
// panel height must match the preview ratio; the camera is reopened after a resize
if (mostCurrent._panelcamera.getHeight()!=_newheight) { 
// After a resize, the method returns before the flash and take button setup, so those steps run
// only on a call where the panel height already matches.
mostCurrent._panelcamera.setHeight((int) (_newheight));
mostCurrent._camex._release();
_initializecamera();
if (true) return "";
 };
 };
// Centres the panel on the gap between the top and bottom panels. Example: top height 100, bottom
// top 1700 (a gap of 1600) and panel 1920 give top = 100 - 320/2 = -60.
mostCurrent._panelcamera.setTop((int) (mostCurrent._paneltop.getHeight()-(mostCurrent._panelcamera.getHeight()-(mostCurrent._panelbottom.getTop()-mostCurrent._paneltop.getHeight()))/(double)2));
_aflash = new List();
_aflash = mostCurrent._camex._getsupportedflashmodes();
// With no mode list, or only one mode, the flash button is hidden. Otherwise the current mode maps
// "on" to 1, "auto" to 2 and anything else to 0.
if (anywheresoftware.b4a.keywords.Common.Not(_aflash.IsInitialized())) { 
mostCurrent._buttonflash.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_aflash.getSize()==1) { 
mostCurrent._buttonflash.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._buttonflash.setVisible(anywheresoftware.b4a.keywords.Common.True);
switch (BA.switchObjectToInt(mostCurrent._camex._getflashmode(),"on","auto")) {
case 0: {
_setflash((long) (1));
 break; }
case 1: {
_setflash((long) (2));
 break; }
default: {
_setflash((long) (0));
 break; }
}
;
 };
 };
mostCurrent._buttontake.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("无法打开相机.",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Calls Bitmap.createScaledBitmap through reflection, with filtering on, and returns the result in
 * a new wrapper.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm,int _newwidth,int _newheight) throws Exception{
Reflection _metoda = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _smallbm = null;
_metoda = new Reflection();
_smallbm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_smallbm.setObject((android.graphics.Bitmap)(_metoda.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{(Object)(_bm.getObject()),(Object)(_newwidth),(Object)(_newheight),(Object)(anywheresoftware.b4a.keywords.Common.True)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _smallbm;
}
/**
 * Builds a name from the date, a space and the HHmmss time, ending in ".png". It changes the
 * shared DateTime formats as a side effect.
 */
public static String  _genoutputfilename() throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".png";
}
/**
 * Fills the result strings from random picks and sets setdata so lg_render shows them. Rnd
 * excludes its upper bound, so each array index stays below the array's length.
 */
public static String  _genresult() throws Exception{
long _m = 0L;
long _n = 0L;
long _y = 0L;
long _m1 = 0L;
long _y1 = 0L;
_setdata = anywheresoftware.b4a.keywords.Common.True;
// The title joins one random entry from each of three qianshi arrays.
_m = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._qianshi._arytime.length);
_n = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._qianshi._aryadj.length);
_y = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._qianshi._aryname.length);
_data_labelresult = mostCurrent._qianshi._arytime[(int) (_m)]+mostCurrent._qianshi._aryadj[(int) (_n)]+mostCurrent._qianshi._aryname[(int) (_y)];
// Rnd(0, 101) gives 0 to 100, which matches the 0 to 100 range of the bars.
_m = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (101));
_labeldatastr[(int) (0)] = BA.NumberToString(_m);
_m = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (101));
_labeldatastr[(int) (1)] = BA.NumberToString(_m);
_m = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (101));
_labeldatastr[(int) (2)] = BA.NumberToString(_m);
// number of sons and daughters
_m1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4));
// Each count is 0 to 3. Both zero gives the no-children text, one zero names only the other kind,
// and for example 1 and 3 gives "1个儿子, 3个女儿".
_y1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4));
if (_m1==0L && _y1==0L) { 
_labeldatastr[(int) (3)] = "没有子女";
 }else {
if (_m1==0L) { 
_labeldatastr[(int) (3)] = BA.NumberToString(_y1)+"个女儿";};
if (_y1==0L) { 
_labeldatastr[(int) (3)] = BA.NumberToString(_m1)+"个儿子";};
if (_m1>0L && _y1>0L) { 
_labeldatastr[(int) (3)] = BA.NumberToString(_m1)+"个儿子, "+BA.NumberToString(_y1)+"个女儿";};
 };
_n = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._qianshi._arylike.length);
_labeldatastr[(int) (4)] = mostCurrent._qianshi._arylike[(int) (_n)];
_n = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._qianshi._arypet.length);
_labeldatastr[(int) (5)] = mostCurrent._qianshi._arypet[(int) (_n)];
return "";
}
/**
 * Gives every instance field a fresh object and resets the static state. It runs through
 * initializeGlobals on each activity creation, after the layout has been measured, so the activity
 * size read here is real.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._label1 = new LabelWrapper();
_outputfolder = "";
_outputfilename = "";
mostCurrent._camex = new cameraexclass();
mostCurrent._paneltop = new PanelWrapper();
mostCurrent._panelcamera = new PanelWrapper();
mostCurrent._panelbottom = new PanelWrapper();
mostCurrent._buttonflash = new ButtonWrapper();
_flashstate = (long) (0);
mostCurrent._imgbtnflash = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d0 = mostCurrent._imgbtnflash.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbtnflash[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._buttonswitchcamera = new ButtonWrapper();
mostCurrent._imgbtnswitchcamera = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._imgbtnswitchcamera.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbtnswitchcamera[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._buttontake = new ButtonWrapper();
mostCurrent._imgbtntake = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._imgbtntake.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgbtntake[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._imgface = new ImageViewWrapper();
mostCurrent._lgdx = new anywheresoftware.b4a.libgdx.LibGDX();
mostCurrent._gl = new anywheresoftware.b4a.libgdx.graphics.lgGL();
mostCurrent._stage = new anywheresoftware.b4a.libgdx.scene2d.lgStage();
mostCurrent._viewgdx = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
mostCurrent._actoractions = new Actions();
// The virtual stage size that lg_resize, the view fitting in activity_create and the capture
// height all share.
_screenwidth = (float) (720);
_screenheight = (float) (1280);
_activitywidth = (float) (mostCurrent._activity.getWidth());
_activityheight = (float) (mostCurrent._activity.getHeight());
mostCurrent._headimg = new lgImage();
mostCurrent._headtexture = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._headbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_addimg = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._font_hanzi = new anywheresoftware.b4a.libgdx.graphics.lgBitmapFont();
mostCurrent._defaultfont = new anywheresoftware.b4a.libgdx.graphics.lgBitmapFont();
mostCurrent._texturebackground = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._imgbackground = new lgImage();
mostCurrent._label = new anywheresoftware.b4a.libgdx.scene2d.lgLabel[(int) (6)];
{
int d0 = mostCurrent._label.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._label[i0] = new anywheresoftware.b4a.libgdx.scene2d.lgLabel();
}
}
;
mostCurrent._labeldata = new anywheresoftware.b4a.libgdx.scene2d.lgLabel[(int) (6)];
{
int d0 = mostCurrent._labeldata.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._labeldata[i0] = new anywheresoftware.b4a.libgdx.scene2d.lgLabel();
}
}
;
mostCurrent._labelresult = new anywheresoftware.b4a.libgdx.scene2d.lgLabel();
_setdata = anywheresoftware.b4a.keywords.Common.False;
_data_labelresult = "";
mostCurrent._labeldatastr = new String[(int) (6)];
// Filled with empty strings so no entry is null before genresult runs.
java.util.Arrays.fill(mostCurrent._labeldatastr,"");
mostCurrent._buttonshare = new anywheresoftware.b4a.libgdx.scene2d.lgButton();
mostCurrent._buttonsave = new anywheresoftware.b4a.libgdx.scene2d.lgButton();
mostCurrent._buttonretake = new anywheresoftware.b4a.libgdx.scene2d.lgButton();
mostCurrent._texture_buttonshare = new anywheresoftware.b4a.libgdx.graphics.lgTexture[(int) (2)];
{
int d0 = mostCurrent._texture_buttonshare.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._texture_buttonshare[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
}
}
;
mostCurrent._texture_buttonsave = new anywheresoftware.b4a.libgdx.graphics.lgTexture[(int) (2)];
{
int d0 = mostCurrent._texture_buttonsave.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._texture_buttonsave[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
}
}
;
mostCurrent._texture_buttonretake = new anywheresoftware.b4a.libgdx.graphics.lgTexture[(int) (2)];
{
int d0 = mostCurrent._texture_buttonretake.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._texture_buttonretake[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
}
}
;
mostCurrent._textureprogressbar = new anywheresoftware.b4a.libgdx.graphics.lgTexture[(int) (2)];
{
int d0 = mostCurrent._textureprogressbar.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._textureprogressbar[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
}
}
;
mostCurrent._stylprogrbar = new lgProgressBar.lgProgressBarStyle();
mostCurrent._progrbar = new lgProgressBar[(int) (3)];
{
int d0 = mostCurrent._progrbar.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._progrbar[i0] = new lgProgressBar();
}
}
;
_startcapture = anywheresoftware.b4a.keywords.Common.False;
_needshare = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Reverses the switch made in camera1_picturetaken: hides the libGDX view and the ad, shows the
 * camera panels and reopens the camera.
 */
public static String  _gobacktocamera(Object _sender) throws Exception{
mostCurrent._viewgdx.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ad_hide((Object)(""));
_showcamera();
_initializecamera();
return "";
}
/**
 * Hiding panelcamera also stops activity_pause and activity_resume from touching the camera while
 * a result is shown.
 */
public static String  _hidecamera() throws Exception{
mostCurrent._paneltop.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelbottom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcamera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgface.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens the selected camera on panelcamera with the "Camera1" event prefix, then reads back which
 * camera was actually opened.
 */
public static String  _initializecamera() throws Exception{
mostCurrent._camex._initialize(mostCurrent.activityBA,mostCurrent._panelcamera,_frontcamera,main.getObject(),"Camera1");
_frontcamera = mostCurrent._camex._front;
return "";
}
/**
 * Builds a button style from two nine-patch drawables, one from each texture, sized bw by bh. The
 * button's event prefix is sub, so "ButtonShare" reaches buttonshare_click.
 */
public static String  _initimgbutton(anywheresoftware.b4a.libgdx.graphics.lgTexture _ot,anywheresoftware.b4a.libgdx.graphics.lgTexture _dt,float _bw,float _bh,anywheresoftware.b4a.libgdx.scene2d.lgButton _button,String _sub,String _btag) throws Exception{
lgButton.lgButtonStyle _style = null;
lgNinePatch _up = null;
lgNinePatch _over = null;
lgNinePatchDrawable _nupd = null;
lgNinePatchDrawable _ovpd = null;
_style = new lgButton.lgButtonStyle();
_up = new lgNinePatch();
_over = new lgNinePatch();
_up.InitializeWithTexture(_ot);
_over.InitializeWithTexture(_dt);
_nupd = new lgNinePatchDrawable();
_ovpd = new lgNinePatchDrawable();
_nupd.Initialize2(_up);
_ovpd.Initialize2(_over);
_style.Initialize(_nupd,_ovpd);
_style.SetDrawableSize(_bw,_bh);
_button.Initialize(processBA,_style,_sub);
_button.setName(_btag);
return "";
}
/**
 * Loads the two bar images as nine-patches with 4 px edges on each side. The background gets a
 * minimum height of 26 and 1 px side widths. The filled part is drawn through knobBefore, and no
 * knob is set.
 */
public static String  _initprogressbar() throws Exception{
lgNinePatch[] _nptexture = null;
int _i = 0;
lgNinePatchDrawable _npd = null;
lgNinePatchDrawable _npd2 = null;
_loadtexture(mostCurrent._textureprogressbar[(int) (0)],"progressbar1.png");
_loadtexture(mostCurrent._textureprogressbar[(int) (1)],"progressbar2.png");
_nptexture = new lgNinePatch[(int) (2)];
{
int d0 = _nptexture.length;
for (int i0 = 0;i0 < d0;i0++) {
_nptexture[i0] = new lgNinePatch();
}
}
;
{
final int step4 = 1;
final int limit4 = (int) (_nptexture.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_nptexture[_i].InitializeWithTexture3(mostCurrent._textureprogressbar[_i],(int) (4),(int) (4),(int) (4),(int) (4));
 }
};
_npd = new lgNinePatchDrawable();
_npd2 = new lgNinePatchDrawable();
_npd.Initialize2(_nptexture[(int) (0)]);
_npd2.Initialize2(_nptexture[(int) (1)]);
_npd.setMinHeight((float) (26));
_npd.setLeftWidth((float) (1));
_npd.setRightWidth((float) (1));
_npd2.setMinHeight((float) (26));
mostCurrent._stylprogrbar.Initialize(_npd,(Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._stylprogrbar.knobBefore = _npd2;
return "";
}
/**
 * Runs on each act of the helper label. Once its 0.3 s delay action has finished, it requests the
 * capture and removes the label, so the request happens once.
 */
public static String  _labeltimerdealy_act(float _delta) throws Exception{
lgLabel _tag = null;
_tag = (lgLabel)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
// once the delay action has finished, request the capture and drop the helper label
if (_tag.HasActions()==anywheresoftware.b4a.keywords.Common.False) { 
_startcapture = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._stage.getRoot().removeActor(_tag);
 };
return "";
}
/**
 * Builds the stage once the libGDX view is ready. It adds the background, font, six caption and
 * six value labels, the three buttons and the three bars.
 */
public static String  _lg_create() throws Exception{
Color[] _c = null;
int _i = 0;
mostCurrent._stage.Initialize(processBA,"");
_setbackgroundimage("back.png");
mostCurrent._font_hanzi.Initialize2(mostCurrent._lgdx.Files().internal("font.fnt"));
mostCurrent._font_hanzi.SetTextureFilter(lgBitmapFont.FILTER_Linear,lgBitmapFont.FILTER_Linear);
mostCurrent._font_hanzi.setColor(mostCurrent._font_hanzi.getColor().BLACK);
mostCurrent._font_hanzi.setMarkupEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._defaultfont = mostCurrent._font_hanzi;
_c = new Color[(int) (3)];
{
int d0 = _c.length;
for (int i0 = 0;i0 < d0;i0++) {
_c[i0] = new Color();
}
}
;
// Three colours: index 0 for the title, 1 for the captions and 2 for the values.
_c[(int) (0)].setRGBA((float) (0.823),(float) (0.247),(float) (0.024),(float) (1));
_c[(int) (1)].setRGBA((float) (0.196),(float) (0.196),(float) (0.196),(float) (1));
_c[(int) (2)].setRGBA((float) (0.455),(float) (0.137),(float) (0.012),(float) (1));
_addlabel(mostCurrent._labelresult,"",(float) (0),(float) (0),_c[(int) (0)],(float) (1.7));
// Rows sit about 85 units apart, from y 799 down to 373. The values of the first three rows start
// at x 539, to the right of the bars; the others start at x 217.
_addlabel(mostCurrent._label[(int) (0)],"颜值:",(float) (94),(float) (799),_c[(int) (1)],(float) (1.5));
_addlabel(mostCurrent._label[(int) (1)],"魅力:",(float) (94),(float) (713),_c[(int) (1)],(float) (1.5));
_addlabel(mostCurrent._label[(int) (2)],"名气:",(float) (94),(float) (629),_c[(int) (1)],(float) (1.5));
_addlabel(mostCurrent._label[(int) (3)],"子女:",(float) (94),(float) (543),_c[(int) (1)],(float) (1.5));
_addlabel(mostCurrent._label[(int) (4)],"爱好:",(float) (94),(float) (458),_c[(int) (1)],(float) (1.5));
_addlabel(mostCurrent._label[(int) (5)],"宠物:",(float) (94),(float) (373),_c[(int) (1)],(float) (1.5));
_addlabel(mostCurrent._labeldata[(int) (0)]," ",(float) (539),(float) (799),_c[(int) (2)],(float) (1.5));
_addlabel(mostCurrent._labeldata[(int) (1)]," ",(float) (539),(float) (713),_c[(int) (2)],(float) (1.5));
_addlabel(mostCurrent._labeldata[(int) (2)]," ",(float) (539),(float) (629),_c[(int) (2)],(float) (1.5));
_addlabel(mostCurrent._labeldata[(int) (3)]," ",(float) (217),(float) (543),_c[(int) (2)],(float) (1.5));
_addlabel(mostCurrent._labeldata[(int) (4)]," ",(float) (217),(float) (458),_c[(int) (2)],(float) (1.5));
_addlabel(mostCurrent._labeldata[(int) (5)]," ",(float) (217),(float) (373),_c[(int) (2)],(float) (1.5));
_loadtexture(mostCurrent._texture_buttonshare[(int) (0)],"btn_share_1.png");
_loadtexture(mostCurrent._texture_buttonshare[(int) (1)],"btn_share_2.png");
// All three buttons are 84x116 and share y = 173, at x = 105, 221 and 329.
_initimgbutton(mostCurrent._texture_buttonshare[(int) (0)],mostCurrent._texture_buttonshare[(int) (1)],(float) (84),(float) (116),mostCurrent._buttonshare,"ButtonShare","");
mostCurrent._buttonshare.setPosition((float) (105),(float) (173));
mostCurrent._stage.AddActor(mostCurrent._buttonshare);
_loadtexture(mostCurrent._texture_buttonsave[(int) (0)],"btn_save_1.png");
_loadtexture(mostCurrent._texture_buttonsave[(int) (1)],"btn_save_2.png");
_initimgbutton(mostCurrent._texture_buttonsave[(int) (0)],mostCurrent._texture_buttonsave[(int) (1)],(float) (84),(float) (116),mostCurrent._buttonsave,"ButtonSave","");
mostCurrent._buttonsave.setPosition((float) (221),(float) (173));
mostCurrent._stage.AddActor(mostCurrent._buttonsave);
_loadtexture(mostCurrent._texture_buttonretake[(int) (0)],"btn_take_1.png");
_loadtexture(mostCurrent._texture_buttonretake[(int) (1)],"btn_take_2.png");
_initimgbutton(mostCurrent._texture_buttonretake[(int) (0)],mostCurrent._texture_buttonretake[(int) (1)],(float) (84),(float) (116),mostCurrent._buttonretake,"ButtonReTake","");
mostCurrent._buttonretake.setPosition((float) (329),(float) (173));
mostCurrent._stage.AddActor(mostCurrent._buttonretake);
_initprogressbar();
{
final int step45 = 1;
final int limit45 = (int) (mostCurrent._progrbar.length-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
// Bar i sits at y = 799 - 85*i, which gives 799, 714 and 629 and lines up with the first three
// rows. Each bar runs from x 219 to 513.
_addprogressbar(mostCurrent._progrbar[_i],(float) (219),(float) (799-_i*85),(float) (294),(int) (0),(int) (100),(float) (0));
 }
};
return "";
}
/**
 * Disposes the stage and the textures loaded in lg_create.
 */
public static String  _lg_dispose() throws Exception{
mostCurrent._stage.dispose();
mostCurrent._texturebackground.dispose();
mostCurrent._texture_buttonshare[(int) (0)].dispose();
mostCurrent._texture_buttonshare[(int) (1)].dispose();
mostCurrent._texture_buttonsave[(int) (0)].dispose();
mostCurrent._texture_buttonsave[(int) (1)].dispose();
mostCurrent._texture_buttonretake[(int) (0)].dispose();
mostCurrent._texture_buttonretake[(int) (1)].dispose();
mostCurrent._textureprogressbar[(int) (0)].dispose();
mostCurrent._textureprogressbar[(int) (1)].dispose();
return "";
}
public static String  _lg_pause() throws Exception{
return "";
}
/**
 * Draws each frame and handles three handoffs. addimg adds the head image, setdata copies the
 * result into the labels and bars, and startcapture saves the drawn frame as a PNG, then shares it
 * or shows a toast.
 */
public static String  _lg_render() throws Exception{
lgFrameBuffer _frmbuf = null;
float _h2 = 0f;
lgPixmap _pixmap = null;
PixmapIO _pixio = null;
IntentWrapper _scanintent = null;
Phone _p = null;
mostCurrent._gl.glClearColor((float) (0),(float) (0),(float) (0),(float) (1));
mostCurrent._gl.glClear(android.opengl.GLES20.GL_COLOR_BUFFER_BIT);
if (_addimg) { 
// The head texture is created here, inside the render callback.
_addimagewithbitmap(mostCurrent._headbmp,mostCurrent._headimg,(float) (239),(float) (953),(float) (241),(float) (241),"",anywheresoftware.b4a.keywords.Common.False);
_addimg = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._stage.Act();
mostCurrent._stage.Draw();
if (_setdata) { 
mostCurrent._labelresult.setText(_data_labelresult);
// Centres the title horizontally: a preferred width of 300 gives x = 360 - 150 = 210, at y 900
// just below the head image.
mostCurrent._labelresult.setPosition((float) (_screenwidth/(double)2-mostCurrent._labelresult.getPrefWidth()/(double)2),(float) (900));
mostCurrent._progrbar[(int) (0)].setValue((float) (Double.parseDouble(mostCurrent._labeldatastr[(int) (0)])));
mostCurrent._progrbar[(int) (1)].setValue((float) (Double.parseDouble(mostCurrent._labeldatastr[(int) (1)])));
mostCurrent._progrbar[(int) (2)].setValue((float) (Double.parseDouble(mostCurrent._labeldatastr[(int) (2)])));
mostCurrent._labeldata[(int) (0)].setText(mostCurrent._labeldatastr[(int) (0)]);
mostCurrent._labeldata[(int) (1)].setText(mostCurrent._labeldatastr[(int) (1)]);
mostCurrent._labeldata[(int) (2)].setText(mostCurrent._labeldatastr[(int) (2)]);
mostCurrent._labeldata[(int) (3)].setText(mostCurrent._labeldatastr[(int) (3)]);
mostCurrent._labeldata[(int) (4)].setText(mostCurrent._labeldatastr[(int) (4)]);
mostCurrent._labeldata[(int) (5)].setText(mostCurrent._labeldatastr[(int) (5)]);
_setdata = anywheresoftware.b4a.keywords.Common.False;
 };
if (_startcapture) { 
_outputfilename = _genoutputfilename();
_frmbuf = new lgFrameBuffer();
// only the top 1192 of the 1280 virtual rows are saved, leaving out the button strip
_h2 = (float) (1192*(_activityheight/(double)_screenheight));
// Example: an activity 1920 px high gives h2 = 1192*1.5 = 1788. The read starts at y = 132 and
// covers the top 1788 rows.
anywheresoftware.b4a.keywords.Common.DoEvents();
_frmbuf.Initialize(lgFrameBuffer.FORMAT_RGBA8888,(int) (_activitywidth),(int) (_activityheight));
anywheresoftware.b4a.keywords.Common.DoEvents();
// The read comes after Draw in the same frame, so it gets this frame's pixels. The flip turns the
// bottom-up GL rows into a top-down image.
_pixmap = _frmbuf.GetDefaultFrameBufferPixmap((int) (0),(int) (_activityheight-_h2),(int) (_activitywidth),(int) (_h2),anywheresoftware.b4a.keywords.Common.True);
_pixio = new PixmapIO();
anywheresoftware.b4a.keywords.Common.DoEvents();
// Written under the external storage root, in the same folder that outputfolder names.
_pixio.WritePNG(mostCurrent._lgdx.Files().external("DCIM/前世相机/"+_outputfilename),_pixmap);
_pixmap.dispose();
_frmbuf.dispose();
// Brings back the buttons that save and share hid before the capture.
mostCurrent._buttonshare.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonretake.setVisible(anywheresoftware.b4a.keywords.Common.True);
// let the media scanner add the new picture to the gallery
_scanintent = new IntentWrapper();
// The scan request uses a file URI to the new PNG.
_scanintent.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._outputfolder,_outputfilename));
_p = new Phone();
_p.SendBroadcastIntent((android.content.Intent)(_scanintent.getObject()));
// Cleared so the capture runs once for each request.
_startcapture = anywheresoftware.b4a.keywords.Common.False;
if (_needshare==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"SharePic","");
_needshare = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"ToastMsg_Show","照片已保存到图库");
 };
 };
return "";
}
/**
 * The viewport is set to 720x1280 without keeping the aspect ratio, so it stretches to the view.
 * activity_create already gave the view that same aspect ratio.
 */
public static String  _lg_resize(int _width,int _height) throws Exception{
mostCurrent._stage.SetViewport(_screenwidth,_screenheight,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _lg_resume() throws Exception{
return "";
}
/**
 * Loads the file sampled down to about screen size. When asked, it rotates the bitmap by its EXIF
 * orientation: 3 by 180, 6 by 90 and 8 by 270 degrees. Other values leave it as loaded, and a read
 * failure is logged and the bitmap returned unrotated.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadbitmapsample2(String _dir,String _filename,boolean _needhandex) throws Exception{
ExifUtils _exif = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
BitmapLibrary _bl = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_dir,_filename,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// turn the bitmap upright according to its EXIF orientation
if (_needhandex) { 
_bl = new BitmapLibrary();
_exif = new ExifUtils();
try {
_exif.Initialize(_dir,_filename);
switch (BA.switchObjectToInt(_exif.getAttribute("Orientation"),BA.NumberToString(3),BA.NumberToString(6),BA.NumberToString(8))) {
case 0: {
_b.setObject(_bl.rotateBitmap((android.graphics.Bitmap)(_b.getObject()),(float) (180)));
 break; }
case 1: {
_b.setObject(_bl.rotateBitmap((android.graphics.Bitmap)(_b.getObject()),(float) (90)));
 break; }
case 2: {
_b.setObject(_bl.rotateBitmap((android.graphics.Bitmap)(_b.getObject()),(float) (270)));
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 };
return _b;
}
/**
 * The texture is loaded only when not yet initialised, so a reused texture keeps its first image.
 * The linear filter is set on every call.
 */
public static String  _loadtexture(anywheresoftware.b4a.libgdx.graphics.lgTexture _texture,String _name) throws Exception{
if (_texture.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_texture.Initialize(_name);};
_texture.SetFilter(lgTexture.FILTER_Linear,lgTexture.FILTER_Linear);
return "";
}
/**
 * Returns a new texture owned by the caller; addimagewithbitmap stores it in headtexture.
 */
public static anywheresoftware.b4a.libgdx.graphics.lgTexture  _loadtexturefromimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img) throws Exception{
File.OutputStreamWrapper _out = null;
byte[] _buf = null;
lgPixmap _lpm = null;
lgTexture _lgt = null;
// encode the bitmap as PNG and decode it again as a libGDX pixmap
_out = new File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (0));
// PNG is lossless, so the quality of 100 has no effect on the encoding.
_img.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
_buf = _out.ToBytesArray();
_lpm = new lgPixmap();
_lpm.InitializeWithArray(_buf,(int) (0),_buf.length);
_lgt = new lgTexture();
_lgt.InitializeWithPixmap(_lpm);
// The texture has taken the pixels, so the pixmap is no longer needed.
_lpm.dispose();
_lgt.SetFilter(lgTexture.FILTER_Linear,lgTexture.FILTER_Linear);
return _lgt;
}
/**
 * Returns a transparent square bitmap of side 2*radius holding a circular crop of the picture's
 * centre. Example: a radius of 300 gives 600x600.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _makeroundbitmap(float _radius,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _noutput = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _paintarea = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _mpath = null;
JavaObject _jp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectdest = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rl = null;
long _w = 0L;
long _h = 0L;
long _tt = 0L;
_noutput = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_noutput.InitializeMutable((int) (2*_radius),(int) (2*_radius));
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize2((android.graphics.Bitmap)(_noutput.getObject()));
_paintarea = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_paintarea.Initialize((int) (0),(int) (0),_noutput.getWidth(),_noutput.getHeight());
_canvas.DrawRect((android.graphics.Rect)(_paintarea.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// clip everything drawn afterwards to a circle
_mpath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// A clockwise circle centred at (radius, radius) becomes the clip for the draw below.
_mpath.Initialize((float) (0),(float) (0));
_jp = new JavaObject();
_jp.setObject((Object)(_mpath.getObject()));
_jp.RunMethod("addCircle",new Object[]{(Object)(_radius),(Object)(_radius),(Object)(_radius),(Object)("CW")});
_canvas.ClipPath((android.graphics.Path)(_mpath.getObject()));
_rectdest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rectdest.Initialize((int) (0),(int) (0),_canvas.getBitmap().getWidth(),_canvas.getBitmap().getHeight());
// centred square crop of 70% of the shorter side
_w = _bm.getWidth();
// Example: 480x853 gives tt = 336 and a source rectangle of (72, 258, 408, 594), scaled to fill
// the whole circle square.
_h = _bm.getHeight();
_tt = (long) (_w*0.7);
if (_w<_h) { 
_tt = (long) (_w*0.7);}
else {
_tt = (long) (_h*0.7);};
_rl = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rl.Initialize((int) ((_w-_tt)/(double)2),(int) ((_h-_tt)/(double)2),(int) ((_w-_tt)/(double)2+_tt),(int) (_tt+(_h-_tt)/(double)2));
_canvas.DrawBitmap((android.graphics.Bitmap)(_bm.getObject()),(android.graphics.Rect)(_rl.getObject()),(android.graphics.Rect)(_rectdest.getObject()));
return _canvas.getBitmap();
}
/**
 * The front camera is the first choice when the process starts.
 */
public static String  _process_globals() throws Exception{
_frontcamera = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Loads the texture, places the image at the stage origin at its natural size, and moves it to the
 * back of the draw order.
 */
public static String  _setbackgroundimage(String _name) throws Exception{
_loadtexture(mostCurrent._texturebackground,_name);
mostCurrent._imgbackground.Initialize4(processBA,mostCurrent._texturebackground,"");
mostCurrent._imgbackground.setX((float) (0));
mostCurrent._imgbackground.setY((float) (0));
mostCurrent._stage.AddActor(mostCurrent._imgbackground);
mostCurrent._imgbackground.toBack();
return "";
}
/**
 * Sets both the button image and the camera mode for states 0 to 2, then commits and stores the
 * state. Any other value only commits and stores it.
 */
public static String  _setflash(long _i) throws Exception{
switch (BA.switchObjectToInt(_i,(long) (0),(long) (1),(long) (2))) {
case 0: {
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (0)].getObject()));
mostCurrent._camex._setflashmode("off");
 break; }
case 1: {
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (2)].getObject()));
mostCurrent._camex._setflashmode("on");
 break; }
case 2: {
mostCurrent._buttonflash.SetBackgroundImage((Object)(mostCurrent._imgbtnflash[(int) (4)].getObject()));
mostCurrent._camex._setflashmode("auto");
 break; }
}
;
mostCurrent._camex._commitparameters();
_flashstate = _i;
return "";
}
/**
 * Does nothing when the current size already matches. Otherwise it uses an exact match if one is
 * supported, or else the first listed size wider than requested. Example: asking for 640x480 from
 * 320x240, 800x600 and 1280x720 picks 800x600; if no size is wider, the size is left as it was.
 */
public static String  _setpicsize(long _w,long _h) throws Exception{
cameraexclass._camerasize _ps = null;
cameraexclass._camerasize[] _s = null;
long _i = 0L;
_ps = mostCurrent._camex._getpicturesize();
if (_ps.Width!=_w || _ps.Height!=_h) { 
_s = mostCurrent._camex._getsupportedpicturessizes();
// exact match first
{
final long step4 = 1;
final long limit4 = (long) (_s.length-1);
_i = (long) (0);
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((long)(0 + _i + step4))  ) {
if (_s[(int) (_i)].Width==_w && _s[(int) (_i)].Height==_h) { 
mostCurrent._camex._setpicturesize((int) (_w),(int) (_h));
mostCurrent._camex._commitparameters();
if (true) return "";
 };
 }
};
// otherwise the first size that is wider than requested
{
final long step10 = 1;
final long limit10 = (long) (_s.length-1);
_i = (long) (0);
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((long)(0 + _i + step10))  ) {
if (_s[(int) (_i)].Width>_w) { 
mostCurrent._camex._setpicturesize(_s[(int) (_i)].Width,_s[(int) (_i)].Height);
mostCurrent._camex._commitparameters();
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * Shares the saved PNG through its file URI. Any exception is recorded and shown in a message box
 * instead of being thrown.
 */
public static String  _sharepic(Object _sender) throws Exception{
MESShareLibrary _share = null;
try {
_share = new MESShareLibrary();
_share.sharebinary(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._outputfolder,_outputfilename),"image/png","共享给...","前世相机测试结果");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox("您的设备上还没有安装可分享文件的APP","错误",mostCurrent.activityBA);
 };
return "";
}
public static String  _showcamera() throws Exception{
mostCurrent._paneltop.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelbottom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelcamera.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgface.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reached through CallSubUI from the stage handlers and lg_render. libGDX is paused while the
 * toast is shown and resumed afterwards.
 */
public static String  _toastmsg_show(Object _msg) throws Exception{
mostCurrent._lgdx.Pause();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToString(_msg),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lgdx.Resume();
return "";
}
}
