package com.lanbevo.patient.activity.doctor.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import com.lanbevo.patient.activity.doctor.model.ListItemDoctor;

import java.util.ArrayList;

/**
 * Matches doctors by name, case-insensitively, against the adapter's full item list.
 */
public class ListItemDoctorAdapter$MyFilter extends Filter {
    private ArrayList<ListItemDoctor> matches;
    final ListItemDoctorAdapter adapter;

    public ListItemDoctorAdapter$MyFilter(ListItemDoctorAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        Filter.FilterResults results = new Filter.FilterResults();
        // A new match list on each run, so the list the adapter shows is never refilled here.
        this.matches = new ArrayList();

        // A null or empty constraint publishes allItems itself, restoring the full list.
        if(constraint != null && constraint.length() != 0) {
            String query = constraint.toString().toLowerCase();

            for(int i = 0; i < this.adapter.allItems.size(); ++i) {
                ListItemDoctor doctor = (ListItemDoctor)this.adapter.allItems.get(i);
                // Doctors with a null name never match a non-empty query.
                if(doctor.name != null && doctor.name.toLowerCase().contains(query)) {
                    this.matches.add(doctor);
                }
            }

            results.count = this.matches.size();
            results.values = this.matches;
        } else {
            results.count = this.adapter.allItems.size();
            results.values = this.adapter.allItems;
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Count is never negative from performFiltering, so the invalidate branch runs only for
        // results produced elsewhere.
        if(results.count >= 0) {
            // Casts to ArrayList, so allItems must be an ArrayList when the constraint is empty.
            this.adapter.filteredItems = (ArrayList)results.values;
            this.adapter.setItems(this.adapter.filteredItems);
        } else {
            this.adapter.notifyDataSetInvalidated();
        }

    }
}
