/*
 * Feeds a ViewPager with fragments from a caller-owned list that addFragment and remove can change
 * at runtime. instantiateItem records the FragmentManager tags of positions 0 and 1. On
 * notifyDataSetChanged, getItemPosition keeps those tagged fragments in place and marks the rest
 * POSITION_NONE, so they are rebuilt. getFragmentByPosition finds those two again through the
 * FragmentManager.
 */
package com.tortedex.jzdc.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private final List<Fragment> fragments;
    protected SparseArray<String> tags = new SparseArray<>();

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        // Only the first two positions are tracked, so fragments at later positions never enter
        // tags and never resolve through getFragmentByPosition.
        if(position < 2){
            tags.put(position, tag);
        }
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter derives its fragment tag from this id. Using the instance hash
        // gives a new fragment inserted at an existing index its own identity instead of the old
        // one's.
        return fragments.get(position).hashCode();
    }

    public void addFragment(int i, Fragment fragment) {
        fragments.add(i, fragment);
        this.notifyDataSetChanged();
    }

    public void remove(int i) {
        fragments.remove(i);
        this.notifyDataSetChanged();
    }

    //通过这种方式，切换页卡时，避免重新加载新的Fragment
    @Override
    public int getItemPosition(Object object) {
        Fragment fragment=(Fragment)object;
        if (tags.indexOfValue(fragment.getTag()) > -1){
            return super.getItemPosition(object);
        } else {
            return PagerAdapter.POSITION_NONE;
        }
    }

    public Fragment getFragmentByPosition(int position) {
        return fm.findFragmentByTag(tags.get(position));
    }
}
