/*
 * Searches a company's products page by page. A tap on the search button resets to page 1 and
 * sends the typed query, and the first page replaces the list and shows the empty view when
 * nothing matched. Scrolling to the end asks the adapter for more; after a half-second delay
 * either the next page is fetched with the same query, or loading is marked finished once the
 * count reaches the server's total. isLoadMore tells the shared response handler whether to
 * replace or append.
 */
package com.tortedex.jzdc.model.merchant;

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
import com.tortedex.jzdc.adapter.SerachAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.tortedex.jzdc.utils.DrawUtils;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MerchantSerachActivity extends BaseActivity {

    @BindView(R.id.et_serach)
    EditText et_serach;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.rly_serach)
    RecyclerView rly_serach;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_nodata_title)
    TextView tv_nodata_title;
    @BindView(R.id.rlty_nodata)
    View rlty_nodata;

    private String companyId;
    /**
     * One-based page index sent with each request, ten items per page.
     */
    private int pageNumber = 1;
    private String inputText;
    private List<SerachBean.SerachData> mdata;
    private SerachAdapter serachAdapter;
    /**
     * Items currently in the adapter and the server's total for the current query. Comparing the
     * two decides whether another page is fetched.
     */
    private int mCurrentCounter;
    private int mTotal;
    /**
     * True only while a next-page request is outstanding. addData sets it, and it is cleared when
     * the page is appended or a new search starts.
     */
    private boolean isLoadMore;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_merchantserach;
    }

    @Override
    protected void initView() {
        // companyId must be a numeric string, because handlerSerach parses it with
        // Integer.parseInt.
        companyId=getIntent().getStringExtra("str0");
        mdata = new ArrayList<>();
    }

    @Override
    protected void initData() {
        tv_buy.setVisibility(View.GONE);
        tv_nodata.setText("暂时还没有相关的商品");
        tv_nodata_title.setText("去换个商品试试");
        DrawUtils.setTextViewDrawable(tv_nodata, R.mipmap.serach_empty, 1, 20);
    }

    @Override
    protected void initListener() {
        rly_serach.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item id is passed as a string to the product detail screen.
                ShopDetailActivity.goInto(getMyActivity(), mdata.get(position).getId() + "");
            }
        });
    }

    private String getInputText() {
        return et_serach.getText().toString().trim();
    }

    @OnClick({R.id.clear_iv, R.id.tv_serach})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.clear_iv:
                // Clearing the box does not clear the results already shown.
                et_serach.setText("");
                break;
            case R.id.tv_serach:
                if (StringUtils.isBlank(getInputText())) {
                    TToast.showLong(this, "搜索内容不能为空");
                    return;
                }
                // a new search starts again from the first page
                pageNumber = 1;
                isLoadMore = false;
                handlerSerach();
                break;
        }
    }

    private void handlerSerach() {
        // The query is read from the box for a first page. Load-more pages repeat it.
        if (!isLoadMore) inputText = getInputText();
        // Page size is fixed at 10 and sorting is ascending, while pageNumber selects the page.
        HttpManager.getApiService().goodsSerach(0, inputText, "asc", 10, pageNumber, Integer.parseInt(companyId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<>())
                .subscribe(new BaseSubscriber<SerachBean>(this) {

                    @Override
                    public void handlerNext(SerachBean serachBean) {
                        if (!isLoadMore) {
                            // The empty view is decided only by a first page, and appended pages
                            // never change it.
                            rlty_nodata.setVisibility(serachBean.getList().size() == 0 ? View.VISIBLE : View.GONE);
                            mdata.clear();
                            mdata.addAll(serachBean.getList());
                            initAdapter(serachBean.getTotal(), mdata);
                        } else {
                            // Appends the page and advances the counter, so the next load-more
                            // check compares against the new size.
                            serachAdapter.addData(serachBean.getList());
                            mCurrentCounter = serachAdapter.getData().size();
                            serachAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                    }
                });
    }

    private void initAdapter(int total, List<SerachBean.SerachData> data) {
        if (serachAdapter == null) {
            serachAdapter = new SerachAdapter(data);
            rly_serach.setLayoutManager(new LinearLayoutManager(this));
            rly_serach.setAdapter(serachAdapter);
        } else {
            serachAdapter.setNewData(data);
        }
        // Example: total 25 with page size 10 gives counts of 10, 20 and 25 after pages 1, 2 and
        // 3. The following load-more check sees 25 >= 25 and ends loading.
        mCurrentCounter = serachAdapter.getData().size();
        mTotal = total;
        // The listener is set again on each new search. It reads mCurrentCounter and mTotal when
        // it fires, so it always sees the latest search.
        serachAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting through rly_serach runs the check on the main thread, where the counters
                // are updated.
                rly_serach.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentCounter >= mTotal) {
                            serachAdapter.loadMoreEnd();
                        } else {
                            addData();
                        }
                    }
                }, 500);
            }
        }, rly_serach);
    }

    private void addData() {
        pageNumber++;
        isLoadMore = true;
        handlerSerach();
    }

}
