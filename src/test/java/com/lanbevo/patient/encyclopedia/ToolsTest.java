/*
 * Robolectric tests for the health calculators reached from the encyclopedia's tool list. tool()
 * opens one calculator through the real screens; each test then types into fields, clicks buttons
 * or turns wheels and presses the submit button. Bad input must raise a toast with a given string
 * resource and start no screen (assertTip); good input must open a result screen whose result text
 * equals an expected string resource. Expected texts are built from the app's own resources
 * through s(), so they do not depend on the wording.
 */
package com.lanbevo.patient.encyclopedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaMainActivity;
import com.lanbevo.patient.widget.data.WheelView;
import com.lanrelor.rubik.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The eight calculators, each from the tool list: one answer in a band, and the input checks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ToolsTest {

    /**
     * Boots the app, opens the tool list from the encyclopedia main screen, presses the given
     * calculator's icon and returns the screen that press starts.
     */
    private static Activity tool(int button) {
        Host.boot();
        Activity tools = Screens.tap(Host.start(new Intent(Host.app(), EncyclopediaMainActivity.class)), "健康工具");
        tools.findViewById(button).performClick();
        return Host.next(tools);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Presses the button and reads the result screen it opens. */
    private static String result(Activity activity, int button) {
        // Used only for inputs that should pass: it requires the result screen's title before
        // reading its result view.
        click(activity, button);
        Activity result = Host.next(activity);
        Screens.assertShows(result, "计算结果");
        return ((TextView) result.findViewById(R.id.result)).getText().toString();
    }

    /**
     * Strings come from the application's resources, so the test compares against the same text
     * the calculator uses.
     */
    private static String s(int id) {
        return Host.app().getString(id);
    }

    private static void assertTip(Activity activity, int tip) {
        click(activity, R.id.submit);
        assertEquals(s(tip), ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves the queue as it is, so an activity started earlier and
        // not yet taken by Host.next would also make this fail.
        assertNull(Screens.started(activity));
    }

    @Test
    public void hepatitisBMarkersPickTheirPattern() {
        Activity t = tool(R.id.iv_tool_hepatitisb);
        // Three markers set to the right-hand button; the later click on the third marker's left
        // button changes only that marker, and the pattern text changes with it.
        click(t, R.id.button_1_right);
        click(t, R.id.button_3_right);
        click(t, R.id.button_5_right);
        assertTrue(t.findViewById(R.id.button_3_right).isSelected());
        assertEquals(s(R.string.toolist_yg_temp9), result(t, R.id.submit));
        click(t, R.id.button_3_left);
        assertEquals(s(R.string.toolist_yg_temp6), result(t, R.id.submit));
    }

    @Test
    public void dueDateIs280DaysOnAndAFutureDateIsRefused() {
        Activity t = tool(R.id.iv_tool_childbrith);
        ((WheelView) t.findViewById(R.id.wheel_year)).setCurrentItem(2100 - 1990);
        assertEquals(s(R.string.toolist_ycq_temp1), result(t, R.id.submit));
        ((WheelView) t.findViewById(R.id.wheel_year)).setCurrentItem(2024 - 1990);
        ((WheelView) t.findViewById(R.id.wheel_month)).setCurrentItem(0);
        ((WheelView) t.findViewById(R.id.wheel_day)).setCurrentItem(0);
        // Index 2024 - 1990 = 34 with month and day at index 0 picks the first day of that year;
        // the expected text is the prefix string followed by the date 280 days later.
        assertEquals(s(R.string.toolist_ycq_temp2) + "2024-10-07", result(t, R.id.submit));
    }

    @Test
    public void smokingCountsLostDaysAndChecksItsFields() {
        Activity t = tool(R.id.iv_tool_smoke);
        // Submit stays disabled while both fields are empty.
        assertFalse(t.findViewById(R.id.submit).isEnabled());
        type(t, R.id.text_1, "91");
        type(t, R.id.text_2, "30");
        // 91 in the first field is refused before the second field is looked at; the next steps
        // move the second field to 0.5 and to 61, each with its own tip.
        assertTip(t, R.string.toolist_xy_temp2);
        type(t, R.id.text_1, "10");
        type(t, R.id.text_2, "0.5");
        assertTip(t, R.string.toolist_xy_temp3);
        type(t, R.id.text_2, "61");
        assertTip(t, R.string.toolist_xy_temp4);
        type(t, R.id.text_2, ".");
        // A lone "." is not a number; it is refused with the generic tip whether it sits in the
        // second field or, after that, in the first.
        assertTip(t, R.string.tip_invalid_input);
        type(t, R.id.text_1, ".");
        assertTip(t, R.string.tip_invalid_input);
        type(t, R.id.text_1, "10");
        type(t, R.id.text_2, "30");
        // Inputs 10 and 30 give 76.0, placed between the fixed text pieces; the number is
        // formatted with one decimal.
        assertEquals(s(R.string.toolist_xy_temp8) + s(R.string.toolist_xy_temp5) + s(R.string.toolist_xy_temp6) + "76.0"
                + s(R.string.toolist_xy_temp7), result(t, R.id.submit));
        click(t, R.id.check_2);
        // Ticking the second check box changes the calculation; only the number 532.3 is checked,
        // not the rest of the text.
        assertTrue(result(t, R.id.submit).contains("532.3"));
    }

    @Test
    public void bmiFallsInItsBandAndChecksHeightAndWeight() {
        Activity t = tool(R.id.iv_tool_bmi);
        type(t, R.id.text_1, "99");
        type(t, R.id.text_2, "70");
        // A height of 99 is refused, and then a weight of 29 with a valid height is refused with a
        // different tip.
        assertTip(t, R.string.toolist_bmi_temp3);
        type(t, R.id.text_1, "175");
        type(t, R.id.text_2, "29");
        assertTip(t, R.string.toolist_bmi_temp5);
        type(t, R.id.text_2, ".");
        assertTip(t, R.string.tip_invalid_input);
        type(t, R.id.text_2, "70");
        // 175 and 70 give 70 / (1.75 × 1.75) ≈ 22.86, which the result string shows rounded to one
        // decimal as 22.9.
        assertEquals(Host.app().getString(R.string.toolist_bmi_temp7, "22.9"), result(t, R.id.submit));
        type(t, R.id.text_1, ".");
        // The check still runs after a successful result, so a later bad height is refused the
        // same way.
        assertTip(t, R.string.tip_invalid_input);
    }

    /** Answers the quiz: first n questions with the first button, the rest with the other. */
    private static String quiz(int tool, int questions, int firstN, int first, int other) {
        // The header shows "i/total" for each question; every question but the last is answered
        // with a click, and the last answer is the click inside result().
        Activity t = tool(tool);
        for (int i = 1; i <= questions; i++) {
            assertEquals(i + "/" + questions, ((TextView) t.findViewById(R.id.tv_header_title)).getText().toString());
            if (i < questions) {
                // With questions 13 and firstN 4, questions 1 to 4 get the first button and 5 to
                // 12 the other.
                click(t, i <= firstN ? first : other);
            }
        }
        // The last question gets the first button only when every question should, otherwise the
        // other one; the quiz screen must finish once the result opens.
        String result = result(t, firstN == questions ? first : other);
        assertTrue(t.isFinishing());
        return result;
    }

    @Test
    public void hypertensionScoresItsAnswers() {
        assertEquals(s(R.string.toolist_gxy_temp15), quiz(R.id.iv_tool_hypertension, 13, 4, R.id.button_1, R.id.button_2));
    }

    @Test
    public void fattyLiverAsksEachQuestionOnceAndScores() {
        Activity t = tool(R.id.iv_tool_fattyliver);
        click(t, R.id.button_2);
        // A separate run: one click must move the info text to the second question's text before
        // the full quiz starts on a new screen.
        assertEquals(s(R.string.toolist_zfg_temp2), ((TextView) t.findViewById(R.id.info)).getText().toString());
        assertEquals(s(R.string.toolist_zfg_temp23), quiz(R.id.iv_tool_fattyliver, 20, 5, R.id.button_1, R.id.button_2));
    }

    @Test
    public void prostateScoreNeedsAnOptionAndSumsThem() {
        Activity t = tool(R.id.iv_tool_prostatitis);
        ((RadioGroup) t.findViewById(R.id.radioGroup)).clearCheck();
        click(t, R.id.button_1);
        // With no option checked, the answer button only shows a toast.
        assertEquals(s(R.string.encyclopedia_main_6_7_2), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6; i++) {
            ((RadioButton) t.findViewById(R.id.radio_2)).setChecked(true);
            click(t, R.id.button_1);
        }
        // After six answers the seventh question's second option carries its own label; answering
        // it opens the result, for seven answers in all.
        assertEquals(s(R.string.toolist_qlx_temp15), ((RadioButton) t.findViewById(R.id.radio_2)).getText().toString());
        ((RadioButton) t.findViewById(R.id.radio_2)).setChecked(true);
        assertEquals(s(R.string.toolist_qlx_temp21), result(t, R.id.button_1));
    }

    @Test
    public void waistHipRatioFallsInTheMansBandAndRefusesZeroOrNoNumber() {
        Activity t = tool(R.id.iv_tool_whr);
        type(t, R.id.text_1, "0");
        type(t, R.id.text_2, "100");
        // A zero in the first field is refused with its own tip, then "." with the generic one.
        assertTip(t, R.string.toolist_ytb_temp8);
        type(t, R.id.text_1, ".");
        assertTip(t, R.string.tip_invalid_input);
        type(t, R.id.text_1, "80");
        click(t, R.id.check_1);
        // 80 over 100 is a ratio of 0.8; with the first check box ticked it falls in the band of
        // the first result string.
        assertEquals(s(R.string.toolist_ytb_temp1), result(t, R.id.submit));
    }
}
