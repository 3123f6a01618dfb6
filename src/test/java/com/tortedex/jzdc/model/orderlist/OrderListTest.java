/*
 * Drives the order list screen in buyer mode (pageType 0) and seller mode (pageType 1), opened
 * with or without a state filter. Its rows are checked against the server's orders. The adapter
 * data mixes entities: a title head per order with number and status, goods rows, and a tail head
 * holding the money and buttons. orders and tail walk that data and tell the heads apart by
 * isTitle. Actions go through the row views and the confirmation dialog. Results are read back
 * from both the shown title heads and the server's order records. pull feeds raw touch events to
 * the refresh layout to start a pull-to-refresh.
 */
package com.tortedex.jzdc.model.orderlist;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.OrderSuccessHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.model.orderdetial.OrderDetailActitity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.Orders;

import static org.junit.Assert.assertEquals;

/** The buyer's and the seller's order lists: filter, refresh, paging, cancel, receipt, detail. */
public class OrderListTest extends AppTestCase {

    /** The list as the personal tabs open it: all orders, or those of one state. */
    private OrderListActivity open(String phone, int pageType, int state, String desc) {
        // Signing in comes before the start so the list loads for this phone's account.
        signIn(phone);
        Intent intent = new Intent(app, OrderListActivity.class).putExtra("pageType", pageType);
        // Without desc only pageType is sent. With desc, the state and its label are sent
        // together, and the label becomes the right button's text.
        return start(OrderListActivity.class, desc == null ? intent : intent.putExtra("state", state).putExtra("desc", desc));
    }

    private static RecyclerView rows(OrderListActivity list) {
        return list.findViewById(R.id.rly_order);
    }

    /** The heads shown (title rows, one per order): order number and status. */
    private static List<String> orders(OrderListActivity list) {
        List<String> out = new ArrayList<>();
        for (Object row : data(list)) {
            RecyclerEntity e = (RecyclerEntity) row;
            // Tail heads are headers too, so only heads whose isTitle is true count as orders
            // here.
            if (e.isHeader && ((OrderSuccessHead) e.header).isTitle()) {
                out.add(((OrderSuccessHead) e.header).getOrderNo() + " " + ((OrderSuccessHead) e.header).getStatusMsg());
            }
        }
        return out;
    }

    /** The tail row (money and buttons) of the n-th order shown. */
    private View tail(OrderListActivity list, int n) {
        List<?> data = data(list);
        for (int i = 0; i < data.size(); i++) {
            RecyclerEntity e = (RecyclerEntity) data.get(i);
            // n counts down only on tail heads, so the check matches the n-th tail. For example, n
            // = 1 skips the first tail and returns the adapter position of the second.
            if (e.isHeader && !((OrderSuccessHead) e.header).isTitle() && n-- == 0) {
                return row(rows(list), i);
            }
        }
        throw new AssertionError("no order " + n);
    }

    private static List<?> data(OrderListActivity list) {
        return ((BaseQuickAdapter<?, ?>) rows(list).getAdapter()).getData();
    }

    private Orders.Order order(String no) {
        // get() throws when no order has this out_id, which fails the test.
        return server.orders.orders.stream().filter(o -> o.out_id.equals(no)).findFirst().get();
    }

    /** Pulls the list down from its top by a finger's drag and lets go. */
    private void pull(OrderListActivity list) {
        // Row 0 is brought into view first, so the drag starts with the list at its top.
        row(rows(list), 0);
        View layout = list.findViewById(R.id.refreshlayout);
        long t = SystemClock.uptimeMillis();
        // A down at y 100, moves to 300 and 600 over 100 ms, and an up at 600: a 500 px drag
        // downward that the layout takes as a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, 600, 0));
        settle();
    }

    @Test
    public void aBuyerCancelsAnUnpaidOrderConfirmsReceiptAndOpensAnOrder() {
        // Opened as the unpaid filter: state 2 with its label.
        OrderListActivity list = open("13800000001", 0, 2, "待付款");
        assertEquals("待付款", ((TextView) list.findViewById(R.id.tv_right_btn)).getText().toString());
        assertEquals(List.of("JZ202406100016 待付款", "JZ202405200011 待付款", "JZ202405180010 待付款"), orders(list));
        assertEquals(List.of("恒通五金商行", "待付款", "订单编号：", "JZ202406100016"), texts(row(rows(list), 0)));
        assertEquals(List.of("尺码:L", "ST-L", "丁腈防护手套", "3.20元", "12 台"), texts(row(rows(list), 1)));

        // Cancelling through the first tail, the first unpaid order shown, marks it cancelled on
        // the server and drops it from this filtered list.
        click(tail(list, 0).findViewById(R.id.tv_cancel));
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("订单已取消", toast());
        assertEquals("已取消", order("JZ202406100016").statusMsg);
        assertEquals(List.of("JZ202405200011 待付款", "JZ202405180010 待付款"), orders(list));

        // The right button opens the state panel, whose row 3 is the awaiting-receipt state.
        click(list, R.id.tv_right_btn);
        RecyclerView states = list.findViewById(R.id.rly_state);
        click(row(states, 3).findViewById(R.id.tv_state));
        assertEquals("待收货", ((TextView) list.findViewById(R.id.tv_right_btn)).getText().toString());
        assertEquals(List.of("JZ202406030015 待收货", "JZ202404220006 待收货", "JZ202404150005 待收货"), orders(list));
        // Tail 1 belongs to the second order shown. Confirming its receipt removes it from the
        // list.
        click(tail(list, 1).findViewById(R.id.tv_confirm));
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("已确认收货", toast());
        assertEquals(List.of("JZ202406030015 待收货", "JZ202404150005 待收货"), orders(list));

        // An order moved to state 4 on the server appears only after the refresh. It takes its
        // place by number, newest first.
        order("JZ202405100008").to(4); // the seller ships an order meanwhile
        pull(list);
        assertEquals(List.of("JZ202406030015 待收货", "JZ202405100008 待收货", "JZ202404150005 待收货"), orders(list));

        click(tail(list, 1).findViewById(R.id.tv_detail));
        assertEquals("JZ202405100008", next(OrderDetailActitity.class).getIntent().getStringExtra("no"));
    }

