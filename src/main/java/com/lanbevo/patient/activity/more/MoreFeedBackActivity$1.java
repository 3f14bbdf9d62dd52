package com.lanbevo.patient.activity.more;

import android.text.Editable;
import android.text.TextUtils;

import com.lanbevo.patient.ui.TextWatcherAdapter;

class MoreFeedBackActivity$1 extends TextWatcherAdapter {

	final MoreFeedBackActivity activity;

	MoreFeedBackActivity$1(MoreFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both content and contact must be non-empty; clearing either one disables submit again.
		activity.submitButton
				.setEnabled(!TextUtils.isEmpty(activity.contentInput.getText())
						&& !TextUtils.isEmpty(activity.contactInput.getText()));
	}
}
