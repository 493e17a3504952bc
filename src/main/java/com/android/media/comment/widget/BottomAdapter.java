/*
 * Supplies a view pager with fragments from a caller-owned list, and optional titles from a
 * separate list.
 */
package com.android.media.comment.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BottomAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public BottomAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An index past the list end yields null instead of throwing.
        return fragments != null && fragments.size() > position ? fragments.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles is set only through the public field; when it is null or empty every page gets an
        // empty title.
        return titles != null && titles.size() > 0 ? titles.get(position) : "";
    }
}
