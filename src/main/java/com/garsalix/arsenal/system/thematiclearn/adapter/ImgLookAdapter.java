/*
 * Serves a fixed list of fragments as ViewPager pages, position for position.
 */
package com.garsalix.arsenal.system.thematiclearn.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the large-image viewer, one ImgFragment per image.
 */
public class ImgLookAdapter extends FragmentPagerAdapter {

    /**
     * Stored as passed, not copied; changing the list afterwards needs notifyDataSetChanged on
     * this adapter.
     */
    private final List<Fragment> fragments;

    public ImgLookAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or beyond the list size throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
