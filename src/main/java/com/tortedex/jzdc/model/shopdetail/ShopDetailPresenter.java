/*
 * Drives a product detail screen. It reads a product id from the launching intent and asks the
 * model to load the detail. On the GOODS_GET callback it fills the view and builds a ProductModel
 * for the spec-choice dialog. Choosing a spec key stores the matching specification in skuBean,
 * which the quantity buttons, price display and add-to-cart all need; until a spec is chosen those
 * actions show a prompt instead. Every network result comes back through onRequestCallBack,
 * dispatched by the model's request key, and the cart, message, favorite and purchase actions
 * first check login.
 */
package com.tortedex.jzdc.model.shopdetail;

import android.content.Intent;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.bean.BaseSkuModel;
import com.tortedex.jzdc.bean.ProductModel;
import com.tortedex.jzdc.bean.SkuShopDetail;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.merchant.MerchantActivity;
import com.tortedex.jzdc.model.messagemain.MessageMainActivity;
import com.tortedex.jzdc.model.purchase.PurchaseActivity;
import com.tortedex.jzdc.widget.LoginDialogUtils;
import com.lanlato.common.utils.TToast;

import java.util.List;

public class ShopDetailPresenter extends ShopDetailContract.Presenter implements RequestListener {
    /**
     * Product id taken from the intent's "id" extra, reused as the target of add-to-cart and
     * favorite requests.
     */
    private String id;
    /**
     * Set only in handlerDetail; handlerCompanyClick and initDialogData dereference it, so they
     * rely on the detail having loaded.
     */
    private SkuShopDetail shopDetail;
    private ProductModel productModel;
    /**
     * Currently chosen specification; null means none is chosen, which handlerChooseKey(null)
     * restores.
     */
    private SkuShopDetail.SpecificationsBean skuBean;

    @Override
    protected void onStart() {

    }

    @Override
    public void handlerIntent(Intent intent) {
        id = intent.getStringExtra("id");
        // Without an id no request is sent, so the screen stays empty and shopDetail stays null.
        if (id == null) {
            return;
        }
        mModel.getShopDetail(id, this);
    }

    @Override
    public void initDialogData() {
        // Order matters: initSpecInfo creates the fresh ProductModel that initSpeclist then adds
        // attributes into.
        initSpecInfo();
        initSpeclist();
        mView.initSkuDialog(productModel);
    }

    private void initSpecInfo() {
        List<SkuShopDetail.SpecificationsBean> specifications = shopDetail.getSpecifications();
        productModel = new ProductModel();
        for (int i = 0; i < specifications.size(); i++) {
            SkuShopDetail.SpecificationsBean specificationsBean = specifications.get(i);
            List<String> strings = specificationsBean.getSpecAttrs();
            // Each spec is keyed by its attribute values joined with commas, e.g. ["Red","L"]
            // gives "Red,L", the same key handlerChooseKey looks up; stock is fixed at 99, a spec
            // with the same attribute list replaces the earlier one, and a non-numeric spec price
            // throws NumberFormatException.
            productModel.getProductStocks().put(getListString(strings), new BaseSkuModel(Double.parseDouble(specificationsBean.getSpecPrice()), 99, specificationsBean));
        }
    }

    private String getListString(List<String> strings) {
        // An empty attribute list yields an empty key.
        String value = "";
        for (int i = 0; i < strings.size(); i++) {
            value += strings.get(i);
            if (i != strings.size() - 1) {
                value += ",";
            }
        }
        return value;
    }

