/*
 * Shows the top-level health-encyclopedia menu and routes a tapped row to its section screen.
 * onCreate builds the rows from three parallel array resources through ArrayResLoadUitls and binds
 * them with ListItemCategoryAdapter. The activity itself is the click listener, and onItemClick
 * maps each row to one of six activities.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemCategoryAdapter;
import com.lanbevo.patient.activity.encyclopedia.tools.ToolMainActivity;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.utils.ArrayResLoadUitls;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

public class EncyclopediaMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        listView = (ListView) findViewById(R.id.lv);
        new HeaderView(this).setTitle(R.string.health_padia_title_text).showHomeButton();
        listView.setOnItemClickListener(this);
        ArrayList items = ArrayResLoadUitls.loadCategoryList(getApplicationContext()
                , R.array.health_padia_category_type
                , R.array.health_padia_category_text
                , R.array.health_padia_category_image);
        listView.setAdapter(new ListItemCategoryAdapter(this, items));
    }

    /**
     * Uses only the row index, never the row's data, to pick the target screen.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Stays null for any position outside 0 to 5, so such a row opens nothing instead of
        // failing.
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this, EncyclopediaDiseaseMainActivity.class);
                break;
            case 1:
                intent = new Intent(this, EncyclopediaDrugMainActivity.class);
                break;
            case 2:
                // Position 2 is the first-aid screen, which forwards its searches here with type
                // 3.
                intent = new Intent(this, EncyclopediaFirstAidMainActivity.class);
                break;
            case 3:
                intent = new Intent(this, EncyclopediaCheckMainActivity.class);
                break;
            case 4:
                // Position 4 leads to a screen in the tools package rather than an Encyclopedia*
                // activity.
                intent = new Intent(this, ToolMainActivity.class);
                break;
            case 5:
                intent = new Intent(this, EncyclopediaVaccineMainActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
