/*
 * Shows the vaccines for a chosen date. onCreate binds the views, restores year, month and day,
 * then starts a paged request. Its parsed list arrives in onDataLoaded, which fills the list and
 * opens a detail screen when a row is tapped. The three date fields go into the instance state, so
 * a recreated activity requests the same date.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemVaccineByClassAdapter;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemVaccine;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

public class EncyclopediaVaccineListActivity extends BaseLoadingActivity {

    /**
     * This is the date sent with the request. Month and day are 1-based, as the main screen passes
     * them.
     */
    int year;
    int month;
    int day;

    ListView listView;
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_vaccine_list);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);
        // Restores year, month and day before the request below reads them; with no saved state
        // they come from the extras.
        BundleInjector.restoreState(this, savedInstanceState);
        // The ListView shows the empty TextView whenever its adapter is absent or has no items,
        // which includes the time before data arrives.
        listView.setEmptyView(emptyView);
        new HeaderView(this).setTitle(R.string.encyclopedia_main_5_tip_3);
        new RequestPagerBuilder(this)
                .setApi("Z001008")
                .setRefresh().addParam("scope", 12)
                .addParam("year", year)
                .addParam("month", month)
                .addParam("day", day)
                .setListParse("list", ListItemVaccine.class)
                .loadPage();

    }

    @Override
    public final void onDataLoaded(Object data) {

        // This cast is unchecked. It relies on the request's setListParse having turned the "list"
        // field into ListItemVaccine objects.
        ArrayList<ListItemVaccine> list = (ArrayList<ListItemVaccine>) data;
        listView.setAdapter(new ListItemVaccineByClassAdapter(this, list));
        // The listener is registered on each load and replaces any earlier one.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ListItemVaccine listItem = (ListItemVaccine) listView.getItemAtPosition(position);
                // Passes the tapped item's vaccineId and name as the "id" and "name" extras to the
                // detail screen.
                startActivity(new Intent(EncyclopediaVaccineListActivity.this, EncyclopediaVaccineDetailActivity.class)
                        .putExtra("id", listItem.vaccineId)
                        .putExtra("name", listItem.name));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing after super keeps the date in the same bundle that onCreate later hands to
        // BundleInjector.
        BundleInjector.saveState(this, outState);
    }
}
