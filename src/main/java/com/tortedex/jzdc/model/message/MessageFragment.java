/*
 * Shows one paged list, either messages or announcements, chosen by the "type" argument, and
 * forwards taps, long presses and load-more events to the presenter. The presenter calls back with
 * initAdpater or initTipAdpater for the first page, then loadComplete or loadEnd variants as pages
 * arrive, and toggles the shared empty-state panel. Each feed has its own adapter, created lazily
 * on the first result, and both attach to the same RecyclerView. A long press opens a confirmation
 * dialog whose confirm button asks the presenter to delete the message at that position.
 */
package com.tortedex.jzdc.model.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.MessageAdpater;
import com.tortedex.jzdc.adapter.TipAdpater;
import com.tortedex.jzdc.base.BaseFragment;
import com.tortedex.jzdc.bean.Announcement;
import com.tortedex.jzdc.bean.MessageBean;
import com.tortedex.jzdc.utils.DrawUtils;
import com.tortedex.jzdc.widget.EcarDialog;

import java.util.List;

public class MessageFragment extends BaseFragment<MessagePresenter,MessageModel> implements MessageContract.View {

    @BindView(R.id.rly_message)
    RecyclerView rly_message;
    @BindView(R.id.rlty_nodata)
    View rlty_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    /**
     * Each field stays null until its feed's first page arrives.
     */
    private MessageAdpater adapter;
    private TipAdpater tipAdpater;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // The shared empty layout's buy button plays no part on this screen, so it is hidden.
        tv_buy.setVisibility(View.GONE);
        DrawUtils.setTextViewDrawable(tv_nodata,R.mipmap.message_empty,1,20);

        // Bundle.getInt returns 0 for a missing key, which selects the message feed.
        int type = getArguments().getInt("type");
        mPresenter.getList(type);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Passes the child view id, so the presenter can choose between the announcement detail
        // link and the message row.
        rly_message.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(view.getId(), position);
            }
        });

        // Long press works on any row, but the presenter's delete reads from the message list, so
        // it applies to the message feed.
        rly_message.addOnItemTouchListener(new OnItemChildLongClickListener() {
            @Override
            public void onSimpleItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    public void setEmptyVisiable(boolean visiable) {
        rlty_nodata.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    @Override
    public void setEmptyDesc(String desc) {
        tv_nodata.setText(desc);
    }

    @Override
    public void initAdpater(int total,List<MessageBean> dataList) {
        // The first call sets the layout manager and adapter. Later calls, such as the reload
        // after a delete, only swap the data, which keeps the adapter and its load-more state.
        if(adapter==null){
            adapter = new MessageAdpater(dataList);
            rly_message.setLayoutManager(new LinearLayoutManager(getContext()));
            rly_message.setAdapter(adapter);
        }else{
            adapter.setNewData(dataList);
        }

        // Registered again on every call, replacing the previous listener rather than adding a
        // second one.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The 500 ms delay defers the presenter call until after the scroll event that
                // triggered it.
                rly_message.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.onMessageLoadMore();
                    }
                },500);
            }
        },rly_message);
    }
    @Override
    public void initTipAdpater(int total, List<Announcement> list) {
        if(tipAdpater==null){
            tipAdpater = new TipAdpater(list);
            rly_message.setLayoutManager(new LinearLayoutManager(getContext()));
            rly_message.setAdapter(tipAdpater);
        }else{
            tipAdpater.setNewData(list);
        }

        tipAdpater.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rly_message.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.onTipLoadMore();
                    }
                },500);
            }
        },rly_message);
    }
    /**
     * Called only after initAdpater has created the adapter; it stops further load-more requests.
     */
    @Override
    public void loadEnd() {
        adapter.loadMoreEnd();
    }
    @Override
    public void loadComplete(List<MessageBean> list) {
        // Appends only the new page; the presenter keeps its own full copy for position lookups.
        adapter.addData(list);
        adapter.loadMoreComplete();
    }
    @Override
    public void loadEndTip() {
        tipAdpater.loadMoreEnd();
    }
    @Override
    public void loadCompleteTip(List<Announcement> list) {
        tipAdpater.addData(list);
        tipAdpater.loadMoreComplete();
    }

    /**
     * Of the two button listeners, the first only closes the dialog and the second deletes the
     * message at position before closing. The text and button model codes are passed to EcarDialog
     * as given.
     */
    public void showDeleteDialog(int position){
        new EcarDialog(getMyActivity())
                .setTextFirst("是否确认删除该消息")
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
                        mPresenter.deletMessage(position);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
