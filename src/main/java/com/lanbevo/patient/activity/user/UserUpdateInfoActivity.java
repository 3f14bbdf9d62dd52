/*
 * Edits the user's name, sex, treatment card and ID card, with the fields pre-filled from
 * UserUtils. Submit stays disabled until name and ID card both hold text; on click the ID card is
 * validated and the four values are sent with U001006. On success, onDataLoaded copies the values
 * currently in the form, not a server response, into UserUtils and closes the screen.
 */
package com.lanbevo.patient.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanbevo.patient.ui.TextWatcherAdapter;
import com.lanbevo.patient.utils.Toaster;
import com.lanbevo.patient.utils.UserUtils;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.valid.ValidUtils;

public class UserUpdateInfoActivity extends BaseLoadingActivity {

	EditText nameEdit, treatEdit, idCardEdit;
	Button submitButton;
	RadioButton manRadio;
	RadioButton womenRadio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_change_info);

		nameEdit = (EditText) findViewById(R.id.edtv_name);
		manRadio = (RadioButton) findViewById(R.id.rbtn_man);
		womenRadio = (RadioButton) findViewById(R.id.rbtn_women);
		treatEdit = (EditText) findViewById(R.id.edtv_treate);
		idCardEdit = (EditText) findViewById(R.id.edtv_idcard);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the ID card is validated; the treatment card may be empty and is sent as
				// entered.
				if (!ValidUtils.isValidIdCard(idCardEdit)) {
					Toaster.showTextRes(UserUpdateInfoActivity.this, R.string.valid_idcard);
				} else {
					new RequestBuilder(UserUpdateInfoActivity.this)
							.setApi("U001006")
							.setType(R.string.user_update_success)
							.setEmptyAsDefault()
							.addParam("name", nameEdit.getText().toString())
							.addParam("treate_card", treatEdit.getText().toString())
							.addParam("id_card", idCardEdit.getText().toString()).addParam("sex", 
									manRadio.isChecked()?"1":"2")
							.loadPage();
				}
			}
		});
		new HeaderView(this).setTitle(R.string.user_change_info_title);

		// A user who is not male gets the women button checked, so one of the two starts selected.
		if (UserUtils.isMale()) {
			manRadio.setChecked(true);
		} else {
			womenRadio.setChecked(true);
		}
		// Watchers are attached before the pre-fill below, so existing name and ID card values
		// enable the submit button straight away.
		nameEdit.addTextChangedListener(watcher);
		idCardEdit.addTextChangedListener(watcher);
		
		nameEdit.setText(UserUtils.getName());
		idCardEdit.setText(UserUtils.getIdCard());
		treatEdit.setText(UserUtils.getTreatmentCard());
	}

	private TextWatcherAdapter watcher = new TextWatcherAdapter() {
		@Override
		public void afterTextChanged(Editable s) {
			submitButton.setEnabled(!TextUtils.isEmpty(nameEdit.getText()) && !TextUtils.isEmpty(idCardEdit.getText()));
		}
	};

	@Override
	public final void onDataLoaded(Object value) {
		UserUtils.setName(nameEdit.getText().toString());
		UserUtils.setIdCard(idCardEdit.getText().toString());
		UserUtils.setTreatmentCard(treatEdit.getText().toString());
		UserUtils.setMale(manRadio.isChecked());
		finish();
	}
}
