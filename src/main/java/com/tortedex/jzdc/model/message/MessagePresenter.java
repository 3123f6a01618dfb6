/*
 * Loads the message or announcement feed page by page from the API, keeps every loaded item in an
 * in-memory list, and tells the view whether to build, append to or end its list. getList records
 * the feed type. The load-more handlers advance a shared page counter and set isLoadMore, which
 * makes the next response append instead of replace. Item taps and deletes index into the same
 * lists, so list positions must match what the view shows. Network calls run on the io scheduler
 * and report back on the main thread.
 */
package com.tortedex.jzdc.model.message;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.bean.Announcement;
import com.tortedex.jzdc.bean.AnnouncementMain;
import com.tortedex.jzdc.bean.Message;
import com.tortedex.jzdc.bean.MessageBean;
import com.tortedex.jzdc.model.orderdetial.OrderDetailActitity;
import com.tortedex.jzdc.model.seleorderdetail.SeleOrderDetailActitity;
import com.tortedex.jzdc.model.webview.WebViewActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter extends MessageContract.Presenter {

    /**
     * Read once in onStart; its group decides which order detail screen a message opens.
     */
    private Account account;
    private List<MessageBean> mList;
    private List<Announcement> mListTip;

    /**
     * Total item count from the latest response for whichever feed is loaded.
     */
    private int total;
    private int pageSize = 10;
    /**
     * One counter serves both feeds, since a presenter instance shows only one feed type.
     */
    private int pageNumber = 1;
    private int type;
    /**
     * Set just before a load-more request and cleared when that page arrives, so the response
     * appends rather than replaces.
     */
    private boolean isLoadMore;

    @Override
    protected void onStart() {
        // Runs before getList, so the lists exist when the first response arrives.
        mList = new ArrayList<>();
        mListTip = new ArrayList<>();
        account = AppApplication.getInstance().getAccount();
    }

    @Override
    public void getList(int type) {
        // Kept so load-more can repeat the same feed; types other than 0 and 1 load nothing.
        this.type = type;
        if(type==0){
            getMessageList();
        }else if(type==1){
            getAnnouncement();
        }
    }

    @Override
    public void onItemClick(int id, int position) {
        switch (id){
            case R.id.tv_tip_detail:
                WebViewActivity.goInto(mView.getMyActivity(),true,"公告详情",mListTip.get(position).getContentUrl());
                break;
            case R.id.ly_message:
                // Group "4" opens one order detail screen and "5" another; any other group ignores
                // the tap.
                if(account.getGroup().equals("4"))
                    OrderDetailActitity.goInto(mView.getMyActivity(),mList.get(position).getOrderNo());
                else if(account.getGroup().equals("5"))
                    SeleOrderDetailActitity.goInto(mView.getMyActivity(),mList.get(position).getOrderNo());
                break;
        }
    }

    @Override
    public void deletMessage(int position) {
        MessageBean messageBean = mList.get(position);
        // Passing true to ResponseFunc unwraps this response differently from the typed list
        // calls; no data is used, only success.
        HttpManager.getApiService()
                .removeMessage(messageBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // Reloads from page 1 with isLoadMore false, so mList is replaced and the
                        // adapter gets fresh data. With 25 items across three pages, only the
                        // first 10 are shown again after a delete.
                        pageNumber = 1;
                        getList(0);
                    }
                });
    }

    public void getAnnouncement(){
        HttpManager.getApiService()
                .getAnnouncement(pageSize, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<AnnouncementMain>())
                .subscribe(new BaseSubscriber<AnnouncementMain>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(AnnouncementMain announcement) {
                        List<Announcement> list = announcement.getList();
                        total = announcement.getTotal();
                        // The first page replaces mListTip and rebuilds the view; later pages are
                        // appended to both.
                        if(isLoadMore){
                            mListTip.addAll(list);
                            mView.loadCompleteTip(list);
                            isLoadMore = false;
                        }else{
                            mListTip.clear();
                            mListTip.addAll(list);
                            mView.initTipAdpater(total,list);
                        }

                        // The message text is set on every response, because the empty panel is
                        // shared with the message feed.
                        mView.setEmptyDesc("暂时还没有收到系统公告");
                        // The empty state follows mListTip, which holds every page loaded.
                        mView.setEmptyVisiable(mListTip.size()==0?true:false);
                    }
                });
    }

    public void getMessageList(){

        HttpManager.getApiService()
                .getMessageList(pageSize, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<Message>())
                .subscribe(new BaseSubscriber<Message>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Message message) {
                        List<MessageBean> list = message.getList();
                        total = message.getTotal();

                        if(isLoadMore){
                            mList.addAll(list);
                            mView.loadComplete(list);
                            isLoadMore = false;
                        }else{
                            mList.clear();
                            mList.addAll(list);

                            // Only the first page is passed, and mList holds the same items, so
                            // positions match.
                            mView.initAdpater(total,list);
                        }

                        mView.setEmptyDesc("暂时还没有收到有您的信息");
                        // The empty panel shows only when no page has returned any messages.
                        mView.setEmptyVisiable(mList.size()==0?true:false);
                    }
                });
    }

    @Override
    public void onMessageLoadMore() {
        // With total 25 and pageSize 10, 10 loaded items request page 2 and 20 request page 3. At
        // 25 the view is told the list has ended.
        if(mList.size()<total){
            pageNumber++;
            isLoadMore = true;
            getList(type);
        }else{
            mView.loadEnd();
        }
    }

    @Override
    public void onTipLoadMore() {
        // The same check against total as for messages, using the announcement list.
        if(mListTip.size()<total){
            pageNumber++;
            isLoadMore = true;
            getList(type);
        }else{
            mView.loadEndTip();
        }
    }


}
