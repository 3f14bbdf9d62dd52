/*
 * Base activity that reports each resume and pause to Analytics, and closes itself when relaunched
 * with an intent whose exit extra is true.
 */
package com.lanbevo.patient.base;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.lanbevo.patient.utils.Analytics;

public class BaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onActivityResume(this);
	}

	/**
	 * 强制更新时选择退出: UpdateUitl带着exit=true回到首页, 首页随之关闭.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing exit extra defaults to false, so ordinary new intents keep the activity open.
		if (intent.getBooleanExtra("exit", false)) {
			finish();
		}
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
