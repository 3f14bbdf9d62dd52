/*
 * Requests possible diseases through Z010006 for the symptom and question-option ids passed in.
 * The request also sends the sex and age stored by the symptom photo screen, and the results are
 * listed. Tapping a disease opens its encyclopedia detail, passing its id and name. The two id
 * strings come from the intent on first start and from saved state afterwards, so a recreated
 * activity repeats the same request.
 */
package com.lanbevo.patient.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaDiseaseDetailActivity;
import com.lanbevo.patient.activity.symptom.adapter.ListItemDiseaseListAdapter;
import com.lanbevo.patient.activity.symptom.model.ListItemDiseaseModel;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanbevo.patient.utils.SharePreferenceUtils;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.NumberUtils;

import java.util.ArrayList;

public class SymptomPossibleDiseaseListActivity extends BaseLoadingActivity {
    String symptomIdList;
    String questionOptionIdList;
    ListView listView;
    TextView emptyView;

    @Override
    public final void onDataLoaded(Object data) {
        // Unchecked cast: data must be an ArrayList of ListItemDiseaseModel, matching the model
        // class given to setListParse.
        ArrayList<ListItemDiseaseModel> list = (ArrayList<ListItemDiseaseModel>) data;
        listView.setAdapter(new ListItemDiseaseListAdapter(this, list));
        // The listener reads the row from the list view, so it always matches the adapter set just
        // above.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ListItemDiseaseModel item = (ListItemDiseaseModel) listView.getItemAtPosition(position);
                Intent intent = new Intent(SymptomPossibleDiseaseListActivity.this, EncyclopediaDiseaseDetailActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("name", item.name);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        listView = (ListView) findViewById(R.id.lv);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        // The empty view shows both before any adapter is set and when the loaded list has no
        // rows.
        listView.setEmptyView(emptyView);
        new HeaderView(this).setTitle(R.string.symptom_possible_disease).setTargetClass(SymptomCheckActivity.class);
        if (savedInstanceState == null) {
            symptomIdList = getIntent().getStringExtra("symptom_id_list");
            questionOptionIdList = getIntent().getStringExtra("question_option_id_list");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // Built only after both id strings are set, because they are sent as parameters.
        new RequestPagerBuilder(this)
                .setApi("Z010006")
                .setRefresh()
                .addParam("sex", SharePreferenceUtils.getSymptomSex(this) ? "M" : "F")
                .addParam("age", NumberUtils.parseInt(SharePreferenceUtils.getSymptomAge(this)))
                .addParam("symptom_id_list", symptomIdList)
                .addParam("question_option_id_list", questionOptionIdList)
                .setListParse("list", ListItemDiseaseModel.class)
                .loadPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves both id strings so a recreated activity can rebuild the same request in onCreate.
        Bundles.saveInstanceState(this, outState);
    }

}
