/*
 * Offers the disease encyclopedia entry points: a category list loaded from a string array, and a
 * search box with a button. A row tap maps its position to a screen. Positions 0, 1 and 3 open the
 * shared first-class list with a type code and title, and position 2 opens the letter-sorted
 * disease list. A submitted search opens the search screen with type 0 and the keyword.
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

public class EncyclopediaDiseaseMainActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {

    private CustomSearchView searchView;
    private ListItemCategoryStringAdapter categoryAdapter;

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_with_search);
        listView = (ListView) findViewById(R.id.lv);

        new HeaderView(this).setTitle(R.string.disease_title);

        searchView = new CustomSearchView(this);
        searchView.setButtonVisible(true)
                .setEmptyToastResId(R.string.disease_search_tip)
                .setSearchListener(this)
                .setHint(R.string.disease_search_tip);

        categoryAdapter = new ListItemCategoryStringAdapter(this);
        // Row order comes from the disease_category array, and onItemClick depends on that order,
        // so the array and the switch must change together.
        categoryAdapter.addItems(ArrayResLoadUitls.load(this, R.array.disease_category));

        listView.setOnItemClickListener(this);
        listView.setAdapter(categoryAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stays null for any position other than 0 to 3, so such taps start nothing.
        Intent intent = null;
        // Positions 0, 1 and 3 pass type codes 0, 1 and 2 together with a title, while position 2
        // opens the letter list with no extras.
        switch (position) {
            case 0:
                intent = new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                        .putExtra("type", 0)
                        .putExtra("title", getString(R.string.disease_common_title));
                break;
            case 1:
                intent = new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                        .putExtra("type", 1)
                        .putExtra("title", getString(R.string.disease_body_title));
                break;
            case 2:
                intent = new Intent(this, EncyclopediaDiseaseLetterActivity.class);
                break;
            case 3:
                intent = new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                        .putExtra("type", 2)
                        .putExtra("title", getString(R.string.disease_depart_title));
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public final void onSearch(String keyword) {
        // Uses type 0 here, against type 1 on the drug main screen, and passes the keyword as
        // entered.
        Intent intent = new Intent(this, EncyclopediaSearchActivity.class)
                .putExtra("type", 0)
                .putExtra("title", getString(R.string.encyclopedia_main_search_1));
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @Override
    public final boolean onClear() {
        return true;
    }
}
