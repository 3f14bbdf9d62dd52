/*
 * Runs a five-question quiz in which each question is a pair of left and right buttons acting as a
 * two-way toggle, and maps the combination of answers to one text resource shown on a result
 * screen. onCreate binds the ten buttons and gives each a click listener. Each listener selects
 * its own button, deselects the partner, and records 1 (left) or 2 (right) in that question's
 * choice field. onCreate then marks every left button selected so the screen matches the fields'
 * starting value of 1. The submit listener reads the five choice fields, picks a string and
 * launches Tools_Result with it under the "result" extra.
 */
package com.lanbevo.patient.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanrelor.rubik.patient.R;

/**
 * All behaviour is wired in onCreate; the quiz state is the five choice fields, written by the
 * button listeners and read only when submit is pressed.
 */
public class Tools_1_ZG_Activity extends BaseActivity {
    /**
     * The left and right button of each of the five pairs. The listeners below read these fields
     * directly, so onCreate assigns all ten before attaching any listener.
     */
    Button button1Left, button1Right, button2Left, button2Right, button3Left, button3Right, button4Left, button4Right, button5Left, button5Right;
    /**
     * Answer to question one: 1 means the left button is chosen, 2 the right. The start value 1
     * agrees with the left buttons being preselected at the end of onCreate, and choice2 to
     * choice5 follow the same rule.
     */
    int choice1 = 1;
    int choice2 = 1;
    int choice3 = 1;
    int choice4 = 1;
    int choice5 = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to supply the ten button ids and the submit id looked up below; a missing
        // id leaves null and the setOnClickListener call on it throws.
        setContentView(R.layout.layout_encyclopedia_tools_1_yg_1);

        button1Left = (Button) findViewById(R.id.button_1_left);
        button1Right = (Button) findViewById(R.id.button_1_right);
        button2Left = (Button) findViewById(R.id.button_2_left);
        button2Right = (Button) findViewById(R.id.button_2_right);
        button3Left = (Button) findViewById(R.id.button_3_left);
        button3Right = (Button) findViewById(R.id.button_3_right);
        button4Left = (Button) findViewById(R.id.button_4_left);
        button4Right = (Button) findViewById(R.id.button_4_right);
        button5Left = (Button) findViewById(R.id.button_5_left);
        button5Right = (Button) findViewById(R.id.button_5_right);

