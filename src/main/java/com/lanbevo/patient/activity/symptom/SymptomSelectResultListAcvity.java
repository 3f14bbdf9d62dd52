/*
 * Shows the symptoms chosen so far and lets the user delete one, go back to add more, or submit
 * them for a list of possible diseases. On a fresh start the list is the AppContext cache plus the
 * symptom from the "item" extra; on recreation it comes from the saved bundle. Row delete buttons
 * post their model on the Otto bus, and delete handles it while the activity is resumed. Going
 * back to add more stores the list in the cache for the next onCreate.
 */
package com.lanbevo.patient.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.symptom.adapter.ListItemSymptomAdapter;
import com.lanbevo.patient.activity.symptom.model.ListItemPossibleSymptomModel;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.utils.SharePreferenceUtils;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.patient.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Iterator;

public class SymptomSelectResultListAcvity extends BaseActivity {

    ListView listView;

    Button submitButton;
    TextView emptyView;

    AppContext appContext;

    private HeaderView headerView;

    /**
     * Raw list of ListItemPossibleSymptomModel objects; every read casts its elements, and the
     * list is saved in the instance-state bundle.
     */
    ArrayList dataList;

    private ListItemSymptomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_select_result);
        listView = (ListView) findViewById(R.id.lv);
        submitButton = (Button) findViewById(R.id.btn_submit);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView.setEmptyView(emptyView);

        findViewById(R.id.ibtn_right_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the current selection so the next onCreate of this screen can rebuild the
                // list from the cache.
                appContext.clearCachedItems();
                appContext.addCachedItems(dataList);
                Intent intent = new Intent(SymptomSelectResultListAcvity.this, SymptomCheckActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing SymptomCheckActivity in the
                // task and finishes the activities above it, this one included, instead of
                // stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appContext.clearCachedItems();
                JSONArray symptomIds = new JSONArray();
                JSONArray optionIds = new JSONArray();

                int size = dataList.size();

                // Flattens the selection into two arrays. For example, model id 3 with items 10
                // and 11 plus model id 5 with no items give symptom ids 3, 5 and option ids 10,
                // 11; a null or empty items list adds nothing.
                for (int i = 0; i < size; i++) {
                    ListItemPossibleSymptomModel model = (ListItemPossibleSymptomModel) dataList.get(i);
                    symptomIds.put(model.id);
                    if (model.items != null && !model.items.isEmpty()) {
                        int itemCount = model.items.size();
                        for (int j = 0; j < itemCount; j++) {
                            optionIds.put(model.items.get(j));
                        }
                    }
                }

                Intent intent = new Intent(SymptomSelectResultListAcvity.this, SymptomPossibleDiseaseListActivity.class);
                intent.putExtra("symptom_id_list", symptomIds.toString());
                intent.putExtra("question_option_id_list", optionIds.toString());
                startActivity(intent);
            }
        });


        appContext = AppContext.getInstance();

        headerView = new HeaderView(this);
        headerView.setTitle(R.string.symptom_possible_title).setRightSmallIcon(R.drawable.btn_add_selector);

        // After an age or gender change the cache is cleared once and the flag reset, so the list
        // below starts from only the incoming item.
        if (SharePreferenceUtils.isChangedAgeGender(this)) {
            appContext.clearCachedItems();
            SharePreferenceUtils.setChangedAgeGender(this, false);
        }

        if (savedInstanceState == null) {

            // On a fresh start the list is rebuilt from the cache and the incoming item. On
            // restore, Bundles.restoreInstanceState fills dataList from the saved state instead.
            if (dataList == null) {
                dataList = new ArrayList();
            }

            dataList.addAll(appContext.getCachedItems());

            ListItemPossibleSymptomModel item = getIntent().getParcelableExtra("item");

            // Drop any cached entry with the same id before adding the passed item
            Iterator iterator = dataList.iterator();
            while (iterator.hasNext()) {
                ListItemPossibleSymptomModel model = (ListItemPossibleSymptomModel) iterator.next();
                // Example: cached ids 3 and 5 with an incoming id 5 leave only 3; the incoming 5
                // is then appended, so the passed item always ends up last.
                if (model.id == item.id) {
                    iterator.remove();
                }
            }

            dataList.add(item);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        submitButton.setText(R.string.symptom_possible_watch);
        adapter = new ListItemSymptomAdapter(this, dataList);

        listView.setAdapter(adapter);

        updateSubmitState();
    }

    /**
     * Submit is enabled only while the adapter has rows, so an empty selection can't be sent.
     */
    private void updateSubmitState() {
        if (adapter.isEmpty()) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so delete events posted while the screen
        // is in the background are not delivered here.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void delete(ListItemPossibleSymptomModel model) {
        dataList.remove(model);
        adapter.notifyDataSetChanged();
        updateSubmitState();
    }
}
