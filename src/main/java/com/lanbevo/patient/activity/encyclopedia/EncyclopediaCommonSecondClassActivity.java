/*
 * Shows one second-level encyclopedia list chosen by the type code and opens the next screen when
 * a row is tapped. onCreate titles the header with name and starts the list task that matches
 * type. The show methods set an adapter and then the click listener, which switches on type again
 * to choose the target screen and the row class to cast to. Drug lists get their own listener,
 * which can reopen this activity one level deeper.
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
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemClassNameAdapter;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemDrugAdapter;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemClassName;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemDrug;
import com.lanbevo.patient.activity.encyclopedia.task.CheckSecondClassListTask;
import com.lanbevo.patient.activity.encyclopedia.task.DiseaseByBodyListTask;
import com.lanbevo.patient.activity.encyclopedia.task.DiseaseSecondClassListTask;
import com.lanbevo.patient.activity.encyclopedia.task.DrugByFacultyNextListTask;
import com.lanbevo.patient.activity.encyclopedia.task.DrugListTask;
import com.lanbevo.patient.activity.encyclopedia.task.FirstAidSecondClassListTask;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.base.adapter.ListItemIdNameAdapter;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

public class EncyclopediaCommonSecondClassActivity extends BaseLoadingActivity {
    //二级分类页面名称
    String name;

    //二级分类页面代号
    int type;

    //二级分类id
    long id;

    //二级分类relation_id
    long relationId;

    TextView emptyView;
    /**
     * Filled only by the show methods; the click listeners read rows back from it with
     * getItemAtPosition.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);

        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);

        // Runs before the header title and the type switch because both read name, type, id and
        // relationId.
        BundleInjector.restoreState(this, savedInstanceState);
        new HeaderView(this).setTitle(name);

        // Chooses the list task from type and passes id to it: as the human-body id for 1, as the
        // class fid for 2, as the class id otherwise; only 8 also passes relationId. Any other
        // type starts no task, so nothing is loaded.
        switch (type) {
            case 1://疾病列表
                new DiseaseByBodyListTask(this, this).setHumanBodyId(id).loadPage();
                break;
            case 4://急救列表
                new FirstAidSecondClassListTask(this, this).setClassId(id).loadPage();
                break;
            case 5://检验列表
                new CheckSecondClassListTask(this, this).setClassId(id).loadPage();
                break;
            case 7://药品列表
                new DrugListTask(this, this).setClassId(id).loadPage();
                break;
            case 2://常见症状科室
                new DiseaseSecondClassListTask(this, this).setClassFid(id).loadPage();
                break;
            case 8://常用药品科室
                new DrugByFacultyNextListTask(this, this).setClassAndRelation(id, relationId).loadPage();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate: Android passes the Bundle filled here back to
        // onCreate as savedInstanceState when the activity is recreated.
        BundleInjector.saveState(this, outState);
    }

    /**
     * The result is not used; in this class the list is filled only by the show methods.
     */
    @Override
    public final void onDataLoaded(Object result) {
        // 无需处理
    }

    /**
     * Replaces any earlier listener. The switch reads type at tap time and casts each row to the
     * class its adapter holds: ListItemClassName for type 2, ListItemIdName for 1, 4, 5 and 7. The
     * show method used must therefore match type, or the cast fails. Type 8 and other values have
     * no case, so a tap does nothing.
     */
    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                Intent intent = null;
                switch (type) {
                    case 1://疾病
                        ListItemIdName disease = (ListItemIdName) listView
                                .getItemAtPosition(position);
                        intent = new Intent(EncyclopediaCommonSecondClassActivity.this,
                                EncyclopediaDiseaseDetailActivity.class)
                                .putExtra("id", disease.id).putExtra("name", disease.name);
                        startActivity(intent);
                        break;
                    case 4://急救
                        ListItemIdName firstAid = (ListItemIdName) listView
                                .getItemAtPosition(position);
                        intent = new Intent(EncyclopediaCommonSecondClassActivity.this,
                                EncyclopediaFirstAidActivity.class)
                                .putExtra("id", firstAid.id).putExtra("name", firstAid.name);
                        startActivity(intent);
                        break;
                    case 5://检验
                        ListItemIdName check = (ListItemIdName) listView
                                .getItemAtPosition(position);
                        // Check rows go to the third-class screen with type 5 forwarded, which
                        // there selects CheckByFacultyListTask.
                        intent = new Intent(EncyclopediaCommonSecondClassActivity.this,
                                EncyclopediaCommonThirdClassActivity.class)
                                .putExtra("id", check.id)
                                .putExtra("name", check.name)
                                .putExtra("type", type);
                        startActivity(intent);

                        break;
                    case 7://药品
                        ListItemIdName drug = (ListItemIdName) listView
                                .getItemAtPosition(position);
                        intent = new Intent(EncyclopediaCommonSecondClassActivity.this,
                                EncyclopediaDrugDetailActivity.class)
                                .putExtra("id", drug.id).putExtra("name", drug.name);
                        startActivity(intent);
                        break;
                    case 2://常见症状
                        ListItemClassName item = (ListItemClassName) listView
                                .getItemAtPosition(position);
                        // Type 2 rows carry classId and className instead of id and name. They are
                        // forwarded under the id and name keys with type 2, which the third-class
                        // screen maps to DiseaseByFacultyListTask.
                        intent = new Intent(EncyclopediaCommonSecondClassActivity.this,
                                EncyclopediaCommonThirdClassActivity.class)
                                .putExtra("id", item.classId)
                                .putExtra("name", item.className)
                                .putExtra("type", type);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Each show method sets a fresh adapter over the given list and then reinstalls the shared
     * click listener. showIdNameItems, showCheckItems, showFirstAidItems and showClassDrugItems
     * behave the same.
     */
    public final void showIdNameItems(ArrayList<ListItemIdName> lists) {
        listView.setAdapter(new ListItemIdNameAdapter(this, lists));
        setItemClickListener();
    }

    /**
     * The only show method whose rows are ListItemClassName, matching the type 2 case of the
     * listener.
     */
    public final void showClassNameItems(ArrayList<ListItemClassName> lists) {
        listView.setAdapter(new ListItemClassNameAdapter(this, lists));
        setItemClickListener();
    }

    public final void showCheckItems(ArrayList<ListItemIdName> lists) {
        listView.setAdapter(new ListItemIdNameAdapter(this, lists));
        setItemClickListener();
    }

    public final void showFirstAidItems(ArrayList<ListItemIdName> lists) {
        listView.setAdapter(new ListItemIdNameAdapter(this, lists));
        setItemClickListener();
    }

    public final void showClassDrugItems(ArrayList<ListItemIdName> lists) {
        listView.setAdapter(new ListItemIdNameAdapter(this, lists));
        setItemClickListener();
    }

    /**
     * Installs its own listener instead of setItemClickListener, so drug rows are routed by each
     * row's flag rather than by type.
     */
    public final void showDrugItems(ArrayList<ListItemDrug> lists) {
        listView.setAdapter(new ListItemDrugAdapter(this, lists));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                Intent intent = null;
                ListItemDrug item = (ListItemDrug) listView
                        .getItemAtPosition(position);
                // Example: a row with flag 1, drugId 12 and relationId 3 on a type 8 screen opens
                // a new instance of this activity with id 12, relation_id 3 and type 8, which
                // onCreate sends to DrugByFacultyNextListTask. Any other flag opens the drug
                // detail screen.
                if (item.flag == 1) {//如果为2级列表进入三级列表展示
                    intent = new Intent(EncyclopediaCommonSecondClassActivity.this,
                            EncyclopediaCommonSecondClassActivity.class)
                            .putExtra("id", item.drugId)
                            .putExtra("name", item.name)
                            .putExtra("relation_id", item.relationId)
                            .putExtra("type", type);
                    startActivity(intent);
                } else {//药品详情
                    intent = new Intent(EncyclopediaCommonSecondClassActivity.this,
                            EncyclopediaDrugDetailActivity.class)
                            .putExtra("id", item.drugId).putExtra("name", item.name);
                    startActivity(intent);
                }
            }
        });
    }
}
