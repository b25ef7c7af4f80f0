package anywheresoftware.b4a.phone;

import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A Phone library's Phone, with the member that the app calls. */
public class Phone {
	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}
}
