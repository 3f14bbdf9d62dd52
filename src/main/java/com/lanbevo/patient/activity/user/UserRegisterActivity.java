/*
 * Handles both account registration and password recovery on one screen, chosen by the integer
 * from: 0 means register, any other value means recovery. The phone, code and password fields feed
 * a TextWatcherFactory that drives the submit button, while a separate watcher enables the code
 * button only when no countdown is running. Requesting a code sends U001016 and starts a 60-second
 * TimeCount that disables that button and shows the seconds left. from and isCounting survive
 * recreation through BundleInjector, and a running countdown restarts from the full 60 seconds. A
 * successful submit opens UserLoginActivity with the phone number and closes this screen.
 */
package com.lanbevo.patient.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanbevo.patient.ui.PasswordWatcherAdapter;
import com.lanbevo.patient.ui.TextWatcherAdapter;
import com.lanbevo.patient.utils.TextWatcherFactory;
import com.lanbevo.patient.utils.Toaster;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.utils.ActivityUtils.OnIntentPutListener;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

public class UserRegisterActivity extends BaseLoadingActivity {
	int from;
	EditText nameEdit, verifyEdit, passwordEdit, passwordAgainEdit;
	Button submitButton, verifyButton;
	private TextWatcherFactory watcherFactory;
	boolean isCounting = false;
	String timeFormat;
	private TimeCount timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_register);

		nameEdit = (EditText) findViewById(R.id.edtv_name);
		verifyEdit = (EditText) findViewById(R.id.edtv_ver);
		passwordEdit = (EditText) findViewById(R.id.edtv_pass);
		passwordAgainEdit = (EditText) findViewById(R.id.edtv_pass_again);
		submitButton = (Button) findViewById(R.id.btn_submit);
		verifyButton = (Button) findViewById(R.id.btn_ver);

		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ValidUtils.isValidPhone(nameEdit.getText().toString())) {
					Toaster.showTextRes(UserRegisterActivity.this, R.string.valid_phone);
				} else if (!ValidUtils.isValidPassword(passwordEdit.getText().toString())) {
					Toaster.showTextRes(UserRegisterActivity.this, R.string.valid_pass);
				} else if (!ValidUtils.isSame(passwordEdit.getText().toString(), passwordAgainEdit.getText().toString())) {
					Toaster.showTextRes(UserRegisterActivity.this, R.string.valid_pass_same);
				} else {
					// from selects the API: U001013 creates the account and U001015 resets the
					// password; both send the same phone, code and encrypted password.
					if (from == 0) {
						new RequestBuilder(UserRegisterActivity.this).setApi("U001013").setEmptyAsDefault()
								.setType(R.string.user_sign_success).addParam("phone", nameEdit.getText().toString())
								.addParam("valid", verifyEdit.getText().toString())
								.addParam("password", AesUtils.encrypt(passwordEdit.getText().toString())).loadPage();
					} else {
						new RequestBuilder(UserRegisterActivity.this).setApi("U001015").setEmptyAsDefault()
								.setType(R.string.user_chane_pass_success1).addParam("phone", nameEdit.getText().toString()).
								addParam("valid", verifyEdit.getText().toString())
								.addParam("password", AesUtils.encrypt(passwordEdit.getText().toString())).loadPage();
					}
				}
			}
		});

		verifyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ValidUtils.isValidPhone(nameEdit.getText().toString())) {
					Toaster.showTextRes(UserRegisterActivity.this, R.string.valid_phone);
				} else {
					new RequestBuilder(UserRegisterActivity.this).setApi("U001016")
							.addParam("type", from + "").setType(R.string.user_sms_msg)
							.addParam("phone", nameEdit.getText().toString()).loadPage();
					// The countdown starts right after the request is issued, without waiting for
					// its result.
					startTimer();
				}
			}
		});

		if (savedInstanceState == null) {
			// A fresh launch reads the mode from the intent, defaulting to 0 (register) when no
			// extra is given.
			from = getIntent().getIntExtra("from", 0);
		} else {
			// Restoring must come before the title and hint are chosen below, since both depend on
			// the restored from.
			BundleInjector.restoreState(this, savedInstanceState);
			// 倒计时中被重建 重新开始倒计时
			if (isCounting) {
				startTimer();
			}
		}

		if (from == 0) {
			new HeaderView(this).setTitle(R.string.user_register_title);
			passwordEdit.setHint(R.string.hint_user_new_pass);
		} else {
			new HeaderView(this).setTitle(R.string.user_forget_pass);
			passwordEdit.setHint(R.string.hint_user_new_pass_new);
			submitButton.setText(R.string.tip_submit);
		}

		// timeFormat is read once here for onTick, which fills it with the remaining seconds as a
		// string.
		timeFormat = getString(R.string.user_next_times);

		watcherFactory = new TextWatcherFactory();
		watcherFactory.addEditText(nameEdit).addEditText(verifyEdit).addEditText(passwordEdit)
				.addEditText(passwordAgainEdit);
		watcherFactory.setSubmitButton(submitButton);

		nameEdit.addTextChangedListener(nameWatcher);

		passwordEdit.addTextChangedListener(new PasswordWatcherAdapter(passwordEdit));
		passwordAgainEdit.addTextChangedListener(new PasswordWatcherAdapter(passwordAgainEdit));
	}

	private TextWatcher nameWatcher = new TextWatcherAdapter() {
		@Override
		public void afterTextChanged(Editable s) {
			// While counting, the timer owns the button's state, so typing must not re-enable it
			// mid-countdown.
			if (!isCounting) {
				verifyButton.setEnabled(!TextUtils.isEmpty(nameEdit.getText()));
			}
		}
	};

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleInjector.saveState(this, outState);
	}

	public final void startTimer() {
		// Each call builds a new timer and overwrites the field, so onDestroy cancels only the
		// latest one.
		this.timer = new TimeCount();
		timer.start();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount() {
			super(60 * 1000, 1000);// 总共60秒，每隔1秒通知一次
		}

		@Override
		public void onFinish() {
			// Finishing re-enables the button even when the phone field is empty, and clears
			// isCounting so nameWatcher takes control again.
			verifyButton.setEnabled(true);
			verifyButton.setText(R.string.user_fetch_ver);
			isCounting = false;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			verifyButton.setEnabled(false);
			// isCounting is set on each tick rather than in startTimer, so it turns true only once
			// a tick has arrived.
			isCounting = true;
			// Integer division drops the fraction: 42500 ms left shows 42.
			verifyButton.setText(String.format(timeFormat, String.valueOf(millisUntilFinished / 1000)));
		}
	}

	@Override
	public final void onDataLoaded(Object value) {
		// 注册和找回都跳转到登录界面
		ActivityUtils.startActivity(UserRegisterActivity.this, UserLoginActivity.class, new OnIntentPutListener() {
			@Override
			public void onIntentPut(Intent intent) {
				// The phone number travels as the "phone" extra, which
				// UserLoginActivity.onNewIntent reads back into its phone field.
				intent.putExtra("phone", nameEdit.getText().toString());
			}
		});
		finish();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks from touching this activity's views after it is
		// destroyed; timer stays null if no countdown was ever started.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
