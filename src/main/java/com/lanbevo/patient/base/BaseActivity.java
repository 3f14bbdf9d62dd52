package com.lanbevo.patient.base;

import android.app.Activity;
import android.view.MotionEvent;

import com.lanbevo.patient.utils.Analytics;

/**
 * Every activity that extends this class reports its resume and pause to Analytics.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		// The report is made after super.onResume(), so it runs only once the framework has
		// resumed the activity.
		Analytics.onActivityResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onActivityPause(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

}
