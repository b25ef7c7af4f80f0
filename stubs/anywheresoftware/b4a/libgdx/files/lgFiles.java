package anywheresoftware.b4a.libgdx.files;

/** Stand-in for libGDX's Files: internal files are the assets, external ones under the external root. */
public class lgFiles {
	public lgFileHandle internal(String path) {
		return new lgFileHandle(path, true);
	}

	public lgFileHandle external(String path) {
		return new lgFileHandle(path, false);
	}
}
