/*
 * Tests the seller's order detail screen. It opens an order waiting for shipment from the seller's
 * order list, fills in the express number, the company and two dates, and submits them. Checks
 * read both the screen and server.orders.orders entry 8, the order behind NO. The first test then
 * signs in as the buyer and checks that the same shipping details appear on the buyer's order
 * detail. The other tests cover a failed reload after shipping and the order of the field checks.
 */
package com.tortedex.jzdc.model.seleorderdetail;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.orderdetial.OrderDetailActitity;
import com.tortedex.jzdc.model.orderlist.OrderListActivity;

import org.junit.Test;

import java.util.List;

import backend.Orders;
import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The seller's order detail: shipping an order that waits for it, which its buyer then sees. */
public class SellerOrderTest extends AppTestCase {
    private static final String NO = "JZ202405150009";

    /** The seller tab's 待发货 list, and the detail of its order. */
    private SeleOrderDetailActitity open() {
        // Signs in the seller, then opens the list with pageType 1 and state 3. Tapping the detail
        // button of row 3 opens the order these tests use.
        signIn("13800000001");
        OrderListActivity list = start(OrderListActivity.class, new Intent(app, OrderListActivity.class)
                .putExtra("pageType", 1).putExtra("state", 3).putExtra("desc", "待发货"));
        click(row(list.findViewById(R.id.rly_order), 3).findViewById(R.id.tv_detail));
        return next(SeleOrderDetailActitity.class);
    }

    /**
     * Opens the date picker behind the field, sets the given day and confirms it. The picker's
     * month argument is zero-based, so 4 appears as 05 in the stored date strings.
     */
    private void pickDate(SeleOrderDetailActitity detail, int id, int day) {
        click(detail, id);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(2024, 4, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The server-side record for NO, read fresh on each call so that asserts see changes made by
     * the screen.
     */
    private Orders.Order order() {
        return server.orders.orders.get(8);
    }

    @Test
    public void theSellerShipsAnOrderWithExpressNumberAndDatesAndItsBuyerSeesThem() {
        SeleOrderDetailActitity detail = open();
        assertEquals(List.of("李强", "6222202405150009"), List.of(text(detail, R.id.tv_receivername), text(detail, R.id.tv_serialNumber)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_commit).getVisibility());
        // The after-sale button on the first goods row is kept INVISIBLE rather than GONE for an
        // order that has not shipped.
        assertEquals(View.INVISIBLE, row(detail.findViewById(R.id.rly_detail), 1).findViewById(R.id.tv_aftersele).getVisibility());
        type(detail, R.id.et_expresscode, "YT9876543210");
        type(detail, R.id.et_express, "圆通速递");
        pickDate(detail, R.id.et_senddate, 16);
        pickDate(detail, R.id.et_estimatedDate, 20);
        click(detail, R.id.tv_commit);
        assertEquals("提交成功", toast());
        assertEquals(List.of("待收货", "圆通速递", "YT9876543210", "2024-05-16", "2024-05-20"),
                List.of(order().statusMsg, order().express, order().expressCode, order().sendDate, order().estimatedDate));
        // After shipping, the submit button is hidden and the express number field is locked,
        // while it still shows what was entered.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_commit).getVisibility());
        assertFalse(detail.findViewById(R.id.et_expresscode).isEnabled());
        assertEquals("YT9876543210", text(detail, R.id.et_expresscode));

        signIn("13800000004");
        // The buyer opens the same order by its number, and the logistics block becomes visible
        // for a shipped order.
        OrderDetailActitity buyer = start(OrderDetailActitity.class, new Intent(app, OrderDetailActitity.class).putExtra("no", NO));
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.ly_wuliu).getVisibility());
        assertEquals(List.of("YT9876543210", "圆通速递", "2024-05-16", "2024-05-20"), List.of(text(buyer, R.id.tv_expresscode),
                text(buyer, R.id.tv_express), text(buyer, R.id.tv_senddate), text(buyer, R.id.tv_estimatedDate)));
    }

    @Test
    public void whenTheReloadAfterShippingFailsTheGoodsRowsStay() {
        SeleOrderDetailActitity detail = open();
        RecyclerView list = detail.findViewById(R.id.rly_detail);
        List<String> goods = texts(row(list, 1));
        type(detail, R.id.et_expresscode, "YT9876543210");
        type(detail, R.id.et_express, "圆通速递");
        pickDate(detail, R.id.et_senddate, 16);
        pickDate(detail, R.id.et_estimatedDate, 20);
        // From here on, every reload of the seller detail fails, so only the shipping request
        // itself succeeds.
        server.route("api/seller/detail", call -> {
            throw new StandInServer.Fail("网络异常");
        });
        click(detail, R.id.tv_commit);
        // State 4 shows that the shipment was saved even though the reload after it failed.
        assertEquals(4, order().state);
        // The goods rows keep their earlier texts instead of being emptied by the failed reload.
        assertEquals(goods, texts(row(list, 1)));
    }

    @Test
    public void shippingNeedsNumberCompanyAndBothDatesInTurn() {
        SeleOrderDetailActitity detail = open();
        assertTrue(detail.findViewById(R.id.et_expresscode).isEnabled());
        click(detail, R.id.tv_commit);
        assertEquals("请输入运单号", toast());
        type(detail, R.id.et_expresscode, "YT9876543210");
        click(detail, R.id.tv_commit);
        assertEquals("请输入物流公司", toast());
        // A company made only of spaces is refused with the same message as an empty one.
        type(detail, R.id.et_express, "  ");
        click(detail, R.id.tv_commit);
        assertEquals("请输入物流公司", toast());
        type(detail, R.id.et_express, "圆通速递");
        click(detail, R.id.tv_commit);
        assertEquals("请输入发货日期", toast());
        pickDate(detail, R.id.et_senddate, 16);
        click(detail, R.id.tv_commit);
        assertEquals("请输入到达日期", toast());
        // None of the refused attempts reached the server: the state is still 3 and the express
        // number is still empty.
        assertEquals(List.of(3, ""), List.of(order().state, order().expressCode));
    }
}
