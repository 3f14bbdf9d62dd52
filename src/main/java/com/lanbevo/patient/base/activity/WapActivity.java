/*
 * Shows a web page in a WebView under a header title. On first creation both values come from the
 * launching intent, and after recreation they come from the saved state. A loading dialog is shown
 * before the first load, shown again by the WebViewClient when a page starts if it is hidden, and
 * dismissed when a page finishes. onDestroy dismisses it in case the screen closes mid-load.
 */
package com.lanbevo.patient.base.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.dialog.DialogHelper;
import com.lanrelor.rubik.patient.R;

public class WapActivity extends BaseActivity {

	WebView webView;
    Dialog loadingDialog;
    String url;
    String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_wap_view);

		// A null bundle means a fresh launch. Otherwise url and title are restored from what
		// onSaveInstanceState wrote, not from the intent.
		if (savedInstanceState == null) {
			url = getIntent().getStringExtra("url");
			title = getIntent().getStringExtra("title");
		} else {
			BundleInjector.restoreState(this, savedInstanceState);
		}

		webView = (WebView) findViewById(R.id.wb);

        loadingDialog = DialogHelper.createLoadingDialog(this);
        // Shown before loading begins, so the first page already has a visible dialog when
        // onPageStarted runs.
        loadingDialog.show();
		new HeaderView(this).setTitle(title);
		webView.loadUrl(url);

		// 页面开始加载时显示加载框，加载完成后关闭
		webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The isShowing check keeps show from being called on a dialog that is already up,
                // as it is for the first page.
                if (null != loadingDialog && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page, so each later navigation hides the dialog again once
                // onPageStarted has reopened it.
                if (null != loadingDialog ) {
                    loadingDialog.dismiss();
                }
            }
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        // Saving url and title here lets the restore branch in onCreate reload the same page after
        // recreation.
        BundleInjector.saveState(this, outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A page left before it finished still shows the dialog.
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
	}
}
