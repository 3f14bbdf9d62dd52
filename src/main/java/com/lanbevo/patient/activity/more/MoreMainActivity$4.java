package com.lanbevo.patient.activity.more;

import android.content.Intent;
import android.view.View;

class MoreMainActivity$4 implements View.OnClickListener {

	final MoreMainActivity activity;

	MoreMainActivity$4(MoreMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the feedback form on top of this screen.
		activity.startActivity(new Intent(activity, MoreFeedBackActivity.class));
	}
}
