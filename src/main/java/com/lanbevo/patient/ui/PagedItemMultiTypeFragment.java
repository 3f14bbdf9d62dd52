package com.lanbevo.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrelor.rubik.patient.R;

/**
 * 分页带分类多样式列表 view class
 */
public abstract class PagedItemMultiTypeFragment extends ItemListMultiTypeFragment implements AbsListView.OnScrollListener {

    private ResourceLoadingIndicator loadingIndicator;
    private boolean loadingMore;

    @Override
    protected final void setupAdapter(Activity activity, ListView listView) {
        super.setupAdapter(activity, listView);
        // The indicator outlives the view. On reattach it is registered without adding the footer,
        // so a later setVisible(true) adds it.
        if (loadingIndicator != null) {
            loadingIndicator.attachTo(getHeaderFooterAdapter(), false);
        } else {
            loadingIndicator = new ResourceLoadingIndicator(activity,getLoadEndTextRes());
            loadingIndicator.attachTo(getHeaderFooterAdapter());
            // attachTo added the footer, so removing it here leaves the indicator attached but
            // hidden.
            loadingIndicator.setVisible(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has run, so the list view exists.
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
        if(hasActivity() && !isListEmpty() && this.pagerListener != null && !loadingMore && items.size() >= 20 && pagerListener.hasMore()) {
            // Reaching the last item asks for the next page; the end footer shows once none is left.
            if (listView != null && listView.getLastVisiblePosition() >= items.size() - 1)
                loadMore();
        }
    }

    /**
     * @see com.lanbevo.patient.ui.ItemListMultiTypeFragment#showLoading()
     */
    @Override
    public final void showLoading(){
        // Overrides the parent, so starting a page only sets the flag and the list stays visible.
        loadingMore = true;
    }

    @Override
    public final void onLoadingResult(Message msg) {
        super.onLoadingResult(msg);
        loadingMore = false;
        // After every message the indicator is visible exactly when there are no more pages.
        loadingIndicator.setVisible(!pagerListener.hasMore());
    }

    /**
     * Override to change the end-of-list text. It is read only when the indicator is first
     * created.
     */
    public int getLoadEndTextRes() {
        return R.string.list_end_load_text;
    }
}