    private void initSpeclist() {

        List<SkuShopDetail.SpecAttrsBean> specAttrs = shopDetail.getSpecAttrs();
        for (int i = 0; i < specAttrs.size(); i++) {
            ProductModel.AttributesEntity entity = new ProductModel.AttributesEntity();
            entity.setName(specAttrs.get(i).getSpecAttrKey());
            List<SkuShopDetail.SpecAttrsBean.SpecAttrValsBean> specAttrVals = specAttrs.get(i).getSpecAttrVals();
            for (int j = 0; j < specAttrVals.size(); j++) {
                // Each member records the index i of its attribute group along with the value id,
                // text and custom flag.
                entity.getAttributeMembers().add(j, new ProductModel.AttributesEntity.AttributeMembersEntity(
                        i, specAttrVals.get(j).getSpecAttrValId(), specAttrVals.get(j).getSpecAttrVal(), specAttrVals.get(j).getIsCustom()
                ));
            }
            productModel.getAttributes().add(i, entity);
        }
    }

    @Override
    public void handlerChooseKey(String skuKey) {
        if (skuKey == null) {
            skuBean = null;
            return;
        }
        // The key must be one built in initSpecInfo; an unknown key gets null from the map and
        // this line throws.
        skuBean = productModel.getProductStocks().get(skuKey).getSkuBean();
        mView.setMaterialCode(skuBean.getMaterialCode());
        mView.setMaterialSpec(skuBean.getMaterialSpec());
        mView.initSkuData(skuBean);
        // The minimum order quantity is truncated to an int, e.g. 2.5 becomes 2. The count is set
        // first, so the tier price below is the one for the count shown.
        mView.setFromSaleCount(Double.valueOf(skuBean.getMoq()).intValue()+"");
        // A discuss-price flag of 1 shows the negotiable label instead of a number.
        if (skuBean.getIsDiscussPrice()==1){
            mView.setShopPrice("议价");
        }else {
            mView.setShopPrice(judgePrice(skuBean, mView.getCount()));
        }
    }

    @Override
    public void handlerJia() {
        if (skuBean == null) {
            mView.openAnim();
            TToast.showLong(mView.getMyActivity(), "请选择规格");
            return;
        }
        // The view changes the count first, so the price is recomputed for the new count and
        // follows tier boundaries.
        mView.handlerJia();
        mView.setShopPrice(skuBean.getIsDiscussPrice()==1?"议价":judgePrice(skuBean, mView.getCount()));
    }

    @Override
    public void handlerCompanyClick() {
        String id = shopDetail.getCompanyId();
        MerchantActivity.goInto(mView.getMyActivity(),MerchantActivity.class,null,id);
    }

    @Override
    public void handlerJian() {
        if (skuBean ==  null) {
            mView.openAnim();
            TToast.showLong(mView.getMyActivity(), "请选择规格");
            return;
        }
        // For example a moq of "5.0" gives 5, and decrementing is refused once the count is at or
        // below 5, so this button never takes the count under the minimum.
        int moq = Double.valueOf(skuBean.getMoq()).intValue();
        if (skuBean!=null && mView.getCount() <= moq){
            TToast.showLong(mView.getMyActivity(), "不能低于当前起售数量");
            return;
        }
        mView.handlerJian();
        mView.setShopPrice(skuBean.getIsDiscussPrice()==1?"议价":judgePrice(skuBean, mView.getCount()));
    }

    /**
     * 根据购买数量匹配阶梯价格，未匹配时返回规格价格
     */
    private String judgePrice(SkuShopDetail.SpecificationsBean skuBean,int count) {
        List<SkuShopDetail.SpecificationsBean.SpecPriceDetailsBean> specPriceDetails = skuBean.getSpecPriceDetails();
        // The first tier whose inclusive min/max range contains the count wins, e.g. tiers 1–9 and
        // 10–99 with count 10 return the second tier's price; an empty list or no match falls back
        // to the spec price.
        for (int i = 0; i < specPriceDetails.size(); i++) {
            SkuShopDetail.SpecificationsBean.SpecPriceDetailsBean detailsBean = specPriceDetails.get(i);
            if (count <= Double.parseDouble(detailsBean.getMaxOrderQty())
                    && Double.parseDouble(detailsBean.getMinOrderQty()) <= count) {
                return detailsBean.getPrice();
            }
        }
        return skuBean.getSpecPrice();
    }

