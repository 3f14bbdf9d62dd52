/*
 * Paged list fragment that loads body parts from the Z010001 request and parses them as
 * ListItemBody into a ListItemBodyAdapter. Tapping a row posts a BodyEvent with that row's id and
 * name on the shared bus, so the hosting activity can react without a direct reference. The type
 * value comes from the creation arguments on a fresh start and from BundleInjector-saved state
 * after recreation.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.activity.symptom.adapter.ListItemBodyAdapter;
import com.lanbevo.patient.activity.symptom.model.ListItemBody;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanbevo.patient.ui.PagedItemFragment;

import java.util.ArrayList;
import java.util.List;

public class SymptomBodyFragment extends PagedItemFragment {
    // Saved state
    int type;
    public static SymptomBodyFragment newInstance() {
        SymptomBodyFragment fragment = new SymptomBodyFragment();
        Bundle bundle = new Bundle();
        // newInstance always sets type to 1. onCreate reads it back only when there is no saved
        // state.
        bundle.putInt("type", 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved value is used instead of the arguments, so a value restored by
        // BundleInjector is never overwritten by the original argument.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Bundle.getInt yields 0 if the key is absent, so type stays 0 for arguments built
                // elsewhere without it.
                type = bundle.getInt("type");
            }
        } else {
            BundleInjector.restoreState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveState(this, outState);
    }

    @Override
    protected final List createItems() {
        return new ArrayList<ListItemBody>();
    }

    @Override
    protected final ListPagerRequestListener createPagerListener() {
        return new RequestPagerBuilder(getActivity(), this)
                .setApi("Z010001")
                .setRefresh()
                .setListParse("list", ListItemBody.class);
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemBodyAdapter(getActivity(), items);
    }

    @Override
    public final void onItemClick(ListView l, View v, int position, long id) {
        super.onItemClick(l, v, position, id);
        // The base class decides whether clicks count. The cast relies on the rows being the
        // ListItemBody objects produced by the parse setup or appended through showBodyList.
        if (isItemClickEnabled()) {
            ListItemBody item = (ListItemBody) l.getItemAtPosition(position);
            BusProvider.getBus().post(new Events.BodyEvent(item.id, item.name));
        }
    }

    /**
     * Body parts loaded by another request (SymptomBodyListTask) are appended to the list.
     */
    public final void showBodyList(ArrayList<ListItemBody> list) {
        appendItems(list);
    }

}
