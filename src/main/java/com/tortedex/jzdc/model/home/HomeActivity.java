/*
 * Runs the main screen: a four-page ViewPager kept in step with a bottom navigation bar.
 * HomePresenter builds the page fragments and calls back initFragmentPageAdapter. A navigation tap
 * either moves the pager or is passed to the presenter, which opens the purchase screen or picks a
 * personal page behind a login check. The shared menuItem field tracks the checked item, and
 * onPageSelected, onResume and setCurrentPage all update it. When storage permission is granted,
 * log and database setup run before the presenter loads the saved account; onResume then lets the
 * presenter set the purchase item's visibility and its count badge from the account role.
 */
package com.tortedex.jzdc.model.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.MainPagerAdapter;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.utils.ViewPagerScrollerUtils;
import com.tortedex.jzdc.widget.BottomNavigationViewHelper;
import com.lypeer.fcpermission.FcPermissions;
import com.lanlato.common.utils.TToast;

import java.util.List;

public class HomeActivity extends BaseActivity<HomePresenter,HomeModel> implements HomeContract.View {
    @BindView(R.id.home_vp)
    ViewPager home_vp;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;
    @BindView(R.id.navigation_notifications)
    View navigation_notifications;
    /**
     * Holds the currently checked navigation item, so a page change can uncheck it before checking
     * the new one.
     */
    private MenuItem menuItem;
    private MainPagerAdapter pagerAdapter;
    private long clickMillis;//点击时候的系统毫秒值
    @Override
    protected void initPresenter() {
        // This must run before any mPresenter call that reaches mView or mModel.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        immersiveBar();
        // Request code 1 is the only code that onPermissionsGranted acts on.
        FcPermissions.requestPermissions(this,"系统需要储存权限",1,new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"
        });
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Setup runs only when request code 1 comes back with both requested permissions granted,
        // so a partial grant skips it. initDb runs before the presenter's call because that call
        // reads accounts through the database session.
        if (requestCode==1&perms.size()==2){
            AppApplication.getInstance().initLogConfig();
            AppApplication.getInstance().initDb();
            mPresenter.onPermissionGranted();
        }
    }

    @Override
    protected void initData() {
        bottom_navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        BottomNavigationViewHelper.disableShiftMode(bottom_navigation);
        // The presenter builds the fragment list and calls back initFragmentPageAdapter, which
        // gives home_vp its adapter.
        mPresenter.initPageAdapter();
        ViewPagerScrollerUtils.setViewPagerScrollSpeed(home_vp,false,1300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter first updates the purchase item and its badge from the stored account.
        // Then the menu item that matches the current page is checked again.
        mPresenter.onResume();
        menuItem=bottom_navigation.getMenu().getItem(home_vp.getCurrentItem());
        // Menu indices and page indices differ at the purchase-list item, which has no page. If
        // the item at the page's index has that title, the next item is checked instead. For
        // example, page 2 with the purchase-list item at index 2 checks item 3.
        if(menuItem.getTitle().equals("采购清单")){
            menuItem.setChecked(false);
            menuItem=bottom_navigation.getMenu().getItem(home_vp.getCurrentItem()+1);
        }
        menuItem.setChecked(true);
    }

    @Override
    public void initFragmentPageAdapter(List<Fragment> fragments) {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        home_vp.setAdapter(pagerAdapter);
        // The limit equals the page count (4 pages from the presenter), so every page stays alive
        // while the user swipes.
        home_vp.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void addBuyCarFragment() {
        // This only shows the purchase menu item; it adds no fragment.
        navigation_notifications.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBuyCarMenuVisiable(boolean isShow) {
        navigation_notifications.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void setShopCarCount(int shopCarCount) {
        // The badge is placed on the third menu item view, which is child 2 of the menu view. It
        // is found again through its "home" tag.
        BottomNavigationMenuView menuView =(BottomNavigationMenuView) bottom_navigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        // For a count of 5 on the first call, menu_count is inflated, its text is set to "5" and
        // it is added. A count of 0 then removes it and clears the field. A later count of 3
        // inflates a fresh badge and adds it.
        if(badge==null){
            badge =  LayoutInflater.from(HomeActivity.this)
                    .inflate(R.layout.menu_count, bottom_navigation, false);
            badge.setTag("home");
        }else{
            badge = itemView.findViewWithTag("home");
        }
        ((TextView)badge.findViewById(R.id.msgnum_tv)).setText(shopCarCount+"");
        if (shopCarCount ==0) {
            badge = null;
            itemView.removeView(itemView.findViewWithTag("home"));
        } else {
           // The tag check stops the same badge being added twice when the count changes from one
           // non-zero value to another.
           if(itemView.findViewWithTag("home")==null){
               itemView.addView(badge);
           }
        }
    }
    @Override
    public void setCurrentItem(int item) {
        home_vp.setCurrentItem(item);
    }

    /**
     * Stays null until the first badge is inflated, and is set back to null after a zero count so
     * the next non-zero count inflates a new one.
     */
    private View badge;
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Stored so that onPageSelected can uncheck this item on the next page change.
            menuItem = item;
            switch (item.getItemId()) {
                case R.id.navigation_home://首页
                    home_vp.setCurrentItem(0);
                    return true;
                case R.id.navigation_dashboard://分类
                    home_vp.setCurrentItem(1);
                    return true;
                case R.id.navigation_notifications://采购单
                    // A purchase tap does not move the pager. The presenter either opens the
                    // purchase screen or shows the login prompt.
                    mPresenter.purchaseClick();
                    return true;
                case R.id.navigation_person://个人
                    // The presenter chooses page 3 or page 2, depending on getCurrentType, if the
                    // login check passes.
                    mPresenter.handlerPersonalClick();
                    return true;
            }
            return false;
        }
    };
    public void changePage(int position){
        home_vp.setCurrentItem(position);
    }

    @Override
    public void setCurrentPage() {
        // Uses the same page-to-menu mapping as onResume. The presenter calls it from its
        // login-dialog listeners.
        menuItem=bottom_navigation.getMenu().getItem(home_vp.getCurrentItem());
        if(menuItem.getTitle().equals("采购清单")){
            menuItem.setChecked(false);
            menuItem=bottom_navigation.getMenu().getItem(home_vp.getCurrentItem()+1);
        }
        menuItem.setChecked(true);
    }

    @Override
    protected void initListener() {
        home_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Before any item has been tracked, item 0 is assumed to be the checked one.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    bottom_navigation.getMenu().getItem(0).setChecked(false);
                }
                menuItem = bottom_navigation.getMenu().getItem(position);
                if(menuItem.getTitle().equals("采购清单")){
                    menuItem.setChecked(false);
                    menuItem=bottom_navigation.getMenu().getItem(position+1);
                }
                menuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    public static void goInto(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
    public void changeByMenu(int position){
        // Always jumps to the category page (index 1), then passes position to the
        // CategoryFragment at that index. This relies on initPageAdapter having run first.
        home_vp.setCurrentItem(1);
        mPresenter.handlerCategory(position);
    }

    @Override
    public boolean getFullFlag() {
        return false;
    }

    @Override
    public void setBuyCarVisiable(boolean enable) {
        // Has the same effect as setBuyCarMenuVisiable.
        navigation_notifications.setVisibility(enable?View.VISIBLE:View.GONE);
    }


    public int getCurrentItemPosition(){
        return home_vp.getCurrentItem();
    }
    //退出应用程序 用户行为
    public boolean onKeyDown(int keyCode ,KeyEvent event){
        // clickMillis starts at 0, so the first Back press is more than 2000 ms after it: the time
        // is recorded, a toast appears and the press is consumed. Presses at t and t+1500 send the
        // second press to super. Presses at t and t+2500 only re-arm the timer.
        if(keyCode == event.KEYCODE_BACK){//按下返回键时，两秒内再按一次才交给系统处理
            if(System.currentTimeMillis()-clickMillis>2000){
                clickMillis = System.currentTimeMillis();
                TToast.showLong(this,"再按一次退出应用程序");
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }
    /**
     * Defaults to 0. handlerPersonalClick reads it through getCurrentType: 0 selects page 3, any
     * other value selects page 2.
     */
    private int curentType;
    public void setCurentType(int type){
        curentType=type;
    }

    @Override
    public int getCurrentType() {
        return curentType;
    }
}
