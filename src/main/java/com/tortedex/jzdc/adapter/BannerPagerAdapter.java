/*
 * Drives a banner carousel that looks endless. Each page is an ImageView stretched to fill its
 * bounds and loaded with a 0.1f thumbnail setting. Tapping a page opens that banner's link in the
 * in-app web view under the banner's title.
 */
package com.tortedex.jzdc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tortedex.jzdc.bean.Banner;
import com.tortedex.jzdc.manager.AppManager;
import com.tortedex.jzdc.model.webview.WebViewActivity;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private List<Banner> list;

    public BannerPagerAdapter(List<Banner> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Each banner is repeated a million times, so 2 banners give 2,000,000 pages. An empty
        // list yields no pages at all.
        return list.size() * 1000000;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Virtual pages map back by modulo. For example, page 7 of 3 banners shows banner 1.
        Banner banner = list.get(position % list.size());
        GlideUtils.loadImgByThumbnail(container.getContext(), banner.getImg(), 0.1f,imageView);
        // The listener captures this page's banner, so each page opens its own URL. It starts from
        // whichever activity AppManager reports as current at tap time.
        imageView.setOnClickListener(v -> WebViewActivity.goInto(AppManager.currentActivity(),
                true, banner.getTitle(), banner.getUrl()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
