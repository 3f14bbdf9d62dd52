/*
 * Runs a keyword search within one encyclopedia section chosen by the int type. The same type
 * picks the search box hint and empty-toast text in onCreate, the api in loadSearchResults, and
 * the detail activity a tapped result opens. title, type and keyword are read only after
 * BundleInjector.restoreState. onSearch replaces keyword and reloads, and the results reach
 * onDataLoaded as a ListItemIdName list.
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
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.base.BaseLoadingActivity;
import com.lanbevo.patient.base.adapter.ListItemIdNameAdapter;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

public class EncyclopediaSearchActivity extends BaseLoadingActivity implements CustomSearchView.OnSearchListener {

    /**
     * Holds the word that opened the screen, replaced on each onSearch.
     */
    String keyword;

    ListView listView;

    TextView emptyView;

    String title;

    /**
     * Valid values are 0 to 3; any other value sets no hint, sends no request and makes result
     * taps do nothing.
     */
    int type;

    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_with_search);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);
        // Runs before the header and the type switch below, since both read title, type and
        // keyword.
        BundleInjector.restoreState(this, savedInstanceState);
        new HeaderView(this).setTitle(this.title);
        listView.setEmptyView(emptyView);
        searchView = new CustomSearchView(this);
        // The box starts filled with the incoming keyword, so the user can edit and resubmit it.
        searchView
                .setButtonVisible(true)
                .setText(this.keyword)
                .setSearchListener(this);
        switch (this.type) {
            case 0:
                searchView
                        .setEmptyToastResId(R.string.disease_search_tip)
                        .setHint(R.string.disease_search_tip);
                break;
            case 1:
                searchView
                        .setEmptyToastResId(R.string.medicine_search_tip)
                        .setHint(R.string.medicine_search_tip);
                break;
            case 2:
                searchView
                        .setEmptyToastResId(R.string.assay_search_tip)
                        .setHint(R.string.assay_search_tip);
                break;
            case 3:
                searchView
                        .setEmptyToastResId(R.string.aid_search_tip)
                        .setHint(R.string.aid_search_tip);
                break;
        }
        // Searches the incoming keyword right away, so results appear without the user pressing
        // search.
        loadSearchResults(this.keyword);
    }

    @Override
    public final void onDataLoaded(Object responseEntity) {
        // Raw cast; each search replaces the adapter and sets the click listener again.
        ArrayList<ListItemIdName> itemIdNames = (ArrayList) responseEntity;
        listView.setAdapter(new ListItemIdNameAdapter(this, itemIdNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ListItemIdName itemIdName = (ListItemIdName) listView.getItemAtPosition(position);
                // Reads type at click time. Each case sends the row's id and name to that
                // section's detail screen.
                switch (EncyclopediaSearchActivity.this.type) {
                    case 0:
                        EncyclopediaSearchActivity.this.startActivity(new Intent(EncyclopediaSearchActivity.this, EncyclopediaDiseaseDetailActivity.class)
                                .putExtra("id", itemIdName.id)
                                .putExtra("name", itemIdName.name));
                        return;
                    case 1:
                        EncyclopediaSearchActivity.this.startActivity(new Intent(EncyclopediaSearchActivity.this, EncyclopediaDrugDetailActivity.class)
                                .putExtra("id", itemIdName.id)
                                .putExtra("name", itemIdName.name));
                        return;
                    case 2:
                        EncyclopediaSearchActivity.this.startActivity(new Intent(EncyclopediaSearchActivity.this, EncyclopediaCheckDetailActivity.class)
                                .putExtra("id", itemIdName.id)
                                .putExtra("name", itemIdName.name));
                        return;
                    case 3:
                        EncyclopediaSearchActivity.this.startActivity(new Intent(EncyclopediaSearchActivity.this, EncyclopediaFirstAidActivity.class)
                                .putExtra("id", itemIdName.id)
                                .putExtra("name", itemIdName.name));
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current keyword too, so recreation searches the last word passed to onSearch.
        BundleInjector.saveState(this, outState);
    }

    @Override
    public final void onSearch(String word) {
        // Stored before loading, so the field matches the word behind the results now shown.
        keyword = word;
        loadSearchResults(word);
    }


    /**
     * Starts a refreshed, paged request, sending the word as "keyword" and parsing the response's
     * "list" field into ListItemIdName rows. The four branches differ only in the api string; for
     * example, type 3 with the word "burn" sends keyword "burn" to "Z005003".
     */
    private void loadSearchResults(String word) {
        switch (this.type) {
            case 0:
                new RequestPagerBuilder(this)
                        .setRefresh()
                        .setApi("Z001004")
                        .addParam("keyword", word)
                        .setListParse("list", ListItemIdName.class)
                        .loadPage();
                return;
            case 1:
                new RequestPagerBuilder(this)
                        .setRefresh()
                        .setApi("Z008004")
                        .addParam("keyword", word)
                        .setListParse("list", ListItemIdName.class)
                        .loadPage();
                return;
            case 2:
                new RequestPagerBuilder(this)
                        .setRefresh()
                        .setApi("Z006004")
                        .addParam("keyword", word)
                        .setListParse("list", ListItemIdName.class)
                        .loadPage();
                return;
            case 3:
                new RequestPagerBuilder(this)
                        .setRefresh()
                        .setApi("Z005003")
                        .addParam("keyword", word)
                        .setListParse("list", ListItemIdName.class)
                        .loadPage();
                return;
            // No request is made, so the list keeps whatever it showed before.
            default:
                return;
        }
    }

    @Override
    public final boolean onClear() {
        return true;
    }

}
