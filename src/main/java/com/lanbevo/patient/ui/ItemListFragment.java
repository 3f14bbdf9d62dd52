package com.lanbevo.patient.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.dialog.DialogHelper;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

/**
 * Base list fragment. It loads pages through a pager listener and switches between the list and
 * the empty view as loading starts and ends.
 */
public abstract class ItemListFragment extends DialogFragment implements OnLoadingDialogListener {
    protected boolean doneLoading;
    protected ListPagerRequestListener pagerListener;
    protected ListView listView;
    protected TextView emptyView;
    protected List items;
    /**
     * When false, the loading dialog is still created but not shown; onLoadingResult still
     * dismisses it.
     */
    protected Boolean showLoading = true;
    protected Dialog loadingDialog;

    @Override
    public final void onDataLoaded(Object result) {
        // The result must be a List, or the cast throws ClassCastException.
        appendItems((List) result);
    }

    public final ListPagerRequestListener getPagerListener() {
        return pagerListener;
    }

    protected final boolean isListEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Items kept from an earlier view are shown at once, and no request is made. In that case
        // pagerListener and loadingDialog are not created here.
        if (!isListEmpty()) {
            updateEmptyState(true, false);
        } else {
            // The dialog is created even when it is not shown, so onLoadingResult can always
            // dismiss it.
            loadingDialog = DialogHelper.createLoadingDialog(getActivity());
            if (showLoading) {
                loadingDialog.show();
            }
            pagerListener = createPagerListener();
            pagerListener.loadPage();
        }
    }

    @Override
    public void showLoading() {
        updateEmptyState(false, true);
    }

    @Override
    public void onLoadingResult(Message msg) {
        // For what == 200 the view state is left to onDataLoaded. Any other code shows the current
        // items or the empty view. The dialog is dismissed in both cases.
        if (msg.what != 200) {
            // items must be non-null here.
            if (!items.isEmpty()) {
                notifyAdapterChanged();
            } else {
                updateEmptyState(true, true);
            }
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset together with the views. On a recreated view, the first done-loading update then
        // counts as a state change and fades in.
        doneLoading = false;
        emptyView = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ItemListFragment.this.onItemClick((ListView) parent, v, position, id);
            }
        });
        listView.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                return shouldLongClick();
            }
        });

        emptyView = (TextView) view.findViewById(android.R.id.empty);

        // onViewCreated runs before onActivityCreated, so items already exist when isListEmpty is
        // checked there.
        setupAdapter(getActivity(), listView);
    }

    /**
     * Create the items via {@link #createItems()} if needed and set the
     * wrapped adapter on the list view
     */
    protected void setupAdapter(Activity activity, ListView listView) {
        // Items outlive the view, so createItems runs only once per fragment instance.
        if (items == null) {
            items = createItems();
        }
        FactoryAdapter adapter = createAdapter(items);
        // The wrapper uses the field listView, not the parameter. Both are the same view when this
        // is called from onViewCreated.
        listView.setAdapter(new HeaderFooterListAdapter(this.listView, adapter));
    }

    /**
     * Create the initial list of items
     *
     * @return list view items
     */
    protected abstract List createItems();

    /**
     * Create adapter from items
     *
     * @return adapter
     */
    protected abstract FactoryAdapter createAdapter(List items);

    /**
     * Create pager request listener
     *
     * @return pager request listener
     */
    protected abstract ListPagerRequestListener createPagerListener();

    public void onItemClick(ListView l, View v, int position, long id) {
    }

    /**
     * Whether a row click may act: the fragment is still attached to its activity.
     */
    protected final boolean isItemClickEnabled() {
        return hasActivity();
    }

    /**
     * Result of an item long click
     *
     * @return always false
     */
    public static boolean shouldLongClick() {
        return false;
    }

    /**
     * Clear all the items and load them fresh.
     */
    public final void refresh() {
        Bundle params = new Bundle();
        params.putBoolean("forceRefresh", true);
        // The forceRefresh flag is what makes requestData clear the items and load a new page.
        requestData(params);
    }

    /**
     * Request data without clearing the current items.
     */
    public final void load() {
        requestData(null);
    }

    private void requestData(Bundle params) {
        if (hasActivity()) {
            final boolean forceRefresh = params != null
                    && params.getBoolean("forceRefresh", false);
            if (forceRefresh) {
                // Needs items and pagerListener to be set. pagerListener is created only when the
                // list started empty in onActivityCreated.
                items.clear();
                ItemListFragment.this.notifyAdapterChanged();
                updateEmptyState(false, true);
                pagerListener.loadPage();
            } else {
                // Without forceRefresh the pending request gives way to the next page.
                pagerListener.cancelRequest();
                pagerListener.loadPage();
            }
        }
    }

    /**
     * Append items to the current list without clearing it
     */
    public void appendItems(List result) {
        // With no items list the result is dropped, but the view state and adapter are still
        // updated.
        if (items != null) {
            items.addAll(result);
        }
        // The fade runs only while the fragment is resumed.
        updateEmptyState(true, isResumed());
        notifyAdapterChanged();
    }

    /**
     * Get list view
     *
     * @return list view
     */
    public final ListView getListView() {
        return listView;
    }

    /**
     * Get header/footer adapter
     *
     * @return adapter
     */
    protected final HeaderFooterListAdapter getHeaderFooterAdapter() {
        // Null before onViewCreated and after onDestroyView.
        return listView != null ? ((HeaderFooterListAdapter) listView.getAdapter())
                : null;
    }

    private ItemListFragment notifyAdapterChanged() {
        HeaderFooterListAdapter adapter = getHeaderFooterAdapter();
        if (adapter != null) {
            FactoryAdapter itemAdapter = (FactoryAdapter) adapter.getAdapter();
            if (itemAdapter != null)
                itemAdapter.notifyDataSetChanged();
        }
        return this;
    }

    private ItemListFragment fadeView(View view, boolean animate) {
        if (view != null) {
            if (animate) {
                view.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                        android.R.anim.fade_in));
            } else {
                view.clearAnimation();
            }
        }

        return this;
    }

    /**
     * Shows the list, the empty view, or neither. The field doneLoading keeps the last value passed
     * in. The fade runs only when that value changes; otherwise visibility is just refreshed. Does
     * nothing without an activity.
     */
    private ItemListFragment updateEmptyState(boolean doneLoading, boolean animate) {
        if (!hasActivity()) {
            return this;
        }

        if (this.doneLoading == doneLoading) {
            if (doneLoading) {
                // items must be non-null whenever doneLoading is true.
                if (items.isEmpty()) {
                    ViewUtils.setGone(listView, true);
                    ViewUtils.setGone(emptyView, false);
                } else {
                    ViewUtils.setGone(emptyView, true);
                    ViewUtils.setGone(listView, false);
                }
            }
        } else {
            this.doneLoading = doneLoading;
            if (doneLoading) {
                if (!items.isEmpty()) {
                    ViewUtils.setGone(emptyView, true);
                    fadeView(listView, animate);
                    ViewUtils.setGone(listView, false);
                } else {
                    ViewUtils.setGone(listView, true);
                    fadeView(emptyView, animate);
                    ViewUtils.setGone(emptyView, false);
                }
            } else {
                // While loading, both views are hidden.
                ViewUtils.setGone(listView, true);
                ViewUtils.setGone(emptyView, true);
            }
        }
        return this;
    }
}
