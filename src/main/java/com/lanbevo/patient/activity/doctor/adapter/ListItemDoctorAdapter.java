/*
 * Shows doctors in a list and narrows them by name. ViewHolder builds each row from the
 * list_item_doctor layout and fills in a photo, name, position and skill for each ListItemDoctor.
 * The full list given to the constructor is kept in allItems. MyFilter searches that list and
 * passes its result back through setItems, also storing it in filteredItems. getFilter hands out
 * one MyFilter per adapter, so every filter call goes through the same instance.
 */
package com.lanbevo.patient.activity.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.doctor.model.ListItemDoctor;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

public class ListItemDoctorAdapter extends FactoryAdapter {
    /**
     * Full list from the constructor; each search runs over it, so narrowing the list never drops
     * items for good.
     */
    List allItems;
    /**
     * Last list published by MyFilter; it stays null until the first filter run completes.
     */
    List filteredItems;
    private MyFilter filter;

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_doctor;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View row) {
        return new ViewHolder(this, row);
    }

    public ListItemDoctorAdapter(Context context, List items) {
        super(context, items);
        this.allItems = items;
    }

    /**
     * Creates the filter lazily and reuses it.
     */
    public MyFilter getFilter() {
        if(this.filter == null) {
            this.filter = new MyFilter(this);
        }

        return this.filter;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {
        ImageView photo;
        TextView name;
        TextView position;
        TextView goodAt;
        final ListItemDoctorAdapter adapter;

        @Override
        public void bindItem(Object item) {
            // The cast assumes every item in the adapter is a ListItemDoctor; any other type
            // throws ClassCastException.
            ListItemDoctor listItemDoctor = (ListItemDoctor)item;
            AppContext.imageLoader.displayImage(photo, listItemDoctor.photo, R.drawable.bg_doctor_default);
            name.setText(listItemDoctor.name);
            position.setText(listItemDoctor.position);
            goodAt.setText(listItemDoctor.specialSkill);
        }

        public ViewHolder(ListItemDoctorAdapter adapter, View view) {
            super();
            this.adapter = adapter;
            // Views are looked up once per row here, so bindItem only sets values when the row is
            // reused.
            photo = (ImageView) view.findViewById(R.id.iv_photo);
            name = (TextView) view.findViewById(R.id.tv_name);
            position = (TextView) view.findViewById(R.id.tv_position);
            goodAt = (TextView) view.findViewById(R.id.tv_good_at);
        }
    }

    public static class MyFilter extends Filter {
        private ArrayList<ListItemDoctor> matches;
        final ListItemDoctorAdapter adapter;

        public MyFilter(ListItemDoctorAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Runs on the Filter's worker thread. Matching is a case-insensitive substring test on the
         * name in the default locale: the query "LI" becomes "li" and matches "Li Ming" and "Ali".
         * A doctor with a null name never matches.
         */
        @Override
        @SuppressLint({"DefaultLocale"})
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // A new match list on each run, so the list the adapter shows is never refilled here.
            this.matches = new ArrayList();

            if(constraint != null && constraint.length() != 0) {
                String query = constraint.toString().toLowerCase();

                for(int i = 0; i < this.adapter.allItems.size(); ++i) {
                    ListItemDoctor doctor = (ListItemDoctor)this.adapter.allItems.get(i);
                    if(doctor.name != null && doctor.name.toLowerCase().contains(query)) {
                        this.matches.add(doctor);
                    }
                }

                results.count = this.matches.size();
                results.values = this.matches;
            } else {
                // A null or empty query shows everything by returning allItems itself, not a copy.
                results.count = this.adapter.allItems.size();
                results.values = this.adapter.allItems;
            }

            return results;
        }

        /**
         * Runs on the UI thread. The cast to ArrayList requires allItems to be an ArrayList
         * whenever the query is empty, because that list is passed through unchanged.
         */
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            if(results.count >= 0) {
                this.adapter.filteredItems = (ArrayList)results.values;
                this.adapter.setItems(this.adapter.filteredItems);
            } else {
                this.adapter.notifyDataSetInvalidated();
            }

        }
    }
}
