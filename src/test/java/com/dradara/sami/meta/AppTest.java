/*
 * Robolectric tests that drive the app through broadcasts and activity lifecycles. Each test
 * checks the outcome by reading the log lines written under a tag.
 */
package com.dradara.sami.meta;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private static CoronaApplication app() {
		return (CoronaApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Joins the messages logged under the tag, with a "|" after each one, so the expected strings
	 * end in "|".
	 */
	private static String log(String tag) {
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) log += item.msg + "|";
		return log;
	}

	/**
	 * Sends each state as a phone-state broadcast, then idles the main looper so that the
	 * receivers have run before the assertions.
	 */
	private static void phoneState(String... states) {
		for (String state : states) app().sendBroadcast(new Intent(ACTION_PHONE_STATE_CHANGED).putExtra(EXTRA_STATE, state));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void appStartSetsKeyBeforeTrackingAndStartsAppjolt() {
		assertEquals("setAppsFlyerKey YOUR_APPSFLYER_DEV_KEY|sendTracking|", log("AppsFlyer"));
		assertEquals("init|", log("Appjolt"));
	}

	@Test
	public void gameScreenLoadsLuaAndTellsChartboostEachStep() {
		Robolectric.buildActivity(ChartboostActivity.class).setup().pause().stop().destroy();
		assertNotNull(app().getLuaState());
		assertEquals("startWithAppId YOUR_CHARTBOOST_APP_ID YOUR_CHARTBOOST_APP_SIGNATURE|"
				+ "onCreate|onStart|onResume|onPause|onStop|onDestroy|", log("Chartboost"));
	}

	@Test
	public void sendCallStateToCoronaLogsWhetherLuaStateIsThere() {
		// The first activity is never set up, so its call happens before any Lua state exists. The
		// second activity goes through setup first.
		Robolectric.buildActivity(ChartboostActivity.class).get().sendCallStateToCorona(3);
		Robolectric.buildActivity(ChartboostActivity.class).setup().get().sendCallStateToCorona(4);
		assertTrue(log("dradara").matches("sendCallStateToCorona: 3\\|maaaaaaaaal\\|.*sendCallStateToCorona: 4\\|bieeeeeeeen\\|"));
	}

	@Test
	public void phoneStatesBecomeCallEvents() {
		// Traced through PhonecallReceiver, these states give: incoming started, missed (IDLE
		// right after RINGING), incoming started, nothing (answered), incoming ended.
		phoneState("RINGING", "IDLE", "RINGING", "OFFHOOK", "IDLE");
		// This broadcast carries no number extra, so the saved number becomes null.
		app().sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
		// OFFHOOK from IDLE starts an outgoing call. The repeated OFFHOOK and IDLE are dropped as
		// unchanged states.
		phoneState("OFFHOOK", "OFFHOOK", "IDLE", "IDLE");
		assertEquals("onIncomingCallStarted|onMissedCall|onIncomingCallStarted|onIncomingCallEnded|"
				+ "onOutgoingCallStarted|onOutgoingCallEnded|", log(CallReceiver.TAG).replace("!", ""));
	}

	@Test
	public void incomingCallMutesTheGameOnceLuaIsLoaded() {
		phoneState("RINGING", "IDLE");
		assertTrue(log("dradara").contains("luaState is null, ignoring"));
		Robolectric.buildActivity(ChartboostActivity.class).setup();
		phoneState("RINGING");
		// A LuaJ assert that fails raises an error from call, which fails the test unless an
		// incoming call has set the volume to 0.
		app().getLuaState().load("assert(audio.volume == 0)", "=check");
		app().getLuaState().call(0, 0);
		phoneState("IDLE");
	}
}
