/*
 * Pages through a product's images in a ViewPager. One ImageView is created per page on demand and
 * removed from the container when the pager releases it. The page count is multiplied so swiping
 * seems endless, and each virtual page maps back to a real image by modulo.
 */
package com.tortedex.jzdc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.SkuShopDetail;
import com.tortedex.jzdc.utils.GlideUtils;

import java.util.List;

public class BannerDetailAdapter extends PagerAdapter {
    private List<SkuShopDetail.ImgListBean> list;
    public BannerDetailAdapter(List<SkuShopDetail.ImgListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // With 3 images this gives 3,000,000 pages. An empty list gives 0 pages, so
        // instantiateItem and its modulo are never reached.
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
        // Each page gets the shared-element transition name from resources, so the image can
        // animate to or from a screen that uses the same name.
        imageView.setTransitionName(container.getContext().getResources().getString(R.string.home_shop_pic));
        // For example, page 4 with 3 images shows image index 1.
        GlideUtils.loadImgNoPlaceholder(container.getContext(), list.get(position % list.size()).getImg(), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
