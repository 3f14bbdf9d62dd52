/*
 * Hosts either the body photo fragment or the body list fragment in one container, switched by the
 * header's small right button. Either fragment can post a BodyEvent, which opens the
 * possible-symptom list. tabIndex names the view that switchTab will show next, not the one
 * currently showing. The activity listens on the bus only between onResume and onPause, so events
 * posted while it is paused are not handled here.
 */
package com.lanbevo.patient.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.base.BaseFragmentActivity;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.patient.R;

public class SymptomCheckActivity extends BaseFragmentActivity {

    private HeaderView headerView;
    private SymptomBodyFragment bodyFragment;
    private SymptomBodyPhotoFragment photoFragment;
    int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        findViewById(R.id.ibtn_right_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab();
            }
        });
        // Restores tabIndex before the first switchTab. The saved value is the view to show next,
        // so it is turned back to the view that was showing.
        BundleInjector.restoreState(this, savedInstanceState);
        if (savedInstanceState != null) {
            tabIndex = 1 - tabIndex;
        }
        // headerView must exist before the first switchTab, which sets its right icon.
        headerView = new HeaderView(this).setTitle(R.string.symptom_title);
        switchTab();
    }

    /**
     * tabIndex 0 shows the photo fragment and sets tabIndex to 1. Any other value shows the list
     * and sets it to 0. Each fragment is created at most once per activity instance and reused on
     * later switches.
     */
    final void switchTab() {
        if (tabIndex == 0) {
            if (photoFragment == null) {
                photoFragment = SymptomBodyPhotoFragment.newInstance();
            }
            showFragment(photoFragment);
            tabIndex = 1;
            headerView.showHomeButton().setRightSmallIcon(R.drawable.btn_hospital_location_more_selector);
        } else {
            if (bodyFragment == null) {
                bodyFragment = SymptomBodyFragment.newInstance();
            }
            showFragment(bodyFragment);
            tabIndex = 0;
            headerView.showHomeButton().setRightSmallIcon(R.drawable.btn_symptom_body_selector);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveState(this, outState);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in list_container, so only one of the two fragments
        // is attached at a time.
        fragmentTransaction.replace(R.id.list_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(Events.BodyEvent bodyEvent) {
        // The body part id and name are passed as the class_id and class_name extras.
        Intent intent = new Intent(this, SymptomPossibleSymptomListActivity.class);
        intent.putExtra("class_id", bodyEvent.id);
        intent.putExtra("class_name", bodyEvent.name);
        startActivity(intent);
    }
}
