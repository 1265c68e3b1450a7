// Stand-in for the AppsFlyer tracking SDK: logs each call and sends nothing.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {
	public static void setAppsFlyerKey(String devKey) {
		Log.i("AppsFlyer", "setAppsFlyerKey " + devKey);
	}

	public static void sendTracking(Context context) {
		Log.i("AppsFlyer", "sendTracking");
	}
}
