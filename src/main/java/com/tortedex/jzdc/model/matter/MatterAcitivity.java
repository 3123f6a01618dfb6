/*
 * Lists material entries in a pull-to-refresh list with paged loading, search, item actions and a
 * bottom count. The data work is done by MatterPresenter, which calls back through the View
 * methods here. initData asks for the first page. initAdapter installs or replaces the rows and
 * records how many are shown against the total. Further pages are appended through addData until
 * the shown count reaches that total. Returning to the screen or pulling down refreshes through
 * the presenter.
 */
package com.tortedex.jzdc.model.matter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.MatterAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.MatterBean;
import com.tortedex.jzdc.widget.EcarDialog;
import com.lanlato.common.utils.TToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MatterAcitivity extends BaseActivity<MatterPresenter, MatterModel> implements MatterContract.View {

    @BindView(R.id.rly_matter)
    RecyclerView rly_matter;
    @BindView(R.id.et_matter)
    EditText et_matter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Created on the first initAdapter call; notifyDataSet, loadMoreFail and addData use it
     * directly, so they assume initAdapter has already run.
     */
    private MatterAdapter adapter;

    /**
     * mCurrentCounter is the number of rows the adapter holds and mTotal the total the presenter
     * reported; comparing them decides whether another page is requested.
     */
    private int mCurrentCounter;
    private int mTotal;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_matter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {
        mPresenter.getList();
    }



    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads through the presenter whenever the activity comes back into view after being
        // stopped, for example after returning from another screen.
        mPresenter.onRefresh();
    }

    @Override
    protected void initListener() {
        // Clicks on child views inside rows arrive here with the row position; the clicked view
        // goes to the presenter as well, so it can tell which control was tapped.
        rly_matter.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(view, position);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.onRefresh();
            }
        });
    }


    @Override
    public void initAdapter(int total, List list) {
        // Later calls keep the same adapter and layout manager and swap the data in, so a refresh
        // replaces rows instead of adding to them.
        if (adapter == null) {
            adapter = new MatterAdapter(list);
            rly_matter.setLayoutManager(new LinearLayoutManager(this));
            rly_matter.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
        mCurrentCounter = adapter.getData().size();
        mTotal = total;
        // The listener is set again on every call; it reads mCurrentCounter and mTotal at the time
        // it fires, not at the time it was set.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a 500 ms delay the current counts decide. With a total of 25 and 20 rows
                // shown, the presenter is asked for the next page; with 25 of 25 shown, loading
                // ends and the footer stops requesting.
                rly_matter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentCounter >= mTotal) {
                            adapter.loadMoreEnd();
                        } else {
                            mPresenter.addData();
                        }
                    }
                }, 500);
            }
        }, rly_matter);
    }

    @Override
    public void notifyDataSet() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        TToast.showLong(getMyActivity(), "加载失败，稍后再试");
        adapter.loadMoreFail();
    }

    @Override
    public void addData(List<MatterBean> list) {
        // Appends rather than replaces, then updates the row count so the next load-more check
        // compares the new size against mTotal.
        adapter.addData(list);
        mCurrentCounter = adapter.getData().size();
        // Clears the loading footer so the adapter can fire the next load-more request.
        adapter.loadMoreComplete();
    }

    @Override
    public void setBottomCount(int count) {
        // Concatenating with an empty string turns the number into text; setText with a bare int
        // would be read as a string resource id.
        tv_count.setText(count+"");
    }

    @Override
    public void showDeleteDialog() {

        // Asks whether to delete this material entry. The first listener only closes the dialog;
        // the second asks the presenter to delete and then closes it. handlerItemDelete takes no
        // position, so the item comes from the presenter's own state.
        new EcarDialog(getMyActivity()).setTextFirst("是否删除该物料信息")
                .setTextModel(4369)
                .setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog mDialog, View view) {
                        mDialog.dismiss();
                    }
                })
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog mDialog, View view) {
                        mPresenter.handlerItemDelete();
                        mDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Trimmed, so surrounding spaces do not reach the search.
     */
    @Override
    public String getSerachInputText() {
       return et_matter.getText().toString().trim();
    }

    @OnClick({R.id.iv_back,R.id.serach_tv,R.id.clear_iv,R.id.tv_settlement})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.serach_tv:
                mPresenter.handlerSerach();
                break;
            case R.id.clear_iv:
                // Only empties the search box; no new search runs until the search view is tapped.
                et_matter.setText("");
                break;
            case R.id.tv_settlement:
                mPresenter.handlerComplete();
                break;
        }
    }

    @Override
    public void setRefreshFinish() {
        // Ends the pull-to-refresh animation and marks it as successful.
        refresh.finishRefresh(true);
    }

    /**
     * Plain start without a request code; this screen returns no result to its caller.
     */
    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, MatterAcitivity.class);
        activity.startActivity(intent);
    }

}
