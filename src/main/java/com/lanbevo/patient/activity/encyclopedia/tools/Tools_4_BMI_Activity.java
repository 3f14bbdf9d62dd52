/*
 * Computes body mass index from a height in centimetres and a weight in kilograms, then opens
 * Tools_Result with a message chosen by the index band. The watcher enables submit only while both
 * fields hold text. The click handler parses and range-checks height, then does the same for
 * weight, and stops at the first failure with a toast. Each band's string resource gets the
 * rounded value as its format argument.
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
import com.lanrelor.rubik.patient.R;

@SuppressWarnings("rawtypes")

public class Tools_4_BMI_Activity extends BaseActivity {
	Button submitButton;
	EditText heightInput;
	EditText weightInput;
	/**
	 * Shared by both fields, so an edit to either one re-checks both.
	 */
	private TextWatcher watcher = new TextWatcherAdapter() {
		@Override
		public void afterTextChanged(Editable s) {
			submitButton.setEnabled(!TextUtils.isEmpty(heightInput.getText()) && !TextUtils.isEmpty(weightInput.getText()));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_encyclopedia_tools_4_bmi_1);
		heightInput = (EditText) findViewById(R.id.text_1);
		weightInput = (EditText) findViewById(R.id.text_2);
		submitButton = (Button) findViewById(R.id.submit);
		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				float height;
				// The watcher checks emptiness only, so text that is not a number (such as a lone
				// decimal point) is refused here.
				try {
					height = Float.parseFloat(heightInput.getText().toString());
				} catch (NumberFormatException e) {
					Toaster.showTextRes(Tools_4_BMI_Activity.this,R.string.tip_invalid_input);
					return;
				}
				// Heights from 100 to 234 inclusive pass, and the weight field is not read until
				// the height is valid.
				if (height < 100 || height > 234) {
					Toaster.showTextRes(Tools_4_BMI_Activity.this,R.string.toolist_bmi_temp3);
				} else {
					String weightText = weightInput.getText().toString();
					if (weightText.length() == 0) {
						Toaster.showTextRes(Tools_4_BMI_Activity.this,R.string.toolist_bmi_temp4);
					} else {
						float weight=0;
						try {
							weight=Float.parseFloat(weightText);
						} catch (NumberFormatException e) {
							Toaster.showTextRes(Tools_4_BMI_Activity.this,R.string.tip_invalid_input);
							return;
						}
						// Weights from 30 to 100 inclusive pass.
						if (weight < 30 || weight > 100) {
							Toaster.showTextRes(Tools_4_BMI_Activity.this,R.string.toolist_bmi_temp5);
						} else {
							// Height is converted to metres before squaring, and the result is
							// rounded to one decimal: 170 cm and 65 kg give 65/1.7/1.7 = 22.49,
							// and round(224.9)/10 = 22.5.
							float bmi = Math.round(weight / (height / 100) / (height / 100) * 10) / 10f;

							Intent intent = new Intent(Tools_4_BMI_Activity.this, Tools_Result.class);
							// The checks run in order, so values from 18.5 to 24 inclusive reach
							// the second branch, and the 22.5 from the example lands there. Values
							// above 24 and below 28 reach the third branch.
							if (bmi < 18.5) {
								intent.putExtra("result",getString(R.string.toolist_bmi_temp6,bmi+""));
								startActivity(intent);
							} else if (bmi >= 18 && bmi <= 24) {
								intent.putExtra("result",getString(R.string.toolist_bmi_temp7,bmi+""));
								startActivity(intent);
							} else if (bmi > 24 && bmi < 28) {
								intent.putExtra("result",getString(R.string.toolist_bmi_temp8,bmi+""));
								startActivity(intent);
							} else if (bmi >= 28) {
								intent.putExtra("result",getString(R.string.toolist_bmi_temp9,bmi+""));
								startActivity(intent);
							} else {
								intent.putExtra("result",getResources().getText(R.string.toolist_bmi_temp10).toString());
								startActivity(intent);
							}
						}
					}
				}
			}
		});

		new HeaderView(this).setTitle( R.string.encyclopedia_main_6_4);
		heightInput.addTextChangedListener(watcher);
		weightInput.addTextChangedListener(watcher);
	}
}
