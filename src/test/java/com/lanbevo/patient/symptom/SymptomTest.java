/*
 * Drives the symptom checker under Robolectric against a stub server, one flow per test, from the
 * body picture through body parts, symptoms, the questionnaire and the chosen list to possible
 * diseases. Before each test, setUp stores male sex, age "20" and a cleared changed-age-or-sex
 * flag in shared preferences, and the screens read these values. The helpers find views by their
 * visible text: find searches the view tree depth-first, clickRow climbs from that text to its
 * AdapterView row, page picks a ViewPager child by its "n/m" label, and tap turns map coordinates
 * into view coordinates. Each call to the shadow's getNextStartedActivity removes the Intent it
 * returns, so later checks only see activities started after it.
 */
package com.lanbevo.patient.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaDiseaseDetailActivity;
import com.lanbevo.patient.activity.symptom.SymptomCheckActivity;
import com.lanbevo.patient.activity.symptom.SymptomPossibleDiseaseListActivity;
import com.lanbevo.patient.activity.symptom.SymptomPossibleSymptomListActivity;
import com.lanbevo.patient.activity.symptom.SymptomQuestionListActivity;
import com.lanbevo.patient.activity.symptom.SymptomSelectResultListAcvity;
import com.lanbevo.patient.activity.symptom.model.ListItemPossibleSymptomModel;
import com.lanbevo.patient.encyclopedia.Screens;
import com.lanbevo.patient.utils.SharePreferenceUtils;
import com.lanrelor.rubik.patient.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import stub.server.StubServer;

