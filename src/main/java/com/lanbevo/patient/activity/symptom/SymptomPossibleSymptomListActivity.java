/*
 * Hosts the possible-symptom list for one class. It reads class_id and class_name from the
 * launching intent, or from saved state after recreation, titles the header with the name and puts
 * a SymptomPossibleSymptomFragment built from the id into list_container. classId falls back to 0
 * when the intent lacks it.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.base.BaseFragmentActivity;
import com.lanrelor.rubik.patient.R;

/**
 * 症状检测，可能的症状列表
 */
public class SymptomPossibleSymptomListActivity extends BaseFragmentActivity {

    long classId;
    String className;

    private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        if (savedInstanceState == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            BundleInjector.restoreState(this, savedInstanceState);
        }

        // The header is built only after state is restored, because its title depends on
        // className.
        header = new HeaderView(this);
        header.setTitle(className);

        SymptomPossibleSymptomFragment fragment = SymptomPossibleSymptomFragment.newInstance(classId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace puts a freshly built fragment into the container on every onCreate, including
        // after recreation.
        transaction.replace(R.id.list_container, fragment);
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        BundleInjector.saveState(this, state);
    }
}