    @Test
    public void theStatusPanelListsTheServersStatesAndEachShowsOnlyItsOrders() {
        OrderListActivity list = open("13800000001", 0, 0, null);
        assertEquals("全部", ((TextView) list.findViewById(R.id.tv_right_btn)).getText().toString());
        click(list, R.id.tv_right_btn);
        RecyclerView states = list.findViewById(R.id.rly_state);
        assertEquals(View.VISIBLE, states.getVisibility());
        // The panel's rows are the server's states, all first. Row indexes used here follow this
        // order.
        assertEquals(List.of("全部", "待付款", "待发货", "待收货", "已完成", "售后处理", "已取消"), texts(states));
        click(row(states, 6).findViewById(R.id.tv_state));
        assertEquals("已取消", ((TextView) list.findViewById(R.id.tv_right_btn)).getText().toString());
        assertEquals(List.of("JZ202403120002 已取消"), orders(list));
        // Choosing a state hides the panel as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, states.getVisibility());

        // Two taps open and close the panel again, so the button toggles it.
        click(list, R.id.tv_right_btn);
        click(list, R.id.tv_right_btn);
        assertEquals(View.INVISIBLE, states.getVisibility());
        click(list, R.id.tv_right_btn);
        click(row(states, 4).findViewById(R.id.tv_state));
        assertEquals(List.of("JZ202405270013 已完成", "JZ202403200003 已完成", "JZ202403050001 已完成"), orders(list));
    }

    @Test
    public void pagingShowsEveryPageAndEndsAtTheLastOrder() {
        OrderListActivity list = open("13800000001", 0, 0, null);
        // The first page shows ten orders. Reaching the last adapter row loads the rest, 13 in
        // all.
        assertEquals(10, orders(list).size());
        row(rows(list), rows(list).getAdapter().getItemCount() - 1);
        waitFor(() -> orders(list).size() == 13);
        assertEquals("JZ202403050001 已完成", orders(list).get(12));
        int shown = rows(list).getAdapter().getItemCount();
        // The last order's title sits three rows from the end (title, one goods line, tail), so
        // that order has one goods line.
        assertEquals(List.of("安达劳保用品厂", "已完成", "订单编号：", "JZ202403050001"), texts(row(rows(list), shown - 3)));
        // Reaching the last row again after the final page must send no new request.
        int served = server.served();
        row(rows(list), shown - 1);
        settle();
        assertEquals(served, server.served());
        assertEquals(13, orders(list).size());
    }

    @Test
    public void onlyAnUnpaidOrderOffersCancelAndOnlyAShippedOneReceiptAndSellersGetNeither() {
        OrderListActivity list = open("13800000001", 0, 0, null);
        for (int i = 0; i < 10; i++) {
            String[] head = orders(list).get(i).split(" ");
            View tail = tail(list, i);
            // Cancel shows only for the unpaid status, and receipt only for awaiting receipt. The
            // status text is the assertion message, which names the failing order.
            assertEquals(head[1], head[1].equals("待付款"), tail.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
            assertEquals(head[1], head[1].equals("待收货"), tail.findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, tail.findViewById(R.id.tv_detail).getVisibility());
        }

        // The same account in seller mode lists three other orders.
        OrderListActivity seller = open("13800000001", 1, 0, null);
        assertEquals(List.of("JZ202406010014 待收货", "JZ202405220012 待付款", "JZ202405150009 待发货"), orders(seller));
        assertEquals(List.of("恒通五金商行", "待付款", "订单编号：", "JZ202405220012"), texts(row(rows(seller), 3)));
        for (int i = 0; i < 3; i++) {
            // Seller tails hold only the number, the total label and amount, and the detail
            // button, with no cancel or receipt. The amount is read from the tail itself, so only
            // its position is checked.
            assertEquals(List.of("订单编号：", orders(seller).get(i).split(" ")[0], "合计：", texts(tail(seller, i)).get(3), "查看详情"), texts(tail(seller, i)));
        }
    }
}