/** Symptom checker: body picture, body-part list, symptoms, questionnaire, chosen list, diseases. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SymptomTest {

    /**
     * The age label check "20岁" in the sex-and-age test depends on these values, and the
     * symptom-list test overrides sex to false before it starts its screen.
     */
    @Before
    public void setUp() {
        Host.boot();
        Host.freshServer();
        SharePreferenceUtils.setSymptomSex(Host.app(), true);
        SharePreferenceUtils.setSymptomAge(Host.app(), "20");
        SharePreferenceUtils.setChangedAgeGender(Host.app(), false);
    }

    @Test
    public void homeFunctionOpensTheBodyPictureWhereATapOnAPartOpensItsSymptoms() {
        // The function style is set before startToHome so that it is in place when the home screen
        // loads, and the test then expects a row labelled 智能导诊.
        StubServer.setFunctionStyle("1");
        Activity home = Host.startToHome();
        clickRow(home.getWindow().getDecorView(), "智能导诊");
        Activity check = Host.next(home);
        assertEquals(SymptomCheckActivity.class, check.getClass());
        ImageView front = (ImageView) check.findViewById(R.id.symptom_photo_front);
        ImageView rear = (ImageView) check.findViewById(R.id.symptom_photo_rear);
        // tap maps points through the image's matrix and drawable size, and these only give screen
        // positions once layout has given the image a width.
        Host.await(() -> front.getWidth() > 0);

        // The point (160, 170) of the 319×580 map lands on the part the activity reports as class
        // 3, 胸部.
        tap(front, 160, 170);
        Intent part = shadowOf(check).getNextStartedActivity();
        assertEquals(SymptomPossibleSymptomListActivity.class.getName(), part.getComponent().getClassName());
        assertEquals(3L, part.getLongExtra("class_id", 0));
        assertEquals("胸部", part.getStringExtra("class_name"));

        // Nothing is started for (20, 20). The null also relies on the earlier
        // getNextStartedActivity having removed the 胸部 Intent.
        tap(front, 20, 20);
        assertNull(shadowOf(check).getNextStartedActivity());

        // Time is advanced before the visibility checks because the switch to the rear picture is
        // not finished right after the click.
        check.findViewById(R.id.symptom_body_flip).performClick();
        Host.pass(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, rear.getVisibility());
        assertFalse(front.getVisibility() == View.VISIBLE);
        // On the rear picture the same point (160, 170) maps to a different part, class 7, 背部.
        tap(rear, 160, 170);
        part = shadowOf(check).getNextStartedActivity();
        assertEquals(7L, part.getLongExtra("class_id", 0));
        assertEquals("背部", part.getStringExtra("class_name"));
    }

    @Test
    public void headerButtonSwitchesToTheBodyPartListAndBack() {
        // setup() takes the activity through create, start and resume, so the header button is
        // ready to click.
        ActivityController<SymptomCheckActivity> controller = Robolectric.buildActivity(SymptomCheckActivity.class).setup();
        controller.get().findViewById(R.id.ibtn_right_small).performClick();
        Host.await(() -> texts(controller.get()).contains("背部"));
        // A recreated screen (e.g. after rotation) shows the same view
        controller.recreate();
        // The activity is read from the controller again after recreate, because the earlier
        // instance has been destroyed.
        Activity check = controller.get();
        Host.await(() -> texts(check).contains("背部"));
        assertTrue(texts(check).containsAll(Arrays.asList("头部", "胸部", "腹部", "上肢")));

        // A row of the list starts the part screen with the same extras that a tap on the rear
        // picture gives.
        clickRow(check.getWindow().getDecorView(), "背部");
        Intent part = shadowOf(check).getNextStartedActivity();
        assertEquals(7L, part.getLongExtra("class_id", 0));
        assertEquals("背部", part.getStringExtra("class_name"));

        check.findViewById(R.id.ibtn_right_small).performClick();
        Host.await(() -> check.findViewById(R.id.symptom_photo_front) != null);
        // find skips views that are not VISIBLE, so this passes whether the list is hidden or
        // removed.
        assertFalse(texts(check).contains("背部"));
    }

    @Test
    public void sexAndAgeAreStoredAndMarkTheChosenListForClearing() {
        ActivityController<SymptomCheckActivity> controller = Robolectric.buildActivity(SymptomCheckActivity.class).setup();
        Activity check = controller.get();
        TextView age = (TextView) check.findViewById(R.id.symptom_age);
        // The label is the stored "20" from setUp followed by 岁.
        assertEquals("20岁", age.getText().toString());

        age.performClick();
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView ages = (ListView) popup.getContentView().findViewById(R.id.list_view);
        // No row view is passed, only position 14 and id 14, so the activity has to pick the age
        // from these values alone.
        ages.performItemClick(null, 14, 14);
        assertEquals("30岁", age.getText().toString());
        assertFalse(popup.isShowing());

        // The sex toggles from the true stored in setUp to false.
        check.findViewById(R.id.symptom_sex).performClick();
        // The values are read after pause, so the activity must have stored them by the time
        // onPause returns.
        controller.pause();
        assertEquals("30", SharePreferenceUtils.getSymptomAge(check));
        assertFalse(SharePreferenceUtils.getSymptomSex(check));
        // The chosen-list screen reacts to this flag, as the test on changed sex or age shows.
        assertTrue(SharePreferenceUtils.isChangedAgeGender(check));
    }

    @Test
    public void symptomsOfAPartFollowTheStoredSexAndOpenQuestionnaireOrChosenList() {
        // The female sex is stored before the list starts, and the list must then show 乳房胀痛 among
        // the chest symptoms.
        SharePreferenceUtils.setSymptomSex(Host.app(), false);
        Activity list = Host.start(new Intent(Host.app(), SymptomPossibleSymptomListActivity.class)
                .putExtra("class_id", 3L).putExtra("class_name", "胸部"));
        Host.await(() -> texts(list).contains("乳房胀痛"));
        assertTrue(texts(list).containsAll(Arrays.asList("胸部", "胸痛", "咳嗽", "心悸", "呼吸困难")));

        // Rows of the same list lead to different screens: 心悸 goes straight to the chosen list
        // with a parcelable item, while 胸痛 opens the questionnaire.
        clickRow(list.getWindow().getDecorView(), "心悸");
        Intent chosen = shadowOf(list).getNextStartedActivity();
        assertEquals(SymptomSelectResultListAcvity.class.getName(), chosen.getComponent().getClassName());
        ListItemPossibleSymptomModel item = chosen.getParcelableExtra("item");
        assertEquals(303L, item.id);
        assertEquals("心悸", item.symptom);

        // The 心悸 Intent was already removed, so this call returns the questionnaire's Intent.
        clickRow(list.getWindow().getDecorView(), "胸痛");
        Intent questions = shadowOf(list).getNextStartedActivity();
        assertEquals(SymptomQuestionListActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals(301L, questions.getLongExtra("class_id", 0));
        assertEquals("胸痛", questions.getStringExtra("class_name"));
    }

    @Test
    public void questionnaireGoesPageByPageAndSubmitsTheCheckedOptions() {
        Intent start = new Intent(Host.app(), SymptomQuestionListActivity.class)
                .putExtra("class_id", 101L).putExtra("class_name", "头痛");
        ActivityController<SymptomQuestionListActivity> controller = Robolectric.buildActivity(SymptomQuestionListActivity.class, start).setup();
        ViewPager firstPager = (ViewPager) controller.get().findViewById(R.id.pager);
        // page() searches only attached pager children, so the test waits until all three pages
        // exist.
        Host.await(() -> firstPager.getAdapter() != null && firstPager.getChildCount() == 3);
        // An answer is checked on the last page before recreate, so that the check after recreate
        // covers saved state.
        clickRow(page(firstPager, "3/3"), "发热");
        // A recreated screen (e.g. after rotation) keeps the answers checked so far
        controller.recreate();
        Activity questions = controller.get();
        ViewPager pager = (ViewPager) questions.findViewById(R.id.pager);
        Host.await(() -> pager.getAdapter() != null && pager.getChildCount() == 3);
        // checkOf reaches the check view through the option text's parent row.
        assertTrue(checkOf(page(pager, "3/3"), "发热").isSelected());

        View first = page(pager, "1/3");
        assertTrue(Host.texts(first).contains("头痛的部位在哪里？"));
        assertEquals("第一题", ((TextView) first.findViewById(R.id.last)).getText().toString());
        // The first page has no earlier question, so its back button reads 第一题 and is disabled.
        assertFalse(first.findViewById(R.id.last).isEnabled());
        // Clicks toggle each option. If the page allowed a single choice, the third click would
        // select 前额 again, but the asserts below expect 后枕部 on and 前额 off.
        clickRow(first, "前额");
        clickRow(first, "后枕部");
        clickRow(first, "前额");
        assertTrue(checkOf(first, "后枕部").isSelected());
        assertFalse(checkOf(first, "前额").isSelected());

        // next moves the pager from item 0 to item 1.
        first.findViewById(R.id.next).performClick();
        assertEquals(1, pager.getCurrentItem());
        View second = page(pager, "2/3");
        assertEquals("上一题", ((TextView) second.findViewById(R.id.last)).getText().toString());
        second.findViewById(R.id.last).performClick();
        assertEquals(0, pager.getCurrentItem());
        second.findViewById(R.id.next).performClick();
        View third = page(pager, "3/3");
        // The last page's next button reads 提交 and submits.
        assertEquals("提交", ((TextView) third.findViewById(R.id.next)).getText().toString());
        third.findViewById(R.id.next).performClick();

        Intent chosen = shadowOf(questions).getNextStartedActivity();
        assertEquals(SymptomSelectResultListAcvity.class.getName(), chosen.getComponent().getClassName());
        ListItemPossibleSymptomModel item = chosen.getParcelableExtra("item");
        // The submitted item carries the questionnaire's class_id and class_name as its id and
        // symptom.
        assertEquals(101L, item.id);
        assertEquals("头痛", item.symptom);
        // Equal to a model of the same symptom, in hash collections too
        assertTrue(new HashSet<Object>(Arrays.asList(item)).contains(new ListItemPossibleSymptomModel(101L, "头痛", null)));
        // 发热 and 后枕部 are options 13 and 33 of the server's data
        assertEquals(Arrays.asList(13L, 33L), item.items);
    }

    @Test
    public void chosenSymptomsAreKeptAddedToAndSubmitted() {
        // The chosen list is held in AppContext, outside any activity, so it is emptied before the
        // test seeds it.
        AppContext.getInstance().clearCachedItems();
        AppContext.getInstance().addCachedItems(new ArrayList<Object>(Arrays.asList(
                new ListItemPossibleSymptomModel(303, "心悸", null))));
        Activity chosen = Host.start(new Intent(Host.app(), SymptomSelectResultListAcvity.class)
                .putExtra("item", new ListItemPossibleSymptomModel(301, "胸痛", new ArrayList<Object>(Arrays.asList(81L, 73L)))));
        Host.await(() -> texts(chosen).contains("胸痛"));
        assertTrue(texts(chosen).contains("心悸"));
        // Submit is enabled because the list has items.
        assertTrue(chosen.findViewById(R.id.btn_submit).isEnabled());

        chosen.findViewById(R.id.ibtn_right_small).performClick();
        Intent add = shadowOf(chosen).getNextStartedActivity();
        assertEquals(SymptomCheckActivity.class.getName(), add.getComponent().getClassName());
        // assertEquals on the whole flag value means no flags other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, add.getFlags());
        // The Intent's 胸痛 item has joined the cached 心悸, which makes two.
        assertEquals(2, AppContext.getInstance().getCachedItems().size());

        chosen.findViewById(R.id.btn_submit).performClick();
        Intent diseases = shadowOf(chosen).getNextStartedActivity();
        assertEquals(SymptomPossibleDiseaseListActivity.class.getName(), diseases.getComponent().getClassName());
        // The order [303,301] is the cached item first and then the Intent's item. The option list
        // holds only 81 and 73, since 心悸's items are null.
        assertEquals("[303,301]", diseases.getStringExtra("symptom_id_list"));
        assertEquals("[81,73]", diseases.getStringExtra("question_option_id_list"));
        // Submitting empties the cache for the next session.
        assertTrue(AppContext.getInstance().getCachedItems().isEmpty());
    }

    @Test
    public void changedSexOrAgeClearsTheChosenListAndAnEmptyListCannotBeSubmitted() {
        AppContext.getInstance().clearCachedItems();
        AppContext.getInstance().addCachedItems(new ArrayList<Object>(Arrays.asList(
                new ListItemPossibleSymptomModel(303, "心悸", null))));
        // With the flag set, the screen drops the cached 心悸, keeps only the incoming 皮疹 and then
        // clears the flag.
        SharePreferenceUtils.setChangedAgeGender(Host.app(), true);
        Activity chosen = Host.start(new Intent(Host.app(), SymptomSelectResultListAcvity.class)
                .putExtra("item", new ListItemPossibleSymptomModel(1101, "皮疹", null)));
        Host.await(() -> texts(chosen).contains("皮疹"));
        assertFalse(texts(chosen).contains("心悸"));
        assertFalse(SharePreferenceUtils.isChangedAgeGender(chosen));

        ListView list = (ListView) chosen.findViewById(R.id.lv);
        // Deleting row 0 removes the only item.
        list.getChildAt(0).findViewById(R.id.list_item_delete).performClick();
        Host.await(() -> list.getAdapter().isEmpty());
        assertFalse(chosen.findViewById(R.id.btn_submit).isEnabled());
        // An empty list disables submit and shows the empty tip in its place.
        assertTrue(texts(chosen).contains(chosen.getString(R.string.symptom_possible_empty_tip)));
    }

    @Test
    public void possibleDiseasesAreRankedMarkUrgentOnesAndOpenTheDiseaseDetail() {
        Activity diseases = Host.start(new Intent(Host.app(), SymptomPossibleDiseaseListActivity.class)
                .putExtra("symptom_id_list", "[301,303]").putExtra("question_option_id_list", "[81,73]"));
        ListView list = (ListView) diseases.findViewById(R.id.lv);
        // The test waits for more than two rows so that subList(0, 3) below has three entries.
        Host.await(() -> list.getChildCount() > 2);
        // Host.texts must give the three names first, in the server's order.
        assertEquals(Arrays.asList("急性心肌梗死", "心绞痛", "高血压"), Host.texts(list).subList(0, 3));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_hurry).getVisibility());
        // The urgent icon shows on the first row and is GONE on the third.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.iv_hurry).getVisibility());

        // The click is for position 0 with its row view, and the detail Intent gets that disease's
        // id 71 and its name.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(diseases).getNextStartedActivity();
        assertEquals(EncyclopediaDiseaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(71L, detail.getLongExtra("id", 0));
        assertEquals("急性心肌梗死", detail.getStringExtra("name"));
        // the encyclopedia's detail of that disease, section by section
        Activity page = Host.start(detail);
        // Screens.awaitRows returns each section as "title|body", and nine sections are expected.
        List<String> sections = Screens.awaitRows(page);
        assertEquals(9, sections.size());
        assertEquals("疾病简介|急性心肌梗死是冠状动脉急性闭塞导致心肌缺血坏死的急症。", sections.get(0));
        assertEquals("所属科室|心血管内科", sections.get(1));
        assertEquals("治疗|立即拨打急救电话，尽早开通血管，溶栓或介入治疗。", sections.get(8));

        Activity none = Host.start(new Intent(Host.app(), SymptomPossibleDiseaseListActivity.class)
                .putExtra("symptom_id_list", "[999]").putExtra("question_option_id_list", "[]"));
        // An unknown symptom with an empty option list must end on the tip_empty text.
        Host.await(() -> texts(none).contains(none.getString(R.string.tip_empty)));
    }

    private static List<String> texts(Activity activity) {
        return Host.texts(activity.getWindow().getDecorView());
    }

    /** Taps the body picture at (x, y) of the 319×580 map space and lets the tap be confirmed. */
    private static void tap(ImageView image, float x, float y) {
        Drawable d = image.getDrawable();
        // The tap is scaled from the 319×580 map to the drawable's intrinsic size and then mapped
        // by the image matrix to view pixels. For a 638×1160 drawable, (160, 170) becomes (320,
        // 340) before the matrix is applied.
        float[] p = {x * d.getIntrinsicWidth() / 319f, y * d.getIntrinsicHeight() / 580f};
        image.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share down time t and are 50 ms apart, so together they form one short tap
        // at a single point.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
        // Time is advanced 400 ms so that any handling the activity queued after UP has run before
        // the caller checks the started activities.
        Host.pass(Duration.ofMillis(400));
    }

    /** Clicks the list row under root that shows text. */
    private static void clickRow(View root, String text) {
        // The first visible view showing exactly this text wins, and the assert message names the
        // missing text.
        View view = find(root, text);
        assertNotNull(text, view);
        // The text must sit inside an AdapterView row. The loop climbs parents until it reaches
        // the row view directly under the AdapterView.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        // Position and item id come from the list itself, so the listener gets the same arguments
        // a real tap would give.
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    private static View checkOf(View page, String option) {
        View row = find(page, option);
        // The option text and its check view have to share a direct parent.
        return ((View) row.getParent()).findViewById(R.id.check);
    }

    private static View page(ViewPager pager, String current) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each child must contain a symptom_question_current label, or the cast and getText
            // fail.
            TextView label = (TextView) pager.getChildAt(i).findViewById(R.id.symptom_question_current);
            if (current.equals(label.getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        // A label that is not found fails the test with the label it wanted.
        throw new AssertionError("no page " + current);
    }

    private static View find(View view, String text) {
        // GONE and INVISIBLE views are skipped together with their whole subtree, so text in
        // hidden views never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order and depth-first, and the first match is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
