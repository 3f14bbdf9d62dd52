package com.lanbevo.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrelor.rubik.patient.R;

/**
 * 分页列表 view class
 */
public abstract class PagedItemFragment extends ItemListFragment implements AbsListView.OnScrollListener {

    private ResourceLoadingIndicator loadingIndicator;
    private boolean loadingMore;
    /**
     * False: the list is loaded whole, scrolling to its end loads nothing more.
     */
    protected boolean pagingEnabled = true;

    @Override
    protected final void setupAdapter(Activity activity, ListView listView) {
        super.setupAdapter(activity, listView);
        if (loadingIndicator != null) {
            loadingIndicator.attachTo(getHeaderFooterAdapter(), false);
        } else {
            loadingIndicator = new ResourceLoadingIndicator(activity,R.string.list_end_load_text);
            loadingIndicator.attachTo(getHeaderFooterAdapter());
            // attachTo adds the footer, so it is removed at once; the indicator starts attached
            // but hidden.
            loadingIndicator.setVisible(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list view exists here because onViewCreated has already run.
        getListView().setOnScrollListener(this);
    }


    /**
     * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(AbsListView, int)
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * @see android.widget.AbsListView.OnScrollListener#onScroll(AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Acts only for at least 20 items, no page in flight, and a pager with more pages.
        if(pagingEnabled && hasActivity() && !isListEmpty() && this.pagerListener != null && !loadingMore && items.size() >= 20 && pagerListener.hasMore()) {
            // Reaching the last item asks for the next page; the end footer shows once none is left.
            if (listView != null && listView.getLastVisiblePosition() >= items.size() - 1)
                load();
        }
    }

    /**
     * @see com.lanbevo.patient.ui.ItemListFragment#showLoading()
     */
    @Override
    public final void showLoading(){
        // Replaces the parent behaviour: starting a page only sets the flag, and the list is not
        // hidden.
        loadingMore = true;
    }

    @Override
    public void onLoadingResult(Message msg) {
        super.onLoadingResult(msg);
        loadingMore = false;
        // After every message the indicator is shown exactly when the pager reports no more pages.
        loadingIndicator.setVisible(!pagerListener.hasMore());
    }
}
