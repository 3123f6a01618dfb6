/*
 * Covers the purchase list for user 1's cart: rows grouped under a supplier head, checks on heads
 * and lines, and quantity steps against a minimum and price tiers. It also covers deletes and
 * settling to the order confirmation screen. inCart fills the server's cart before the screen
 * starts. Each test reads its results from the total text, the toasts and the server's cart lines.
 * tap looks rows up by adapter position and waits 300 ms first, so each tap counts as a separate
 * press.
 */
package com.tortedex.jzdc.model.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.NewPurchase;
import com.tortedex.jzdc.model.confirmorder.ConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Shop;
import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The purchase list of buyer 13800000001 (company 1): groups by supplier, the own company's goods
 * not to be bought, checks, counts, tier prices, deletes and settling.
 */
@Config(qualifiers = "h2000dp")
public class PurchaseTest extends AppTestCase {

    /** Puts lines (goods id, spec id, quantity, ...) on user 1's purchase list, in this order. */
    public static void inCart(StandInServer server, int... lines) {
        // Each group of three numbers is one line: goods id, spec id, quantity. cartId continues
        // from the cart's size, so the first line gets 1. A length that is not a multiple of three
        // throws on the last partial group.
        for (int i = 0; i < lines.length; i += 3) {
            Shop.CartLine l = new Shop.CartLine();
            l.cartId = server.shop.cart(1).size() + 1;
            l.goodsId = lines[i];
            l.specId = lines[i + 1];
            l.quantity = lines[i + 2];
            server.shop.cart(1).add(l);
        }
    }

    private PurchaseActivity open() {
        signIn("13800000001");
        return start(PurchaseActivity.class);
    }

