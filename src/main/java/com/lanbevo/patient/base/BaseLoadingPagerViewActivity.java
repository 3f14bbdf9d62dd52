/*
 * Base for a paged list screen. Subclasses supply the starting items, the row adapter and a page
 * listener, and they must assign listView and emptyView before onResume. Each resume wraps a fresh
 * adapter in a HeaderFooterListAdapter. It then shows either the list or the empty view for the
 * items at hand, or, when there are no items and no page has been requested, it opens a loading
 * dialog and asks the page listener for the first page. onDestroy dismisses that dialog and drops
 * the view references.
 */
package com.lanbevo.patient.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.dialog.DialogHelper;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.ui.HeaderFooterListAdapter;
import com.lanbevo.patient.ui.OnLoadingDialogListener;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

public abstract class BaseLoadingPagerViewActivity extends
        BaseLoadingActivity implements OnLoadingDialogListener {

    protected abstract List createItems();

    protected abstract ListPagerRequestListener createPagerListener();

    protected abstract FactoryAdapter createAdapter();

    protected List items;

    protected TextView emptyView;

    protected Dialog pageLoadingDialog;

    protected ListView listView;

    protected ListPagerRequestListener pagerListener;

    /**
     * Stays false until the first resume that finds items or a page listener. That resume also
     * clears any animation on the view it shows; later resumes only switch visibility.
     */
    protected boolean dataLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (items == null) {
            items = createItems();
        }
        // createAdapter runs on every resume, so the list gets a new adapter each time, while
        // items is created only once.
        listView.setAdapter(new HeaderFooterListAdapter(listView, createAdapter()));
        // Items already present, or a first page already requested, are shown directly (an empty
        // first page shows the empty view); otherwise the first page is requested
        if (items != null && (!items.isEmpty() || pagerListener != null)) {
            if (true == dataLoaded) {
                if (items.isEmpty()) {
                    ViewUtils.setGone(listView, true);
                    ViewUtils.setGone(emptyView, false);
                } else {
                    ViewUtils.setGone(emptyView, true);
                    ViewUtils.setGone(listView, false);
                }
            } else {
                dataLoaded = true;
                if (!items.isEmpty()) {
                    ViewUtils.setGone(emptyView, true);
                    clearViewAnimation(listView);
                    ViewUtils.setGone(listView, false);
                } else {
                    ViewUtils.setGone(listView, true);
                    clearViewAnimation(emptyView);
                    ViewUtils.setGone(emptyView, false);
                }
            }

        } else {

            // The page listener made here marks the first page as requested for later resumes.
            pageLoadingDialog = DialogHelper
                    .createLoadingDialog(BaseLoadingPagerViewActivity.this);
            pageLoadingDialog.show();
            pagerListener = createPagerListener();
            pagerListener.loadPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageLoadingDialog != null) {
            pageLoadingDialog.dismiss();
        }
        // Clearing the views after super.onDestroy drops the activity's references to them, and
        // resetting dataLoaded means the first-show branch would run again.
        dataLoaded = false;
        emptyView = null;
        listView = null;
    }

    @Override
    public View onCreateView(View parent, String name, Context context,
                             AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    public final ListView getListView() {
        return listView;
    }


    private BaseLoadingPagerViewActivity clearViewAnimation(View v) {
        if (v != null) {
            v.clearAnimation();
        }
        return this;
    }
}
