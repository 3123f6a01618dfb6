/*
 * Pages a fixed list of prebuilt RecyclerViews, one per ViewPager page, adding and removing the
 * same view instances as pages come and go. The constructor gives each RecyclerView a touch
 * listener that forwards any child click's position to the single MenuClickListener.
 * setMenuClickListener therefore has to be called before a menu child can be tapped. The reported
 * position is counted within that page's own RecyclerView, not across pages.
 */
package com.tortedex.jzdc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class MenuPageAdapter extends PagerAdapter {

    List<RecyclerView> list;
    private MenuClickListener menuClickListener;

    public MenuPageAdapter(List<RecyclerView> list) {
        this.list = list;

        initListener(list);
    }

    private void initListener(List<RecyclerView> list) {

        for (RecyclerView recyclerView : list) {

            recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    menuClickListener.onMenuClick(position);
                }
            });
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page object is the RecyclerView itself, so an identity comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    public interface MenuClickListener {
        void onMenuClick(int position);
    }

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }
}
