/*
 * Opens the buyer's order detail screen for one order number and checks what it shows against the
 * server's order data. That covers the address, payment, remittance, logistics and line rows. open
 * signs in and passes the number as the "no" extra, the same extra the message centre hands over.
 * One test files an after-sale request on a line and reads the changed order back from the server.
 * Another makes every later detail request fail, to check the lines still respond. The rest cover
 * the zoomable remittance picture and an unpaid order's layout.
 */
package com.tortedex.jzdc.model.orderdetial;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.preview.PreviewActivity;

import org.junit.Test;

import java.util.List;

import backend.Orders;
import backend.StandInServer;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The buyer's order detail: address, payment, remittance and its picture, logistics, after-sale. */
public class OrderDetailTest extends AppTestCase {

    private OrderDetailActitity open(String no) {
        signIn("13800000001");
        return start(OrderDetailActitity.class, new Intent(app, OrderDetailActitity.class).putExtra("no", no));
    }

    private static String text(OrderDetailActitity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void aReceivedOrderShowsItsPaymentAndShippingAndTakesAnAfterSaleRequestOnALine() {
        OrderDetailActitity detail = open("JZ202406030015");
        // The address shows province, city and district joined by spaced dashes, followed by the
        // street.
        assertEquals(List.of("张伟", "13800000001", "广东省 - 广州市 - 天河区 科韵路16号3栋"),
                List.of(text(detail, R.id.tv_receivername), text(detail, R.id.tv_phone), text(detail, R.id.tv_address)));
        assertEquals(List.of("2024-06-03 09:45:00", "对公转账", "2024-06-30", "6222202406030015", "2024-06-03"),
                List.of(text(detail, R.id.tv_time), text(detail, R.id.tv_paytype), text(detail, R.id.tv_delivery),
                        text(detail, R.id.tv_serialNumber), text(detail, R.id.tv_paydate)));
        assertEquals(List.of("SF1300000015", "顺丰速运", "2024-06-03", "2024-06-28"), List.of(text(detail, R.id.tv_expresscode),
                text(detail, R.id.tv_express), text(detail, R.id.tv_senddate), text(detail, R.id.tv_estimatedDate)));
        // For an order with logistics, both the no-logistics text and the overdue row are gone.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_nullwuliu).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ly_overdate).getVisibility());

        // Row 0 of the lines is the shop head with status and order number. Row 1 is the first
        // goods line, whose after-sale button is used here.
        RecyclerView lines = detail.findViewById(R.id.rly_detail);
        assertEquals(List.of("安达劳保用品厂", "待收货", "订单编号：", "JZ202406030015"), texts(row(lines, 0)));
        click(row(lines, 1).findViewById(R.id.tv_aftersele));
        click(dialog().findViewById(R.id.tv_return));
        assertEquals("售后申请已提交", toast());
        // Index 14 of the server's orders is this order. After the request its state is 6 and its
        // first goods line's service_type is 1. The head row shows the new status, so the lines
        // were reloaded.
        Orders.Order order = server.orders.orders.get(14);
        assertEquals(List.of(6, 1), List.of(order.state, order.goods.get(0).service_type));
        assertEquals(List.of("安达劳保用品厂", "售后处理", "订单编号：", "JZ202406030015"), texts(row(lines, 0)));
        assertEquals(List.of("颜色:黄色", "AQM-Y", "ABS安全帽", "15.00元", "10 台"), texts(row(lines, 1)));
    }

    @Test
    public void theLinesStayUsableWhenTheReloadAfterAnAfterSaleRequestFails() {
        OrderDetailActitity detail = open("JZ202406030015");
        // Every later detail request now throws, so the reload after the after-sale request fails.
        server.route("api/buyer/detail", call -> {
            throw new StandInServer.Fail("网络繁忙");
        });
        RecyclerView lines = detail.findViewById(R.id.rly_detail);
        click(row(lines, 1).findViewById(R.id.tv_aftersele));
        Dialog first = dialog();
        click(first.findViewById(R.id.tv_return));
        click(row(lines, 1).findViewById(R.id.tv_aftersele));
        // A second tap must open a new, showing dialog rather than the first one. This proves the
        // lines still work after the failed reload.
        assertNotSame(first, dialog());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void theRemittancePictureOpensInAZoomablePreview() {
        OrderDetailActitity detail = open("JZ202406030015");
        click(detail, R.id.iv_payimg);
        PreviewActivity preview = next(PreviewActivity.class);
        assertEquals("汇款凭证", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        PhotoView photo = preview.findViewById(R.id.photoview);
        // The picture arrives later, so scaling waits until the PhotoView has a drawable.
        waitFor(() -> photo.getDrawable() != null);
        photo.setScale(2f);
        assertEquals(2f, photo.getScale(), 0.01f);
        click(preview, R.id.iv_title_back);
        assertEquals(true, preview.isFinishing());
    }

    @Test
    public void anUnpaidOrderShowsNoRemittanceNoLogisticsYetItsOverdueDateAndOffersNoAfterSale() {
        // This unpaid order has no remittance and no logistics block. The no-logistics text and
        // the overdue date show instead.
        OrderDetailActitity detail = open("JZ202405180010");
        assertEquals(View.GONE, detail.findViewById(R.id.ly_remittance).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ly_wuliu).getVisibility());
        assertEquals("暂无物流信息", texts(detail.findViewById(R.id.tv_nullwuliu)).get(0));
        assertEquals(List.of("逾期", "2024-05-25"), texts(detail.findViewById(R.id.ly_overdate)));
        View line = row(detail.findViewById(R.id.rly_detail), 1);
        assertNotNull(line);
        // The after-sale button is INVISIBLE rather than GONE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, line.findViewById(R.id.tv_aftersele).getVisibility());
    }
}
