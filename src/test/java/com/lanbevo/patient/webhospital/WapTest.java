/*
 * Robolectric tests for the app's web screens, which start each screen through Host and then play
 * the WebView client callbacks by hand through Robolectric's shadow, since the shadow WebView
 * loads no pages and calls no clients itself. Host.boot and Host.freshServer run before each test,
 * ahead of any screen. The checks read the shadow's last loaded URL, the header title, the loading
 * dialog, the error image and how Back behaves. The static helpers at the end open a screen with a
 * url extra, reach its registered client, read a TextView's text and click a tile found by its
 * label.
 */
package com.lanbevo.patient.webhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.home.WapMainActivity;
import com.lanbevo.patient.activity.more.MoreMainActivity;
import com.lanbevo.patient.base.activity.WapActivity;
import com.lanrelor.rubik.patient.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;


/** Web pages: the plain page, the home's web functions, the page screen's title, Back and errors. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WapTest {

    @Before
    public void setUp() {
        Host.boot();
        Host.freshServer();
    }

    @Test
    public void lawPageShowsItsTitleAndLoadingUntilFinished() {
        Activity more = Host.start(new Intent(Host.app(), MoreMainActivity.class));
        more.findViewById(R.id.btn_law).performClick();
        WapActivity wap = Host.next(more);

        WebView web = (WebView) wap.findViewById(R.id.wb);
        assertEquals(wap.getString(R.string.hospital_law_rul), shadowOf(web).getLastLoadedUrl());
        assertEquals(wap.getString(R.string.more_law), text(wap, R.id.tv_header_title));
        // The dialog is fetched before onPageFinished, so the later assertion checks that this
        // same dialog is dismissed once the page finishes.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Nothing finishes a load under Robolectric, so the test calls onPageFinished itself with
        // the URL the screen asked for.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(loading.isShowing());
    }

    @Test
    public void homeWebFunctionsOpenTheirPages() throws Exception {
        Activity home = Host.startToHome();

        // clickText finds the tile by its visible label and clicks its nearest clickable ancestor.
        clickText(home, "就医指南");
        WapMainActivity remote = Host.next(home);
        assertEquals("http://127.0.0.1:18080/file/web/guide.html", lastUrl(remote));

        // Both tiles sit on the same home screen, so each Host.next call comes right after its own
        // click.
        clickText(home, "医院介绍");
        WapMainActivity local = Host.next(home);
        // the page's address is the bundled index page that was unpacked at first start
        String url = lastUrl(local);
        assertTrue(url, url.startsWith("file://"));
        File page = new File(url.substring("file://".length()));
        assertTrue(url, page.isFile());
        assertEquals(read(Host.app().getAssets().open("files/index.html")), read(new FileInputStream(page)));
    }

    private static String read(InputStream in) {
        // The "\\A" pattern matches only at the start of input, so next() returns the whole stream
        // as one token; an empty stream makes next() throw NoSuchElementException.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void pageTitleHomeAndBack() {
        WapMainActivity wap = startWap("http://127.0.0.1:18080/file/web/guide.html");
        WebView web = (WebView) wap.findViewById(R.id.wb);
        Dialog loading = ShadowDialog.getLatestDialog();
        String page = "http://127.0.0.1:18080/file/web/guide.html";

        // The calls follow the order of a real load: start, then the title, then finish.
        client(wap).onPageStarted(web, page, null);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "就医指南");
        client(wap).onPageFinished(web, page);
        assertFalse(loading.isShowing());
        assertEquals("就医指南", text(wap, R.id.tv_header_title));

        // a page that is not home: Back steps back in the page history
        shadowOf(web).setCanGoBack(true);
        // A true result means the screen consumed Back instead of passing it on.
        assertTrue(wap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(wap.isFinishing());

        // the home page (its url holds the default query): Back closes the screen
        client(wap).onPageFinished(web, page + "?" + AppConfig.defaultQuery);
        // The header's left button acts as Back here; the goBack count staying at 1 shows that no
        // history step was taken on the home page.
        wap.findViewById(R.id.ibtn_left_small).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(wap.isFinishing());
    }

    @Test
    public void failedLoadShowsTheErrorImage() {
        WapMainActivity wap = startWap("http://127.0.0.1:18080/file/web/none.html");
        WebView web = (WebView) wap.findViewById(R.id.wb);
        String page = lastUrl(wap);

        client(wap).onPageStarted(web, page, null);
        // This is the older callback form, which takes an error code, a description and the
        // failing URL.
        client(wap).onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "not found", page);
        client(wap).onPageFinished(web, page);
        assertEquals(View.VISIBLE, wap.findViewById(R.id.iv).getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // The test expects the error state to clear when a later load of the same page finishes
        // without an error.
        client(wap).onPageStarted(web, page, null);
        client(wap).onPageFinished(web, page);
        assertEquals(View.GONE, wap.findViewById(R.id.iv).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void resourcesComeFromTheHtml5Folder() throws Exception {
        WapMainActivity wap = startWap(AppConfig.FILES_URL + "index.html");
        WebView web = (WebView) wap.findViewById(R.id.wb);

        // This uses the string-URL form of shouldInterceptRequest; a non-null response means the
        // client served the file itself.
        WebResourceResponse js = client(wap).shouldInterceptRequest(web, "http://resources.webapp.example/rubik.js");
        assertTrue(read(js.getData()).contains("rubik-x:"));
        assertEquals("text/javascript", js.getMimeType());
        // files outside the folder and missing files are left to the WebView
        assertEquals(null, client(wap).shouldInterceptRequest(web, "http://resources.webapp.example/../index.html"));
        assertEquals(null, client(wap).shouldInterceptRequest(web, "http://resources.webapp.example/none.js"));
    }

    static WapMainActivity startWap(String url) {
        // The "url" extra is the address the screen loads, and lastUrl reads it back from the
        // shadow.
        return Host.start(new Intent(Host.app(), WapMainActivity.class).putExtra("url", url));
    }

    static WebViewClient client(Activity wap) {
        // The test reads the client that the screen registered on its WebView, so callbacks fired
        // here run the screen's own handling.
        return shadowOf((WebView) wap.findViewById(R.id.wb)).getWebViewClient();
    }

    static String lastUrl(Activity wap) {
        return shadowOf((WebView) wap.findViewById(R.id.wb)).getLastLoadedUrl();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the home tile that shows text. */
    static void clickText(Activity activity, String text) {
        // The search starts at the decor view, so it covers everything in the window.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // A label is often a TextView inside a tile whose container takes the click, so the loop
        // climbs the parents until it reaches a clickable view.
        while (!view.isClickable()) {
            ViewParent parent = view.getParent();
            view = (View) parent;
        }
        view.performClick();
    }

    /**
     * A depth-first search that returns the first TextView, in child order, whose text equals the
     * label exactly; it returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
