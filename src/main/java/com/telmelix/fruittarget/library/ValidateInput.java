/*
 * Asks the system ConnectivityManager for the active network; having none counts as offline, as
 * does one that is not yet connected.
 */
package com.telmelix.fruittarget.library;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ValidateInput {

	/**
	 * True when the device has a connected network.
	 */
	public boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}
}
