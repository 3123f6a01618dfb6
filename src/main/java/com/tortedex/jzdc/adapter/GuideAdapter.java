/*
 * Shows the first-run guide as full-screen images, one page per resource id in the given array.
 * The page at index 3 is the exit. Tapping it records that the first login is done, opens the home
 * screen and finishes the guide activity.
 */
package com.tortedex.jzdc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.lanlato.common.utils.PreferencesUtils;

public class GuideAdapter extends PagerAdapter {

    private Activity activity;
    private int[] ids;

    public GuideAdapter(Activity activity,int[] ids){
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView iv = new ImageView(container.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageResource(ids[position]);
        container.addView(iv);

        // Only index 3 gets the listener, whatever the array length. With four ids, that is the
        // last page.
        if (position == 3){
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is cleared before the home screen opens, so the next launch sees
                    // the guide as completed.
                    PreferencesUtils.putBoolean(activity,Constant.FIRST_LOGIN,false);
                    HomeActivity.goInto(activity);
                    activity.finish();
                }
            });
        }
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
