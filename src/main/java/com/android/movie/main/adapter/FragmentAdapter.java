/*
 * Pager adapter that serves a caller-supplied list of fragments by position; titles come from a
 * separate list that the constructor never fills, so getPageTitle returns an empty string while
 * titles is null or empty.
 */
package com.android.movie.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentAdapter(@NonNull FragmentManager fm,List<Fragment>fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        return fragments!=null&&fragments.size()>0?fragments.size():0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments!=null&&fragments.size()>position?fragments.get(position):null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles!=null&&titles.size()>0?titles.get(position):"";
    }
}
