/*
 * Offers the drug encyclopedia entry points: a category list built from the drug_category string
 * array, and a search box with a button. A row tap picks a screen by position. Positions 0 to 2
 * open the shared first-class list with type codes 7, 8 and 9 and a title, and position 3 opens
 * the fixed drug list. A submitted search opens the search screen with type 1 and the keyword.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbevo.patient.CustomSearchView;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemCategoryStringAdapter;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.utils.ArrayResLoadUitls;
import com.lanrelor.rubik.patient.R;

public class EncyclopediaDrugMainActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {

    private CustomSearchView searchView;
    private ListItemCategoryStringAdapter categoryAdapter;

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_with_search);
        listView = (ListView) findViewById(R.id.lv);

        new HeaderView(this).setTitle(R.string.medicine_title);

        searchView = new CustomSearchView(this);
        searchView.setButtonVisible(true)
                .setEmptyToastResId(R.string.medicine_search_tip)
                .setSearchListener(this)
                .setHint(R.string.medicine_search_tip);

        categoryAdapter = new ListItemCategoryStringAdapter(this);
        // Row order comes from the drug_category array, and onItemClick depends on that order, so
        // the array and the switch must change together.
        categoryAdapter.addItems(ArrayResLoadUitls.load(this, R.array.drug_category));

        listView.setOnItemClickListener(this);
        listView.setAdapter(categoryAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stays null for any position other than 0 to 3, so such taps start nothing.
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                        .putExtra("type", 7)
                        .putExtra("title", getString(R.string.medicine_top_title));
                break;
            case 1:
                intent = new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                        .putExtra("type", 8)
                        .putExtra("title", getString(R.string.medicine_class_title));
                break;
            case 2:
                intent = new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                        .putExtra("type", 9)
                        .putExtra("title", getString(R.string.medicine_use_need_know));
                break;
            case 3:
                // The fixed drug list screen is opened with no extras.
                intent = new Intent(this, EncyclopediaDrugFirstAidListActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public final void onSearch(String keyword) {
        // Uses type 1 here, against type 0 on the disease main screen, and passes the keyword as
        // entered.
        Intent intent = new Intent(this, EncyclopediaSearchActivity.class)
                .putExtra("type", 1)
                .putExtra("title", getString(R.string.encyclopedia_main_search_2));
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @Override
    public final boolean onClear() {
        return true;
    }
}
