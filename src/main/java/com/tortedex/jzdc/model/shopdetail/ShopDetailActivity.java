/*
 * Product detail screen acting as the view side of a presenter. initView hands the launching
 * intent to the presenter, which then pushes the title, price, banner images, supplier, cart
 * count, SKU data and favourite state back through the View methods. Clicks are forwarded to the
 * presenter, except for the spec panel ly_standar and its mask, which are slid in and out here.
 * The purchase quantity mCount, the favourite flag isCollect and the animation flag isAnim live in
 * this class and are changed both by clicks and by presenter callbacks.
 */
package com.tortedex.jzdc.model.shopdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.BannerDetailAdapter;
import com.tortedex.jzdc.adapter.SkuAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.BaseSkuModel;
import com.tortedex.jzdc.bean.ProductModel;
import com.tortedex.jzdc.bean.SkuShopDetail;
import com.tortedex.jzdc.bean.UiData;
import com.tortedex.jzdc.listener.SkuItemClickListener;
import com.tortedex.jzdc.model.approve.ApproveActivity;
import com.tortedex.jzdc.utils.GlideUtils;
import com.tortedex.jzdc.widget.EcarDialog;
import com.tortedex.jzdc.widget.FlowLayoutManager;
import com.tortedex.jzdc.widget.ShareDialog;
import com.tortedex.jzdc.widget.SpaceItemDecoration;
import com.tortedex.jzdc.widget.X5WebView;
import com.tortedex.sku.Sku;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

/**
 * @Description: 商品详情页
 */
