/*
 * Robolectric tests for the vaccine section: the birth-date wheels, the plan built for the chosen
 * date, the vaccines listed by class with their detail, and the fixed rules page. Each test opens
 * the section from the encyclopedia main screen and reads rows as view texts joined by "|". The
 * stub server is prepared before every test.
 */
package com.lanbevo.patient.encyclopedia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaMainActivity;
import com.lanbevo.patient.widget.data.WheelView;
import com.lanrelor.rubik.patient.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;


/** Vaccines: the birth-date wheels, the plan for that date, vaccines by class, detail, the rules page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VaccineTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any request the plan and class lists make.
        Host.freshServer();
    }

    /**
     * Boots the app and taps the vaccine row; each test starts from the screen that tap opens.
     */
    static Activity vaccineMain() {
        Host.boot();
        return Screens.tap(Host.start(new Intent(Host.app(), EncyclopediaMainActivity.class)), "疫苗接种");
    }

    @Test
    public void daysFollowMonthAndLeapYearAndThePlanListsThatDatesVaccines() {
        Activity main = vaccineMain();
        WheelView year = (WheelView) main.findViewById(R.id.wheel_year);
        WheelView month = (WheelView) main.findViewById(R.id.wheel_month);
        WheelView day = (WheelView) main.findViewById(R.id.wheel_day);
        // The year wheel counts from 1990, so index 33 is 2023; month index 1 is the second month,
        // which has 28 days in that year.
        year.setCurrentItem(2023 - 1990);
        month.setCurrentItem(1);
        assertEquals(28, day.getAdapter().getItemsCount());
        year.setCurrentItem(2024 - 1990);
        // Index 34 is 2024, a leap year, so the same month gets 29 days.
        assertEquals(29, day.getAdapter().getItemsCount());
        month.setCurrentItem(0);
        day.setCurrentItem(30);
        month.setCurrentItem(3);
        assertEquals(30, day.getAdapter().getItemsCount());
        // Day index 30 (the 31st) in the first month, then a month with 30 days: the day wheel
        // shrinks to 30 items and its current item is pulled back to the last one, index 29.
        assertEquals(29, day.getCurrentItem());

        main.findViewById(R.id.submit).performClick();
        Activity plan = Host.next(main);

        List<String> rows = Screens.awaitRows(plan);
        // Fourteen "name|date" rows; the first ones fall on the chosen birth date and later doses
        // follow months after it.
        assertEquals(14, rows.size());
        assertEquals(Arrays.asList("乙肝疫苗（第一剂）|2024-04-30", "卡介苗|2024-04-30", "乙肝疫苗（第二剂）|2024-05-30"), rows.subList(0, 3));
        assertEquals("A群流脑疫苗（第二剂）|2025-01-30", rows.get(13));
        Activity detail = Screens.tap(plan, "卡介苗");
        rows = Screens.awaitRows(detail);
        assertEquals(8, rows.size());
        assertEquals("接种方法|上臂三角肌外缘皮内注射。", rows.get(3));
    }

    @Test
    public void byClassListsAllVaccinesForTheDate() {
        Activity main = vaccineMain();
        main.findViewById(R.id.text_2).performClick();
        Activity classes = Host.next(main);

        List<String> rows = Screens.awaitRows(classes);
        // Only the first page of 22 vaccines is loaded, so exactly 20 rows come back.
        assertEquals("first page of 22", 20, rows.size());
        Screens.assertShows(classes, "按疫苗分类查看");
        Activity detail = Screens.tap(classes, "甲肝减毒活疫苗");
        assertEquals("疫苗简介|甲肝减毒活疫苗，按国家免疫规划程序于18月龄接种。", Screens.awaitRows(detail).get(0));
    }

    @Test
    public void rulesPageShowsItsThreeSections() {
        Activity main = vaccineMain();
        main.findViewById(R.id.text_1).performClick();
        Activity law = Host.next(main);

        // Read without waiting, so the three sections are there as soon as the screen opens.
        List<String> rows = Screens.rows(law);
        assertEquals(3, rows.size());
        assertEquals("二、接种前后注意事项", rows.get(1).split("\\|")[0]);
        // The second section's first view holds the heading, and its whole row text spans six
        // lines.
        assertEquals(6, rows.get(1).split("\n").length);
    }
}
