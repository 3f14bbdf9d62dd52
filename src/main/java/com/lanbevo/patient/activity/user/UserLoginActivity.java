/*
 * Signs the user in with a phone number and password, optionally remembering the password. A
 * shared TextWatcher enables submit only while both fields hold text, ignoring spaces in the phone
 * field; on click the phone is validated and the AES-encrypted password is sent with the U001014
 * request. The parser turns the response into a UserModel carrying the push account and session
 * id, and onDataLoaded saves the login name, syncs the user, stores or clears the remembered
 * password and returns RESULT_OK. onNewIntent refills the phone field from the "phone" extra that
 * the register screen puts into the intent it starts.
 */
package com.lanbevo.patient.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.user.model.UserModel;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanbevo.patient.net.RequestBuilder.RequestParse;
import com.lanbevo.patient.ui.TextWatcherAdapter;
import com.lanbevo.patient.utils.Toaster;
import com.lanbevo.patient.utils.UserUtils;
import com.lanbevo.patient.widget.fonts.FontCheckbox;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

import org.json.JSONObject;

public class UserLoginActivity extends BaseLoadingActivity {

	FontCheckbox rememberCheckBox;
	EditText phoneEdit, passwordEdit;
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_login);

		rememberCheckBox = (FontCheckbox) findViewById(R.id.ftcb_remeber);
		phoneEdit = (EditText) findViewById(R.id.edtv_user_name);
		passwordEdit = (EditText) findViewById(R.id.edtv_password);
		submitButton = (Button) findViewById(R.id.btn_submit);

		findViewById(R.id.tv_register).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(UserLoginActivity.this, UserRegisterActivity.class));
			}
		});

		findViewById(R.id.tv_password_find).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// from=1 opens the shared register screen in password-recovery mode; the register
				// link above leaves it at the default 0.
				startActivity(new Intent(UserLoginActivity.this, UserRegisterActivity.class).putExtra("from", 1));
			}
		});

		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ValidUtils.isValidPhone(phoneEdit.getText().toString())) {
					Toaster.showTextRes(UserLoginActivity.this, R.string.valid_phone);
				} else {
					new RequestBuilder(UserLoginActivity.this).setApi("U001014")
							.addParam("login_name", phoneEdit.getText().toString())
							.addParam("password", AesUtils.encrypt(passwordEdit.getText().toString()))
							.setParse(new RequestParse() {

								@Override
								public Object parse(JSONObject json) {
									UserModel user = new UserModel(json.optJSONObject("user"));
									user.pushAccount = json.optString("push_account");
									// The session id comes from the top-level "S" field, not from
									// the nested user object.
									user.sessionId = json.optString("S");
									return user;
								}
							}).loadPage();
				}
			}
		});

		new HeaderView(this).setTitle(R.string.user_login_title);

		// Watchers are attached before the fields are pre-filled below, so the restored phone and
		// password update the submit button's enabled state straight away.
		phoneEdit.addTextChangedListener(watcher);
		passwordEdit.addTextChangedListener(watcher);

		rememberCheckBox.setChecked(UserUtils.isRePass());
		phoneEdit.setText(UserUtils.getUserName());
		// The password is pre-filled only when the remember flag is set; otherwise the field
		// starts empty.
		passwordEdit.setText(UserUtils.isRePass() ? UserUtils.getPassword() : "");
	}

	private TextWatcher watcher = new TextWatcherAdapter() {
		@Override
		public void afterTextChanged(Editable s) {
			// Spaces are stripped only for this emptiness check, so a phone field holding just
			// spaces keeps the button disabled, while any character counts in the password.
			submitButton.setEnabled(!TextUtils.isEmpty(phoneEdit.getText().toString().replace(" ", ""))
					&& !TextUtils.isEmpty(passwordEdit.getText()));
		}
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		phoneEdit.setText(intent.getStringExtra("phone"));
		// The old password is cleared so a number handed back from registration or recovery is not
		// paired with a stale password.
		passwordEdit.setText(null);
	}

	@Override
	public final void onDataLoaded(Object value) {
		UserModel user = (UserModel) value;

		AppConfig.getInstance(this).setUserName(phoneEdit.getText().toString());
		user.syncUserInfo();
		// An unchecked box stores an empty password and a false flag, so the pre-fill in onCreate
		// leaves the field blank next time.
		UserUtils.setPassword(rememberCheckBox.isChecked() ? passwordEdit.getText().toString() : "");
		UserUtils.setRePass(rememberCheckBox.isChecked());

		setResult(RESULT_OK);
		finish();
	}
}