    /** Taps the view with this id in the row at this position, as a person would: not within 300 ms. */
    private void tap(PurchaseActivity purchase, int row, int id) throws InterruptedException {
        Thread.sleep(300);
        RecyclerView list = purchase.findViewById(R.id.rly_purchase);
        // Rows without a bound view holder return null here, so only laid-out rows can be tapped.
        click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(id));
    }

    private static String total(PurchaseActivity purchase) {
        return ((TextView) purchase.findViewById(R.id.tv_totalprice)).getText().toString();
    }

    @Test
    public void checkAGroupChangeACountAndSettleWhatIsChecked() throws InterruptedException {
        inCart(server, 4, 4001, 12, 3, 3001, 1, 1, 1001, 10);
        PurchaseActivity purchase = open();
        assertEquals(List.of("恒通五金商行", "丁腈防护手套", "尺码:L", "¥ 3.20", "－", "12", "＋", "删除",
                        "钢丝钳 8寸", "规格:8寸", "议价", "－", "1", "＋", "删除",
                        "集众电气有限公司", "铜芯电线 BV2.5", "颜色:红色 长度:100米", "¥ 2.80", "－", "10", "＋", "删除"),
                texts(purchase.findViewById(R.id.rly_purchase)));

        // Row 4 is the own company's goods, so checking it is refused with a toast.
        tap(purchase, 4, R.id.cb_goods);
        assertEquals("您不能购买自己出售的商品", toast());
        tap(purchase, 0, R.id.cb_head);
        // Checking head 0 checks both of its lines. 12 × 3.20 = 38.40, and the negotiated-price
        // line adds nothing.
        assertEquals("¥ 38.40", total(purchase));
        // Plus raises the server's quantity to 13, so the total becomes 13 × 3.20 = 41.60.
        tap(purchase, 1, R.id.iv_jia);
        assertEquals(13, server.shop.cart(1).get(0).quantity);
        assertEquals("¥ 41.60", total(purchase));
        // Entering and leaving manage mode keeps the checks and the total.
        click(purchase, R.id.tv_right_btn);
        click(purchase, R.id.tv_right_btn);
        assertEquals("¥ 41.60", total(purchase));

        click(purchase, R.id.tv_settlement);
        // The checked lines are passed as a serializable list; its index 1 is the negotiated-price
        // line.
        List<NewPurchase.ListBean> settled = (List<NewPurchase.ListBean>) next(ConfirmOrderActivity.class).getIntent().getSerializableExtra("list");
        assertEquals(2, settled.size());
        assertEquals("钢丝钳 8寸", settled.get(1).getTitle());
    }

    @Test
    public void theCountStaysAtTheMinimumAndReachingATierChangesThePrice() throws InterruptedException {
        // 119 × 3.20 = 380.80 at the base price. One more unit, 120, reaches a tier priced 2.90,
        // so the total becomes 120 × 2.90 = 348.00.
        inCart(server, 4, 4001, 119);
        PurchaseActivity purchase = open();
        // Settling with nothing checked is refused.
        click(purchase, R.id.tv_settlement);
        assertEquals("至少选择一种商品", toast());
        tap(purchase, 1, R.id.cb_goods);
        assertEquals("¥ 380.80", total(purchase));
        tap(purchase, 1, R.id.iv_jia);
        assertEquals("¥ 2.90", ((TextView) ((RecyclerView) purchase.findViewById(R.id.rly_purchase))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("¥ 348.00", total(purchase));

        // Reopened at 12 units, minus is refused and the server keeps 12, so 12 is this goods'
        // minimum.
        server.shop.cart(1).get(0).quantity = 12;
        purchase = open();
        tap(purchase, 1, R.id.iv_jian);
        assertEquals("不能低于当前起售数量", toast());
        assertEquals(12, server.shop.cart(1).get(0).quantity);
    }

    @Test
    public void afterDeletingALineTheGroupsBelowStillCheckAndCount() throws InterruptedException {
        inCart(server, 4, 4001, 12, 3, 3001, 1, 5, 5001, 10, 1, 1001, 10);
        PurchaseActivity purchase = open();
        // Deleting the first line leaves three cart lines and moves later rows up one, so the
        // second supplier's head is now row 2.
        tap(purchase, 1, R.id.iv_delete);
        assertEquals("删除成功", toast());
        assertEquals(3, server.shop.cart(1).size());
        tap(purchase, 2, R.id.cb_head);
        // Its one line, goods 5 at 10 units, totals 150.00.
        assertEquals("¥ 150.00", total(purchase));
        // Row 3 is deleted twice. First goes goods 5, whose group then disappears and moves the
        // own company's line to row 3; then that line goes. The total falls to zero because the
        // checked line is gone.
        tap(purchase, 3, R.id.iv_delete);
        tap(purchase, 3, R.id.iv_delete);
        assertEquals("¥ 0.00", total(purchase));
        assertEquals(List.of("恒通五金商行", "钢丝钳 8寸", "规格:8寸", "议价", "－", "1", "＋", "删除"),
                texts(purchase.findViewById(R.id.rly_purchase)));
    }

    @Test
    public void deletingAllCheckedInManageModeLeavesNothingCheckedCountedOrShown() {
        inCart(server, 4, 4001, 12, 5, 5001, 10);
        PurchaseActivity purchase = open();
        click(purchase, R.id.tv_right_btn);
        // Select all in manage mode, then a confirmed delete, empties the server's cart and shows
        // the empty view.
        click(purchase, R.id.cb_selectAll);
        click(purchase, R.id.tv_delete_goods);
        click(dialog().findViewById(R.id.tv_confirm));
        assertTrue(server.shop.cart(1).isEmpty());
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.rlty_nodata).getVisibility());
        assertEquals(0, ((RecyclerView) purchase.findViewById(R.id.rly_purchase)).getChildCount());
        // After leaving manage mode, the total is zero and settling is refused without launching
        // any screen.
        click(purchase, R.id.tv_right_btn);
        assertEquals("¥ 0.00", total(purchase));
        click(purchase, R.id.tv_settlement);
        assertEquals("至少选择一种商品", toast());
        assertNull(nextIntent());
    }
}
