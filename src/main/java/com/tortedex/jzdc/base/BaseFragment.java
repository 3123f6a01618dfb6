/*
 * Fragment counterpart of the activity base. onCreate resolves the presenter and model from the
 * type arguments and calls initPresenter. onCreateView supplies the view, and onViewCreated binds
 * ButterKnife and then runs initView, initData and initListener. The class also adds a data slot,
 * lazy loading on visibility hints and page analytics, and releases the presenter in onDestroy.
 */
package com.tortedex.jzdc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.utils.TUtils;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseFragment<T extends BasePresenter,E extends BaseModel> extends Fragment implements FcPermissionsCallbacks ,BaseView {

    /**
     * Set once the view exists and never reset; it gates lazyLoad.
     */
    protected boolean isCreate = false;
    protected T mPresenter;
    protected E mModel;
    /**
     * The last view passed to onViewCreated.
     */
    protected View rootView;
    /**
     * Any payload given through setData; this class itself never reads it.
     */
    protected Object data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved in onCreate, before onCreateView, so the presenter is ready before any view
        // hook runs.
        mPresenter = TUtils.getT(this, 0);
        mModel = TUtils.getT(this, 1);
        initPresenter();
    }

    protected void initPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Unlike the activity base, a layout id takes priority here. With no id the custom view is
        // returned; if that is also null, the fragment has no view and onViewCreated, with its
        // init hooks, is not called.
        if (getContentId() == null) {
            return getContentView();
        }

        return inflater.inflate(getContentId(), container, false);
    }

    protected Integer getContentId() {
        return null;
    }

    protected View getContentView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        isCreate = true;
        //绑定到butterknife
        ButterKnife.bind(this, view);

        initView();
        initData();
        initListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public BaseActivity getMyActivity() {
        // Assumes the host extends BaseActivity; any other host throws ClassCastException.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows the same prompt as the activity, but with no click listener, so the fragment gets
        // no cancel callback.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                "请在设置中打开权限", R.string.setting, R.string.cancel, null, perms);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }


    /**
     * Fragment中在viewpager中使用了懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 对用户可见且 isCreate 为真时才懒加载
        if (isVisibleToUser && isCreate) {
            lazyLoad();
        }
    }

    /**
     * Empty by default; subclasses load their data here.
     */
    public void lazyLoad() {
    }
    @Override
    public void onResume() {
        super.onResume();
        // The page name is the concrete class's simple name, so the end call in onPause matches by
        // the same key.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            this.mPresenter.onDestroy();
            this.mPresenter = null;
        }
        if(mModel!=null)
        {
            this.mModel=null;
        }

    }

}