    @Override
    public void handlerAdd() {
        // The account is fetched before the login check but only dereferenced after isLogin
        // passes.
        Account account = AppApplication.getInstance().getAccount();
        if (!LoginDialogUtils.isLogin(mView.getMyActivity())) {
            return;
        }
        // A role id of 0 shows the approval dialog instead of adding to the cart.
        if (account.getRoleId()==0){
            mView.showApproveDialog();
            return;
        }
        if (skuBean ==  null) {
            mView.openAnim();
            TToast.showLong(mView.getMyActivity(), "请选择规格");
            return;
        }
        // The spec id is sent as a string together with the current count.
        mModel.addShopToList(id, mView.getCount(), skuBean.getSpecId()+"", this);
    }

    @Override
    public void onResume() {
        // With no account signed in, the cart count refresh is skipped.
        if (AppApplication.getInstance().getAccount()==null){
            return;
        }
        mModel.updateShopCount(this);
    }

    @Override
    public void messageClick() {
        if (!LoginDialogUtils.isLogin(mView.getMyActivity())) {
            return;
        }
        MessageMainActivity.goInto(mView.getMyActivity());
    }

    @Override
    public void onRequestCallBack(Integer key, boolean isSuccess, String message, Object t) {
        switch (key) {
            case ShopDetailModel.GOODS_GET:
                if (isSuccess) {
                    handlerDetail(t);
                }
                break;
            case ShopDetailModel.MALL_CART_ADD:
                if (isSuccess) {
                    TToast.showLong(mView.getMyActivity(), message);
                    // After a successful add, the cart count is fetched again; its result arrives
                    // under MALL_CART_GETNUMBER.
                    mModel.updateShopCount(this);
                }
                break;
            case ShopDetailModel.MALL_CART_GETNUMBER:
                if (isSuccess) {
                    // The result for this key is cast to Integer to update the cart badge.
                    mView.setCarCount((Integer) t);
                }
                break;
            case ShopDetailModel.GOODS_ADDFAVORITE:
                if (isSuccess) {
                    TToast.showLong(mView.getMyActivity(),message);
                    // Adding and removing a favorite both call the same icon toggle, so the view
                    // flips the icon state.
                    mView.changeFavoritesIcon();
                }
                break;
            case ShopDetailModel.GOODS_REMOVEFAVORITE:
                if (isSuccess) {
                    TToast.showLong(mView.getMyActivity(),message);
                    mView.changeFavoritesIcon();
                }
                break;
        }
    }
    private void handlerDetail(Object t){
        // Stored before initDialogData runs, because that method reads it.
        shopDetail = (SkuShopDetail) t;
        List<SkuShopDetail.ImgListBean> imgs = shopDetail.getImgList();
        mView.initBanner(imgs);
        mView.setTitleText(shopDetail.getTitle());
        //判断是否是议价
        mView.setPriceText(shopDetail.getIsDiscussPrice()==1?"议价":shopDetail.getMinPrice());
        mView.setSupplier(shopDetail.getCompanyName());
        mView.loadUrl(shopDetail.getDetailUrl());
        mView.setCollect(shopDetail.getIsFavorite()==1);
        mView.loadShopIcon(shopDetail.getCompanyLogo());
        //设置sku数据
        initDialogData();
        mView.initStandarImg(shopDetail);
    }

    @Override
    public void handlerBuyCarClick() {
        if (!LoginDialogUtils.isLogin(mView.getMyActivity())) {
            return;
        }
        PurchaseActivity.goInto(mView.getMyActivity());
    }

    @Override
    public void changeFavorite(boolean isFavorite) {
        if (!LoginDialogUtils.isLogin(mView.getMyActivity())) {
            return;
        }
        // isFavorite is the current state: when not favorited the product is added, otherwise
        // removed.
        if (!isFavorite ){
            mModel.addFavorite(id,this);
        }else {
            mModel.removeFavorite(id,this);
        }
    }

}
