/*
 * Shows a message screen with a title, a back button and a two-tab pager. initData builds two
 * MessageFragment pages of type 0 and type 1, attaches them to vp_message through
 * MainPagerAdapter, links tabLayout to the pager, and then gives each tab a custom view that holds
 * its title. The views used here are assigned by MessageMainActivity_ViewBinding, so binding must
 * be done before initView or initData touch them. Other activities open this screen through
 * goInto.
 */
package com.tortedex.jzdc.model.messagemain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.MainPagerAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.model.message.MessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageMainActivity extends BaseActivity<MessagePresenter, MessageMainModel> implements MessageMainContract.View {
    @Override
    protected void initPresenter() {
        // Passes this activity, as the contract's View, and mModel to the presenter through setVM.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tv_title.setText("消息中心");
    }

    @BindView(R.id.vp_message)
    ViewPager vp_message;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @Override
    protected void initData() {
        List<Fragment> list = new ArrayList<>();
        list.add(newInstance(0));
        list.add(newInstance(1));
        // The adapter receives the fragments in list order, so page 0 is type 0 and page 1 is type
        // 1.
        vp_message.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),list));
        // Tabs are created from the adapter's pages, one per fragment, which is why the loop below
        // can fetch tabs 0 and 1.
        tabLayout.setupWithViewPager(vp_message);
        String[] titleNames = {"我的消息","公告"};
        // Tab i gets titleNames[i], so the fixed count 2 and the title array must stay in step
        // with the fragments added above; adding a page means adding a title and raising this
        // count.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_message_tab);
            View tabView = tab.getCustomView();
            TextView tv_tab = tabView.findViewById(R.id.tv_tab);
            tv_tab.setText(titleNames[i]);
        }
    }

    /**
     * The type goes into the fragment's argument bundle under the key "type", so it is kept if the
     * fragment is re-created.
     */
    public MessageFragment newInstance(int type) {
        MessageFragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @OnClick({R.id.iv_title_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            // The back arrow is the only view routed here, and it simply closes the screen.
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, MessageMainActivity.class);
        activity.startActivity(intent);
    }
}
