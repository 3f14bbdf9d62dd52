/*
 * Turns a daily cigarette count and a number of smoking years into an estimate of days lost, then
 * opens Tools_Result with that text. The shared watcher enables the submit button only while both
 * fields hold text. The click handler parses and range-checks each value in turn, and stops at the
 * first problem with a toast. The option boxes set the minutes per cigarette used in the formula.
 */
package com.lanbevo.patient.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.ui.TextWatcherAdapter;
import com.lanbevo.patient.utils.Toaster;
import com.lanbevo.patient.widget.fonts.FontRadiobox;
import com.lanrelor.rubik.patient.R;

@SuppressWarnings("rawtypes")

public class Tools_3_XY_Activity extends BaseActivity {
	Button submitButton;
	EditText valueInput;
	EditText durationInput;
	FontRadiobox option1Box;
	FontRadiobox option2Box;
	FontRadiobox option3Box;
	/**
	 * Runs after every edit of either field and checks both fields together, so clearing either
	 * one disables the button.
	 */
	private TextWatcher watcher = new TextWatcherAdapter() {
		@Override
		public void afterTextChanged(Editable s) {
			submitButton.setEnabled(!TextUtils.isEmpty(valueInput.getText()) && !TextUtils.isEmpty(durationInput.getText()));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_encyclopedia_tools_3_xy_1);
		valueInput = (EditText) findViewById(R.id.text_1);
		durationInput = (EditText) findViewById(R.id.text_2);
		option1Box = (FontRadiobox) findViewById(R.id.check_1);
		option2Box = (FontRadiobox) findViewById(R.id.check_2);
		option3Box = (FontRadiobox) findViewById(R.id.check_3);
		submitButton = (Button) findViewById(R.id.submit);
		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// minutesPerCigarette keeps its 0 only on paths that never reach the formula.
				float cigarettesPerDay = 0;
				int minutesPerCigarette = 0;
				// The watcher checks emptiness only, so text that is not a number (such as a lone
				// decimal point) is refused here.
				try {
					cigarettesPerDay = Float.parseFloat(valueInput.getText().toString());
				} catch (NumberFormatException e) {
					Toaster.showTextRes(Tools_3_XY_Activity.this,R.string.tip_invalid_input);
					return;
				}
				// Counts above 90 a day are refused before the years field is read; 90 itself is
				// accepted.
				if (cigarettesPerDay > 90) {
					Toaster.showTextRes(Tools_3_XY_Activity.this,R.string.toolist_xy_temp2);
				} else {
					float smokingYears;
					try {
						smokingYears = Float.parseFloat(durationInput.getText().toString());
					} catch (NumberFormatException e) {
						Toaster.showTextRes(Tools_3_XY_Activity.this,R.string.tip_invalid_input);
						return;
					}
					float daysLost;
					// Years must lie between 1 and 60 inclusive, and each side of that range has
					// its own message.
					if (smokingYears < 1) {
						Toaster.showTextRes(Tools_3_XY_Activity.this,R.string.toolist_xy_temp3);
					} else if (smokingYears > 60) {
						Toaster.showTextRes(Tools_3_XY_Activity.this,R.string.toolist_xy_temp4);
					} else {
						// The last checked option decides the multiplier
						if (option1Box.isChecked()) {
							minutesPerCigarette = 11;
						} else {
							// With no box checked the value stays 1.
							minutesPerCigarette = 1;
						}
						// Override order example: with boxes 1 and 3 both checked, 11 is set first
						// and then replaced by 5.
						if (option2Box.isChecked()) {
							minutesPerCigarette = 7;
						}

						if (option3Box.isChecked()) {
							minutesPerCigarette = 5;
						}
						// Rounded to one decimal. Example: 1 minute, 10 a day for 30 years gives 10*365*30/60/24 =
						// 76.04, shown as 76.0.
						daysLost = Math.round(minutesPerCigarette * (cigarettesPerDay * 365 * smokingYears / 60) / 24 * 10) / 10f;
						// A second worked case for daysLost: first box, 20 a day for 10 years
						// gives 11*20*365*10/60/24 = 557.64, which rounds to 557.6 and is appended
						// here in Java's float text form.
						String estimateText = getResources().getText(R.string.toolist_xy_temp5).toString()
							+ getResources().getText(R.string.toolist_xy_temp6).toString() + daysLost + 
							getResources().getText(R.string.toolist_xy_temp7).toString();
						// The temp8 text comes first, followed by the sentence that carries the
						// number.
						String	resultText=getResources().getText(R.string.toolist_xy_temp8).toString()+estimateText;
						Intent intent = new Intent(Tools_3_XY_Activity.this, Tools_Result.class);
						intent.putExtra("result", resultText);
						startActivity(intent);
					}
				}
			}
		});
		new HeaderView(this).setTitle(R.string.encyclopedia_main_6_3);
		valueInput.addTextChangedListener(watcher);
		durationInput.addTextChangedListener(watcher);
	}
}
