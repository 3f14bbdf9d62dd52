package com.lanbevo.patient.activity.more;

import android.content.pm.PackageManager;
import android.view.View;

import com.lanbevo.patient.net.RequestBuilder;
import com.lanrelor.rubik.patient.R;

class MoreFeedBackActivity$2 implements View.OnClickListener {

	final MoreFeedBackActivity activity;

	MoreFeedBackActivity$2(MoreFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If the package lookup fails, problem stays empty and the typed content is not sent
		// either.
		String problem = "";
		try {

			// The typed content is followed by app label and version name filled into the
			// more_feedback_temp string.
			problem = (new StringBuilder(
					String.valueOf(activity.contentInput.getText().toString())))
					.append(activity.getString(R.string.more_feedback_temp,
						activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString(),
							activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName))
					.toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Sends feedback to the "U001022" API with the contact and the combined problem text.
		new RequestBuilder(activity).setApi("U001022")
				.setType(R.string.more_feedback_3).setEmptyAsDefault()
				.addParam("contact_way", activity.contactInput.getText().toString())
				.addParam("problem", problem).loadPage();
	}
}
