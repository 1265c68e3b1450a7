// Stand-in for the Appjolt SDK: logs the call and sends nothing.
package com.appjolt.sdk;

import android.app.Application;
import android.util.Log;

public final class Appjolt {
	public static void init(Application application) {
		Log.i("Appjolt", "init");
	}
}
