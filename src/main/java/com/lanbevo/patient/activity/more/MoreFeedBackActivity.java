/*
 * Lets the user send feedback text together with contact details. One watcher on both text fields
 * enables submit only while both are non-empty. On click, a suffix holding the app label and
 * version is appended to the feedback, and both values are posted to the U001022 API through
 * RequestBuilder. onDataLoaded, called with the result, closes the screen.
 */
package com.lanbevo.patient.activity.more;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanbevo.patient.ui.TextWatcherAdapter;
import com.lanrelor.rubik.patient.R;

public class MoreFeedBackActivity extends BaseLoadingActivity {
	EditText contentInput;

	EditText contactInput;

	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_more_feedback);
		contentInput = (EditText) findViewById(R.id.tv_content);
		contactInput = (EditText) findViewById(R.id.tv_info);
		submitButton = (Button) findViewById(R.id.btn_submit);
		// The submit button starts disabled (layout) until the watcher sees both fields filled.
		submitButton.setOnClickListener(new SubmitClickListener(this));

		new HeaderView(this).setTitle(R.string.more_feedback);

		contentInput.addTextChangedListener(inputWatcher);
		contactInput.addTextChangedListener(inputWatcher);
	}

	/**
	 * Field initialisers run at construction, before onCreate, so this watcher already exists when
	 * onCreate registers it on both fields.
	 */
	private TextWatcher inputWatcher = new SubmitEnableWatcher(this);

	@Override
	public final void onDataLoaded(Object tag) {
		// Closes the feedback screen once the submission result arrives.
		finish();
	}

	/**
	 * Static nested classes hold the activity through an explicit field instead of an implicit
	 * outer reference.
	 */
	static class SubmitEnableWatcher extends TextWatcherAdapter {

		final MoreFeedBackActivity activity;

		SubmitEnableWatcher(MoreFeedBackActivity activity) {
			this.activity = activity;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Re-checks both fields whatever field changed, so clearing either one disables the
			// button again.
			activity.submitButton
					.setEnabled(!TextUtils.isEmpty(activity.contentInput.getText())
							&& !TextUtils.isEmpty(activity.contactInput.getText()));
		}
	}

	static class SubmitClickListener implements View.OnClickListener {

		final MoreFeedBackActivity activity;

		SubmitClickListener(MoreFeedBackActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Value kept if the package lookup below throws.
			String problem = "";
			try {

				// Concatenates the typed content with more_feedback_temp filled by two arguments,
				// the app label and versionName; for example, content "slow" with version 2.1
				// becomes "slow" followed by the template carrying that label and 2.1.
				problem = (new StringBuilder(
						String.valueOf(activity.contentInput.getText().toString())))
						.append(activity.getString(R.string.more_feedback_temp,
							activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString(),
								activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName))
						.toString();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			// Contact text is read at click time, so later edits after enabling are included.
			new RequestBuilder(activity).setApi("U001022")
					.setType(R.string.more_feedback_3).setEmptyAsDefault()
					.addParam("contact_way", activity.contactInput.getText().toString())
					.addParam("problem", problem).loadPage();
		}
	}
}
