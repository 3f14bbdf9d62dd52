/*
 * Shows the details of one vaccine, identified by the name and id fields. onCreate restores those
 * fields, puts name in the header and requests api "Z001009" with the id, parsing the response's
 * "bacterin" object into a VaccineDetailModel. onDataLoaded pairs each of the model's eight detail
 * strings with a fixed heading resource and shows the pairs as title and content rows.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemTitleContextAdapter;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemTitleContext;
import com.lanbevo.patient.activity.encyclopedia.model.VaccineDetailModel;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediaVaccineDetailActivity extends BaseLoadingActivity {

    String name;

    /**
     * Stays 0 if nothing sets it, and that 0 is still sent as the "id" parameter.
     */
    long id;

    ListView listView;

    TextView emptyView;

    /**
     * Filled by onDataLoaded just before it is handed to the adapter.
     */
    List<ListItemTitleContext> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_disease_drug_detail);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);
        // Runs before the header and the request, since both read name and id.
        BundleInjector.restoreState(this, savedInstanceState);
        new HeaderView(this).setTitle(name);
        new RequestBuilder(this)
                .setApi("Z001009")
                .addParam("id", id)
                .setObjectParse("bacterin", VaccineDetailModel.class)
                .loadPage();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onDataLoaded(Object responseEntity) {
        // Headings and fields pair up by number, detail1 under heading 1 through detail8 under
        // heading 8, so reordering these lines reorders the rows; each call appends eight rows to
        // items.
        VaccineDetailModel model = (VaccineDetailModel) responseEntity;
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_1), model.detail1));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_2), model.detail2));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_3), model.detail3));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_4), model.detail4));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_5), model.detail5));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_6), model.detail6));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_7), model.detail7));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_detail_8), model.detail8));
        listView.setAdapter(new ListItemTitleContextAdapter(this, items));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveState(this, outState);
    }
}
