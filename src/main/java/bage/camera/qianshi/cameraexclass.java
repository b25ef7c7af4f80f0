/*
 * Wraps one android.hardware.Camera for a B4A module: _initialize picks a camera id by facing,
 * opens it, points its preview at a new SurfaceView filling the panel, and posts the Ready result
 * to the main looper. _parameters is read once at open and is the only copy the getters and
 * setters touch, so nothing reaches the camera until _commitparameters. _startpreview,
 * _takepicture, _commitparameters and every parameter method need a successful _initialize first,
 * since they use _cam or _parameters directly; _release leaves _cam null until the next
 * _initialize.
 */
package bage.camera.qianshi;

import android.hardware.Camera;

import anywheresoftware.b4a.BA;

/**
 * Class module over android.hardware.Camera. _initialize opens the camera that faces the wanted
 * way, or the other one, shows its preview in the panel and raises <event>_Ready(success) on the
 * target module once it has returned; _takepicture raises <event>_PictureTaken(jpeg). The setters
 * change _parameters, which _commitparameters sends to the camera.
 */
public class cameraexclass {
public BA ba;
public Camera _cam = null;
public Camera.Parameters _parameters = null;
public Object _target = null;
public String _event = "";
public boolean _front = false;
/**
 * Counts opens and releases. A pending Ready is raised only while no other open or release came
 * after its own open.
 */
public int _generation = 0;
public static class _camerasize{
public int Width;
public int Height;
}
/**
 * Raises Ready on the UI thread after _initialize has returned.
 */
private static class ReadyMessage implements Runnable {
	private final cameraexclass camex;
	private final int generation;
	private final boolean success;
	public ReadyMessage(cameraexclass camex, int generation, boolean success) {
		this.camex = camex;
		this.generation = generation;
		this.success = success;
	}
	public void run() {
		// Example: _initialize posts generation 1; if _release runs before the handler does,
		// _generation is 2, so this message raises nothing.
		if (camex._generation == generation)
			anywheresoftware.b4a.keywords.Common.CallSubNew2(camex.ba, camex._target, camex._event + "_Ready", success);
	}
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,boolean _frontcamera,Object _targetmodule,String _eventname) throws Exception{
Camera.CameraInfo _info = new Camera.CameraInfo();
int _id = -1;
int _i = 0;
boolean _success = false;
android.view.SurfaceView _sv = null;
ba = _ba;
_target = _targetmodule;
_event = _eventname;
// Takes the lowest id whose facing matches; with _frontcamera false, any camera not facing front
// counts as a match.
for (_i = 0; _i < Camera.getNumberOfCameras(); _i++) {
Camera.getCameraInfo(_i, _info);
if ((_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) == _frontcamera) {
_id = _i;
break;
 };
}
// a device without a camera that faces the wanted way opens its first one
if (_id == -1 && Camera.getNumberOfCameras() > 0) {
_id = 0;
 };
if (_id > -1) {
// Read again because after the loop _info holds the last camera checked, which is not _id when the
// fallback to 0 was taken.
Camera.getCameraInfo(_id, _info);
_front = _info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
try {
_cam = Camera.open(_id);
_parameters = _cam.getParameters();
// the screen is portrait: turn the preview by the sensor's orientation, mirrored for the front
_cam.setDisplayOrientation(_front ? (360 - _info.orientation) % 360 : _info.orientation);
_sv = new android.view.SurfaceView(ba.context);
_panel.RemoveAllViews();
_panel.AddView(_sv, 0, 0, _panel.getWidth(), _panel.getHeight());
_cam.setPreviewDisplay(_sv.getHolder());
_success = true;
 } 
       catch (Exception e) {
			// Any failure after Camera.open is kept as the BA's last exception and the camera is
			// released, so Ready reports false.
			ba.setLastException(e);
_release();
 };
 };
// Bumped after a failed open's _release too, so the message posted below carries the newest
// generation and is not dropped; also reached with no camera at all, giving Ready(false).
_generation = _generation + 1;
BA.handler.post(new ReadyMessage(this, _generation, _success));
return "";
}
public String  _release() throws Exception{
_generation = _generation + 1;
if (_cam != null) {
// The preview stops before release; _cam is cleared, so a second _release only bumps the
// generation.
_cam.stopPreview();
_cam.release();
_cam = null;
 };
return "";
}
public String  _startpreview() throws Exception{
_cam.startPreview();
return "";
}
public String  _takepicture() throws Exception{
// Shutter and raw callbacks are null; only the JPEG bytes are raised as PictureTaken, with no
// generation check.
_cam.takePicture(null, null, new Camera.PictureCallback() {
	public void onPictureTaken(byte[] data, Camera camera) {
		anywheresoftware.b4a.keywords.Common.CallSubNew2(ba, _target, _event + "_PictureTaken", data);
	}
});
return "";
}
public String  _setcontinuousautofocus() throws Exception{
java.util.List<String> _modes = _parameters.getSupportedFocusModes();
if (_modes != null && _modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
_parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
 };
return "";
}
public String  _setjpegquality(int _quality) throws Exception{
_parameters.setJpegQuality(_quality);
return "";
}
public String  _commitparameters() throws Exception{
// Sends every pending change in one call; Android throws a RuntimeException if the camera rejects
// any of them.
_cam.setParameters(_parameters);
return "";
}
private static _camerasize _tocamerasize(Camera.Size _s) {
_camerasize _cs = new _camerasize();
_cs.Width = _s.width;
_cs.Height = _s.height;
return _cs;
}
public _camerasize  _getpicturesize() throws Exception{
return _tocamerasize(_parameters.getPictureSize());
}
public _camerasize[]  _getsupportedpicturessizes() throws Exception{
java.util.List<Camera.Size> _sizes = _parameters.getSupportedPictureSizes();
_camerasize[] _cs = new _camerasize[_sizes.size()];
for (int _i = 0; _i < _cs.length; _i++) {
_cs[_i] = _tocamerasize(_sizes.get(_i));
}
return _cs;
}
public String  _setpicturesize(int _width,int _height) throws Exception{
_parameters.setPictureSize(_width, _height);
return "";
}
public _camerasize  _getpreviewsize() throws Exception{
return _tocamerasize(_parameters.getPreviewSize());
}
/**
 * Uninitialized when the camera offers no flash modes.
 */
public anywheresoftware.b4a.objects.collections.List  _getsupportedflashmodes() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
java.util.List<String> _modes = _parameters.getSupportedFlashModes();
if (_modes != null) {
_l.setObject(new java.util.ArrayList<Object>(_modes));
 };
return _l;
}
public String  _getflashmode() throws Exception{
return _parameters.getFlashMode();
}
public String  _setflashmode(String _mode) throws Exception{
_parameters.setFlashMode(_mode);
return "";
}
}
