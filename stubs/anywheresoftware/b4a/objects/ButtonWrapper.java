package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

/** Stand-in for the B4A runtime's ButtonWrapper. */
public class ButtonWrapper extends ViewWrapper<Button> {
	public void SetBackgroundImage(Object bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), (Bitmap) bitmap));
	}
}
