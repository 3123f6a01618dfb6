/*
 * Holds the purchase list passed to the edit screen and the one item being edited. It fills the
 * view from that item and, on commit, writes the entered code and specification back into it
 * before returning the list.
 */
package com.tortedex.jzdc.model.materials;

import android.content.Intent;

import com.tortedex.jzdc.bean.NewPurchase;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import java.util.List;

public class MaterialsPresenter extends MaterialsContract.Presenter {
    /**
     * Both fields are set by handlerIntent. listBean is the element of list at the passed
     * position, so edits to it show up in the list that commit returns.
     */
    private List<NewPurchase.ListBean> list;
    private NewPurchase.ListBean listBean;

    @Override
    public void handlerIntent(Intent intent) {
        list = (List<NewPurchase.ListBean>) intent.getSerializableExtra("list");
        int clickPosition = intent.getIntExtra("position", -1);
        listBean=list.get(clickPosition);
        mView.setTitle(listBean.getTitle());
        mView.setNo(listBean.getMaterialCode());
        mView.setStandar(listBean.getMaterialSpec());
        mView.loadShopPic(listBean.getIcon());
        // Quantity and price are shown with unit suffixes appended; for example, quantity 3 shows
        // as 3台.
        mView.setCount(listBean.getQuantity()+"台");
        mView.setPrice(listBean.getPrice()+"元");
    }

    @Override
    public void handlerCommit() {
        // If either field is blank, including input of only spaces since the view trims it, a
        // toast asks the user to fill everything in and the screen stays open.
        if (StringUtils.isBlank(mView.getNo()) || StringUtils.isBlank(mView.getStandar())) {
            TToast.showLong(mView.getMyActivity(), "请填写完整");
        } else {
            listBean.setMaterialCode(mView.getNo());
            listBean.setMaterialSpec(mView.getStandar());
            mView.setResultToData(list);
        }
    }

    @Override
    protected void onStart() {

    }
}
