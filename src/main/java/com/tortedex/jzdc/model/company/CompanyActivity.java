/*
 * Shows the company-member screen as two swipeable pages, departments and the address book, under
 * a tab bar with custom tab views. The base activity supplies mPresenter and mModel, and
 * initPresenter links them to this view. Neither the presenter nor the model does any work here;
 * the screen is built entirely in initView and initData. The back arrow closes the screen.
 */
package com.tortedex.jzdc.model.company;

import android.app.Activity;
import android.content.Intent;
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
import com.tortedex.jzdc.model.addressBook.AddressBookFragment;
import com.tortedex.jzdc.model.department.DepartmentFragment;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivity<CompanyPresenter, CompanyModel> implements CompanyContract.View {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_company)
    ViewPager vp_company;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_company;
    }

    @Override
    protected void initView() {
        tv_title.setText("企业成员");
    }

    @Override
    protected void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DepartmentFragment());
        fragmentList.add(new AddressBookFragment());
        // Page order in fragmentList fixes the tab order and must match the title array below.
        vp_company.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),fragmentList));
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be applied
        // after it or they would be discarded.
        tablayout.setupWithViewPager(vp_company);
        String[] title = {"管理部门","通讯录"};
        // Tabs exist only for the two pages, so getTabAt(i) returns a tab only while the titles
        // are no more than the fragments; a longer title array would hit a null tab.
        for (int i=0;i<title.length;i++){
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(R.layout.item_message_tab);
            // The item_message_tab layout must contain a tv_tab TextView, or findViewById returns
            // null and setText fails.
            TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
            tv_tab.setText(title[i]);
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the back arrow is bound to this handler, so the default branch is not reached by bound
     * views.
     */
    @OnClick(R.id.iv_title_back)
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screen with no extras; it needs no input data.
     */
    public static void goInto(Activity activity){
        Intent intent = new Intent(activity,CompanyActivity.class);
        activity.startActivity(intent);
    }
}
