package com.lanbevo.patient.activity.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbevo.patient.AppConfig;

class MoreMainActivity$1 implements View.OnClickListener {

	final MoreMainActivity activity;

	MoreMainActivity$1(MoreMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens AppConfig.articleUrl in any app that handles ACTION_VIEW for that link.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.articleUrl)));
	}
}
