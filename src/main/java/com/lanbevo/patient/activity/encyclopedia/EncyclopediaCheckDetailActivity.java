/*
 * Shows the detail of one check item as three titled sections. onCreate restores id and name, puts
 * name in the header and requests the item by id. onDataLoaded turns the model's description,
 * reference and value into rows for ListItemTitleContextAdapter. onSaveInstanceState writes id and
 * name back, so a recreated activity can request the same item.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemTitleContextAdapter;
import com.lanbevo.patient.activity.encyclopedia.model.CheckDetailModel;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemTitleContext;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediaCheckDetailActivity extends BaseLoadingActivity {
    TextView emptyView;
    ListView listView;
    long id;
    String name;
    List<ListItemTitleContext> items = new ArrayList<ListItemTitleContext>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_encyclopedia_disease_drug_detail);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);
        // Must run before the header and the request below, because both read name and id.
        BundleInjector.restoreState(this, savedInstanceState);

        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(name);
        // onDataLoaded casts its data to CheckDetailModel, which matches the parse type set here
        // for the fullcheck object.
        new RequestBuilder(this)
                .setApi("Z006005")
                .addParam("id", id)
                .setObjectParse("fullcheck", CheckDetailModel.class)
                .loadPage();
    }

    @Override
    public void onDataLoaded(Object data) {
        CheckDetailModel model = (CheckDetailModel) data;
        // Each call appends three rows to items, in the order description, reference, value, each
        // titled by a string resource.
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_4_detail_1), model.itemDescription));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_4_detail_2), model.itemReference));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_4_detail_3), model.itemValue));
        listView.setAdapter(new ListItemTitleContextAdapter(this, items));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes id and name after the base state, so restoreState in onCreate can read them back
        // after recreation.
        BundleInjector.saveState(this, outState);
    }
}
