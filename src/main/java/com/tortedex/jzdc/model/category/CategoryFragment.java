/*
 * Shows the category tab as three lists: first-level categories, a horizontal row of
 * recommendations and a three-column grid of second-level categories. CategoryPresenter drives it.
 * initData asks for the first-level list, and the presenter hands it back through
 * initFirstAdapter. Selecting a row fetches that category's children and recommendations, which
 * come back through initSecondAdapter and initSellerAdapter. Taps on either list reach the
 * presenter as positions.
 */
package com.tortedex.jzdc.model.category;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.CategoryFirstAdapter;
import com.tortedex.jzdc.adapter.CategorySecondAdapter;
import com.tortedex.jzdc.adapter.CategorySellerHead;
import com.tortedex.jzdc.base.BaseFragment;
import com.tortedex.jzdc.bean.CategoryBean;
import com.tortedex.jzdc.utils.StatusUtils;

import java.util.List;

/**
 * Category tab. HomeActivity opens it at a first-level category through selectedFirstItem.
 */
public class CategoryFragment extends BaseFragment<CategoryPresenter, CategoryModel> implements CategoryContract.View {
    @BindView(R.id.rly_first)
    RecyclerView rly_first;
    @BindView(R.id.rly_seller)
    RecyclerView rly_seller;
    @BindView(R.id.rly_second)
    RecyclerView rly_second;

    private CategoryFirstAdapter firstAdapter;
    private CategorySecondAdapter secondAdapter;
    private CategorySellerHead sellerAdapter;

    @Override
    protected void initPresenter() {
        // Gives the presenter this view and the model. It must run before any presenter call,
        // since getCategory and selectedFirstItem go through mModel and mView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView() {
        // The host lays content under the status bar.
        rootView.setPadding(0, StatusUtils.getStatusHeight(getContext()), 0, 0);
        // First-level categories stack vertically and recommendations scroll sideways.
        // Second-level categories fill rows of three, so six children take two rows.
        rly_first.setLayoutManager(new LinearLayoutManager(getContext()));
        rly_seller.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rly_second.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    protected void initData() {
        mPresenter.getCategory();
    }

    @Override
    protected void initListener() {
        // Each listener reports a tap on a child view of a row by that row's position, which the
        // presenter maps into its own lists.
        rly_first.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.selectedFirstItem(position);
            }
        });
        rly_second.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onSecondItemClick(position);
            }
        });
    }

    /**
     * Called by HomeActivity when a home menu opens this tab.
     */
    public void selectedFirstItem(int position) {
        mPresenter.selectedFirstItem(position);
    }

    @Override
    public void initFirstAdapter(List<CategoryBean> data) {
        firstAdapter = new CategoryFirstAdapter(data);
        rly_first.setAdapter(firstAdapter);
    }

    @Override
    public void setFirstSelected(int position) {
        // This runs only after initFirstAdapter, because the presenter returns early until the
        // first-level list is stored. notifyDataSetChanged rebinds every row, so the old highlight
        // clears and the new one shows.
        firstAdapter.currentPosition = position;
        firstAdapter.notifyDataSetChanged();
    }

    @Override
    public void initSecondAdapter(List<CategoryBean> data) {
        // The grid keeps one adapter: the first call attaches it, and later selections swap its
        // data in place.
        if (secondAdapter == null) {
            secondAdapter = new CategorySecondAdapter(data);
            rly_second.setAdapter(secondAdapter);
        } else {
            secondAdapter.setNewData(data);
        }
    }

    @Override
    public void initSellerAdapter(List<CategoryBean.Recommendation> data) {
        // Same reuse as the second-level grid.
        if (sellerAdapter == null) {
            sellerAdapter = new CategorySellerHead(data);
            rly_seller.setAdapter(sellerAdapter);
        } else {
            sellerAdapter.setNewData(data);
        }
    }
}
