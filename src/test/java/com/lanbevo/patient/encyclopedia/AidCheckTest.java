/*
 * Walks the 急救常识 and 检查检验 categories of the encyclopedia, starting each test at
 * EncyclopediaMainActivity and moving from screen to screen with the shared Screens helpers. First
 * aid ends in a WebView page, read from the data last loaded into it, while checks end in a detail
 * with three sections. Both categories also have a search that opens a result screen.
 */
package com.lanbevo.patient.encyclopedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaMainActivity;
import com.lanrelor.rubik.patient.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;


/** First aid (classes, search, the HTML page) and checks (three levels, search, detail). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AidCheckTest {

    @Before
    public void setUp() {
        Host.freshServer();
    }

    /**
     * Starts the encyclopedia directly, without the home screen, and taps the named category.
     */
    private static Activity category(String name) {
        Host.boot();
        Activity main = Host.start(new Intent(Host.app(), EncyclopediaMainActivity.class));
        return Screens.tap(main, name);
    }

    private static String page(Activity firstAid) {
        WebView web = (WebView) firstAid.findViewById(R.id.wb);
        // The page is set with loadDataWithBaseURL. The Robolectric shadow keeps the last such
        // call, which is null until the HTML arrives.
        Host.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void firstAidClassesListTheirPagesAndShowTheHtml() {
        Activity main = category("急救常识");
        // These are the four first-aid classes, and each one opens a list of pages.
        assertEquals(Arrays.asList("创伤急救", "中毒急救", "意外伤害", "突发疾病"), Screens.awaitRows(main));
        Screens.assertShows(main, "急救常识");

        Activity poison = Screens.tap(main, "中毒急救");
        assertEquals(Arrays.asList("食物中毒", "一氧化碳中毒", "酒精中毒"), Screens.awaitRows(poison));
        Activity gas = Screens.tap(poison, "一氧化碳中毒");

        assertTrue(page(gas).startsWith("<p>1. 立即打开门窗通风"));
        Screens.assertShows(gas, "一氧化碳中毒");
    }

    @Test
    public void firstAidSearchOpensThePage() {
        Activity main = category("急救常识");
        Screens.awaitRows(main);
        // The first-aid rows are loaded before searching; the results then open as a new screen
        // with their own title.
        Screens.search(main, "骨折");
        Activity results = Host.next(main);

        assertEquals(Arrays.asList("骨折"), Screens.awaitRows(results));
        Screens.assertShows(results, "急救搜索结果");
        assertTrue(page(Screens.tap(results, "骨折")).contains("用木板等固定骨折部位"));
    }

    @Test
    public void checksGoThroughClassesToTheDetailsThreeSections() {
        Activity main = category("检查检验");
        assertEquals(Arrays.asList("血液检查", "尿液检查", "生化检查", "影像检查"), Screens.awaitRows(main));

        Activity blood = Screens.tap(main, "血液检查");
        assertEquals(Arrays.asList("血常规", "凝血功能"), Screens.awaitRows(blood));
        Activity routine = Screens.tap(blood, "血常规");
        assertEquals(Arrays.asList("白细胞计数", "红细胞计数", "血红蛋白", "血小板计数"), Screens.awaitRows(routine));
        Activity detail = Screens.tap(routine, "血红蛋白");

        // Each detail row reads as a section title and its text, joined by |.
        assertEquals(Arrays.asList("检查说明|判断有无贫血的主要指标。", "参考值|男120～160g/L，女110～150g/L", "临床意义|降低提示贫血。"),
                Screens.awaitRows(detail));
        Screens.assertShows(detail, "血红蛋白");
    }

    @Test
    public void checkSearchOpensTheDetail() {
        Activity main = category("检查检验");
        Screens.search(main, "胆");
        Activity results = Host.next(main);

        // "胆" matches two checks by name; the second row of the chosen detail is its reference
        // value.
        assertEquals(Arrays.asList("总胆红素", "总胆固醇"), Screens.awaitRows(results));
        Screens.assertShows(results, "检查搜索结果");
        assertEquals("参考值|<5.2mmol/L", Screens.awaitRows(Screens.tap(results, "总胆固醇")).get(1));
    }
}
