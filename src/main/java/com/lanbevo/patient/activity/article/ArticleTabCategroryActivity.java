/*
 * Shows article categories as swipeable tabs. A string array of titles and an int array of
 * category ids are read from resources and passed together to ArticleCategroyAdapter. That adapter
 * backs the ViewPager, which the tab strip then follows.
 */
package com.lanbevo.patient.activity.article;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanbevo.patient.ViewInjector;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.article.adapter.ArticleCategroyAdapter;
import com.lanbevo.patient.base.BaseFragmentActivity;
import com.lanbevo.patient.widget.PagerSlidingTabStrip;
import com.lanrelor.rubik.patient.R;

public class ArticleTabCategroryActivity extends BaseFragmentActivity {
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;

    private ArticleCategroyAdapter adapter;
    private String[] titles;
    private int[] categoryIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);
        new HeaderView(this).showHomeButton().setTitle(R.string.acticle_category_title);

        viewPager = ViewInjector.findView(this, R.id.pager);
        tabStrip = ViewInjector.findView(this, R.id.tabs);

        titles = getResources().getStringArray(R.array.article_category_text);
        // The adapter receives both arrays as they are; their lengths are not checked against each
        // other here.
        categoryIds = getResources().getIntArray(R.array.article_category_type);

        adapter = new ArticleCategroyAdapter(getSupportFragmentManager(), titles, categoryIds);
        viewPager.setAdapter(adapter);
        // The strip is attached only after the pager already has its adapter.
        tabStrip.setViewPager(viewPager);
    }
}
