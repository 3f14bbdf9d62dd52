/*
 * Binds function items to list rows in two layouts, chosen by each item's getViewType. Items of
 * type 1 get a row whose icon is a CustomFontTextView filled by ActivityIntentUtils.setFontIcon.
 * Every other type gets a row with an image loaded from the item's pic URL. getLayoutForType and
 * createViewHolder must pick the same branch for a type, since each holder looks up views by ids
 * from its own layout.
 */
package com.lanbevo.patient.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.base.adapter.MultiTypeFactoryAdapter;
import com.lanbevo.patient.utils.ActivityIntentUtils;
import com.lanbevo.patient.widget.fonts.CustomFontTextView;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class HospitalStyle1ItemAdapter extends MultiTypeFactoryAdapter {

    public HospitalStyle1ItemAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        // Android list adapters expect getItemViewType to return 0 up to one less than this count,
        // so items should report 0 or 1; any value other than 1 gets the default layout.
        return 2;
    }

    @Override
    protected final int getLayoutForType(int type) {
        // Type 1 shows its icon with an icon font
        switch (type) {
            case 1:
                return R.layout.list_item_style_1_home_item_tff;
        }
        return R.layout.list_item_style_1_home_item;
    }

    @Override
    public int getItemViewType(int position) {
        ListItemFunction function = (ListItemFunction) items.get(position);
        return function.getViewType();
    }

    @Override
    protected final MultiTypeViewHolderFactory createViewHolder(View view, int type) {
        switch (type) {
            case 1:
                return new ViewTtfHolder(view);
        }
        return new ViewHolder(view);
    }

    /**
     * Holder for rows of every type except 1, with the image icon, title and description views.
     */
    static class ViewHolder implements MultiTypeViewHolderFactory {
        ImageView icon;
        TextView titleView;
        TextView descView;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            descView = (TextView) view.findViewById(R.id.tv_desc);
        }

        @Override
        public final void bind(Object object) {
            ListItemFunction item = (ListItemFunction) object;
            // Loads the icon from the item's pic URL, passing the default function icon drawable
            // to the loader.
            AppContext.imageLoader.displayImage(icon, item.pic, R.drawable.ico_style_1_function);
            titleView.setText(item.name);
            descView.setText(item.desc);
        }
    }

    /**
     * Holder for type 1 rows, where the icon is drawn as text in a custom font.
     */
    static class ViewTtfHolder implements MultiTypeViewHolderFactory {
        CustomFontTextView fontIcon;
        TextView titleView;
        TextView descView;

        public ViewTtfHolder(View view) {
            fontIcon = (CustomFontTextView) view.findViewById(R.id.cftv);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            descView = (TextView) view.findViewById(R.id.tv_desc);
        }

        @Override
        public final void bind(Object object) {
            ListItemFunction item = (ListItemFunction) object;
            ActivityIntentUtils.setFontIcon(fontIcon, item);
            titleView.setText(item.name);
            descView.setText(item.desc);
        }
    }

}
