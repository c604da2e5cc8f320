package com.vellanex.economicsref;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

	/**
	 * Reads the active network, stores its status text on the application object and returns it.
	 */
	public String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		String status = "Not connected to Internet";
		if (info != null && info.isConnected()) {
			status = "Connected to Internet";
		}
		((GlobalApplicationClass) context.getApplicationContext())
				.setNetworkStatus(status);
		return status;
	}
}
