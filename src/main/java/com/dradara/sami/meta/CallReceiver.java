/*
 * Reacts to phone call events reported by the PhonecallReceiver base class. An incoming call
 * starting or a missed call makes sendCallStateToCorona run the Lua global mute inside the Corona
 * runtime, and the other events are only logged. The Lua state comes from CoronaApplication, so
 * events that arrive before the runtime has loaded are logged and dropped.
 */
package com.dradara.sami.meta;

import android.content.Context;
import android.util.Log;

import com.naef.jnlua.LuaState;

import java.util.Date;

public class CallReceiver extends PhonecallReceiver {

    public static final String TAG = CallReceiver.class.getSimpleName();

    @Override
    protected void onIncomingCallStarted(Context ctx, String number, Date start)
    {
        Log.e(TAG, "onIncomingCallStarted!!!!!!!!!!!!");
        sendCallStateToCorona(ctx, 1);
    }

    @Override
    protected void onOutgoingCallStarted(Context ctx, String number, Date start)
    {
        Log.e(TAG, "onOutgoingCallStarted");
    }

    @Override
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end)
    {
        Log.e(TAG, "onIncomingCallEnded");

    }

    @Override
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end)
    {
        Log.e(TAG, "onOutgoingCallEnded");
    }

    @Override
    protected void onMissedCall(Context ctx, String number, Date start)
    {
        Log.e(TAG, "onMissedCall!!!!!!!!!!!!!");
        sendCallStateToCorona(ctx, 2);
    }

    /**
     * The currentState argument (1 for an incoming call, 2 for a missed call) only reaches the
     * log, and both cases run the same Lua action.
     */
    public void sendCallStateToCorona(Context context, int currentState){
        Log.i("dradara", "sendCallStateToCorona: "+currentState);
        // The cast needs the application class to be CoronaApplication, and getLuaState returns
        // null until its runtime listener's onLoaded has stored the state.
        LuaState luaState = ((CoronaApplication)context.getApplicationContext()).getLuaState();
        String actionName = "mute";

        if(luaState != null)
        {
            Log.i("dradara","function called" + actionName);
            // Define a global Lua wrapper that invokes the action, then call it
            luaState.load("function CallFunction_fromNative() " + actionName + "() end", "=simple");
            // This call runs the loaded chunk, which only defines the global wrapper and does not
            // yet call the action.
            luaState.call(0,0);
            luaState.getGlobal("CallFunction_fromNative");
            // This call runs the wrapper, which in turn calls the global named by actionName.
            luaState.call(0,0);
        }
        else
        {
            Log.i("dradara","luaState is null, ignoring");
        }
    }

}
