/*
 * Lists check categories and offers a search box. onCreate requests the category list.
 * onDataLoaded shows that list with ListItemIdNameAdapter and attaches CategoryClickListener, so
 * rows can only be tapped once data has arrived. A search opens EncyclopediaSearchActivity with
 * the keyword and type 2. Tapping a category opens EncyclopediaCommonSecondClassActivity with its
 * id, name and type 5.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.CustomSearchView;
import com.lanbevo.patient.CustomSearchView.OnSearchListener;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.base.adapter.ListItemIdNameAdapter;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

public class EncyclopediaCheckMainActivity extends BaseLoadingActivity implements CustomSearchView.OnSearchListener {
    TextView emptyView;
    ListView listView;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_with_search);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);

        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.assay_categroy_title);

        searchView = new CustomSearchView(this);
        searchView.setEmptyToastResId(R.string.assay_search_tip).setSearchListener(this).setHint(R.string.assay_search_tip);
        // ListView shows this view whenever it has no adapter or the adapter has no rows, which
        // includes the time before data arrives.
        listView.setEmptyView(emptyView);

        new RequestPagerBuilder(this)
                .setRefresh()
                .setApi("Z006001")
                .setListParse("list", ListItemIdName.class)
                .loadPage();
    }

    @Override
    public void onSearch(String keyword) {
        Intent intent = new Intent(this, EncyclopediaSearchActivity.class);
        // The keyword goes on unchanged, while the title for the search screen comes from a string
        // resource.
        intent.putExtra("keyword", keyword).putExtra("type", 2).putExtra("title", getString(R.string.assay_search_title));
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(Object data) {
        // The cast matches the list parse set in onCreate, where the "list" key is read as
        // ListItemIdName items.
        listView.setAdapter(new ListItemIdNameAdapter(this, (ArrayList) data));
        listView.setOnItemClickListener(new CategoryClickListener(this));
    }

    @Override
    public boolean onClear() {
        return true;
    }

    /**
     * A static nested class that holds the activity explicitly and reads the list through that
     * reference.
     */
    static class CategoryClickListener implements AdapterView.OnItemClickListener {
        final EncyclopediaCheckMainActivity activity;

        CategoryClickListener(EncyclopediaCheckMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
            // The position comes from the ListView, so the item is read through listView rather
            // than the adapter. The cast expects the ListItemIdName rows set in onDataLoaded.
            ListItemIdName item = (ListItemIdName)this.activity.listView.getItemAtPosition(position);
            // Passes the category's id and name with type 5, whereas the search path uses type 2.
            this.activity.startActivity((new Intent(this.activity, EncyclopediaCommonSecondClassActivity.class)).putExtra("id", item.id).putExtra("name", item.name).putExtra("type", 5));
        }
    }
}
