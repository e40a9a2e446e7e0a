/*
 * Pairs the fragment and title lists by index for a tabbed ViewPager; both lists are held as
 * passed, so the caller fills them in matching order.
 */
package com.garsalix.arsenal.system.thematiclearn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The special training's tabs: one fragment per title, in the same order.
 */
public class LearnCarAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;

    public LearnCarAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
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
        // Only fragments set the page count, so titles needs at least as many entries; with 3
        // fragments and 2 titles, getPageTitle(2) throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
