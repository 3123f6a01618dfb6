/*
 * Holds the address screen's logic: it loads the list, keeps the rows it last received, and turns
 * row clicks into set-default, edit, delete or pick actions. Each request goes to the model with
 * this presenter as listener. onRequestCallBack closes the loading dialog, and after a set-default
 * or removal it reloads the list. Deleting takes two steps: onItemClick remembers the clicked row,
 * the view asks for confirmation, and deleteAddress then removes that row.
 */
package com.tortedex.jzdc.model.address;

import android.view.View;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.addaddress.AddAddressActivity;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.TToast;

import java.util.List;

public class AddressPresenter extends AddressContract.Presenter implements RequestListener {

    private int position;
    private List<ReceiveAddress> mList;
    private ReceiveAddress receiveAddress;

    @Override
    public void getData() {
        mModel.getAddressList(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        this.position = position;
        // Needs mList from an earlier list load and a position inside it. The clicked row is saved
        // here so deleteAddress can still use it after the confirm dialog.
        receiveAddress = mList.get(position);
        switch (view.getId()) {
            case R.id.cb_default:
                // The loading dialog stays up until onRequestCallBack dismisses it.
                LoadDialogUtils.showDialog(mView.getMyActivity());
                int id = receiveAddress.getId();
                mModel.setDefaultAddress(id, this);
                break;
            case R.id.tv_modify:
                AddAddressActivity.goInto(mView.getMyActivity(), receiveAddress, true);
                break;
            case R.id.tv_delete:
                mView.showDeleteDialog();
                break;
            case R.id.ly_root:
                mView.setDataResult(receiveAddress);
                break;
        }
    }

    @Override
    public void deleteAddress() {
        LoadDialogUtils.showDialog(mView.getMyActivity());
        mModel.removeAddress(receiveAddress.getId(), this);
    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object result) {
        // Dismissed on every reply, including list loads that opened no dialog.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (requestCode) {
            case AddressModel.USER_GETADDRESSLIST:
                if (isSuccess) {
                    handlerList(result);
                }
                break;
            case AddressModel.USER_SETDEFAULTADDRESS:
            case AddressModel.USER_REMOVEADDRESS:
                if (isSuccess) {
                    TToast.showLong(mView.getMyActivity(), msg);
                    // After a change the whole list is fetched again, so the default mark and
                    // removed rows match the server.
                    mModel.getAddressList(this);
                }
                break;
        }
    }

    private void handlerList(Object result) {
        // Unchecked cast; the model passes a List<ReceiveAddress> for this request code.
        mList = (List<ReceiveAddress>) result;
        // An empty list shows the empty view and empties the adapter, so no deleted row stays.
        if (mList.size() == 0) {
            mView.setEmptyViewVisiable(true);
            mView.initAdapter(mList);
        } else {
            mView.setEmptyViewVisiable(false);
            mView.initAdapter(mList);
        }
    }

    @Override
    protected void onStart() {

    }
}
