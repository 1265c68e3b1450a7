/*
 * Hosts the Corona app and keeps the Chartboost SDK in step with the activity lifecycle. onCreate
 * starts Chartboost with an app ID and signature and then reports the session start. Each later
 * lifecycle callback calls the superclass first and then the Chartboost method of the same name.
 */
package com.dradara.sami.meta;

import android.os.Bundle;
import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.chartboost.sdk.Chartboost;
import com.naef.jnlua.LuaState;

public class ChartboostActivity extends CoronaActivity {
	LuaState luaState;
	private static int currentState = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cbAppID 	= "YOUR_CHARTBOOST_APP_ID";
        String cbAppSignature  	= "YOUR_CHARTBOOST_APP_SIGNATURE";

        // Chartboost is configured here, before Chartboost.onCreate and the later lifecycle
        // forwards report to it.
        Chartboost.startWithAppId(this, cbAppID, cbAppSignature);
		//Notify the beginning of a user session.
		Chartboost.onCreate(this);
    }
    
    /**
     * Only fetches the application's Lua state, keeps it in the luaState field and logs whether it
     * was available. The argument appears only in the first log line.
     */
    public void sendCallStateToCorona(int currentState){
		Log.i("dradara", "sendCallStateToCorona: "+currentState);
		luaState = ((CoronaApplication)getApplication()).getLuaState();
		if(luaState != null)
		{
			Log.i("dradara", "bieeeeeeeen");
		}
		else
		{
			Log.e("dradara", "maaaaaaaaal");
		}
    }

    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
        Log.i("dradara", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);
        Log.i("dradara", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(this);
        Log.i("dradara", "onPause");
    }


    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
        Log.i("dradara", "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
        Log.i("dradara", "onDestroy");
    }
}
