/*
 * Drives the order confirmation screen end to end under Robolectric. settleAll puts lines in the
 * buyer's cart on the test server, signs in and walks the purchase list to settlement. The tests
 * then set a row's material code, delivery date and remark, or pick an address, and check both the
 * screens and the orders the server recorded. answer hands a finished child activity's result back
 * to the confirm screen. The h2000dp qualifier gives a tall screen, so that
 * findViewHolderForAdapterPosition in row finds every row already laid out.
 */
package com.tortedex.jzdc.model.confirmorder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.address.AddressActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.materials.MaterialsActivity;
import com.tortedex.jzdc.model.ordersuccess.OrderSuccessActivity;
import com.tortedex.jzdc.model.purchase.PurchaseActivity;
import com.tortedex.jzdc.model.purchase.PurchaseTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Addresses;
import backend.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the purchase list's settle: address, material codes, dates, remarks, the order and its success page. */
@Config(qualifiers = "h2000dp")
public class ConfirmOrderTest extends AppTestCase {

    /** Settles the whole purchase list (lines: goods, spec, quantity, ...) of buyer 13800000001. */
    private ConfirmOrderActivity settleAll(int... lines) throws InterruptedException {
        // Each triple of arguments is one cart line, in the order goods, spec, quantity. The first
        // test's six arguments make two lines: goods 4, spec 4001, quantity 12, and goods 5, spec
        // 5001, quantity 10.
        PurchaseTest.inCart(server, lines);
        server.orders.orders.clear(); // the seeded orders aside: only those made here are looked at
        signIn("13800000001");
        PurchaseActivity purchase = start(PurchaseActivity.class);
        // Select-all is tapped between two presses of the title's right button, and settlement is
        // tapped only after the second press; the steps must keep this order.
        click(purchase, R.id.tv_right_btn);
        click(purchase, R.id.cb_selectAll);
        click(purchase, R.id.tv_right_btn);
        click(purchase, R.id.tv_settlement);
        return next(ConfirmOrderActivity.class);
    }

    /** Hands what the called activity answered back to its caller, as Android would. */
    private void answer(Activity caller, Activity called) {
        // Robolectric does not deliver setResult to the caller when the called activity finishes,
        // so the called intent, result code and result data are passed to the caller here. settle
        // then lets the caller finish its resulting work before anything is asserted.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        settle();
    }

