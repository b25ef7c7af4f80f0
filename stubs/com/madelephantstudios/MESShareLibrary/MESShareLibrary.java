package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the MESShareLibrary: shares a file through the system chooser. A failure to start
 * it reaches the caller.
 */
public class MESShareLibrary {
	public void sharebinary(BA ba, String uri, String type, String chooserTitle, String subject) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType(type);
		send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		send.putExtra(Intent.EXTRA_SUBJECT, subject);
		ba.activity.startActivity(Intent.createChooser(send, chooserTitle));
	}
}
