/*
 * Fetches one article by id from API Z005004 and shows its HTML content in a web view, with the
 * title in the header. The id and title are restored before use and saved again for recreation.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;
import android.webkit.WebView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.model.FirstAidDetailModel;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanrelor.rubik.patient.R;

public class EncyclopediaFirstAidActivity extends BaseLoadingActivity {

    WebView webView;

    long articleId;

    String title;

    @Override
    public final void onDataLoaded(Object data) {
        // Passes a null base URL and a null history URL, with the content given as UTF-8 HTML
        // text.
        webView.loadDataWithBaseURL(null, ((FirstAidDetailModel) data).content, "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wap_view);
        webView = (WebView) findViewById(R.id.wb);

        // Runs before the header and the request, so that title and articleId are set when they
        // are read.
        BundleInjector.restoreState(this, savedInstanceState);

        new HeaderView(this).setTitle(title);

        new RequestBuilder(this).setApi("Z005004").addParam("id", articleId)
                .setObjectParse("firstaid", FirstAidDetailModel.class).loadPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps title and articleId so they can be restored when the activity is recreated.
        BundleInjector.saveState(this, outState);
    }
}
