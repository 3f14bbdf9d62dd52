/*
 * Shows one article. The list-item model, from the launching Intent or from saved state, fills the
 * title and date at once. A request for the full article by the model's id later delivers an
 * ArticleDetailModel to onDataLoaded, which loads the photo through the shared image loader and
 * renders the HTML body. The model field is saved and restored across recreation through the
 * icepick Bundles helper.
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

public class ArticleDetailActivity extends BaseLoadingActivity {
    TextView titleView;
    TextView dateView;
    TextView sourceView;
    SquareNetworkedCacheableImageView photoView;
    TextView bodyView;
    ListItemActicleModel model;

    @Override
    public final void onDataLoaded(Object result) {
        // This local model shadows the field: here it is the fetched ArticleDetailModel, not the
        // ListItemActicleModel that opened the screen.
        ArticleDetailModel model = (ArticleDetailModel) result;
        AppContext.imageLoader.displayImage(photoView, model.imageUrl, R.drawable.bg_article_default_big, new PicassoBitmapOptions(photoView));
        bodyView.setText(Html.fromHtml(model.content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);
        // model must be set before the request below, which reads model.id, and before the title
        // and date are filled. A fresh start reads the "model" extra; a recreation restores it
        // from the saved Bundle.
        if (savedInstanceState == null) {
            model = getIntent().getParcelableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        titleView = (TextView) findViewById(R.id.tv_title);
        dateView = (TextView) findViewById(R.id.tv_date);
        sourceView = (TextView) findViewById(R.id.tv_from);
        photoView = (SquareNetworkedCacheableImageView) findViewById(R.id.iv_photo);
        bodyView = (TextView) findViewById(R.id.tv_body);
        new HeaderView(this).setTitle(R.string.article_detail_title);

        // Fetches the article by id and parses the "article" object of the response into an
        // ArticleDetailModel, which arrives in onDataLoaded.
        new RequestBuilder(this)
                .setApi("Z002006")
                .addParam("id", model.id)
                .setObjectParse("article", ArticleDetailModel.class).loadPage();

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
