package com.lanbevo.patient.activity.more;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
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

		// Each button opens a different target: article link, law page, update check and feedback
		// screen.
		findViewById(R.id.tv_wx).setOnClickListener(new MoreMainActivity$1(this));

		findViewById(R.id.btn_law).setOnClickListener(new MoreMainActivity$2(this));

		findViewById(R.id.btn_update).setOnClickListener(new MoreMainActivity$3(this));

		findViewById(R.id.btn_feedback).setOnClickListener(
				new MoreMainActivity$4(this));

		new HeaderView(this).showHomeButton().setTitle(R.string.more_title);

		// If the package is not found the version text is left as laid out in the layout, and the
		// screen still opens.
		try {
			versionView.setText(getString(R.string.version_info,
					getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

}