public class ShopDetailActivity extends BaseActivity<ShopDetailPresenter, ShopDetailModel> implements ShopDetailContract.View {
    @BindView(R.id.webView) X5WebView webView;
    @BindView(R.id.masking) View masking;
    @BindView(R.id.ly_standar) LinearLayout ly_standar;
    @BindView(R.id.ll_standar) LinearLayout ll_standar;
    @BindView(R.id.tv_standar) TextView tv_standar;
    @BindView(R.id.tv_supplier) TextView tv_supplier;//商家名称
    @BindView(R.id.tv_collect) TextView tv_collect;//收藏
    @BindView(R.id.ll_bottom) LinearLayout ll_bottom;
    @BindView(R.id.detail_vp) ViewPager detail_vp;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_price) TextView tv_price;//商品价格
    @BindView(R.id.tv_count) TextView tv_count;
    @BindView(R.id.tv_goods) TextView tv_goods;//购物车数量
    @BindView(R.id.scrollview) ScrollView scrollview;
    @BindView(R.id.iv_icon) ImageView iv_icon;
    @BindView(R.id.tv_materialCode) TextView tv_materialCode;
    @BindView(R.id.tv_materialSpec) TextView tv_materialSpec;
    @BindView(R.id.tv_skuCode) TextView tv_skuCode;
    @BindView(R.id.iv_standar) ImageView iv_standar;
    @BindView(R.id.tv_unit) TextView tv_unit;//单位
    @BindView(R.id.tv_specPrice) TextView tv_specPrice;
    /**
     * True while either slide animation runs; a spec click is ignored while it is set.
     */
    private boolean isAnim;
    /**
     * Current favourite state: passed to the presenter on click, flipped by changeFavoritesIcon
     * and set outright by setCollect.
     */
    private boolean isCollect;
    /**
     * Purchase quantity, starting at 1; changed by handlerJian, handlerJia and setFromSaleCount,
     * and read by the presenter through getCount.
     */
    private int mCount = 1;
    /**
     * Kept so that onActivityResult can dismiss the share dialog once sharing returns.
     */
    private ShareDialog dialog;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_shopdetail;
    }

    @Override
    protected void initView() {
        mPresenter.handlerIntent(getIntent());

        // Hiding is deferred with post rather than done at once, so the panel is laid out first
        // and keeps the height that openAnim and closeAnim slide it by.
        ly_standar.post(new Runnable() {
            @Override
            public void run() {
                ly_standar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A count of 0 hides the badge; 5 shows "5", and anything above 99, such as 120, shows "99+".
     */
    @Override
    public void setCarCount(int count) {
        tv_goods.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        tv_goods.setText(count > 99 ? "99+" : "" + count);
    }

    @Override
    public void setTitleText(String title) {
        tv_title.setText(title);
    }

    @Override
    public void setPriceText(String price) {
        tv_price.setText("¥ " + price);
    }

    @Override
    public void setSupplier(String supplier) {
        tv_supplier.setText(supplier);
    }

    @Override
    public void loadUrl(String detailUrl) {
        webView.loadUrl(detailUrl);
    }

    @Override
    public void setShopcount(int count) {
        tv_count.setText("" + count);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public void hideBuyerHandler() {
        tv_standar.setVisibility(View.GONE);
    }

    @Override
    public void initBanner(List<SkuShopDetail.ImgListBean> imgList) {
        BannerDetailAdapter adapter = new BannerDetailAdapter(imgList);
        detail_vp.setAdapter(adapter);
        // Opens on the middle page, for example page 5 when the adapter reports 10.
        detail_vp.setCurrentItem(adapter.getCount() / 2);
    }

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.msg_group, R.id.tv_standar, R.id.iv_share, R.id.tv_collect, R.id.ry_company,
            R.id.tv_supplier, R.id.masking, R.id.ly_buycar, R.id.tv_title_pic, R.id.tv_title_detail, R.id.iv_close, R.id.iv_jian, R.id.iv_jia})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_add://加入购物车
                mPresenter.handlerAdd();
                break;
            case R.id.msg_group:
                mPresenter.messageClick();
                break;
            case R.id.tv_standar://规格
                if (isAnim) return;
                openAnim();
                break;
            case R.id.iv_share://分享
                dialog = new ShareDialog(this, "");
                dialog.show();
                break;
            case R.id.tv_collect://收藏
                mPresenter.changeFavorite(isCollect);
                break;
            case R.id.ry_company:
            case R.id.tv_supplier://商家信息
                mPresenter.handlerCompanyClick();
                break;
            case R.id.masking://蒙层
                closeAnim();
                break;
            case R.id.ly_buycar://底部购物栏
                mPresenter.handlerBuyCarClick();
                break;
            case R.id.tv_title_pic:
                scrollview.scrollTo(0, 0);
                break;
            case R.id.tv_title_detail:
                int[] location = new int[2];
                webView.getLocationOnScreen(location);
                // The offset in the page is the distance below the scroll view's top on screen
                // plus what is already scrolled.
                int[] origin = new int[2];
                scrollview.getLocationOnScreen(origin);
                // Example: webView at screen y 900, scroll view top at 200 and 300 already
                // scrolled gives scrollTo(0, 1000).
                scrollview.scrollTo(0, location[1] - origin[1] + scrollview.getScrollY());
                break;
            case R.id.iv_close:
                closeAnim();
                break;
            case R.id.iv_jian:
                // The quantity never goes below 1; at 1 the click returns before reaching the
                // presenter.
                if (mCount == 1) return;
                mPresenter.handlerJian();
                break;
            case R.id.iv_jia:
                // At 99 one more click still reaches the presenter and gives 100; from 100 on,
                // clicks are ignored.
                if (mCount > 99) return;
                mPresenter.handlerJia();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Presenter callback: updates the field first, then shows the new value.
     */
    @Override
    public void handlerJian() {
        setShopcount(--mCount);
    }

    @Override
    public void handlerJia() {
        setShopcount(++mCount);
    }

    /**
     * The first registered listener only dismisses the dialog; the second opens the company
     * approval screen and then dismisses it.
     */
    @Override
    public void showApproveDialog() {
        new EcarDialog(getMyActivity())
                .setTextFirst("请先进行企业验证?")
                .setTextModel(4369)
                .setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View v) {
                        ApproveActivity.goInto(ShopDetailActivity.this);
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void changeFavoritesIcon() {
        isCollect = !isCollect;
        changeCollectIcon();
    }

    /**
     * Shows the mask at once, then slides the panel up from its own height to 0 over 550 ms. It
     * returns early if the mask is already visible, and the panel becomes visible only when the
     * animation starts.
     */
    @Override
    public void openAnim() {
        if (masking.getVisibility() == View.VISIBLE) return;
        masking.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ly_standar, "translationY", ly_standar.getHeight(), 0);
        animator.setDuration(550);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ly_standar.setVisibility(View.VISIBLE);
                isAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnim = false;
            }
        });
        animator.start();
    }

    /**
     * Reverse of openAnim: the mask hides at once, but the panel stays visible until the slide
     * ends so that it can be seen moving out.
     */
    public void closeAnim() {
        masking.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ly_standar, "translationY", 0, ly_standar.getHeight());
        animator.setDuration(550);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ly_standar.setVisibility(View.GONE);
                isAnim = false;
            }
        });
        animator.start();
    }

    /**
     * Builds one titled group per attribute, each a flow-laid list of its members, and appends it
     * to ll_standar. Every adapter gets a click listener sharing the same UiData, and each chosen
     * key goes to the presenter. Members are then checked against the stock map built from the
     * product stocks.
     */
    @Override
    public void initSkuDialog(ProductModel productModel) {
        // Fresh UiData on each call; the clears leave its selection and adapter lists empty before
        // they are filled.
        UiData data = new UiData();
        data.getSelectedEntities().clear();//清空已选List
        data.getAdapters().clear();//清空Adapter
        for (int i = 0; i < productModel.getAttributes().size(); i++) {//添加每个规格
            View view = getLayoutInflater().inflate(R.layout.bottom_sheet_group, null);
            TextView title = view.findViewById(R.id.tv_title);
            RecyclerView list = view.findViewById(R.id.recycler_bottom);
            List<ProductModel.AttributesEntity.AttributeMembersEntity> skuInfos = productModel.getAttributes().get(i).getAttributeMembers();
            SkuAdapter adapter = new SkuAdapter(skuInfos);
            data.getAdapters().add(adapter);
            list.setLayoutManager(new FlowLayoutManager());
            list.setAdapter(adapter);
            list.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10)));
            title.setText(productModel.getAttributes().get(i).getName());
            ll_standar.addView(view);
        }
        for (SkuAdapter adapter : data.getAdapters()) {
            SkuItemClickListener listener = new SkuItemClickListener(data, adapter);
            adapter.setOnClickListener(listener);
            listener.setSkuHandleListener(new SkuItemClickListener.SkuHandleListener() {
                @Override
                public void onChoose(String key) {
                    mPresenter.handlerChooseKey(key);
                }
            });
        }
        // The stock map is looked up below with the member id turned into a string, so member id
        // 12 is found under "12".
        data.setResult(Sku.skuCollection(productModel.getProductStocks()));
        data.setProductModel(productModel);
        for (int i = 0; i < data.getAdapters().size(); i++) {
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : data.getAdapters().get(i).getAttributeMembersEntities()) {
                if (data.getResult().get(entity.getAttributeMemberId() + "") == null
                        || data.getResult().get(entity.getAttributeMemberId() + "").getStock() <= 0) {//库存不足
                    // Members with no entry in the map, or with stock of 0 or below, get status 2
                    // before the sheet is shown.
                    entity.setStatus(2);
                }
            }
        }
    }

    /**
     * Puts the save or unsave icon to the left of the text, with 20 px between them.
     */
    private void changeCollectIcon() {
        Drawable drawable;
        if (isCollect) {
            drawable = getResources().getDrawable(R.mipmap.save_icon);
        } else {
            drawable = getResources().getDrawable(R.mipmap.unsave_icon);
        }
        tv_collect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_collect.setCompoundDrawablePadding(20);
    }

    @Override
    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
        changeCollectIcon();
    }

    @Override
    public void setBottomLayoutVisiable(boolean visiable) {
        ll_bottom.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void loadShopIcon(String icon) {
        GlideUtils.loadImgByDefault(this, icon, iv_icon, R.mipmap.default_seller);
    }

    /**
     * Passes the result to the Umeng share SDK so that a share started from the dialog can
     * complete, then closes the dialog if it is still showing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void setMaterialCode(String materialCode) {
        tv_materialCode.setText(materialCode);
    }

    @Override
    public void setMaterialSpec(String materialSpec) {
        tv_materialSpec.setText(materialSpec);
    }

    @Override
    public void initSkuData(SkuShopDetail.SpecificationsBean bean) {
        tv_skuCode.setText(bean.getSkuCode());
        tv_unit.setText("元/" + bean.getSpecUnit());
        // The unit label is hidden when getIsDiscussPrice() returns 1 and shown for any other
        // value.
        tv_unit.setVisibility(bean.getIsDiscussPrice() == 1 ? View.GONE : View.VISIBLE);
        GlideUtils.loadImg(this, bean.getSpecImageUrl(), iv_standar);
    }

    @Override
    public void setShopPrice(String priceText) {
        tv_specPrice.setText(priceText);
    }

    @Override
    public void initStandarImg(SkuShopDetail skuShopDetail) {
        // With a null or empty image list the spec image is left unchanged; otherwise the first
        // image is shown.
        if (skuShopDetail.getImgList() == null || skuShopDetail.getImgList().size() == 0) {
            return;
        }
        GlideUtils.loadImg(this, skuShopDetail.getImgList().get(0).getImg(), iv_standar);
    }

    @Override
    public void setFromSaleCount(String fromSale) {
        // Parses the text as a decimal and truncates it, so "5.0" gives a quantity of 5 and "2.7"
        // gives 2, while the label shows the raw text. Text that is not a number makes
        // Double.valueOf throw.
        mCount = (int) Double.valueOf(fromSale).doubleValue();
        tv_count.setText(fromSale);
    }

    /**
     * Starts this screen with the goods id stored under the intent extra key "id".
     */
    public static final void goInto(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, ShopDetailActivity.class);
        intent.putExtra("id", goodsId);
        activity.startActivity(intent);
    }
}
