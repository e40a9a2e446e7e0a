/*
 * Feeds a ViewPager from two parallel lists: fragment i is page i, and title i is its tab label.
 * The page count comes from the fragment list alone.
 */
package com.garsalix.arsenal.system.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fragments with one tab title each, in the same order.
 */
public class LearnPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page order follows this list, and the adapter returns these same instances rather than
     * creating fragments.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    public LearnPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragment list, or asking for a page's
        // title throws an index exception.
        return titles.get(position);
    }
}
