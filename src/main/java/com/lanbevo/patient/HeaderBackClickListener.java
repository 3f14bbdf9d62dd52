/*
 * Handles taps on the header's small left button: it finishes the activity and, when
 * navigateOnBack is set, starts the header's targetClass.
 */
package com.lanbevo.patient;

import android.view.View;

import com.pelvofen.utils.ActivityUtils;

class HeaderBackClickListener implements View.OnClickListener {

	final HeaderView headerView;

	HeaderBackClickListener(HeaderView headerview) {
		this.headerView = headerview;
	}

	@Override
	public void onClick(View v) {
		headerView.activity.finish();
		if (headerView.navigateOnBack) {
			if (headerView.activity != null) {
				ActivityUtils.startActivity(headerView.activity, headerView.targetClass);
			}
		}
	}
}
