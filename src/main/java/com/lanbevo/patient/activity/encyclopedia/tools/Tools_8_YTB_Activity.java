/*
 * Divides the first entered number by the second and opens Tools_Result with a band description
 * chosen from one of two threshold tables, picked by check1. The watcher keeps the submit button
 * enabled only while both fields hold text. The click handler refuses non-numeric text and zero
 * values with a toast instead of opening a result.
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

public class Tools_8_YTB_Activity extends BaseActivity {

    EditText text1;
    EditText text2;

    FontRadiobox check1;
    FontRadiobox check2;

    Button submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_8_ytb_1);
        text1 = (EditText) findViewById(R.id.text_1);
        text2 = (EditText) findViewById(R.id.text_2);
        check1 = (FontRadiobox) findViewById(R.id.check_1);
        check2 = (FontRadiobox) findViewById(R.id.check_2);
        submit = (Button) findViewById(R.id.submit);

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = "";
                // The submit button is enabled only while both fields are non-empty (see watcher);
                // text that is not a number (such as a lone decimal point) is refused here.
                float numerator;
                float denominator;
                try {
                    numerator = Float.parseFloat(text1.getText().toString());
                    denominator = Float.parseFloat(text2.getText().toString());
                } catch (NumberFormatException e) {
                    Toaster.showTextRes(Tools_8_YTB_Activity.this, R.string.tip_invalid_input);
                    return;
                }

                // Division needs a non-zero denominator; a zero numerator is refused as well, and
                // both cases show the toolist_ytb_temp8 message.
                if (numerator != 0 && denominator != 0) {
                    float ratio = numerator / denominator;

                    if (check1.isChecked()) {
                        // The band edges overlap but the else-if order decides: 80 and 100 give
                        // 0.8, which is below 0.85 and takes toolist_ytb_temp1 without reaching
                        // the later tests.
                        if (ratio < 0.85) {
                            result = getString(R.string.toolist_ytb_temp1);
                        } else if (ratio > 0.84 && ratio < 0.91) {
                            result = getString(R.string.toolist_ytb_temp2);
                        } else if (ratio > 0.90) {
                            result = getString(R.string.toolist_ytb_temp3);
                        }
                    } else {
                        // Second table: 80 and 100 give 0.8, which fails < 0.67 and then passes >
                        // 0.66 && < 0.81, giving toolist_ytb_temp5; 85 and 100 give 0.85, which
                        // lands in the third band.
                        if (ratio < 0.67) {
                            result = getString(R.string.toolist_ytb_temp4);
                        } else if (ratio > 0.66 && ratio < 0.81) {
                            result = getString(R.string.toolist_ytb_temp5);
                        } else if (ratio > 0.80 && ratio < 0.86) {
                            result = getString(R.string.toolist_ytb_temp6);
                        } else if (ratio > 0.85) {
                            result = getString(R.string.toolist_ytb_temp7);
                        }
                    }
                    Intent intent = new Intent(Tools_8_YTB_Activity.this, Tools_Result.class);
                    intent.putExtra("result", result);
                    startActivity(intent);
                } else {
                    Toaster.showTextRes(Tools_8_YTB_Activity.this, R.string.toolist_ytb_temp8);
                }
            }
        });
        new HeaderView(this).setTitle(R.string.encyclopedia_main_6_8);
        // watcher is a field initializer, so it already exists here; it reads submit, which is
        // assigned above, before any text change can fire.
        text1.addTextChangedListener(watcher);
        text2.addTextChangedListener(watcher);
    }

    /**
     * One instance serves both fields, so an edit to either rechecks both.
     */
    private TextWatcher watcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(!TextUtils.isEmpty(text1.getText()) && !TextUtils.isEmpty(text2.getText()));
        }
    };

}
