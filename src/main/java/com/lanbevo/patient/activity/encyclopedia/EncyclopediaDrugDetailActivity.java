/*
 * Requests one drug's detail by id from API Z008003, parsing the drug object as DrugDetailModel,
 * and turns the answer into a title and content list. onCreate restores drugId and drugName
 * through BundleInjector before the header title and the request read them. onDataLoaded then
 * fills the list and enables the header title marquee.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemTitleContextAdapter;
import com.lanbevo.patient.activity.encyclopedia.model.DrugDetailModel;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemTitleContext;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a drug's details as eight title and content rows. The drug id and name arrive as extras
 * and are kept across recreation through BundleInjector.
 */
public class EncyclopediaDrugDetailActivity extends BaseLoadingActivity {

    /**
     * Sent as the id parameter of the detail request in onCreate, after BundleInjector has run.
     */
    long drugId;

    String drugName;

    ListView listView;

    TextView emptyView;

    HeaderView headerView;

    /**
     * onDataLoaded appends rows to this list and then hands it to the adapter.
     */
    List<ListItemTitleContext> items = new ArrayList<ListItemTitleContext>();

    @Override
    public final void onDataLoaded(Object data) {
        DrugDetailModel model = (DrugDetailModel) data;

        // Each row pairs a fixed resource title with the matching model field, so row order runs
        // from detail1 to detail8.
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_2_detail_1), model.detail1));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_2_detail_2), model.detail2));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_2_detail_3), model.detail3));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_2_detail_4), model.detail4));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_2_detail_5), model.detail5));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_2_detail_6), model.detail6));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_2_detail_7), model.detail7));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_2_detail_8), model.detail8));

        listView.setAdapter(new ListItemTitleContextAdapter(this, items));

        // Enabled only after the data has been shown.
        headerView.enableTitleMarquee();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_disease_drug_detail);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);

        // Must run before the header and the request below, because both read drugName and drugId.
        BundleInjector.restoreState(this, savedInstanceState);

        headerView = new HeaderView(this).setTitle(drugName);

        // The object parsed under the key drug is what onDataLoaded casts to DrugDetailModel.
        new RequestBuilder(this).setApi("Z008003")
                .addParam("id", drugId).setObjectParse("drug", DrugDetailModel.class).loadPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the fields so that a recreated activity gets them back through restoreState in
        // onCreate.
        BundleInjector.saveState(this, outState);
    }
}
