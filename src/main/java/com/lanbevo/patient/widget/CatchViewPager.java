/*
 * Turns a banner pager's pages on a Handler timer and keeps a row of dot images and an optional
 * title view in step with the selected page. start() schedules the runnable once; each run moves
 * to the next page, wrapping to the first, and then reschedules itself. The loop lasts until the
 * view is detached, which removes the callback and clears the started flag so start() can run
 * again. Every page selection, by timer or by swipe, goes through updateDots.
 */
package com.lanbevo.patient.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Banner pager: turns the page by itself every few seconds and keeps a row of dots and a title
 * view in step with the current page.
 */
public class CatchViewPager extends HackyViewPager {

    private static final int INTERVAL = 4000;

    private final ArrayList<ImageView> dots = new ArrayList<ImageView>();
    private int focusedDotResource;
    private int normalDotResource;
    private TextView titleView;
    private final Handler handler = new Handler();
    private boolean started;

    /**
     * With no adapter or only one page the page stays put, but the runnable still reposts, so the
     * timer keeps running. Example: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public CatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setOnPageChangeListener holds a single listener, so another call to it on this pager
        // would replace this one and stop the dot updates.
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public void setFocusedDotResource(int resId) {
        focusedDotResource = resId;
    }

    public void setNormalDotResource(int resId) {
        normalDotResource = resId;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void clearDots() {
        dots.clear();
    }

    public void addDot(ImageView dot) {
        dots.add(dot);
    }

    /**
     * Marks the dot of the current page and shows its title.
     */
    public void updateDots() {
        int current = getCurrentItem();
        for (int i = 0; i < dots.size(); i++) {
            // Dots are matched to pages by list position, so addDot has to be called in page
            // order.
            dots.get(i).setImageResource(i == current ? focusedDotResource : normalDotResource);
        }
        if (titleView != null && getAdapter() != null && current < getAdapter().getCount()) {
            titleView.setText(getAdapter().getPageTitle(current));
        }
    }

    /**
     * Starts turning the pages.
     */
    public void start() {
        if (!started) {
            started = true;
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        started = false;
        super.onDetachedFromWindow();
    }
}
