/*
 * Builds the More screen, with four buttons that each get a small static listener holding the
 * activity. They open the article URL through the system, show the law page in WapActivity, call
 * UpdateUitl.updateApp, or open the feedback screen. The header shows a home button and title, and
 * the version line is filled from the package's versionName.
 */
package com.lanbevo.patient.activity.more;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.base.activity.WapActivity;
import com.lanbevo.patient.utils.UpdateUitl;
import com.lanrelor.rubik.patient.R;

/**
 * 更多页面
 */

public class MoreMainActivity extends BaseActivity {

	TextView versionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_more_main);
		versionView = (TextView) findViewById(R.id.tv_version);

		findViewById(R.id.tv_wx).setOnClickListener(new ArticleLinkClickListener(this));

		findViewById(R.id.btn_law).setOnClickListener(new LawClickListener(this));

		findViewById(R.id.btn_update).setOnClickListener(new UpdateClickListener(this));

		findViewById(R.id.btn_feedback).setOnClickListener(
				new FeedbackClickListener(this));

		new HeaderView(this).showHomeButton().setTitle(R.string.more_title);

		// If the package lookup throws, the stack trace is printed and the version line keeps
		// whatever text the layout gave it.
		try {
			versionView.setText(getString(R.string.version_info,
					getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Starts an ACTION_VIEW intent so the system picks an app to open the configured article
	 * address.
	 */
	static class ArticleLinkClickListener implements View.OnClickListener {

		final MoreMainActivity activity;

		ArticleLinkClickListener(MoreMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// If no installed app can handle the URI, startActivity throws
			// ActivityNotFoundException.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.articleUrl)));
		}
	}

	static class LawClickListener implements View.OnClickListener {

		final MoreMainActivity activity;

		LawClickListener(MoreMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Passes the page address and title as the "url" and "title" extras, so these keys
			// must match what WapActivity reads.
			activity.startActivity(new Intent(activity, WapActivity.class)
					.putExtra("url", activity.getString(R.string.hospital_law_rul))
					.putExtra("title", activity.getString(R.string.more_law)));
		}
	}

	static class UpdateClickListener implements View.OnClickListener {

		final MoreMainActivity activity;

		UpdateClickListener(MoreMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Runs on every tap, with the true flag passed unchanged to UpdateUitl.
			UpdateUitl.updateApp(activity, true);
		}
	}

	static class FeedbackClickListener implements View.OnClickListener {

		final MoreMainActivity activity;

		FeedbackClickListener(MoreMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Opens the feedback screen, which finishes itself after a submission result arrives
			// and so returns here.
			activity.startActivity(new Intent(activity, MoreFeedBackActivity.class));
		}
	}
}
