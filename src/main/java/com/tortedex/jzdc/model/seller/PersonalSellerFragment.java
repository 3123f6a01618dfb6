/*
 * Shows the seller side of the personal page: company name, grade icons, logo, approval panels and
 * order counters. The presenter pushes all of these in through the contract's View methods. Every
 * onResume asks the presenter to reload, and the presenter calls back into refreshCompanyInfo,
 * loadCompanyLogo, showSupplierLayout or showNoApproveVisiable, and setSellerCount as its
 * responses arrive. A long press on the grade row asks the presenter for the level text, which is
 * shown in a popup. Taps on seven bound views open settings, order lists, a web page, the buyer
 * tab or shop management.
 */
package com.tortedex.jzdc.model.seller;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseFragment;
import com.tortedex.jzdc.bean.CompanyInfo;
import com.tortedex.jzdc.bean.SellerCount;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.orderlist.OrderListActivity;
import com.tortedex.jzdc.model.setting.SettingActivity;
import com.tortedex.jzdc.model.shop.ShopManagerActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;
import com.tortedex.jzdc.utils.GlideUtils;
import com.tortedex.jzdc.utils.StatusUtils;

public class PersonalSellerFragment extends BaseFragment<PersonalSellerPresenter, PersonalSellerModel> implements PersonalSellerContract.View {
    /**
     * The bound fields are package-private because the binding class in this package assigns them
     * directly. They are null before binding and after unbind.
     */
    @BindView(R.id.tv_companyName)
    TextView tv_companyName;
    @BindView(R.id.ly_has_approve)
    LinearLayout ly_has_approve;
    @BindView(R.id.ry_no_approve)
    RelativeLayout ry_no_approve;
    @BindView(R.id.ly_seller)
    LinearLayout ly_seller;

