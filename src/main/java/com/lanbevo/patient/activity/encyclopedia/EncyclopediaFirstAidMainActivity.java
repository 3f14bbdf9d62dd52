/*
 * Shows the first-aid section: a search box above a list of first-aid categories, fetched once
 * when the screen opens. onCreate requests api "Z005001" and parses the response's "list" field
 * into ListItemIdName rows, which onDataLoaded treats as that list and binds to the ListView. A
 * submitted keyword is not searched here but handed to EncyclopediaSearchActivity with type 3.
 * Tapping a row opens EncyclopediaCommonSecondClassActivity with the row's id and name and type 4.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.CustomSearchView;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.base.adapter.ListItemIdNameAdapter;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

public class EncyclopediaFirstAidMainActivity extends BaseLoadingActivity implements CustomSearchView.OnSearchListener {

    private CustomSearchView searchView;

    ListView listView;

    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_with_search);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);
        new HeaderView(this).setTitle(R.string.encyclopedia_main_3);
        searchView = new CustomSearchView(this);
        searchView
                .setEmptyToastResId(R.string.aid_search_tip)
                .setSearchListener(this)
                .setHint(R.string.aid_search_tip);
        // ListView shows the empty view whenever the adapter is null or has no rows, so it also
        // shows while the request is still loading.
        listView.setEmptyView(emptyView);
        new RequestPagerBuilder(this)
                .setRefresh()
                .setApi("Z005001")
                .setListParse("list", ListItemIdName.class)
                .loadPage();
    }

    @Override
    public final void onSearch(String keyword) {
        // In EncyclopediaSearchActivity, type 3 selects the first-aid hint, queries api "Z005003"
        // and opens EncyclopediaFirstAidActivity for a tapped result; its extra injector throws
        // IllegalStateException if "keyword" or "type" is missing.
        Intent intent = new Intent(this, EncyclopediaSearchActivity.class);
        intent
                .putExtra("keyword", keyword)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.aid_search_title));
        startActivity(intent);
    }

    @Override
    public final boolean onClear() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onDataLoaded(Object responseEntity) {
        // Unchecked cast, so a response of any other type fails here with ClassCastException.
        ArrayList<ListItemIdName> items = (ArrayList<ListItemIdName>) responseEntity;
        listView.setAdapter(new ListItemIdNameAdapter(this, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from listView by position, so the tapped row's own id and name
                // are forwarded together with type 4.
                ListItemIdName item = (ListItemIdName) listView.getItemAtPosition(position);
                startActivity(new Intent(EncyclopediaFirstAidMainActivity.this, EncyclopediaCommonSecondClassActivity.class)
                        .putExtra("id", item.id)
                        .putExtra("name", item.name)
                        .putExtra("type", 4));
            }
        });
    }
}
