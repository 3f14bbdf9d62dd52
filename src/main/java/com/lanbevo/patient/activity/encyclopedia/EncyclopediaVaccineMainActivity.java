/*
 * Lets the user pick a date on three wheels and opens vaccine screens for it. The year adapter
 * spans 1990 to 2100, and the month and day indexes are one below their values. onCreate starts
 * the wheels on today's date and sizes the day wheel for the current month. After that, the year
 * and month listeners swap the day adapter whenever the month length or the leap year changes. The
 * day listener records the picked day, so a shrinking range can pull the wheel back. Submit and
 * text_2 pass the chosen date as extras, and text_1 opens a screen without one.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.widget.data.NumericWheelAdapter;
import com.lanbevo.patient.widget.data.OnWheelChangedListener;
import com.lanbevo.patient.widget.data.WheelView;
import com.lanrelor.rubik.patient.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class EncyclopediaVaccineMainActivity extends BaseActivity {

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    Button submitButton;

    /**
     * This is the offset between year-wheel index and year: year = index + startYear.
     */
    static int startYear = 1990;
    private static int endYear = 2100;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    NumericWheelAdapter day31Adapter;
    NumericWheelAdapter day30Adapter;
    NumericWheelAdapter leapDay29Adapter;
    NumericWheelAdapter day28Adapter;
    /**
     * currentMonth keeps Calendar's 0-based month (0 is January), so it serves directly as the
     * month wheel index.
     */
    int currentYear;
    int currentMonth;
    int currentDay;

    /**
     * Holds the 1-based day last picked on the day wheel. It is compared against a new, shorter
     * month length to decide whether to move the wheel back.
     */
    int selectedDay;
    /**
     * Month numbers are held as strings, so every lookup turns the 1-based month into a string
     * with String.valueOf before calling contains.
     */
    List monthsWith31Days;
    List monthsWith30Days;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_vaccine_main);
        yearWheel = (WheelView) findViewById(R.id.wheel_year);
        monthWheel = (WheelView) findViewById(R.id.wheel_month);
        dayWheel = (WheelView) findViewById(R.id.wheel_day);
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Converts wheel indexes to values. For example, year index 10, month index 0 and
                // day index 14 give year 2000, month 1 and day 15.
                startActivity(new Intent(EncyclopediaVaccineMainActivity.this, EncyclopediaVaccineListActivity.class)
                        .putExtra("year", yearWheel.getCurrentItem() + startYear)
                        .putExtra("month", monthWheel.getCurrentItem() + 1)
                        .putExtra("day", dayWheel.getCurrentItem() + 1));

            }
        });
        findViewById(R.id.text_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EncyclopediaVaccineMainActivity.this, EncyclopediaVaccineLawActivity.class));
            }
        });
        findViewById(R.id.text_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same date plus a title string and type 6 to the next screen.
                startActivity(new Intent(EncyclopediaVaccineMainActivity.this, EncyclopediaCommonFirstClassActivity.class)
                        .putExtra("year", yearWheel.getCurrentItem() + startYear)
                        .putExtra("month", monthWheel.getCurrentItem() + 1)
                        .putExtra("day", dayWheel.getCurrentItem() + 1)
                        .putExtra("title", getString(R.string.encyclopedia_main_5_tip_6))
                        .putExtra("type", 6));
            }
        });
        new HeaderView(this).setTitle(R.string.encyclopedia_main_5);

        Calendar calendar = Calendar.getInstance();

        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = {"4", "6", "9", "11"};

        monthsWith31Days = Arrays.asList(months_big);
        monthsWith30Days = Arrays.asList(months_little);

        yearWheel.setAdapter(getOrCreateAdapter(yearAdapter, startYear, endYear));
        yearWheel.disableCyclic();
        yearWheel.setLabel("年");
        // setCurrentItem takes an index, so startYear is subtracted from today's year.
        yearWheel.setCurrentItem(currentYear - startYear);


        monthWheel.setAdapter(getOrCreateAdapter(monthAdapter, 1, 12));
        monthWheel.disableCyclic();
        monthWheel.setLabel("月");
        monthWheel.setCurrentItem(currentMonth);


        dayWheel.disableCyclic();
        // Calendar.MONTH is 0-based, so +1 is needed to match the lists. For example, a value of 1
        // becomes "2", which is in neither list and falls through to the February leap-year check.
        if (monthsWith31Days.contains(String.valueOf(currentMonth + 1))) {
            dayWheel.setAdapter(getOrCreateAdapter(day31Adapter, 1, 31));
        } else if (monthsWith30Days.contains(String.valueOf(currentMonth + 1))) {
            dayWheel.setAdapter(getOrCreateAdapter(day30Adapter, 1, 30));
        } else {
            // Applies the Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
            // 2000 passes through the 400 test, while 2100 is divisible by 100 but not by 400, so
            // it gets 28 days.
            if (((currentYear % 4 == 0) && (currentYear % 100 != 0)) || (currentYear % 400 == 0)) {
                dayWheel.setAdapter(getOrCreateAdapter(leapDay29Adapter, 1, 29));
            } else {
                dayWheel.setAdapter(getOrCreateAdapter(day28Adapter, 1, 28));
            }
        }
        dayWheel.setLabel("日");
        // The day wheel index is the day minus 1.
        dayWheel.setCurrentItem(currentDay - 1);
        selectedDay = currentDay;

        // Only February's length depends on the year, yet the adapter is set again in every
        // branch, based on the month wheel's current value.
        yearWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public final void onChanged(int newValue) {
                int year = startYear + newValue;

                if (EncyclopediaVaccineMainActivity.this.monthsWith31Days.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    EncyclopediaVaccineMainActivity.this.dayWheel.setAdapter(EncyclopediaVaccineMainActivity.getOrCreateAdapter(EncyclopediaVaccineMainActivity.this.day31Adapter, 1, 31));
                } else if (EncyclopediaVaccineMainActivity.this.monthsWith30Days.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                    EncyclopediaVaccineMainActivity.this.dayWheel.setAdapter(EncyclopediaVaccineMainActivity.getOrCreateAdapter(EncyclopediaVaccineMainActivity.this.day30Adapter, 1, 30));
                } else if (((year % 4 == 0) && (year % 100 != 0)) || year % 400 == 0) {
                    dayWheel.setAdapter(getOrCreateAdapter(leapDay29Adapter, 1, 29));
                    // When the range drops to 29 and the kept day was 30 or 31, index 28 moves the
                    // wheel to day 29.
                    if (selectedDay > 29) {
                        dayWheel.setCurrentItem(28);
                    }
                } else {
                    dayWheel.setAdapter(getOrCreateAdapter(day28Adapter, 1, 28));
                    if (selectedDay > 28) {
                        dayWheel.setCurrentItem(27);
                    }
                }

            }
        });
        monthWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public final void onChanged(int newValue) {
                // Turns the 0-based wheel index into the month number that the string lists hold.
                int month = newValue + 1;
                if (EncyclopediaVaccineMainActivity.this.monthsWith31Days.contains(String.valueOf(month))) {
                    EncyclopediaVaccineMainActivity.this.dayWheel.setAdapter(EncyclopediaVaccineMainActivity.getOrCreateAdapter(EncyclopediaVaccineMainActivity.this.day31Adapter, 1, 31));
                } else if (EncyclopediaVaccineMainActivity.this.monthsWith30Days.contains(String.valueOf(month))) {
                    EncyclopediaVaccineMainActivity.this.dayWheel.setAdapter(EncyclopediaVaccineMainActivity.getOrCreateAdapter(EncyclopediaVaccineMainActivity.this.day30Adapter, 1, 30));
                    // Moving from day 31 into a 30-day month sets index 29, which is day 30.
                    if (selectedDay > 30) {
                        dayWheel.setCurrentItem(29);
                    }
                } else {
                    // Here February takes its length from the year on the year wheel, computed as
                    // index + startYear.
                    if ((((yearWheel.getCurrentItem() + startYear) % 4 == 0) && ((yearWheel.getCurrentItem() + startYear) % 100 != 0)) || (yearWheel.getCurrentItem() + startYear) % 400 == 0) {
                        dayWheel.setAdapter(getOrCreateAdapter(leapDay29Adapter, 1, 29));
                        if (selectedDay > 29) {
                            dayWheel.setCurrentItem(28);
                        }
                    } else {
                        dayWheel.setAdapter(getOrCreateAdapter(day31Adapter, 1, 28));
                        if (selectedDay > 28) {
                            dayWheel.setCurrentItem(27);
                        }
                    }
                }
            }
        });
        dayWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public final void onChanged(int newValue) {
                int day = newValue + 1;
                // This is the only place selectedDay changes after onCreate, so the clamps above
                // compare against the last day this listener saw.
                EncyclopediaVaccineMainActivity.this.selectedDay = day;

            }
        });
    }

    /**
     * Returns adapter unchanged when it is non-null; otherwise builds a new NumericWheelAdapter
     * from min to max.
     */
    static NumericWheelAdapter getOrCreateAdapter(NumericWheelAdapter adapter, int min, int max) {
        if (adapter == null) {
            return new NumericWheelAdapter(min, max);
        }
        return adapter;
    }

}
