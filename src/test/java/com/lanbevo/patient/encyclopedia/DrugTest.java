/*
 * Robolectric tests that walk the drug section of the encyclopedia the way a user would. Each test
 * boots the app, opens the encyclopedia main screen and taps the drug row, then taps further rows
 * by their visible text and checks the rows each new screen shows. A row's text is the texts of
 * its views joined by "|", so detail rows read as "label|value". The stub server is prepared
 * before every test, so each test starts from the same replies.
 */
package com.lanbevo.patient.encyclopedia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.article.MedicalArticleDetailActivity;
import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaMainActivity;
import com.lanbevo.patient.activity.encyclopedia.task.DrugByFacultyNextListTask;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;


/** Drugs: top drugs, classes in nested levels, the first-aid drug list, search, detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DrugTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any request the test's screens make.
        Host.freshServer();
    }

    /**
     * Shared entry point for every test here; the returned activity is whatever the tap on the
     * drug row leads to.
     */
    private static Activity drugMain() {
        Host.boot();
        Activity main = Host.start(new Intent(Host.app(), EncyclopediaMainActivity.class));
        return Screens.tap(main, "药品查询");
    }

    @Test
    public void topDrugsListAClassesDrugsAndTheDetail() {
        Activity main = drugMain();
        // Plain rows() does not wait, so this assertion only holds because the four entries are in
        // the adapter as soon as the screen is created.
        assertEquals(Arrays.asList("常用药品", "按分类查药品", "用药须知", "急救药品"), Screens.rows(main));
        Activity top = Screens.tap(main, "常用药品");
        // awaitRows is needed from here on because these lists fill from the server; it waits
        // until the adapter has at least one row.
        assertEquals(Arrays.asList("感冒发烧", "消化系统", "心脑血管", "抗感染", "内分泌", "维生素与矿物质"), Screens.awaitRows(top));

        Activity heart = Screens.tap(top, "心脑血管");
        assertEquals(Arrays.asList("阿司匹林肠溶片", "卡托普利片", "尼莫地平片", "瑞舒伐他汀钙片", "硝苯地平控释片", "硝酸甘油片",
                "辛伐他汀片"), Screens.awaitRows(heart));
        Activity detail = Screens.tap(heart, "硝酸甘油片");
        List<String> rows = Screens.awaitRows(detail);
        // Eight "label|value" rows; only indexes 0, 2 and 7 are checked, so the order of the other
        // rows is not pinned down.
        assertEquals(8, rows.size());
        assertEquals("通用名称|硝酸甘油", rows.get(0));
        assertEquals("适应症|冠心病心绞痛的治疗及预防。", rows.get(2));
        assertEquals("药品分类|处方药，心血管用药", rows.get(7));
        // The drug's name must appear somewhere in the window, not only in a list row.
        Screens.assertShows(detail, "硝酸甘油片");
    }

    @Test
    public void classesGoOneLevelDeeperWhileTheServerFlagsSubclasses() throws Exception {
        Activity classes = Screens.tap(drugMain(), "按分类查药品");
        assertEquals(Arrays.asList("西药", "中成药"), Screens.awaitRows(classes));

        Activity western = Screens.tap(classes, "西药");
        assertEquals(Arrays.asList("抗感染药", "心血管用药", "内分泌用药", "解热镇痛药"), Screens.awaitRows(western));
        Activity pain = Screens.tap(western, "解热镇痛药");
        assertEquals(Arrays.asList("布洛芬缓释胶囊", "对乙酰氨基酚片"), Screens.awaitRows(pain));
        Screens.assertShows(pain, "解热镇痛药");
        // A page reply without its list gives no rows
        assertEquals(0, ((List<?>) new DrugByFacultyNextListTask(pain, pain).parse(new JSONObject("{\"R\":200}"))).size());
        Activity detail = Screens.tap(pain, "布洛芬缓释胶囊");
        assertEquals("用法用量|口服，成人一次1粒，一日2次。", Screens.awaitRows(detail).get(3));
    }

    @Test
    public void medicineUseListOpensItsArticle() {
        Activity use = Screens.tap(drugMain(), "用药须知");
        List<String> rows = Screens.awaitRows(use);
        assertEquals(4, rows.size());
        // Article rows join three views (title, summary, date), so the whole row string is
        // compared.
        assertEquals("服药时间有讲究|饭前、饭后、睡前服药各有道理，请按说明书或医嘱服用。|2026-12-01", rows.get(1));

        Activity article = Screens.tap(use, "服药时间有讲究");
        assertEquals(MedicalArticleDetailActivity.class, article.getClass());
        // The article screen receives the tapped item as the parcelable "model" extra; its id ties
        // the row back to the server item.
        assertEquals(110L, ((ListItemActicleModel) article.getIntent().getParcelableExtra("model")).id);
    }

    @Test
    public void firstAidDrugsAreAFixedListOpeningTheirDetail() {
        Activity aid = Screens.tap(drugMain(), "急救药品");
        // Read without waiting: this list is fixed, so all 29 rows (indexes 0 to 28) are there at
        // once.
        List<String> rows = Screens.rows(aid);
        assertEquals(29, rows.size());
        assertEquals("肾上腺素", rows.get(0));
        assertEquals("氢化可的松", rows.get(28));

        Activity detail = Screens.tap(aid, "肾上腺素");
        assertEquals("适应症|心脏骤停、过敏性休克的抢救。", Screens.awaitRows(detail).get(2));
    }

    @Test
    public void searchFindsDrugsByKeyword() {
        Activity main = drugMain();
        Screens.search(main, "硝");
        Activity results = Host.next(main);

        // Results keep the server's order and match the keyword anywhere in a name, not only at
        // the start, as the first result shows.
        assertEquals(Arrays.asList("甲硝唑片", "硝苯地平控释片", "硝酸甘油片", "硝普钠", "硝酸甘油", "硝酸异山梨酯"), Screens.awaitRows(results));
        Screens.assertShows(results, "药品搜索结果");
        Activity detail = Screens.tap(results, "硝酸甘油片");
        assertEquals("禁忌|青光眼、严重贫血者禁用。", Screens.awaitRows(detail).get(5));
    }
}
