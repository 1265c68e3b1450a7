// Stand-in for the Corona engine's activity: runs the app's main.lua; it renders nothing.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

/**
 * Listeners get only onLoaded and onStarted here. No suspend, resume or exit calls are ever made.
 */
public class CoronaActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CoronaRuntime runtime = new CoronaRuntime();
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) listener.onLoaded(runtime);
		try {
			runtime.getLuaState().load(new String(getAssets().open("main.lua").readAllBytes()), "=main.lua");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		runtime.getLuaState().call(0, 0);
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) listener.onStarted(runtime);
	}
}
