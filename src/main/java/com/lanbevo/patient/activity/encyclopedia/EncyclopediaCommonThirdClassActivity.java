/*
 * Shows the third-level list for the type forwarded by the second-class screen, either 5 or 2, and
 * opens a detail screen on tap. onCreate titles the header with name and picks the list task from
 * type. The show methods set an adapter and the listener, which switches on type again to choose
 * check detail or disease detail.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.task.CheckByFacultyListTask;
import com.lanbevo.patient.activity.encyclopedia.task.DiseaseByFacultyListTask;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.base.adapter.ListItemIdNameAdapter;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

public class EncyclopediaCommonThirdClassActivity extends BaseLoadingActivity {
    //三级分类页面名称
    String name;

    //三级分类页面代号
    int type;

    //三级分类id
    long id;

    TextView emptyView;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);

        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);

        // Placed before the title and the switch, which read name, type and id.
        BundleInjector.restoreState(this, savedInstanceState);
        new HeaderView(this).setTitle(name);

        // Only 5 and 2 load anything, matching the two types the second-class screen forwards
        // here; id is passed as the class id to either task.
        switch (type) {
            case 5://检验科室
                new CheckByFacultyListTask(this, this).setClassId(id).loadPage();
                break;
            case 2://疾病科室
                new DiseaseByFacultyListTask(this, this).setClassId(id).loadPage();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveState(this, outState);
    }

    @Override
    public final void onDataLoaded(Object result) {
        // 无需处理
    }

    /**
     * Every row is cast to ListItemIdName and its id and name are forwarded. Type 5 opens the
     * check detail screen, type 2 the disease detail screen, and any other type does nothing on
     * tap.
     */
    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                Intent intent = null;
                switch (type) {
                    case 5://检验
                        ListItemIdName check = (ListItemIdName) listView
                                .getItemAtPosition(position);
                        intent = new Intent(EncyclopediaCommonThirdClassActivity.this,
                                EncyclopediaCheckDetailActivity.class)
                                .putExtra("id", check.id).putExtra("name", check.name);
                        startActivity(intent);
                        break;
                    case 2://疾病
                        ListItemIdName disease = (ListItemIdName) listView
                                .getItemAtPosition(position);
                        intent = new Intent(EncyclopediaCommonThirdClassActivity.this,
                                EncyclopediaDiseaseDetailActivity.class)
                                .putExtra("id", disease.id).putExtra("name", disease.name);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Both show methods set a new ListItemIdNameAdapter over the list and reinstall the listener,
     * so they behave the same.
     */
    public final void showIdNameItems(ArrayList<ListItemIdName> lists) {
        listView.setAdapter(new ListItemIdNameAdapter(this, lists));
        setItemClickListener();
    }

    public final void showCheckItems(ArrayList<ListItemIdName> lists) {
        listView.setAdapter(new ListItemIdNameAdapter(this, lists));
        setItemClickListener();
    }
}
