/*
 * Shows three vaccine laws as title and content rows, built entirely from string resources, with
 * no network request. onCreate sets the header title and builds each law's content by joining its
 * paragraph strings with "<br>" separators. It then binds the three rows with
 * ListItemTitleContextAdapter. Saving and restoring go through BundleInjector, as in the other
 * detail screens.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.encyclopedia.adapter.ListItemTitleContextAdapter;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemTitleContext;
import com.lanbevo.patient.base.BaseActivity;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediaVaccineLawActivity extends BaseActivity {
    ListView listView;

    TextView emptyView;

    /**
     * Filled once in onCreate; a recreated activity starts with a new empty list and builds it
     * again.
     */
    List<ListItemTitleContext> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_disease_drug_detail);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv);
        BundleInjector.restoreState(this, savedInstanceState);
        new HeaderView(this).setTitle(R.string.encyclopedia_main_5_tip_5);
        // First law: four paragraph strings joined with three "<br>" separators, giving
        // "A<br>B<br>C<br>D" for paragraphs A to D.
        items.add(new ListItemTitleContext(
                getString(R.string.encyclopedia_main_5_law_1_title),
                getString(R.string.encyclopedia_main_5_law_1_context_1)
                + "<br>" + getString(R.string.encyclopedia_main_5_law_1_context_2)
                + "<br>" + getString(R.string.encyclopedia_main_5_law_1_context_3)
                + "<br>" + getString(R.string.encyclopedia_main_5_law_1_context_4)
        ));
        // Second law: six paragraphs joined with five separators.
        items.add(new ListItemTitleContext(
                getString(R.string.encyclopedia_main_5_law_2_title),
                getString(R.string.encyclopedia_main_5_law_2_context_1)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_2_context_2)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_2_context_3)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_2_context_4)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_2_context_5)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_2_context_6)
        ));
        // Third law: ten paragraphs joined with nine separators; a new paragraph needs its own
        // resource and another "<br>" join here.
        items.add(new ListItemTitleContext(
                getString(R.string.encyclopedia_main_5_law_3_title),
                getString(R.string.encyclopedia_main_5_law_3_context_1)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_3_context_2)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_3_context_3)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_3_context_4)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_3_context_5)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_3_context_6)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_3_context_7)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_3_context_8)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_3_context_9)
                        + "<br>" + getString(R.string.encyclopedia_main_5_law_3_context_10)
        ));
        // Set after all three rows are added, so the adapter starts with the full list.
        listView.setAdapter(new ListItemTitleContextAdapter(this, items));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveState(this, outState);
    }
}
