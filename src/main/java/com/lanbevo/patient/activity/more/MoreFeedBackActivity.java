package com.lanbevo.patient.activity.more;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseLoadingActivity;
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
		submitButton.setOnClickListener(new MoreFeedBackActivity$2(this));

		new HeaderView(this).setTitle(R.string.more_feedback);

		// Both fields share one watcher, which enables submit only when both are non-empty.
		contentInput.addTextChangedListener(inputWatcher);
		contactInput.addTextChangedListener(inputWatcher);
	}

	private TextWatcher inputWatcher = new MoreFeedBackActivity$1(this);

	@Override
	public final void onDataLoaded(Object tag) {
		finish();
	}

}
