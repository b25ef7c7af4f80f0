package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's ImageViewWrapper. */
public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
