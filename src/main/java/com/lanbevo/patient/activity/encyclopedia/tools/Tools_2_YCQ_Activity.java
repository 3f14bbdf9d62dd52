/*
 * Lets the user pick a last menstrual date on three wheels (year, month, day) and shows an
 * estimated due date 280 days later on a result screen. onCreate positions the wheels at today's
 * date and sizes the day wheel to the current month's length. It then installs listeners so that
 * changing the year or month swaps the day adapter and, in several branches, moves the day back
 * when it would exceed the new length; the day listener keeps selectedDay in step. On submit the
 * wheel positions become a Date. A date later than now yields a fixed message; otherwise
 * calculateDueDate adds 280 days and the formatted date is appended to a prefix string.
 */
package com.lanbevo.patient.activity.encyclopedia.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.widget.data.NumericWheelAdapter;
import com.lanbevo.patient.widget.data.OnWheelChangedListener;
import com.lanbevo.patient.widget.data.WheelView;
import com.lanrelor.rubik.patient.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Tools_2_YCQ_Activity extends BaseActivity {
    WheelView yearWheel, monthWheel, dayWheel;
    int currentYear;
    int currentMonth;
    int currentDay;
    /**
     * The 1-based day last chosen on the day wheel. It starts as today's day and is updated by
     * dayListener, and the year and month listeners compare it with the new month length.
     */
    int selectedDay;
    /**
     * Month numbers 1 to 12 as strings, split into 31-day and 30-day months; lookups convert the
     * 0-based wheel index plus one to a string. February is the month in neither list.
     */
    List longMonths;
    List shortMonths;
    /**
     * The year wheel's index i stands for startYear + i, so index 0 is 1990 and index 34 is 2024.
     */
    static int startYear = 1990;
    private static int endYear = 2100;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    /**
     * One day adapter per month length, each passed to getOrCreateAdapter, which builds a new
     * adapter whenever the passed value is null.
     */
    NumericWheelAdapter dayAdapter31;
    NumericWheelAdapter dayAdapter30;
    NumericWheelAdapter dayAdapter29;
    NumericWheelAdapter dayAdapter28;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_2_ycq_1);

        yearWheel = (WheelView) findViewById(R.id.wheel_year);
        monthWheel = (WheelView) findViewById(R.id.wheel_month);
        dayWheel = (WheelView) findViewById(R.id.wheel_day);

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v) {
                String result = "";
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                final Date today = new Date();
                // The Date(year, month, day) constructor counts years from 1900 and months from 0.
                // Year index 34 gives 34 + 1990 - 1900 = 124 (that is 2024), month index 0 is
                // January, and day index 0 becomes day 1, at midnight local time.
                Date lastMenstrualDate = new Date(yearWheel.getCurrentItem()  +  startYear - 1900, monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);

                // Today carries the current time while the picked date is midnight, so choosing
                // today's date does not count as later.
                if (today.before(lastMenstrualDate)) {
                    result = getResources().getText(R.string.toolist_ycq_temp1).toString();
                }
                // This is computed in both cases but only used in the else branch below.
                String dueDate = dateFormat.format(calculateDueDate(lastMenstrualDate).getTime());

                // The branch is chosen by comparing result's text with temp1, so result holds
                // either that exact string or its empty start value.
                if (result.equals(getResources().getText(R.string.toolist_ycq_temp1).toString()))
                    startActivity(new Intent(Tools_2_YCQ_Activity.this, Tools_Result.class).putExtra("result", result));
                else
                    startActivity(new Intent(Tools_2_YCQ_Activity.this, Tools_Result.class).putExtra("result", getResources().getText(R.string.toolist_ycq_temp2).toString() + dueDate));
            }
        });

        new HeaderView(this).setTitle(R.string.encyclopedia_main_6_2);

        // Init the current date variables
        final Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so currentMonth serves directly as the month wheel index,
        // while currentMonth + 1 is the month number looked up in the lists.
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH);
        currentDay = cal.get(Calendar.DAY_OF_MONTH);
        String[] longArray = {"1", "3", "5", "7", "8", "10", "12"};
        String[] shortArray = {"4", "6", "9", "11"};
        longMonths = Arrays.asList(longArray);
        shortMonths = Arrays.asList(shortArray);

        // Set up the year picker
        yearWheel.setAdapter(getOrCreateAdapter(yearAdapter, startYear,  endYear));
        yearWheel.disableCyclic();
        yearWheel.setLabel("年");
        yearWheel.setCurrentItem(currentYear -  startYear);

        // Set up the month picker
        monthWheel.setAdapter(getOrCreateAdapter(monthAdapter, 1, 12));
        monthWheel.disableCyclic();
        monthWheel.setLabel("月");
        monthWheel.setCurrentItem(currentMonth);

        // Set up the day picker
        dayWheel.disableCyclic();
        if (longMonths.contains(String.valueOf(currentMonth + 1))) {
            dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 31));
        } else if (shortMonths.contains(String.valueOf(currentMonth + 1))) {
            dayWheel.setAdapter(getOrCreateAdapter(dayAdapter30, 1, 30));
        } else {
            // This is the Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400.
            // 2100, the last wheel year, is divisible by 100 but not by 400, so its February gets
            // 28 days.
            if (((currentYear % 4 == 0) && (currentYear % 100 != 0))
                    || (currentYear % 400 == 0)) {
                dayWheel.setAdapter(getOrCreateAdapter(dayAdapter29, 1, 29));
            } else {
                dayWheel.setAdapter(getOrCreateAdapter(dayAdapter28, 1, 28));
            }
        }
        dayWheel.setLabel("日");
        // The wheel index is 0-based, so day 15 sits at index 14. selectedDay is set by hand
        // because dayListener is not attached yet.
        dayWheel.setCurrentItem(currentDay -  1);
        selectedDay = currentDay;

        // Set listeners
        final OnWheelChangedListener yearListener = new OnWheelChangedListener() {
            @Override
            public final void onChanged(final int selectedIndex) {
                // Only February's length depends on the year, but the month is re-checked so the
                // adapter set here matches the current month.
                final int year =  startYear + selectedIndex;

                if ((longMonths.contains(String
                        .valueOf(monthWheel.getCurrentItem() + 1)))) {
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 31));
                } else if ((shortMonths.contains(String
                        .valueOf(monthWheel.getCurrentItem() + 1)))) {
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter30, 1, 30));
                } else {
                    if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter29, 1, 29));
                        if (selectedDay > 29) {
                            // Index 28 is day 29, the last day of a leap February.
                            dayWheel.setCurrentItem(28);
                        }
                    } else {
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter28, 1, 28));
                        if (selectedDay > 28) {
                            dayWheel.setCurrentItem(27);
                        }
                    }
                }
            }
        };

        final OnWheelChangedListener monthListener = new OnWheelChangedListener() {
            @Override
            public final void onChanged(final int selectedIndex) {
                final int month = selectedIndex + 1;

                if (longMonths.contains(String.valueOf(month))) {
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 31));
                } else if (shortMonths
                        .contains(String.valueOf(month))) {
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter30, 1, 30));
                    if (selectedDay > 30) {
                        dayWheel.setCurrentItem(29);
                    }
                } else {
                    if (((yearWheel.getCurrentItem()  +  startYear) % 4 == 0 && (yearWheel.getCurrentItem()  +  startYear) % 100 != 0)
                            || ((yearWheel.getCurrentItem()  +  startYear) % 400 == 0)) {
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter29, 1, 29));
                        if (selectedDay > 29) {
                            dayWheel.setCurrentItem(28);
                        }
                    } else {
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 28));
                        if (selectedDay > 28) {
                            dayWheel.setCurrentItem(27);
                        }
                    }
                }
            }
        };

        final OnWheelChangedListener dayListener = new OnWheelChangedListener() {
            @Override
            public final void onChanged(int selectedIndex) {
                // Stores the day 1-based so the year and month listeners can compare it with a
                // month's length.
                selectedDay = selectedIndex + 1;
            }
        };

        // The listeners are attached after the initial setCurrentItem calls, so the start-up
        // positioning runs with no listener in place.
        yearWheel.setOnWheelChangedListener(yearListener);
        monthWheel.setOnWheelChangedListener(monthListener);
        dayWheel.setOnWheelChangedListener(dayListener);
    }

    /**
     * Adds 280 days to the given date in the default time zone, and DAY_OF_YEAR addition rolls
     * into the next year when needed. For example, day 200 of a year plus 280 lands in the
     * following year. The argument Date is not modified.
     */
    public static Calendar calculateDueDate(final Date lastMenstrualDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lastMenstrualDate);
        calendar.add(Calendar.DAY_OF_YEAR, 280);
        return calendar;
    }

    /**
     * Returns adapter when it is non-null, otherwise a new NumericWheelAdapter spanning minValue
     * to maxValue. The new adapter is only returned, because assigning the parameter does not
     * change the caller's field.
     */
    static NumericWheelAdapter getOrCreateAdapter(NumericWheelAdapter adapter,
                                                         int minValue, int maxValue) {
        if (adapter == null) {
            adapter = new NumericWheelAdapter(minValue, maxValue);
        }
        return adapter;
    }
}
