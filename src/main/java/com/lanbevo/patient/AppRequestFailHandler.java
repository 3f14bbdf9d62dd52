/*
 * Reacts to failed HTTP requests. A 401 or 403 clears the saved password and opens the login
 * screen with "from" set to 1. Any other non-zero code shows the first message as a short toast,
 * which requires at least one message. Code 0 shows nothing.
 */
package com.lanbevo.patient;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.lanbevo.patient.activity.user.UserLoginActivity;
import com.lanbevo.patient.utils.UserUtils;
import com.pelvofen.httpclient.RequestFail;

class AppRequestFailHandler implements RequestFail {

	final AppContext appContext;

	AppRequestFailHandler(AppContext context) {
		appContext = context;
	}

	@Override
	public final void onRequestFail(boolean cancel, Activity activity, int errorCode, String... msg) {
		switch (errorCode) {
		case 401:
		case 403:
			UserUtils.setPassword("");
			Intent intent = new Intent(activity, UserLoginActivity.class);
			// The activity is started from the application context, not from an activity, which
			// requires the new-task flag.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("from", 1);
			appContext.startActivity(intent);
			break;
		default:
			if (errorCode != 0) {
				Toast.makeText(activity, msg[0], Toast.LENGTH_SHORT).show();
			}
		}
	}

}
