/*
 * Reaches the encyclopedia from the home grid and walks its disease section: the common list, by
 * body part, by department across two class levels, the letter list with its filter, and keyword
 * search. Most tests start EncyclopediaDiseaseMainActivity directly through diseaseMain, which
 * boots the host after setUp has reset the server. Screens helpers tap rows by their text and read
 * each list as strings, with detail rows given as a section title and text joined by |. The last
 * test checks that a recreated search screen keeps the keyword typed last.
 */
package com.lanbevo.patient.encyclopedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaDiseaseMainActivity;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaMainActivity;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaSearchActivity;
import com.lanbevo.patient.widget.LetterListView;
import com.lanbevo.patient.widget.stickylistheader.StickyListHeadersListView;
import com.lanrelor.rubik.patient.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The encyclopedia from the home screen, and its diseases: lists, letter list, search, detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiseaseTest {

    @Before
    public void setUp() {
        Host.freshServer();
    }

    private static Activity diseaseMain() {
        Host.boot();
        return Host.start(new Intent(Host.app(), EncyclopediaDiseaseMainActivity.class));
    }

    @Test
    public void homeFunctionOpensTheCategories() {
        // Style 1 is set because the test reads the home screen's scroll_grid_view grid.
        StubServer.setFunctionStyle("1");
        Activity home = Host.startToHome();
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.scroll_grid_view);
        // The grid fills after the screen opens, so the test waits for 健康百科 before tapping it.
        Host.await(() -> Screens.rows(grid).toString().contains("健康百科"));

        Activity main = Screens.tap(home, grid, "健康百科");

        assertEquals(EncyclopediaMainActivity.class, main.getClass());
        assertEquals(Arrays.asList("疾病查询", "药品查询", "急救常识", "检查检验", "健康工具", "疫苗接种"), Screens.rows(main));
        Screens.assertShows(main, "健康百科");
        Activity disease = Screens.tap(main, "疾病查询");
        assertEquals(Arrays.asList("常见疾病", "按部位查疾病", "按字母查疾病", "按科室查疾病"), Screens.rows(disease));
    }

    @Test
    public void commonDiseasesComeFromTheBundledListByIdAndOpenTheDetail() {
        Activity common = Screens.tap(diseaseMain(), "常见疾病");

        Screens.assertShows(common, "常见疾病");
        // There are twelve common diseases in this order; the chosen detail has nine rows, checked
        // here at its first, second and last.
        assertEquals(Arrays.asList("肺炎", "高血压", "感冒", "冠心病", "颈椎病", "慢性胃炎", "偏头痛", "失眠", "痛风",
                "糖尿病", "胃溃疡", "哮喘"), Screens.rows(common));
        Activity detail = Screens.tap(common, "感冒");
        assertEquals(9, Screens.awaitRows(detail).size());
        assertEquals("疾病简介|感冒是由病毒引起的上呼吸道感染，一年四季均可发生。", Screens.rows(detail).get(0));
        assertEquals("所属科室|呼吸内科", Screens.rows(detail).get(1));
        assertEquals("治疗|多休息、多饮水，对症治疗，一周左右可自愈。", Screens.rows(detail).get(8));
        Screens.assertShows(detail, "感冒");
    }

    @Test
    public void byBodyPartListsThatPartsDiseases() {
        Activity bodies = Screens.tap(diseaseMain(), "按部位查疾病");
        assertTrue(Screens.awaitRows(bodies).containsAll(Arrays.asList("头部", "胸部", "腹部", "全身")));

        Activity belly = Screens.tap(bodies, "腹部");

        assertEquals(Arrays.asList("肠胃炎", "胆结石", "黄疸", "急性胰腺炎", "阑尾炎", "慢性胃炎", "胃溃疡", "胃食管反流病", "脂肪肝",
                "反流性食管炎", "急性阑尾炎", "急性胃肠炎", "细菌性痢疾", "肠易激综合征"),
                Screens.awaitRows(belly));
        Screens.assertShows(belly, "腹部");
        Activity detail = Screens.tap(belly, "胃溃疡");
        // 胃溃疡 shows a placeholder introduction and, after its department, 暂无内容 as its cause.
        assertEquals(Arrays.asList("疾病简介|胃溃疡的详细资料正在整理中，如有不适请及时到医院就诊。", "所属科室|消化内科", "病因|暂无内容"),
                Screens.awaitRows(detail).subList(0, 3));
    }

    @Test
    public void byDepartmentGoesThroughTwoLevelsOfClasses() {
        Activity classes = Screens.tap(diseaseMain(), "按科室查疾病");
        assertEquals(Arrays.asList("内科", "外科", "妇产科", "儿科", "五官科", "皮肤科"), Screens.awaitRows(classes));

        Activity internal = Screens.tap(classes, "内科");
        assertEquals(Arrays.asList("呼吸内科", "消化内科", "心血管内科", "内分泌科", "神经内科", "血液风湿科"),
                Screens.awaitRows(internal));
        Activity heart = Screens.tap(internal, "心血管内科");
        assertEquals(Arrays.asList("高血压", "冠心病", "心律失常", "急性心肌梗死", "心绞痛"), Screens.awaitRows(heart));
        Screens.assertShows(heart, "心血管内科");
        Activity detail = Screens.tap(heart, "冠心病");
        // Row 3 of a detail is its symptoms.
        assertEquals("症状|胸闷、胸痛，劳累后加重，休息后缓解。", Screens.awaitRows(detail).get(3));
    }

    @Test
    public void letterListShowsTheLocalDatabaseBySectionsAndFiltersAsYouType() {
        Activity letters = Screens.tap(diseaseMain(), "按字母查疾病");
        StickyListHeadersListView sticky = (StickyListHeadersListView) letters.findViewById(R.id.list_view);
        ListView list = sticky.getListView();
        // The adapter is set and filled after the screen opens, and the local data gives 62 rows.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 62);

        // A row that starts a letter's section reads "letter|name"; the other rows read as the
        // name alone.
        assertEquals("A|艾滋病", Screens.row(list, 0));
        assertEquals("阿尔茨海默病", Screens.row(list, 1));
        assertEquals("B|白血病", Screens.row(list, 2));
        LetterListView bar = (LetterListView) letters.findViewById(R.id.ltlv);
        // The bar is given a 20-by-260 box by hand; a press at y = 10 * 6 + 5 = 65 inside it must
        // select row 16, where the G section starts.
        bar.layout(0, 0, 20, 260);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10 * 6 + 5, 0));
        assertEquals(16, list.getSelectedItemPosition());
        assertEquals("G|高血压", Screens.row(list, 16));

        // filtering follows the typing, so there is no search button
        assertEquals(View.GONE, letters.findViewById(R.id.btn_search).getVisibility());
        ((EditText) letters.findViewById(R.id.edtv_search)).setText("炎");
        // Typing 炎 filters the list in place, and the section headers are rebuilt, so 扁桃体炎 now
        // opens the B section.
        Host.await(() -> list.getAdapter().getCount() < 62);
        assertEquals(15, list.getAdapter().getCount());
        assertEquals("B|扁桃体炎", Screens.row(list, 0));
        assertEquals("鼻窦炎", Screens.row(list, 1));
        Activity detail = Screens.tap(letters, list, "肺炎");
        // The detail is opened by id: 肺炎 carries 14, and the text after | in its first row is the
        // introduction.
        assertEquals(14L, detail.getIntent().getLongExtra("id", 0));
        assertEquals("肺炎是指终末气道、肺泡和肺间质的炎症。", Screens.awaitRows(detail).get(0).split("\\|")[1]);
    }

    @Test
    public void searchFindsDiseasesByKeywordAndAnEmptyKeywordOnlyShowsTheTip() {
        Activity main = diseaseMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_search).getVisibility());
        // A keyword of only spaces counts as empty: the disease_search_tip toast shows and no
        // screen is started.
        Screens.search(main, "  ");
        assertEquals(main.getString(R.string.disease_search_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.started(main));

        Screens.search(main, "胃");
        Activity results = Host.next(main);

        assertEquals(Arrays.asList("肠胃炎", "慢性胃炎", "胃溃疡", "胃食管反流病", "急性胃肠炎"), Screens.awaitRows(results));
        // The results screen shows its title and the keyword, and it keeps its own search button.
        Screens.assertShows(results, "疾病搜索结果", "胃");
        assertEquals(View.VISIBLE, results.findViewById(R.id.btn_search).getVisibility());
        // Searching again on the results screen replaces its rows in place; a keyword with no
        // match empties them and shows tv_empty.
        Screens.search(results, "感冒");
        Host.await(() -> Screens.rows(results).equals(Arrays.asList("感冒", "流行性感冒")));
        Activity detail = Screens.tap(results, "流行性感冒");
        Screens.assertShows(detail, "流行性感冒");
        Screens.search(results, "没有这种病");
        Host.await(() -> Screens.rows(results).isEmpty());
        assertEquals(View.VISIBLE, results.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void searchRecreatedSearchesItsLastKeyword() {
        Host.boot();
        // The screen is built from an intent that searches 胃; the later search for 感冒 must be the
        // one repeated after recreate.
        Intent intent = new Intent(Host.app(), EncyclopediaSearchActivity.class).putExtra("type", 0)
                .putExtra("keyword", "胃").putExtra("title", "疾病搜索结果");
        ActivityController<EncyclopediaSearchActivity> search = Robolectric.buildActivity(EncyclopediaSearchActivity.class, intent).setup();
        Screens.awaitRows(search.get());
        Screens.search(search.get(), "感冒");
        Host.await(() -> Screens.rows(search.get()).size() == 2);

        search.recreate();

        assertEquals(Arrays.asList("感冒", "流行性感冒"), Screens.awaitRows(search.get()));
    }
}
