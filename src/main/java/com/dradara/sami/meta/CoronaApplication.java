package com.dradara.sami.meta;

import android.app.Application;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.appjolt.sdk.Appjolt;
import com.appsflyer.AppsFlyerLib;
import com.naef.jnlua.LuaState;

/**
 * Other classes cast the application object to this type, so it must be the app's Application
 * class.
 */
public class CoronaApplication extends Application {
	LuaState luaState;
	
	/**
	 * Returns null until the Corona runtime reports onLoaded.
	 */
	public LuaState getLuaState()
	{
		return luaState;
	}

	@Override
	public void onCreate() 
	{
		//We store the LUAState once the project is loaded from the start
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeEventHandler());
		
		String devKey = "YOUR_APPSFLYER_DEV_KEY";			//AppsFlyer devKey
		AppsFlyerLib.setAppsFlyerKey(devKey);
		// The key must be set before tracking is sent.
		AppsFlyerLib.sendTracking(this.getApplicationContext());
		Appjolt.init(this);
	}

	/**
	 * A Corona runtime listener that stores the Lua state
	 * so that this application has the means to execute Lua code later from Java.
	 * To access the Lua state later, call getLuaState()
	 */
	private class CoronaRuntimeEventHandler
	implements CoronaRuntimeListener
	{
		@Override
	    public void onLoaded(CoronaRuntime runtime) 
	    {
			// Replaced on every load, so callers always get the current runtime's state.
			luaState = runtime.getLuaState(); // store lua state!
	    }

	    @Override
	    public void onStarted(CoronaRuntime runtime) 
	    {
	    }

	    @Override
	    public void onSuspended(CoronaRuntime runtime) 
	    {
	    }

	    @Override
	    public void onResumed(CoronaRuntime runtime) 
	    {
	    }

	    @Override
	    public void onExiting(CoronaRuntime runtime) 
	    {
	    }
	}
}