    @BindView(R.id.tv_clinch)
    TextView tv_clinch;
    @BindView(R.id.tv_addUp)
    TextView tv_addUp;
    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.tv_pending)
    TextView tv_pending;
    @BindView(R.id.iv_companyicon)
    ImageView iv_companyicon;

    @BindView(R.id.ry_top)
    RelativeLayout ry_top;
    @BindView(R.id.lly_grade)
    LinearLayout lly_grade;

    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_visit)
    TextView tv_visit;

    @Override
    protected void initPresenter() {
        // Hands this fragment and the model to the presenter. This must happen before lazyLoad
        // runs, because the presenter calls back through its view reference.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.fragment_personal_seller;
    }

    @Override
    protected void initView() {
        // The status bar height becomes the top padding of ry_top, so the header content starts
        // below the status bar.
        int statusHeight = StatusUtils.getStatusHeight(getContext());
        Log.e("状态栏高度",statusHeight+"");
        ry_top.setPadding(0,statusHeight,0,0);
    }

    @Override
    protected void initData() {
        isCreate=true;

    }

    @Override
    protected void initListener() {
        // Returning false leaves the long press unconsumed.
        lly_grade.setOnLongClickListener(new android.view.View.OnLongClickListener() {
            @Override
            public boolean onLongClick(android.view.View v) {
                mPresenter.handlerLongClick();
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from settings, an order list or shop management
        // shows fresh company and role data.
        mPresenter.lazyLoad();
    }

    @Override
    public void refreshCompanyInfo(CompanyInfo info) {
        // Any info object passed here must be non-null, because getCompanyName is called on it
        // before anything else.
        tv_companyName.setText(info.getCompanyName());
        int res = 0;
        // Category 3, 2 and 1 choose the bo, jin and yin icons. Any other value leaves res at 0
        // and the grade row empty.
        switch (info.getCategory()){
            case 3:
                res = R.mipmap.bo;
                break;
            case 2:
                res = R.mipmap.jin;

                break;
            case 1:
                res = R.mipmap.yin;

                break;
        }
        // All grade icons are hidden first, so icons from an earlier refresh don't linger when the
        // grade count drops or the category has no icon. For example, category 2 with number 3
        // hides every child, then shows children 0 to 2 with the jin image.
        for (int i = 0; i < lly_grade.getChildCount(); i++){
            lly_grade.getChildAt(i).setVisibility(android.view.View.GONE);
        }
        if (res == 0 ){
            return;
        }
        // getNumber() icons are shown, so lly_grade needs at least that many children and all must
        // be ImageViews. Children past that count stay hidden.
        for (int i = 0;i < info.getNumber(); i++){
            ImageView imageView = (ImageView) lly_grade.getChildAt(i);
            imageView.setImageResource(res);
            imageView.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void showTipDialog(String companyGrade) {
        // The layout is inflated with no parent because a PopupWindow supplies its own container.
        android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_category,null,false);
        TextView tv_category = view.findViewById(R.id.tv_category);
        tv_category.setText(companyGrade);
        // Passing true as the focusable argument, together with a transparent background and
        // outside touch, lets a tap outside the popup dismiss it.
        PopupWindow popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // The popup is anchored below the grade row, offset 10 px to the right and 2 px down.
        popupWindow.showAsDropDown(lly_grade,10,2);
    }

    @Override
    public void showNoApproveVisiable(boolean visiable) {
        // The two approval panels are always set to opposite states: true shows the not-approved
        // panel, and false shows the approved one.
        ly_has_approve.setVisibility(visiable?android.view.View.GONE:android.view.View.VISIBLE);
        ry_no_approve.setVisibility(visiable?android.view.View.VISIBLE:android.view.View.GONE);
    }
    @Override
    public void showSupplierLayout(){
        ly_seller.setVisibility(android.view.View.VISIBLE);
        ly_has_approve.setVisibility(android.view.View.VISIBLE);
        ry_no_approve.setVisibility(android.view.View.GONE);
    }
    @Override
    public void setSellerCount(SellerCount count){
        // Each count is appended to an empty string before setText. An int passed directly to
        // TextView.setText would be looked up as a string resource id. tv_addUp and tv_total both
        // show getTotal.
        tv_clinch.setText(count.getYesterday()+"");
        tv_addUp.setText(count.getTotal()+"");
        tv_pending.setText(count.getPending()+"");
        tv_service.setText(count.getService()+"");
        tv_total.setText(count.getTotal()+"");
        tv_visit.setText(count.getVisit()+"");
    }
    @Override
    public void setShopLayoutVisiable(boolean visiable) {
    }

    @Override
    public void loadCompanyLogo(String url) {
        // The presenter uses this overload with the company's logo URL.
        GlideUtils.loadImg(getContext(),url,iv_companyicon);
    }

    @Override
    public void loadCompanyLogo(int res) {
        // The resource overload goes through GlideUtils.loadImgRound, while the URL overload uses
        // loadImg.
        GlideUtils.loadImgRound(getContext(),res,iv_companyicon);

    }

    @OnClick({R.id.iv_setting, R.id.tv_allorder, R.id.lly_send, R.id.lly_aftersele, R.id.jz_jr,R.id.tv_buyer,R.id.lly_addup})
    public void viewOnclick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                //点击设置图标
                SettingActivity.goInto(getActivity());
                break;
            case R.id.tv_allorder:
                //查看全部订单
                OrderListActivity.goInto(getActivity(),1);
                break;
            case R.id.lly_send:
                //待发货部分
                OrderListActivity.goInto(getActivity(),3,"待发货",1);
                break;
            case R.id.lly_aftersele:
                //售后部分
                OrderListActivity.goInto(getActivity(),6,"售后处理",1);
                break;
            case R.id.jz_jr:
                //集众金融
                WebViewActivity.goInto(getActivity(),true,"集众金融","http://h5.mall.example/static/services/finance.html");
                break;
            case R.id.tv_buyer:
                // The cast assumes the fragment is hosted by HomeActivity; any other host throws
                // ClassCastException here. It moves the home pager to item 3 and sets its type to
                // 0.
                HomeActivity activity = (HomeActivity) getActivity();
                activity.setCurrentItem(3);
                activity.setCurentType(0);
                break;
            case R.id.lly_addup:
                ShopManagerActivity.goInto(getMyActivity(),ShopManagerActivity.class,null,"");
                break;
        }
    }
}
