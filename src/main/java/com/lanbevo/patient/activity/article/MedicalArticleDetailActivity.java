/*
 * Shows a medicine-use article without a photo. The list-item model, from the Intent or saved
 * state, fills the title and date. A Z002002 request by model.id later brings the "news" object as
 * an ArticleDetailModel, whose HTML content onDataLoaded renders into the body. The model field
 * survives recreation through the Bundles helper.
 */
package com.lanbevo.patient.activity.article;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.article.model.ArticleDetailModel;
import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanbevo.patient.widget.SquareNetworkedCacheableImageView;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ViewUtils;

public class MedicalArticleDetailActivity extends BaseLoadingActivity {
    TextView titleView;
    TextView dateView;
    TextView sourceView;
    SquareNetworkedCacheableImageView photoView;
    TextView bodyView;
    ListItemActicleModel model;

    @Override
    public final void onDataLoaded(Object result) {
        // This local model shadows the field and holds the fetched detail; its imageUrl is not
        // used on this screen.
        ArticleDetailModel model = (ArticleDetailModel) result;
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

        // model has to be in place before the request, which reads model.id, and before the title
        // and date are set.
        if (savedInstanceState == null) {
            model = getIntent().getParcelableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // The photo view is passed to setGone with true, and onDataLoaded never loads an image
        // into it.
        ViewUtils.setGone(photoView, true);
        new HeaderView(this).setTitle(R.string.article_medicine_use_need_know);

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
