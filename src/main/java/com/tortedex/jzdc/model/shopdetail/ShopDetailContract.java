/*
 * Declares the three roles of the product-detail screen. Model issues network requests and reports
 * results through a RequestListener. View exposes display operations such as the banner, price,
 * supplier, favorite state, SKU dialog and cart count. Presenter is an abstract class bound to
 * this View and Model through BasePresenter's type parameters, and it declares one entry point for
 * each user action. Only getCount on View returns a value, so data otherwise moves from the
 * presenter to the View through void calls.
 */
package com.tortedex.jzdc.model.shopdetail;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.ProductModel;
import com.tortedex.jzdc.bean.SkuShopDetail;
import com.tortedex.jzdc.listener.RequestListener;

import java.util.List;

public interface ShopDetailContract {
    interface Model extends BaseModel {

        //商品详情
        void getShopDetail(String goodsId, RequestListener requestListener);

        /**
         * shopCount is the quantity to add, and skuId selects the specification being added.
         */
        void addShopToList(String goodsId, int shopCount, String skuId, RequestListener requestListener);

        /**
         * Takes no goods id because it asks for the cart total rather than anything about one
         * product.
         */
        void updateShopCount(RequestListener requestListener);

        void addFavorite(String goodsId, RequestListener requestListener);

        void removeFavorite(String goodsId, RequestListener requestListener);
    }


    interface View extends BaseView {
        /**
         * Receives the image list of a SkuShopDetail to show as the product banner.
         */
        void initBanner(List<SkuShopDetail.ImgListBean> pics);

        void setShopcount(int num);

        void setFromSaleCount(String str);

        void openAnim();

        void loadUrl(String url);

        void loadShopIcon(String icon);

        void hideBuyerHandler();

        void setTitleText(String content);

        void setPriceText(String content);

        void setSupplier(String content);

        void setCollect(boolean isChecked);

        void setBottomLayoutVisiable(boolean visiable);

        void initSkuData(SkuShopDetail.SpecificationsBean specificationsBean);

        void showApproveDialog();

        void initStandarImg(SkuShopDetail skuShopDetail);

        /**
         * The only View method with a return value, which lets the presenter read a number back
         * from the screen.
         */
        int getCount();

        void initSkuDialog(ProductModel productModel);

        //修改购物车数量
        void setCarCount(int carCount);

        void handlerJia();

        void handlerJian();

        void setShopPrice(String shopPrice);

        void setMaterialCode(String materialCode);

        void setMaterialSpec(String materialSpec);

        void changeFavoritesIcon();
    }

    /**
     * Concrete presenters get both the View and the Model through BasePresenter's type parameters.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Receives the Intent that started the screen.
         */
        public abstract void handlerIntent(Intent intent);

        public abstract void changeFavorite(boolean isChecked);

        public abstract void initDialogData();

        public abstract void handlerAdd();

        public abstract void handlerBuyCarClick();

        /**
         * Exposes the activity's resume step to the presenter.
         */
        public abstract void onResume();

        public abstract void messageClick();

        public abstract void handlerJia();

        public abstract void handlerJian();

        public abstract void handlerCompanyClick();

        /**
         * key is a String chosen on the screen and passed through unchanged.
         */
        public abstract void handlerChooseKey(String key);
    }
}