    /**
     * Only rows that are laid out have a view holder; for a row that is not laid out, this line
     * would throw rather than return a view.
     */
    private static TextView row(ConfirmOrderActivity confirm, int position, int id) {
        return ((RecyclerView) confirm.findViewById(R.id.rly_confirm_order)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void aBuyerOrdersFromTwoSuppliersWithMaterialCodeDateAndRemark() throws InterruptedException {
        ConfirmOrderActivity confirm = settleAll(4, 4001, 12, 5, 5001, 10);
        assertEquals("张伟", ((TextView) confirm.findViewById(R.id.tv_receivername)).getText().toString());
        // 188.40 covers both lines; the gloves line alone is 38.40, which is 12 × 3.20.
        assertEquals("188.40 元", ((TextView) confirm.findViewById(R.id.iv_total_price)).getText().toString());

        click(row(confirm, 0, R.id.iv_modify));
        MaterialsActivity material = next(MaterialsActivity.class);
        ((EditText) material.findViewById(R.id.et_no)).setText("WL-001");
        ((EditText) material.findViewById(R.id.et_standard)).setText("L码");
        click(material, R.id.tv_commit);
        // Without this hand-back, row 0 would keep its old material code.
        answer(confirm, material);
        assertEquals("WL-001", row(confirm, 0, R.id.tv_no).getText().toString());
        // Setting the material code and spec leaves the total unchanged.
        assertEquals("188.40 元", ((TextView) confirm.findViewById(R.id.iv_total_price)).getText().toString());

        click(row(confirm, 0, R.id.tv_time));
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePicker months are zero-based, so month 0 comes out as month 01 in the formatted
        // date.
        date.updateDate(2027, 0, 15);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        row(confirm, 0, R.id.et_remark).setText("工作日送货");
        click(confirm, R.id.tv_commit);
        // The commit button opens a confirmation dialog, and only that dialog's confirm button
        // places the order.
        click(dialog().findViewById(R.id.tv_confirm));

        OrderSuccessActivity success = next(OrderSuccessActivity.class);
        assertTrue(confirm.isFinishing());
        assertEquals("188.40元", ((TextView) success.findViewById(R.id.tv_totalprice)).getText().toString());
        List<Orders.Order> orders = server.orders.orders;
        // The two cart lines come from two suppliers, so the server holds one order per supplier.
        assertEquals(2, orders.size());
        // The success list shows each order's out_id, along with the remark and the expected
        // delivery date set on row 0.
        assertTrue(texts(success.findViewById(R.id.rly_order)).containsAll(List.of(orders.get(0).out_id, orders.get(1).out_id, "工作日送货",
                "期望交货：", "2027-01-15")));
        // The first order is the gloves line's. It carries the date, remark, code and spec set on
        // row 0, and its money, 38.40, is that line's amount only.
        Orders.Order gloves = orders.get(0);
        assertEquals(List.of("恒通五金商行", "2027-01-15", "工作日送货", "38.40", "WL-001", "L码"),
                List.of(gloves.supplierName, gloves.date, gloves.remark, gloves.money, gloves.goods.get(0).materialCode, gloves.goods.get(0).materialSpec));
        // The order address is province, city and district joined by " - ", followed by a space
        // and the street.
        assertEquals("广东省 - 广州市 - 天河区 科韵路16号3栋", gloves.address);
        // Settled lines are removed from buyer 1's cart on the server.
        assertTrue(server.shop.cart(1).isEmpty());

        click(success, R.id.tv_backhome);
        next(HomeActivity.class);
    }

    @Test
    public void withoutAnAddressNothingIsOrderedUntilOneIsPickedAndAMaterialNeedsBothFields() throws InterruptedException {
        // The first seeded address is taken out of the buyer's list, so the confirm screen shows
        // its add-address prompt instead of a receiver.
        List<Addresses.Address> mine = server.addresses.of(1);
        Addresses.Address seeded = mine.remove(0);
        ConfirmOrderActivity confirm = settleAll(4, 4001, 12);
        assertEquals(android.view.View.VISIBLE, confirm.findViewById(R.id.tv_addaddress).getVisibility());
        click(confirm, R.id.tv_commit);
        // Committing without an address stops at this toast.
        assertEquals("请添加收货地址", toast());

        click(row(confirm, 0, R.id.iv_modify));
        MaterialsActivity material = next(MaterialsActivity.class);
        ((EditText) material.findViewById(R.id.et_no)).setText("WL-001");
        // Only the code is filled in, so the material screen refuses to commit; the spec field is
        // required too.
        click(material, R.id.tv_commit);
        assertEquals("请填写完整", toast());
        // None of the refused steps created an order.
        assertTrue(server.orders.orders.isEmpty());

        // The address goes back before the picker opens, so the picker has a row to tap.
        mine.add(seeded);
        click(confirm, R.id.tv_addaddress);
        AddressActivity addresses = next(AddressActivity.class);
        click(((RecyclerView) addresses.findViewById(R.id.rly_address)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ly_root));
        // Once the picked address is handed back, the confirm screen shows its receiver.
        answer(confirm, addresses);
        assertEquals("张伟", ((TextView) confirm.findViewById(R.id.tv_receivername)).getText().toString());
        click(confirm, R.id.tv_commit);
        click(dialog().findViewById(R.id.tv_confirm));
        next(OrderSuccessActivity.class);
        // The order's receiver name comes from the address just picked.
        assertEquals("张伟", server.orders.orders.get(0).name);
    }
}
