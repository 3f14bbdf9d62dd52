package com.lanbevo.patient.activity.more;

import android.content.Intent;
import android.view.View;

import com.lanbevo.patient.base.activity.WapActivity;
import com.lanrelor.rubik.patient.R;

class MoreMainActivity$2 implements View.OnClickListener {

	final MoreMainActivity activity;

	MoreMainActivity$2(MoreMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// WapActivity reads the page from the "url" extra and its heading from the "title" extra.
		activity.startActivity(new Intent(activity, WapActivity.class)
				.putExtra("url", activity.getString(R.string.hospital_law_rul))
				.putExtra("title", activity.getString(R.string.more_law)));
	}
}
