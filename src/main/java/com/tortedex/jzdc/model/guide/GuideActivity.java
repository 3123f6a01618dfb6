/*
 * Shows the onboarding guide as a swipeable ViewPager of four images. GuideAdapter supplies the
 * pages, and other screens open this one through goInto.
 */
package com.tortedex.jzdc.model.guide;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.GuideAdapter;
import com.tortedex.jzdc.base.BaseActivity;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide_vp)
    ViewPager guide_vp;
    @Override
    protected Integer getContentId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        // The array order sets the page order, so guide01 is the first page shown.
        guide_vp.setAdapter(new GuideAdapter(this,new int[]{R.mipmap.guide01, R.mipmap.guide02,R.mipmap.guide03,R.mipmap.guide04}));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
    public static void goInto(Activity activity) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
    }
}
