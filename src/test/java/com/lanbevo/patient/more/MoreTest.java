/*
 * Robolectric tests for the More screen and the feedback form. openMore() makes the server and the
 * local store agree on home style "4", starts the app to its home screen and taps the last tile of
 * the home grid. The tests check the version text and where each button leads, that a submitted
 * feedback reaches the stub server with the client suffix appended, and that the form's submit
 * button is enabled only when both fields hold text.
 */
package com.lanbevo.patient.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.more.MoreFeedBackActivity;
import com.lanbevo.patient.activity.more.MoreMainActivity;
import com.lanbevo.patient.base.activity.WapActivity;
import com.lanbevo.patient.utils.FunctionUtils;
import com.lanrelor.rubik.patient.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stub.server.MoreApi;
import stub.server.StubServer;

/** The More screen (from the style-4 home's "更多" tile) and the feedback form. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MoreTest {

    @Before
    public void setUp() {
        Host.boot();
        // The app is booted before the server is prepared; the server is reset again after each
        // test.
        Host.freshServer();
    }

    @After
    public void tearDown() {
        StubServer.reset();
    }

    private static Activity openMore() {
        StubServer.setFunctionStyle("4");
        FunctionUtils.saveStyle("4"); // as an earlier start stored it
        Activity home = Host.startToHome();
        GridView grid = (GridView) home.findViewById(R.id.scroll_grid_view);
        // The More tile is taken to be the last cell of the grid, whatever the grid's size.
        int last = grid.getAdapter().getCount() - 1;
        // performItemClick needs a row view, so one is built from the adapter for that position.
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        return Host.next(home);
    }

    @Test
    public void moreShowsTheVersionAndOpensItsPages() {
        Activity more = openMore();
        assertEquals(MoreMainActivity.class, more.getClass());
        List<String> texts = Host.texts(more.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("当前版本：1.0.0"));
        assertTrue(texts.contains(more.getString(R.string.more_title)));

        more.findViewById(R.id.tv_wx).performClick();
        // getNextStartedActivity removes the intent from the queue, so the next Host.next sees
        // only screens started later.
        Intent article = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals(AppConfig.articleUrl, article.getDataString());

        more.findViewById(R.id.btn_law).performClick();
        Activity law = Host.next(more);
        assertEquals(WapActivity.class, law.getClass());
        // The law page is a web screen loaded from the URL string resource passed as the "url"
        // extra.
        assertEquals(more.getString(R.string.hospital_law_rul), law.getIntent().getStringExtra("url"));
        assertTrue(Host.texts(law.getWindow().getDecorView()).contains("法律声明"));

        more.findViewById(R.id.btn_feedback).performClick();
        assertEquals(MoreFeedBackActivity.class, Host.next(more).getClass());
    }

    @Test
    public void feedbackIsStoredByTheServerAndTheFormCloses() {
        Activity more = openMore();
        more.findViewById(R.id.btn_feedback).performClick();
        Activity form = Host.next(more);
        ((EditText) form.findViewById(R.id.tv_content)).setText("挂号页面加载太慢");
        ((EditText) form.findViewById(R.id.tv_info)).setText("13912345678");
        form.findViewById(R.id.btn_submit).performClick();

        // Waiting for the form to finish covers the server round trip before the toast and the
        // stored entry are read.
        Host.await(form::isFinishing);
        assertEquals(form.getString(R.string.more_feedback_3), ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> stored = MoreApi.feedbacks();
        Map<String, Object> last = stored.get(stored.size() - 1);
        assertEquals("13912345678", last.get("contact_way"));
        // The server stores the typed text, a newline and the client suffix with the version; the
        // newest entry is taken as this test's feedback.
        assertEquals("挂号页面加载太慢\n（来自青禾掌上医院 Android客户端 1.0.0）", last.get("problem"));
    }

    @Test
    public void feedbackNeedsContentAndContact() {
        // Started directly, without the home screen, because only the form's own checks are
        // tested.
        Activity form = Host.start(new Intent(Host.app(), MoreFeedBackActivity.class));
        EditText content = (EditText) form.findViewById(R.id.tv_content);
        EditText contact = (EditText) form.findViewById(R.id.tv_info);
        android.view.View submit = form.findViewById(R.id.btn_submit);

        assertFalse(submit.isEnabled());
        content.setText("希望增加夜间门诊信息");
        assertFalse(submit.isEnabled());
        contact.setText("13912345678");
        assertTrue(submit.isEnabled());
        content.setText("");
        assertFalse(submit.isEnabled());
        // Changing the fields never sends the feedback; the feedback request code must not be
        // among the recorded requests.
        assertFalse(Host.requests().contains("U001022"));
    }
}
