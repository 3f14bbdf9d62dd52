/*
 * Shows a mixed article list where each article is either a text row or, when it has an image, a
 * row with a picture. Type 1 picks the week layout and WeekHolder, and any other type picks the
 * daily layout and DailyHolder. Items must be ListItemActicleModel instances, since both holders
 * cast to that class.
 */
package com.lanbevo.patient.activity.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.base.adapter.MultiTypeFactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * 文章列表 文字行和带图行两种样式
 */
public class ListItemMutilActicleAdapter extends MultiTypeFactoryAdapter {

    public ListItemMutilActicleAdapter(Context context, List items) {
        super(context, items);
    }

    /**
     * Two types, matching the 0 (no image) and 1 (image) that ListItemActicleModel.getViewType
     * returns.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected int getLayoutForType(int type) {
        return type == 1 ? R.layout.list_item_article_week : R.layout.list_item_article_daily;
    }

    @Override
    protected MultiTypeViewHolderFactory createViewHolder(View view, int type) {
        return type == 1 ? new WeekHolder(view) : new DailyHolder(view);
    }

    /**
     * Fills title, date and content, so both layouts need all three text views, because WeekHolder
     * runs this constructor too.
     */
    static class DailyHolder implements MultiTypeViewHolderFactory {
        TextView titleView;
        TextView dateView;
        TextView contentView;

        DailyHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            contentView = (TextView) view.findViewById(R.id.tv_content);
        }

        @Override
        public void bind(Object value) {
            ListItemActicleModel item = (ListItemActicleModel) value;
            titleView.setText(item.title);
            dateView.setText(item.date);
            contentView.setText(item.content);
        }
    }

    static class WeekHolder extends DailyHolder {
        ImageView photoView;

        WeekHolder(View view) {
            super(view);
            photoView = (ImageView) view.findViewById(R.id.iv_photo);
        }

        /**
         * Text goes in first, then the picture through the shared loader, which shows the default
         * article background until the image arrives or when the url is empty.
         */
        @Override
        public void bind(Object value) {
            super.bind(value);
            AppContext.imageLoader.displayImage(photoView, ((ListItemActicleModel) value).imageUrl, R.drawable.bg_acticle_default);
        }
    }
}
