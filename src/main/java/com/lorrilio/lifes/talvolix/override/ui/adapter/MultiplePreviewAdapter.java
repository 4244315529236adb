/*
 * Pages through a list of image strings, with one preview fragment per page and a page count equal
 * to the list size. Each position's fragment is created on first request and kept in a cache keyed
 * by position.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorrilio.lifes.talvolix.override.ui.fragment.MultiplePreviewFragment;

import java.util.List;

public class MultiplePreviewAdapter extends FragmentStatePagerAdapter {
    private final List<String> mImages;
    /**
     * Position-keyed cache; after the first getItem for a position, later calls return the same
     * instance instead of creating a new one.
     */
    private SparseArray<Fragment> mCaches = new SparseArray<>();

    /**
     * Constructor
     *
     * @param fragmentManager FragmentManager
     */
    public MultiplePreviewAdapter(FragmentManager fragmentManager, List<String> images) {
        super(fragmentManager);
        this.mImages = images;
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mCaches.get(position);
        if (fragment == null) {
            // mImages must have an entry at every position below getCount, or get throws.
            fragment = MultiplePreviewFragment.newInstance(mImages.get(position));
            mCaches.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

}
