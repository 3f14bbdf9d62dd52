package com.lanbevo.patient.activity.more;

import android.view.View;

import com.lanbevo.patient.utils.UpdateUitl;

class MoreMainActivity$3 implements View.OnClickListener {

	final MoreMainActivity activity;

	MoreMainActivity$3(MoreMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The true argument is passed on each tap of the update button.
		UpdateUitl.updateApp(activity, true);
	}
}
