/*
 * FragmentActivity counterpart of BaseActivity. It reports resume and pause to Analytics after
 * calling super, but it has no exit handling in onNewIntent, and its touch override only
 * delegates.
 */
package com.lanbevo.patient.base;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import com.lanbevo.patient.utils.Analytics;

public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onResume() {
		super.onResume();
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
