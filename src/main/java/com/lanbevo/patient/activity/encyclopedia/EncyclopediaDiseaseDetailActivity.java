/*
 * Shows the details of one disease as a list of titled sections. onCreate titles the header with
 * name and builds a Z001006 request carrying id, with setObjectParse given "disease" and
 * DiseaseDetailModel. onDataLoaded casts its result to that model, turns it into nine
 * title-and-content rows and sets the adapter.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemTitleContextAdapter;
import com.lanbevo.patient.activity.encyclopedia.model.DiseaseDetailModel;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemTitleContext;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestBuilder;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediaDiseaseDetailActivity extends BaseLoadingActivity {
    //疾病详情名称
    String name;

    //疾病详情id
    long id;

    TextView emptyView;
    ListView listView;

    /**
     * Raw list holding the rows. It is never cleared, so each onDataLoaded call appends nine more.
     */
    List items = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_disease_drug_detail);

        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);

        // Runs before the title and the request, which read name and id.
        BundleInjector.restoreState(this, savedInstanceState);
        new HeaderView(this).setTitle(name);

        new RequestBuilder(this).setApi("Z001006")
                .addParam("id", id).setObjectParse("disease", DiseaseDetailModel.class).loadPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveState(this, outState);
    }

    @Override
    public final void onDataLoaded(Object result) {
        // The cast fails unless the result is a DiseaseDetailModel, the class given to
        // setObjectParse in onCreate.
        DiseaseDetailModel item = (DiseaseDetailModel) result;
        // Rows keep a fixed order: string resource detail_1 pairs with field detail1, and so on
        // through detail_9 with detail9. A null detail field is still added as a row.
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_1),
                item.detail1));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_2),
                item.detail2));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_3),
                item.detail3));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_4),
                item.detail4));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_5),
                item.detail5));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_6),
                item.detail6));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_7),
                item.detail7));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_8),
                item.detail8));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_9),
                item.detail9));
        // A new adapter is built over the whole items list each time.
        listView.setAdapter(new ListItemTitleContextAdapter(this, items));
    }
}
