/*
 * Shows a single article, such as a sub-article opened from WeekArticleMainActivity's list. The
 * list-item model, from the Intent or saved state, fills the title and date. A Z002002 request by
 * model.id later delivers the "news" object as an ArticleDetailModel. onDataLoaded loads that
 * model's photo and renders its HTML content. The model field is kept across recreation by the
 * Bundles helper.
 */
package com.lanbevo.patient.activity.article;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.article.model.ArticleDetailModel;
import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanbevo.patient.widget.SquareNetworkedCacheableImageView;
import com.lanrelor.rubik.patient.R;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class WeekArticleDetailActivity extends BaseLoadingActivity {
    TextView titleView;
    TextView dateView;
    TextView sourceView;
    SquareNetworkedCacheableImageView photoView;
    TextView bodyView;
    ListItemActicleModel model;

    @Override
    public final void onDataLoaded(Object result) {
        // This local model shadows the field: it is the fetched detail, not the list item passed
        // in the Intent.
        ArticleDetailModel model = (ArticleDetailModel) result;
        // The photo comes from the fetched imageUrl, loaded through the shared
        // AppContext.imageLoader.
        AppContext.imageLoader.displayImage(photoView, model.imageUrl, R.drawable.bg_article_default_big, new PicassoBitmapOptions(photoView));
        bodyView.setText(Html.fromHtml(model.content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);

        titleView = (TextView) findViewById(R.id.tv_title);
        dateView = (TextView) findViewById(R.id.tv_date);
        sourceView = (TextView) findViewById(R.id.tv_from);
        photoView = (SquareNetworkedCacheableImageView) findViewById(R.id.iv_photo);
        bodyView = (TextView) findViewById(R.id.tv_body);

        // A fresh start takes the "model" extra, and a recreation restores it from the Bundle.
        // Either way it must be non-null before model.id is read below.
        if (savedInstanceState == null) {
            model = getIntent().getParcelableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        new HeaderView(this).setTitle(R.string.article_detail_title);

        // Same request and parse as MedicalArticleDetailActivity; this screen differs by keeping
        // and filling the photo.
        new RequestBuilder(this)
                .setApi("Z002002")
                .addParam("id", model.id)
                .setObjectParse("news", ArticleDetailModel.class).loadPage();

        titleView.setText(model.title);
        dateView.setText(model.date);
        sourceView.setText(R.string.article_source);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