        // Each pair of listeners keeps exactly one button of its pair selected, so the selected
        // state is the on-screen record of the answer. This listener and its partner set choice1
        // to 1 or 2, and the remaining pairs repeat the pattern for choice2 to choice5.
        button1Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button1Left.setSelected(true);
                button1Right.setSelected(false);
                // Only the field changes here; no result is computed until submit is pressed, so
                // answers can be changed freely before that.
                choice1 = 1;
            }
        });

        button1Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button1Left.setSelected(false);
                button1Right.setSelected(true);
                choice1 = 2;
            }
        });

        button2Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button2Left.setSelected(true);
                button2Right.setSelected(false);
                choice2 = 1;
            }
        });

        button2Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button2Left.setSelected(false);
                button2Right.setSelected(true);
                choice2 = 2;
            }
        });

        button3Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button3Left.setSelected(true);
                button3Right.setSelected(false);
                choice3 = 1;
            }
        });

        button3Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button3Left.setSelected(false);
                button3Right.setSelected(true);
                choice3 = 2;
            }
        });

        button4Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button4Left.setSelected(true);
                button4Right.setSelected(false);
                choice4 = 1;
            }
        });

        button4Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button4Left.setSelected(false);
                button4Right.setSelected(true);
                choice4 = 2;
            }
        });

        button5Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button5Left.setSelected(true);
                button5Right.setSelected(false);
                choice5 = 1;
            }
        });

        button5Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button5Left.setSelected(false);
                button5Right.setSelected(true);
                choice5 = 2;
            }
        });

        // Only the listener is needed for the submit view, so no reference to it is kept.
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chain tests the five choices against listed combinations from top to bottom
                // and takes the string of the first match. Several combinations share a string,
                // and any combination not listed falls through to toolist_yg_temp22 at the end.
                // For example, all left (1,1,1,1,1) gives temp1, first right and the rest left
                // (2,1,1,1,1) gives temp10, and all right (2,2,2,2,2) matches nothing listed and
                // gives temp22.
                String result = choice1 == 1 && choice2 == 1 && choice3 == 1 && choice4 == 1 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp1).toString() :
                        choice1 == 1 && choice2 == 1 && choice3 == 1 && choice4 == 1 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp2).toString() :
                                choice1 == 1 && choice2 == 1 && choice3 == 1 && choice4 == 2 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp3).toString() :
                                        choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp4).toString() :
                                                choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp5).toString() :
                                                        choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp5).toString() :
                                                                choice1 == 2 && choice2 == 1 && choice3 == 1 && choice4 == 1 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp6).toString() :
                                                                        choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp7).toString() :
                                                                                choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp7).toString() :
                                                                                        choice1 == 2 && choice2 == 1 && choice3 == 1 && choice4 == 2 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp8).toString() :
                                                                                                choice1 == 2 && choice2 == 1 && choice3 == 2 && choice4 == 1 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp9).toString() :
                                                                                                        choice1 == 2 && choice2 == 1 && choice3 == 1 && choice4 == 1 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp10).toString() :
                                                                                                                choice1 == 2 && choice2 == 1 && choice3 == 1 && choice4 == 2 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp11).toString() :
                                                                                                                        choice1 == 2 && choice2 == 1 && choice3 == 2 && choice4 == 1 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp12).toString() :
                                                                                                                                choice1 == 2 && choice2 == 1 && choice3 == 2 && choice4 == 2 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp13).toString() :
                                                                                                                                        choice1 == 2 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp14).toString() :
                                                                                                                                                choice1 == 2 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp14).toString() :
                                                                                                                                                        choice1 == 2 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp15).toString() :
                                                                                                                                                                choice1 == 2 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp15).toString() :
                                                                                                                                                                        choice1 == 2 && choice2 == 2 && choice3 == 2 && choice4 == 1 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp16).toString() :
                                                                                                                                                                                choice1 == 1 && choice2 == 1 && choice3 == 2 && choice4 == 1 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp17).toString() :
                                                                                                                                                                                        choice1 == 1 && choice2 == 1 && choice3 == 2 && choice4 == 1 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp18).toString() :
                                                                                                                                                                                                choice1 == 1 && choice2 == 1 && choice3 == 2 && choice4 == 2 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp19).toString() :
                                                                                                                                                                                                        choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp20).toString() :
                                                                                                                                                                                                                choice1 == 1 && choice2 == 2 && choice3 == 2 && choice4 == 1 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp15).toString() :
                                                                                                                                                                                                                        choice1 == 1 && choice2 == 2 && choice3 == 2 && choice4 == 1 && choice5 == 2 ? getResources().getText(R.string.toolist_yg_temp15).toString() :
                                                                                                                                                                                                                                choice1 == 1 && choice2 == 1 && choice3 == 1 && choice4 == 2 && choice5 == 1 ? getResources().getText(R.string.toolist_yg_temp23).toString() :
                                                                                                                                                                                                                                        getResources().getText(R.string.toolist_yg_temp22).toString();

                // The chosen text goes out as a String extra named "result", so whatever reads it
                // has to use the same key.
                startActivity(new Intent(Tools_1_ZG_Activity.this, Tools_Result.class).putExtra("result", result));
            }
        });

        // The header title comes from a string resource.
        new HeaderView(this).setTitle(R.string.encyclopedia_main_6_1);

        // Preselecting every left button makes the screen agree with the choice fields' start
        // value of 1. Without it no button would look selected, although submit would still treat
        // every answer as left.
        button1Left.setSelected(true);
        button2Left.setSelected(true);
        button3Left.setSelected(true);
        button4Left.setSelected(true);
        button5Left.setSelected(true);
    }
}
