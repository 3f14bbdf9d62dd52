/*
 * Walks the 健康资讯 function from the home screen into its category tabs and on into the three
 * article screens. Each pager page is a list fragment that loads its articles in pages. Helpers
 * find views by their visible text and reach each page's fragment by the tag the pager gives it,
 * so tests act through the UI. Host.requests() lists the API codes the app has called, which lets
 * tests check which call a screen made and that a finished or cancelled list asks for nothing
 * more. The detail screens are also started directly, with a ListItemActicleModel built from JSON.
 */
package com.lanbevo.patient.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.article.ArticleDetailActivity;
import com.lanbevo.patient.activity.article.ArticleMultiListFragment;
import com.lanbevo.patient.activity.article.ArticleTabCategroryActivity;
import com.lanbevo.patient.activity.article.MedicalArticleDetailActivity;
import com.lanbevo.patient.activity.article.WeekArticleDetailActivity;
import com.lanbevo.patient.activity.article.WeekArticleMainActivity;
import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanrelor.rubik.patient.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/** 健康资讯: the category tabs from home, their paged lists, and the article screens they open. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ArticleTest {

    @Before
    public void setUp() {
        Host.boot();
        Host.freshServer();
    }

    @Test
    public void homeFunctionOpensOneTabPerCategoryWithItsArticles() {
        FragmentActivity tabs = openTabs();

        // The window shows 健康资讯 alongside all five category titles.
        List<String> texts = texts(tabs);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "健康资讯", "健康周刊", "养生保健", "疾病防治", "饮食营养", "母婴健康")));
        // Page 0 is the 健康周刊 tab, and its list is filled by the Z002001 call.
        ListView week = list(tabs, 0);
        Host.await(() -> Host.texts(week).contains("健康周刊第12期：冬季养护指南"));
        assertTrue(Host.texts(week).contains("健康周刊第10期：秋冬护肤"));
        assertTrue(Host.requests().contains("Z002001"));
        // The neighbouring tab (class 11) is built too and asks with the other call.
        Host.await(() -> Host.requests().contains("Z002004"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageThenShowsTheEndFooter() {
        FragmentActivity tabs = openTabs();
        ListView list = showTab(tabs, "养生保健", 1);
        // The first page holds 20 rows and no footer with the acticle_load_more text; that text
        // appears only once the last page is in.
        Host.await(() -> list.getCount() >= 20);
        assertEquals(20, list.getCount());
        assertFalse(Host.texts(list).contains(tabs.getString(R.string.acticle_load_more)));

        // Selecting the last row reaches the end of the list, which asks for the second page and
        // brings the count to 26.
        list.setSelection(19);
        Host.await(() -> list.getCount() == 26);
        list.setSelection(25);
        Host.await(() -> Host.texts(list).contains("四季养生歌"));
        assertTrue(Host.texts(list).contains(tabs.getString(R.string.acticle_load_more)));
        // No third page is asked for once all are loaded.
        int asked = Host.requests().size();
        // Scrolls away and back to the end once every page is loaded; the request count recorded
        // above must not change.
        list.setSelection(0);
        Host.pass(Duration.ofMillis(100));
        list.setSelection(25);
        Host.pass(Duration.ofMillis(100));
        // Letting background work and a little time pass gives any stray request the chance to
        // show up before the counts are compared.
        Host.awaitBackground();
        assertEquals(asked, Host.requests().size());
        assertEquals(26, list.getCount());
    }

    @Test
    public void cancellingAPagedLoadAsksForNothing() {
        FragmentActivity tabs = openTabs();
        ListView list = showTab(tabs, "养生保健", 1);
        Host.await(() -> list.getCount() == 20);
        Host.awaitBackground();
        Host.pass(Duration.ofMillis(100));
        int asked = Host.requests().size();

        // Uses the tag FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>", to get the 养生保健 page.
        Object page = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        // A builder with the same call and class as that tab (Z002004, class_id 11) is cancelled;
        // after that, neither a new request nor a change to the 20 rows may follow.
        new RequestPagerBuilder(tabs, page).setApi("Z002004").addParam("class_id", 11)
                .setListParse("list", ListItemActicleModel.class).cancelRequest();
        Host.awaitBackground();
        Host.pass(Duration.ofMillis(100));
        assertEquals(asked, Host.requests().size());
        assertEquals(20, list.getCount());
    }

    @Test
    public void emptyCategoryShowsTheEmptyText() {
        FragmentActivity tabs = openTabs();
        ListView list = showTab(tabs, "母婴健康", 4);
        // The empty text lives in the page's own layout, which is the list's parent, under
        // android.R.id.empty.
        View page = (View) list.getParent();
        TextView empty = (TextView) page.findViewById(android.R.id.empty);

        // With no articles, the empty text shows article_no_data and the list itself is GONE.
        Host.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(tabs.getString(R.string.article_no_data), empty.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void articleOpensItsDetailWithPictureAndBody() {
        FragmentActivity tabs = openTabs();
        ListView list = showTab(tabs, "疾病防治", 2);
        Host.await(() -> list.getCount() == 7); // 6 articles and the end footer
        Activity detail = click(tabs, list, 0);

        assertEquals(ArticleDetailActivity.class, detail.getClass());
        TextView body = (TextView) detail.findViewById(R.id.tv_body);
        // The body arrives after the screen opens, and it must be shown as text with the <p>
        // markup gone.
        Host.await(() -> body.getText().length() > 0);
        assertTrue(body.getText().toString().startsWith("接种流感疫苗、勤洗手、戴口罩是预防流感的有效措施。"));
        assertFalse(body.getText().toString().contains("<p>"));
        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(detail.getString(R.string.article_detail_title),
                "流感高发季如何预防", "2026-11-20", detail.getString(R.string.article_source))));
        ImageView photo = (ImageView) detail.findViewById(R.id.iv_photo);
        Host.await(() -> photo.getDrawable() instanceof CacheableBitmapDrawable);
        // Opening the detail must have made the Z002006 call.
        assertTrue(Host.requests().contains("Z002006"));
    }

    @Test
    public void weeklyArticleListsSubArticlesThatOpenTheirDetail() {
        FragmentActivity tabs = openTabs();
        ListView list = list(tabs, 0);
        // The 健康周刊 tab has four rows; row 0 has three sub-articles and row 2 has none.
        Host.await(() -> list.getCount() == 4);
        Activity week = click(tabs, list, 0);

        assertEquals(WeekArticleMainActivity.class, week.getClass());
        ViewGroup subs = (ViewGroup) week.findViewById(R.id.llv_sub_list);
        // The sub-articles become children of llv_sub_list, one per sub-article, and their section
        // is shown.
        Host.await(() -> subs.getChildCount() == 3);
        assertEquals(View.VISIBLE, week.findViewById(R.id.llyt_sub_article).getVisibility());
        List<String> texts = texts(week);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(week.getString(R.string.article_week_detail_title),
                "健康周刊第12期：冬季养护指南", "冬季进补要因人而异", "室内开窗通风有讲究", "手脚冰凉怎么办")));

        // Clicking the second child opens the detail of 室内开窗通风有讲究, and both Z002003 and Z002002
        // must have been called along the way.
        subs.getChildAt(1).performClick();
        Activity sub = Host.next(week);
        assertEquals(WeekArticleDetailActivity.class, sub.getClass());
        TextView body = (TextView) sub.findViewById(R.id.tv_body);
        Host.await(() -> body.getText().toString().startsWith("每天开窗两到三次"));
        assertTrue(texts(sub).contains("室内开窗通风有讲究"));
        assertTrue(Host.requests().containsAll(Arrays.asList("Z002003", "Z002002")));
    }

    @Test
    public void weeklyArticleWithoutSubArticlesHidesTheirSection() {
        FragmentActivity tabs = openTabs();
        ListView list = list(tabs, 0);
        Host.await(() -> list.getCount() == 4);
        Activity week = click(tabs, list, 2);

        TextView body = (TextView) week.findViewById(R.id.tv_body);
        // The check waits for the body first, so the section's visibility is read after the
        // article's data has arrived.
        Host.await(() -> body.getText().length() > 0);
        assertEquals(View.GONE, week.findViewById(R.id.llyt_sub_article).getVisibility());
    }

    @Test
    public void medicineUseArticleShowsItsBodyWithoutPicture() throws Exception {
        // As the drug section's article list (Z002001, class 3) gives its row.
        Activity medical = Host.start(new Intent(Host.app(), MedicalArticleDetailActivity.class).putExtra("model",
                new ListItemActicleModel(new JSONObject("{\"id\":109,\"title\":\"抗生素不能随便吃\",\"date\":\"2026-12-01\","
                        + "\"content\":\"抗生素只对细菌感染有效\",\"image_url\":\"\"}"))));

        // The checked sentence is not in the model's content, so the body shown comes from the
        // server, and the last call made is Z002002.
        TextView body = (TextView) medical.findViewById(R.id.tv_body);
        Host.await(() -> body.getText().length() > 0);
        assertTrue(body.getText().toString().contains("用药前请仔细阅读说明书"));
        assertEquals(View.GONE, medical.findViewById(R.id.iv_photo).getVisibility());
        assertTrue(texts(medical).containsAll(Arrays.asList(
                medical.getString(R.string.article_medicine_use_need_know), "抗生素不能随便吃")));
        assertEquals("Z002002", Host.requests().get(Host.requests().size() - 1));
    }

    @Test
    public void unknownArticleShowsTheServersMessage() throws Exception {
        Activity detail = Host.start(new Intent(Host.app(), ArticleDetailActivity.class).putExtra("model",
                new ListItemActicleModel(new JSONObject("{\"id\":9999,\"title\":\"已删除的文章\",\"date\":\"2026-10-01\"}"))));

        // For an id the server does not know, its message is shown as a toast, the body stays
        // empty and the title still comes from the model.
        Host.await(() -> "文章不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_body)).getText().toString());
        assertTrue(texts(detail).contains("已删除的文章"));
    }

    @Test
    public void recreatedDetailKeepsItsArticle() throws Exception {
        Intent intent = new Intent(Host.app(), WeekArticleDetailActivity.class).putExtra("model",
                new ListItemActicleModel(new JSONObject("{\"id\":102,\"title\":\"冬季进补要因人而异\",\"date\":\"2026-12-07\"}")));
        ActivityController<WeekArticleDetailActivity> controller = Robolectric.buildActivity(WeekArticleDetailActivity.class, intent).setup();
        // setup followed by recreate destroys and rebuilds the activity; the body must still load
        // for the same article afterwards.
        controller.recreate();

        Activity sub = controller.get();
        TextView body = (TextView) sub.findViewById(R.id.tv_body);
        Host.await(() -> body.getText().toString().startsWith("体质不同"));
        assertTrue(texts(sub).containsAll(Arrays.asList("冬季进补要因人而异", "2026-12-07")));
    }

    // ---- helpers ----

    /** Home → the 健康资讯 function → the category tabs. */
    private static FragmentActivity openTabs() {
        Activity home = Host.startToHome();
        View view = find(home.getWindow().getDecorView(), "健康资讯");
        // The 健康资讯 label itself may not be clickable, so this climbs to the nearest ancestor that
        // has a click listener and clicks that one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        FragmentActivity tabs = Host.next(home);
        assertEquals(ArticleTabCategroryActivity.class, tabs.getClass());
        return tabs;
    }

    /** Taps the tab titled title and returns the list of its page. */
    private static ListView showTab(FragmentActivity tabs, String title, int position) {
        find(tabs.findViewById(R.id.tabs), title).performClick();
        // Checking the pager's current item makes a wrong position fail here rather than later as
        // a mismatched list.
        assertEquals(position, ((ViewPager) tabs.findViewById(R.id.pager)).getCurrentItem());
        return list(tabs, position);
    }

    private static ListView list(FragmentActivity tabs, int position) {
        String tag = "android:switcher:" + R.id.pager + ":" + position;
        // The pager builds its pages on its own schedule, so this waits until the fragment exists
        // and has its view before reading its list.
        Host.await(() -> tabs.getSupportFragmentManager().findFragmentByTag(tag) != null
                && tabs.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return ((ArticleMultiListFragment) tabs.getSupportFragmentManager().findFragmentByTag(tag)).getListView();
    }

    private static Activity click(Activity from, ListView list, int position) {
        // getChildAt counts visible children, which matches the adapter position only while the
        // list is scrolled to its top; the position is also passed as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        return Host.next(from);
    }

    private static View find(View root, String text) {
        // Depth-first search for the first TextView whose text equals text exactly and which is
        // itself VISIBLE; a parent's visibility is not checked. It returns null when nothing
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(Activity activity) {
        // Collects all texts in the activity's whole window, from the decor view down.
        return Host.texts(activity.getWindow().getDecorView());
    }
}
