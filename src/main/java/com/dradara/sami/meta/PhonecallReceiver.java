/*
 * Turns phone-state and outgoing-call broadcasts into call start, end and missed-call hooks for
 * subclasses. The fields are static so that lastState, savedNumber, callStartTime and isIncoming
 * carry over from one broadcast to the next. An outgoing-call broadcast only records the number,
 * and the next OFFHOOK reports it.
 */
package com.dradara.sami.meta;

import static android.telephony.TelephonyManager.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

/** Call broadcasts to call hooks; static, as Android makes a receiver per broadcast. */
public abstract class PhonecallReceiver extends BroadcastReceiver {

	private static String lastState = EXTRA_STATE_IDLE, savedNumber;
	private static Date callStartTime;
	private static boolean isIncoming;

	protected abstract void onIncomingCallStarted(Context ctx, String number, Date start);
	protected abstract void onOutgoingCallStarted(Context ctx, String number, Date start);
	protected abstract void onIncomingCallEnded(Context ctx, String number, Date start, Date end);
	protected abstract void onOutgoingCallEnded(Context ctx, String number, Date start, Date end);
	protected abstract void onMissedCall(Context ctx, String number, Date start);

	@Override
	public void onReceive(Context ctx, Intent intent)
	{
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			return;
		}
		String state = intent.getStringExtra(EXTRA_STATE);
		// Repeated states are dropped, so OFFHOOK followed by OFFHOOK gives only one start event.
		if (state.equals(lastState)) return;
		boolean wasRinging = lastState.equals(EXTRA_STATE_RINGING);
		lastState = state;
		if (state.equals(EXTRA_STATE_IDLE)) {
			// IDLE straight after RINGING means the call was never answered.
			if (wasRinging) onMissedCall(ctx, savedNumber, callStartTime);
			else if (isIncoming) onIncomingCallEnded(ctx, savedNumber, callStartTime, new Date());
			else onOutgoingCallEnded(ctx, savedNumber, callStartTime, new Date());
		} else if (!wasRinging) {
			// This branch runs only when leaving IDLE. RINGING to OFFHOOK is the answer to a call
			// that has already started, so it fires nothing.
			isIncoming = state.equals(EXTRA_STATE_RINGING);
			callStartTime = new Date();
			if (isIncoming) onIncomingCallStarted(ctx, savedNumber = intent.getStringExtra(EXTRA_INCOMING_NUMBER), callStartTime);
			else onOutgoingCallStarted(ctx, savedNumber, callStartTime);
		}
	}
}
