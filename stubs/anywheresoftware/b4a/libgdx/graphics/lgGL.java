package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.libgdx.LibGDX;

/** Stand-in for libGDX's GL calls that the app makes, on the frame bitmap. */
public class lgGL {
	public static final int GL_COLOR_BUFFER_BIT = 16384;
	private int clearColor;

	public void glClearColor(float r, float g, float b, float a) {
		clearColor = android.graphics.Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255));
	}

	public void glClear(int mask) {
		// Depth and stencil bits are ignored here; GL would clear those buffers too.
		if ((mask & GL_COLOR_BUFFER_BIT) != 0)
			LibGDX.frame.eraseColor(clearColor);
	}
}
