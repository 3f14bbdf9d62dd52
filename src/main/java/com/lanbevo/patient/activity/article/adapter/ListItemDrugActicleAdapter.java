/*
 * Adds a third text, the article content, to the plain article rows, using the same inherited
 * daily layout.
 */
package com.lanbevo.patient.activity.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * 用药须知文章 标题、日期和摘要
 */
public class ListItemDrugActicleAdapter extends ListItemActicleAdapter {

    public ListItemDrugActicleAdapter(Context context, List<ListItemActicleModel> items) {
        super(context, items);
    }

    /**
     * Swaps in the holder below; because getLayoutId is inherited, the daily layout must contain
     * tv_content as well.
     */
    @Override
    protected ViewHolderFactory<ListItemActicleModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends ListItemActicleAdapter.ViewHolder {
        TextView contentView;

        ViewHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.tv_content);
        }

        @Override
        public void bindItem(ListItemActicleModel item) {
            // The parent holder sets title and date first, then this adds the content line.
            super.bindItem(item);
            contentView.setText(item.content);
        }
    }
}
