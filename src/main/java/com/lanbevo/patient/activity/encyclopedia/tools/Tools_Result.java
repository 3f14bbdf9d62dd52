/*
 * Displays the verdict text that the quiz and calculator screens pass in, under a fixed header.
 * info holds that text; onSaveInstanceState stores it, and onCreate restores it through
 * BundleInjector before writing it to resultView.
 */
package com.lanbevo.patient.activity.encyclopedia.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanrelor.rubik.patient.R;

public class Tools_Result extends BaseActivity {
    TextView resultView;
    String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_result);
        resultView = (TextView) findViewById(R.id.result);
        // This must come before the setText below, since resultView shows whatever info holds at
        // that point.
        BundleInjector.restoreState(this, savedInstanceState);

        new HeaderView(this).setTitle(R.string.encyclopedia_main_6_result);
        resultView.setText(info);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveState(this, outState);
    }
}
