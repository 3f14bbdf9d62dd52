package com.lanbevo.patient.activity.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * 用药须知文章 标题和摘要
 */
public class ListItemDrugActicleAdapter extends FactoryAdapter<ListItemActicleModel> {

    public ListItemDrugActicleAdapter(Context context, List<ListItemActicleModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_article_daily;
    }

    @Override
    protected ViewHolderFactory<ListItemActicleModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemActicleModel> {
        TextView titleView;
        TextView dateView;
        TextView contentView;

        ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            contentView = (TextView) view.findViewById(R.id.tv_content);
        }

        @Override
        public void bindItem(ListItemActicleModel item) {
            titleView.setText(item.title);
            dateView.setText(item.date);
            contentView.setText(item.content);
        }
    }
}
