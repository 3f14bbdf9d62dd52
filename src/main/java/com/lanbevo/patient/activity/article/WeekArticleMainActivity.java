/*
 * Shows a weekly article together with its sub-articles. The list-item model, from the Intent or
 * saved state, fills the title and date and supplies the id for a Z002003 request. That request's
 * parser combines the "news" object and the "list" array into one ArticleWeekDetailModel.
 * onDataLoaded then loads the photo, renders the HTML body, fills the sub-article list when there
 * are items, and makes each tap open WeekArticleDetailActivity. The model field is saved and
 * restored through the Bundles helper.
 */
package com.lanbevo.patient.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.article.adapter.ListItemActicleAdapter;
import com.lanbevo.patient.activity.article.model.ArticleWeekDetailModel;
import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanbevo.patient.widget.LinearListView;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ViewUtils;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class WeekArticleMainActivity extends BaseLoadingActivity {
    TextView titleView;
    TextView dateView;
    TextView sourceView;
    ImageView photoView;
    TextView bodyView;
    LinearListView subList;
    LinearLayout subArticleLayout;
    ListItemActicleModel model;

    @Override
    public final void onDataLoaded(Object result) {
        // Declared final so the click listener below can read its items; it shadows the
        // ListItemActicleModel field.
        final ArticleWeekDetailModel model = (ArticleWeekDetailModel) result;
        AppContext.imageLoader.displayImage(photoView, model.imageUrl, R.drawable.bg_article_default_big, new PicassoBitmapOptions(photoView));
        bodyView.setText(Html.fromHtml(model.content));
        // With no items, setGone is not called on the sub-article layout and the list gets no
        // adapter.
        if(!model.items.isEmpty()){
            ViewUtils.setGone(subArticleLayout, false);
            subList.setAdapter(new ListItemActicleAdapter(this, model.items));
        }
        // position indexes model.items, the same list the adapter was built from, so a tap on row
        // 2 sends model.items.get(2) as the "model" extra.
        subList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, int position) {
                Intent intent = new Intent(parent.getContext(), WeekArticleDetailActivity.class);
                intent.putExtra("model", (Parcelable) model.items.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);

        titleView = (TextView) findViewById(R.id.tv_title);
        dateView = (TextView) findViewById(R.id.tv_date);
        sourceView = (TextView) findViewById(R.id.tv_from);
        photoView = (ImageView) findViewById(R.id.iv_photo);
        bodyView = (TextView) findViewById(R.id.tv_body);
        subList = (LinearListView) findViewById(R.id.llv_sub_list);
        subArticleLayout = (LinearLayout) findViewById(R.id.llyt_sub_article);

        // model must be set before the request, which reads model.id.
        if (savedInstanceState == null) {
            model = getIntent().getParcelableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        new HeaderView(this).setTitle(R.string.article_week_detail_title);

        new RequestBuilder(this)
                .setApi("Z002003")
                .addParam("id", model.id)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject json) {
                        // optJSONObject and optJSONArray give null for a missing key, and that
                        // null goes straight into the ArticleWeekDetailModel constructor.
                        return new ArticleWeekDetailModel(json.optJSONObject("news"), json.optJSONArray("list"));
                    }
                })
                .loadPage();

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
