/*
 * Runs a seven-question multiple-choice quiz one page at a time and opens Tools_Result with a
 * verdict string chosen from the answers. onCreate loads the question texts, shows page 0 and
 * wires the single button. Each press reads which of six options is checked, adds that option's
 * index (0 to 5) to score and raises maxChoice. It then advances page or, after the last page,
 * picks the result and finishes. updateOptions must follow every page change, because pages 0 to 5
 * share one option set and page 6 uses another.
 */
package com.lanbevo.patient.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.utils.Toaster;
import com.lanbevo.patient.widget.fonts.FontRadiobox;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

public class Tools_7_QLX_Activity extends BaseActivity {
    TextView infoView;
    RadioGroup radioGroup;

    FontRadiobox radio1;
    FontRadiobox radio2;
    FontRadiobox radio3;
    FontRadiobox radio4;
    FontRadiobox radio5;
    FontRadiobox radio6;

    /**
     * Question texts in display order; filled in onCreate before the first page is shown, and its
     * size (7) is the total in the header counter.
     */
    List<String> questions = new ArrayList<String>();
    /**
     * Index of the question on screen, 0 to 6; a press while on page 6 ends the quiz instead of
     * advancing.
     */
    int page = 0;
    /**
     * Running sum of chosen option indexes; choosing the second option on all seven pages gives 7.
     */
    int score = 0;
    /**
     * Highest option index chosen on any page; any value above 2 overrides score when the result
     * is picked.
     */
    int maxChoice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_7_qlx_1);
        infoView = (TextView) findViewById(R.id.info);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radio1 = (FontRadiobox) findViewById(R.id.radio_1);
        radio2 = (FontRadiobox) findViewById(R.id.radio_2);
        radio3 = (FontRadiobox) findViewById(R.id.radio_3);
        radio4 = (FontRadiobox) findViewById(R.id.radio_4);
        radio5 = (FontRadiobox) findViewById(R.id.radio_5);
        radio6 = (FontRadiobox) findViewById(R.id.radio_6);

        findViewById(R.id.button_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isSelected = false;

                // The tests run in order and each matching branch clears the group, so the later
                // tests on the same press see nothing checked and at most one option is scored.
                if (radio1.isChecked()) {
                    score += 0;
                    maxChoice = Math.max(maxChoice, 0);
                    radioGroup.clearCheck();
                    isSelected = true;
                }
                if (radio2.isChecked()) {
                    score += 1;
                    maxChoice = Math.max(maxChoice, 1);
                    radioGroup.clearCheck();
                    isSelected = true;
                }
                if (radio3.isChecked()) {
                    score += 2;
                    maxChoice = Math.max(maxChoice, 2);
                    radioGroup.clearCheck();
                    isSelected = true;
                }
                if (radio4.isChecked()) {
                    score += 3;
                    maxChoice = Math.max(maxChoice, 3);
                    radioGroup.clearCheck();
                    isSelected = true;
                }
                if (radio5.isChecked()) {
                    score += 4;
                    maxChoice = Math.max(maxChoice, 4);
                    radioGroup.clearCheck();
                    isSelected = true;
                }
                if (radio6.isChecked()) {
                    score += 5;
                    maxChoice = Math.max(maxChoice, 5);
                    radioGroup.clearCheck();
                    isSelected = true;
                }
                if (!isSelected) {
                    Toaster.showTextRes(Tools_7_QLX_Activity.this, R.string.encyclopedia_main_6_7_2);
                }

                if (isSelected) {
                    if (page < 6) {
                        page++;

                        // page was just incremented, so page + 1 is the 1-based number of the new
                        // question: moving from page 0 to page 1 shows 2/7.
                        new HeaderView(Tools_7_QLX_Activity.this).setTitle((page + 1) + "/" + questions.size());

                        infoView.setText(questions.get(page));
                        updateOptions();
                    } else {
                        // any answer beyond the third option leads straight to the last result
                        if (maxChoice > 2) {
                            startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp23))
                            );
                        } else {
                            // Reached only when every answer was among the first three options, so
                            // score is the sum of seven values of 0 to 2 each; two second-option
                            // answers and one third-option answer give 4, which falls in the 1 to
                            // 7 band and shows toolist_qlx_temp21.
                            if (score == 0) {
                                startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp20))
                                );
                            } else if (score > 0 && score < 8) {
                                startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp21))
                                );
                            } else if (score >= 8 && score < 20) {
                                startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp22))
                                );
                            } else if (score >= 20 && score < 36) {
                                startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp23))
                                );
                            }
                        }
                        // Finishing after starting the result means back skips the quiz; otherwise
                        // page would still be 6, and another press would add to score and open a
                        // second result.
                        finish();
                    }
                }
            }
        });
        new HeaderView(this).setTitle(R.string.encyclopedia_main_6_7);

        questions.add(getString(R.string.toolist_qlx_temp1));
        questions.add(getString(R.string.toolist_qlx_temp2));
        questions.add(getString(R.string.toolist_qlx_temp3));
        questions.add(getString(R.string.toolist_qlx_temp4));
        questions.add(getString(R.string.toolist_qlx_temp5));
        questions.add(getString(R.string.toolist_qlx_temp6));
        questions.add(getString(R.string.toolist_qlx_temp7));

        infoView.setText(questions.get(page));
        new HeaderView(this).setTitle((page + 1) + "/" + questions.size());
        updateOptions();
    }

    /**
     * Sets the six option labels for the current page and preselects the first option, so pressing
     * the button without touching the options scores 0 for that page.
     */
    final void updateOptions() {
        if (page < 6) {
            radio1.setText(R.string.toolist_qlx_temp8);
            radio2.setText(R.string.toolist_qlx_temp9);
            radio3.setText(R.string.toolist_qlx_temp10);
            radio4.setText(R.string.toolist_qlx_temp11);
            radio5.setText(R.string.toolist_qlx_temp12);
            radio6.setText(R.string.toolist_qlx_temp13);
        } else {
            radio1.setText(R.string.toolist_qlx_temp14);
            radio2.setText(R.string.toolist_qlx_temp15);
            radio3.setText(R.string.toolist_qlx_temp16);
            radio4.setText(R.string.toolist_qlx_temp17);
            radio5.setText(R.string.toolist_qlx_temp18);
            radio6.setText(R.string.toolist_qlx_temp19);
        }
        radio1.setChecked(true);
    }
}
