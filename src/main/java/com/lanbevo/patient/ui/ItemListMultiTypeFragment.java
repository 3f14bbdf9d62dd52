/*
 * Shows a ListView of items that arrive page by page from a ListPagerRequestListener.
 * onViewCreated finds the list and empty views and wraps the items in a HeaderFooterListAdapter.
 * onActivityCreated then either shows items kept from an earlier view or creates the pager and
 * loads the first page. The pager reports back through OnLoadingDialogListener: showLoading hides
 * both views, onDataLoaded appends results, and onLoadingResult handles other codes. The items
 * list outlives onDestroyView, so a recreated view reuses it.
 */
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

import com.lanbevo.patient.base.adapter.MultiTypeFactoryAdapter;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

/**
 * 带分类多样式列表 view class
 */

public abstract class ItemListMultiTypeFragment extends DialogFragment implements OnLoadingDialogListener {

    /**
     * Last state passed to updateEmptyState; false means loading, with both views hidden.
     */
    protected boolean doneLoading;
    protected ListPagerRequestListener pagerListener;
    protected ListView listView;
    protected TextView emptyView;
    /**
     * Created once by createItems and kept across view recreation.
     */
    protected List items;
    /**
     * Never created in this class. It is dismissed in onLoadingResult only if a subclass sets it.
     */
    protected Dialog loadingDialog;

    @Override
    public final void onDataLoaded(Object result) {
        List items = (List) result;
        if (this.items != null)
            this.items.addAll(items);
        // The fade plays only while the fragment is resumed.
        updateEmptyState(true, isResumed());
        notifyAdapterChanged();
    }

    protected final boolean isListEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Items left from a previous view are shown without animation and no new page is
        // requested, so pagerListener keeps whatever value it had.
        if (!isListEmpty()) {
            updateEmptyState(true, false);
        } else {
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
        // For any code but 200, the list is redrawn if it has items, otherwise the empty view
        // fades in. For 200, only the dialog step below runs.
        if (msg.what != 200) {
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
        // Resetting to false lets the next view's first done state take the changed-value branch
        // of updateEmptyState and fade in.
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
                // The parent is the ListView found above, so the cast holds.
                ItemListMultiTypeFragment.this.onItemClick((ListView) parent, v, position, id);
            }
        });
        listView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                // Returning false leaves the long click unconsumed.
                return shouldLongClick();
            }
        });

        emptyView = (TextView) view.findViewById(android.R.id.empty);

        setupAdapter(getActivity(), listView);
    }

    /**
     * Create the items via {@link #createItems()} if needed and set the
     * wrapped adapter on the list view
     */
    protected void setupAdapter(Activity activity, ListView listView) {
        // Keeps items from an earlier view instead of replacing them.
        if (items == null) {
            items = createItems();
        }
        MultiTypeFactoryAdapter adapter = createAdapter(items);
        // The wrapper needs the ListView to build FixedViewInfo rows for footers.
        listView.setAdapter(new HeaderFooterListAdapter(this.listView, adapter));
    }

    /**
     * Create adapter from items
     *
     * @return adapter
     */
    protected abstract MultiTypeFactoryAdapter createAdapter(List items);

    /**
     * Create pager request listener
     *
     * @return pager request listener
     */
    protected abstract ListPagerRequestListener createPagerListener();

    /**
     * Create the initial list of items
     *
     * @return list view items
     */
    protected abstract List createItems();


    public void onItemClick(ListView l, View v, int position, long id) {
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
     * Request data without clearing the current items.
     */
    public final void loadMore() {
        // Does nothing once the fragment is detached.
        if (hasActivity()) {
            // The pending request gives way to the next page. pagerListener must exist, and it
            // is created only when the list started empty.
            pagerListener.cancelRequest();
            pagerListener.loadPage();
        }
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
        // The cast relies on setupAdapter having set a HeaderFooterListAdapter.
        return listView != null ? ((HeaderFooterListAdapter) listView.getAdapter())
                : null;
    }

    private ItemListMultiTypeFragment notifyAdapterChanged() {
        HeaderFooterListAdapter adapter = getHeaderFooterAdapter();
        if (adapter != null) {
            // setupAdapter wrapped a MultiTypeFactoryAdapter, so this cast matches.
            MultiTypeFactoryAdapter itemAdapter = (MultiTypeFactoryAdapter) adapter.getAdapter();
            if (itemAdapter != null)
                itemAdapter.notifyDataSetChanged();
        }
        return this;
    }

    private ItemListMultiTypeFragment fadeView(View view, boolean animate) {
        if (view != null) {
            // Without animation, any running fade is cleared so the view shows at once.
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
     * Example: the list shows 3 items with doneLoading true. showLoading passes false, so the
     * field changes and both views are hidden. onDataLoaded then passes true, a change again, so
     * the list fades in. A further true only sets visibility, with no fade.
     */
    private ItemListMultiTypeFragment updateEmptyState(boolean doneLoading, boolean animate) {
        if (!hasActivity()) {
            return this;
        }

        // Same state as before: when done, show whichever of the list or the empty view fits the
        // current items, with no animation.
        if (this.doneLoading == doneLoading) {
            if (doneLoading) {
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
                ViewUtils.setGone(listView, true);
                ViewUtils.setGone(emptyView, true);
            }
        }
        return this;
    }

    /**
     * Set the text to show when the list is empty
     */
    protected final ItemListMultiTypeFragment setEmptyText(int messageId) {
        // Does nothing before onViewCreated or after onDestroyView.
        if (emptyView != null) {
            emptyView.setText(messageId);
        }
        return this;
    }
}
