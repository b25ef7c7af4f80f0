package anywheresoftware.b4a.admobwrapper;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AdMob banner (an ad service, not rebuilt): a grey box marked "AD" that shows
 * where the banner is. No ad is requested.
 */
public class AdViewWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName, String adUnitId) {
		TextView v = new TextView(ba.context);
		v.setText("AD");
		v.setGravity(Gravity.CENTER);
		v.setTextColor(0xFFFFFFFF);
		v.setBackgroundColor(0xFF808080);
		setObject(v);
	}

	/** There is no ad service behind this stand-in, so there is nothing to load. */
	public void LoadAd() {
	}
}
