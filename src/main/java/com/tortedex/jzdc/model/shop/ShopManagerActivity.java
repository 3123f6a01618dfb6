/*
 * Shows the product list fetched from the server one page at a time, with pull-to-refresh, a
 * keyword search and load-more. Refresh and search both go through onRefreshing, which resets to
 * page 1, clears mList and calls getData. The response either rebuilds the adapter through
 * initAdapter or, when isLoadMore is set, appends to it. initAdapter stores the total and the
 * current count, and its load-more listener compares them before addData advances pageNumber and
 * fetches again. The flag, the page number and the keyword are shared state, so each request reads
 * whatever they hold when getData runs.
 */
package com.tortedex.jzdc.model.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.ShopManagerAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.SellerShop;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品管理
 */
public class ShopManagerActivity extends BaseActivity {
    @BindView(R.id.rly_shop)
            RecyclerView rly_shop;
    @BindView(R.id.refresh) SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter by initAdapter; onRefreshing clears it before page 1 is
     * fetched again.
     */
    List<SellerShop.Shop> mList;
    @BindView(R.id.et_shop) EditText et_shop;
    private ShopManagerAdapter adapter;
    @BindView(R.id.tv_empty) TextView tv_empty;//空
    /**
     * One-based page requested by getData; reset to 1 on refresh and advanced by addData.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private String keyword = "";
    /**
     * Decides in handlerNext whether a response appends to the adapter or replaces its data; set
     * only by addData, and cleared after the append or on refresh.
     */
    private boolean isLoadMore;
    /**
     * mTotal is the server's total. mCurrentCounter is the adapter size after the last page. Load
     * more stops once the counter reaches the total.
     */
    private int mTotal, mCurrentCounter;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_shopmanager;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        tv_empty.setText("您还没有相关的商品");
    }

    /**
     * Requests one page on an IO thread and handles it on the main thread; ResponseFunc unwraps
     * the body before handlerNext sees it. Both branches of handlerNext finish the refresh
     * animation.
     */
    private void getData() {
        HttpManager.getApiService()
                .getProductList(keyword, pageSize, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<SellerShop>())
                .subscribe(new BaseSubscriber<SellerShop>(this) {
                    @Override
                    public void handlerNext(SellerShop sellerShop) {
                        List<SellerShop.Shop> list = sellerShop.getList();
                        if (isLoadMore) {
                            adapter.addData(list);
                            mCurrentCounter = adapter.getData().size();
                            adapter.loadMoreComplete();
                            isLoadMore = false;
                        } else {
                            mList.addAll(list);
                            // First-page path: the server total is passed on so that load-more
                            // knows where to stop.
                            initAdapter(sellerShop.getTotal(), mList);
                        }
                        refreshLayout.finishRefresh(true);
                    }
                });
    }

    /**
     * Hides the list when it is empty, creates the adapter on the first call and swaps its data on
     * later calls.
     */
    public void initAdapter(int total, List<SellerShop.Shop> list) {
        rly_shop.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        if (adapter == null) {
            adapter = new ShopManagerAdapter(list);
            rly_shop.setLayoutManager(new LinearLayoutManager(this));
            rly_shop.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }

        mCurrentCounter = adapter.getData().size();
        mTotal = total;
        // The load-more listener is set again on every first-page load. Example with a total of 23
        // and pageSize 10: after page 1 the counter is 10, below 23, so page 2 loads; at 20, page
        // 3 loads; at 23, loadMoreEnd stops further requests.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs 500 ms later on the list's message queue rather than inside the
                // callback itself.
                rly_shop.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentCounter >= mTotal) {
                            adapter.loadMoreEnd();
                        } else {
                            addData();
                        }
                    }
                }, 500);
            }
        }, rly_shop);
    }

    private void addData() {
        // The page must advance before getData, which reads pageNumber. The flag makes its response
        // append to the adapter.
        pageNumber += 1;
        isLoadMore = true;
        getData();
    }

    @Override
    protected void initListener() {
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshing();
            }
        });
    }

    private void onRefreshing() {
        pageNumber = 1;
        mList.clear();
        // The adapter was handed mList, so it is told the data changed right after the clear.
        if (adapter != null) adapter.notifyDataSetChanged();
        isLoadMore = false;
        getData();
    }

    @OnClick({R.id.iv_back, R.id.serach_tv, R.id.clear_iv})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.serach_tv:
                // The trimmed text becomes the keyword and the list reloads from page 1; clear_iv
                // only empties the box and does not reload.
                keyword = et_shop.getText().toString().trim();
                onRefreshing();
                break;
            case R.id.clear_iv:
                et_shop.setText("");
                break;
            default:
                break;
        }
    }
}
