/*
 * Shows one web page with a header title and a left button that either steps back through the web
 * view's history or closes the activity. onCreate takes the URL from the launching intent, or
 * restores it with the other saved fields, then sets up the web view. It installs a chrome client
 * that records titles per URL, and a view client that toggles the loading dialog and swaps in an
 * error image after a failed load. That client also sets backHome when the URL contains
 * AppConfig.defaultQuery. The left button and the back key both read backHome: when it is true,
 * they finish instead of going back.
 */
package com.lanbevo.patient.activity.home;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.base.BaseWapActivity;
import com.lanbevo.patient.dialog.DialogHelper;
import com.lanbevo.patient.utils.JSUtils;
import com.lanbevo.patient.utils.Toaster;
import com.lanbevo.patient.utils.WebViewUtils;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ViewUtils;

import java.io.IOException;
import java.util.HashMap;

public class WapMainActivity extends BaseWapActivity {
    /**
     * True while the last finished page's URL contains AppConfig.defaultQuery; back actions then
     * close the activity instead of walking web history.
     */
    Boolean backHome = false;
    String url;
    WebView webView;
    ImageView imageView;
    TextView titleView;
    ImageButton leftButton;
    /**
     * Set by any error reported to onReceivedError, not only a 404; cleared when each page starts
     * and read when it finishes.
     */
    Boolean error404 = false;
    WebViewUtils webViewUtils;
    protected Dialog loadingDialog;
    /**
     * Page titles keyed by the URL the web view reported when the title arrived; onPageFinished
     * looks them up by the finished URL.
     */
    HashMap titles = new HashMap();
    /**
     * Static, so it outlives this activity and is replaced each time onCreate runs.
     */
    public static JSUtils jsUtils;

    /**
     * Shows the same fixed toast text for every find result, ignoring the match ordinal and count.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public class TestFindListener implements WebView.FindListener {
        private Context context;

        public TestFindListener(Context context) {
            this.context = context;
        }

        @Override
        public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
            Toaster.showText(context, "zhao到了");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wap_view);
        // After recreation the URL comes from the saved Bundle, together with backHome and
        // error404.
        if (savedInstanceState == null) {
            url = getIntent().getStringExtra("url");
        } else {
            BundleInjector.restoreState(this, savedInstanceState);
        }
        webView = (WebView) findViewById(R.id.wb);
        imageView = (ImageView) findViewById(R.id.iv);
        titleView = (TextView) findViewById(R.id.tv_header_title);
        leftButton = (ImageButton) findViewById(R.id.ibtn_left_small);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!backHome && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Shown before the first load; onPageStarted shows it again for later pages and
        // onPageFinished dismisses it.
        loadingDialog = DialogHelper.createLoadingDialog(this);
        loadingDialog.show();

        webViewUtils = new WebViewUtils();
        // The page's own calls go to its own bridge; the shared one is the last page opened.
        final JSUtils pageJsUtils = new JSUtils(this, webView);
        jsUtils = pageJsUtils;
        webView.getSettings().setJavaScriptEnabled(true);
        // Every load goes to the network instead of the web view's cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Replaces the web view's default user agent with a fixed string.
        webView.getSettings().setUserAgentString("rubikui");
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setFindListener(new TestFindListener(this));


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Remember each page's title so it can be restored when the page is shown again
                titles.put(view.getUrl(), title);
                titleView.setText(title);
            }
        });
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                error404 = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                error404 = false;
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On a load error the error image replaces the web view
                ViewUtils.setGone(imageView, !error404);
                ViewUtils.setGone(webView, error404);
                // A URL with no recorded title gives null, which clears the header text.
                titleView.setText((CharSequence) titles.get(url));
                // Example: a finished URL containing AppConfig.defaultQuery shows the home icon
                // and makes back close the activity; any other URL shows the back icon and allows
                // going back in history.
                if (url.contains(AppConfig.defaultQuery)) {
                    backHome = true;
                    leftButton.setImageResource(R.drawable.btn_home_selector);
                } else {
                    backHome = false;
                    leftButton.setImageResource(R.drawable.btn_back_selector);
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page starts is handed to WebViewUtils with this page's own
                // bridge; returning true stops the web view from loading it by itself.
                webViewUtils.handleUrl(pageJsUtils, view, url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse webResourceResponse = null;
                // Below Honeycomb null is returned and the web view loads the resource normally.
                // From Honeycomb on, the default response goes through
                // WebViewUtils.resolveResource, which may replace it. If that throws an
                // IOException, the default response is kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    webResourceResponse = super.shouldInterceptRequest(view, url);
                    try {
                        webResourceResponse = webViewUtils.resolveResource(webResourceResponse, url);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return webResourceResponse;
            }

        });


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the fields that onCreate later reads back through BundleInjector.restoreState.
        BundleInjector.saveState(this, outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page left before it finished still shows the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The back key mirrors the left button. It returns true after going back in history, and false
     * after calling finish. Other keys go to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backHome && webView.canGoBack()) {
                webView.goBack();
                handle = true;
            } else {
                finish();
            }
        } else {
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }
}
