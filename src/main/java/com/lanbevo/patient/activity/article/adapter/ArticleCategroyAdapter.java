/*
 * Gives a view pager one page per article category, pairing titles[i] with ids[i] as the page
 * title and the category id.
 */
package com.lanbevo.patient.activity.article.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanbevo.patient.activity.article.ArticleMultiListFragment;

/**
 * 每个文章分类一页 标题和分类id按下标对应
 */
public class ArticleCategroyAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final int[] ids;

    public ArticleCategroyAdapter(FragmentManager fm, String[] titles, int[] ids) {
        super(fm);
        this.titles = titles;
        this.ids = ids;
    }

    @Override
    public Fragment getItem(int position) {
        // Makes the list fragment for ids[position]; the page count comes from titles, so ids must
        // be at least as long or this index throws.
        return ArticleMultiListFragment.newInstance(ids[position]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
