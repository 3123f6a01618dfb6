/*
 * Tests the company materials screen against the server's material list. The first test changes
 * quantities and checks rows to send to the purchase list. Other tests edit a material, delete
 * materials even while list requests fail, search and refresh, and page through more than one
 * page. moreMaterials adds spare materials so that the list spans two pages. open signs in the
 * first buyer before starting the screen, and every helper reads rows through list.
 */
package com.tortedex.jzdc.model.matter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.modifymatter.ModifyMatterAcitivity;
import com.tortedex.jzdc.model.purchase.PurchaseActivity;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Personal.Material;
import backend.Shop.CartLine;
import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Materials: the company's list with its quantities, editing, deleting, searching and paging. */
public class MatterTest extends AppTestCase {

    private MatterAcitivity open() {
        signIn("13800000001");
        return start(MatterAcitivity.class);
    }

    private static RecyclerView list(MatterAcitivity m) {
        return m.findViewById(R.id.rly_matter);
    }

    /**
     * Reads the text of a view inside the row at the given position; tap clicks such a view the
     * same way.
     */
    private String text(MatterAcitivity m, int position, int id) {
        return ((TextView) row(list(m), position).findViewById(id)).getText().toString();
    }

    private void tap(MatterAcitivity m, int position, int id) {
        click(row(list(m), position).findViewById(id));
    }

    private void search(MatterAcitivity m, String text) {
        type(m, R.id.et_matter, text);
        click(m, R.id.serach_tv);
    }

    /** Adds materials WL-90, WL-91, ... of spec 2001 to company 1's list. */
    private void moreMaterials(int count) {
        // i runs from 0 to count - 1, so the ids are 10, 11 and on. The codes are WL-90 to WL-99,
        // then WL-910 and WL-911 when count is 12. All of them are spec 2001 with sold quantity 5.
        for (int i = 0; i < count; i++) {
            Material more = new Material();
            more.materialId = 10 + i;
            more.companyId = 1;
            more.specId = 2001;
            more.materialCode = "WL-9" + i;
            more.materialSpec = "备用";
            more.soldQty = "5";
            server.personal.materials.add(more);
        }
    }

    @Test
    public void checkedMaterialsGoToThePurchaseListWithTheirQuantities() {
        MatterAcitivity m = open();
        // Three materials are seeded for company 1, and all three fit on the first page.
        assertEquals(3, list(m).getAdapter().getItemCount());
        assertEquals("物料编号: WL-1001", text(m, 0, R.id.tv_name));
        assertEquals("铜芯电线 BV2.5", text(m, 0, R.id.tv_shopname));
        assertEquals("集众电气有限公司", text(m, 0, R.id.tv_company));
        tap(m, 0, R.id.iv_jia);
        tap(m, 0, R.id.iv_jia);
        tap(m, 0, R.id.iv_jian);
        // Two taps on plus and one on minus leave row 0 at 11, so it started at 10.
        assertEquals("11", text(m, 0, R.id.tv_count));
        tap(m, 2, R.id.iv_jian);
        assertEquals("该物料数量不能低于起售数量", toast());
        // Row 2 starts at its minimum sale quantity, 12, so minus is refused and the count stays
        // at 12.
        assertEquals("12", text(m, 2, R.id.tv_count));

        click(m, R.id.tv_settlement);
        // Settlement with nothing checked stops at this toast.
        assertEquals("您还没有选择商品", toast());
        tap(m, 0, R.id.cb_goods);
        tap(m, 2, R.id.cb_goods);
        // The bottom bar's tv_count is found through the settlement button's parent, because the
        // rows use the same id.
        TextView count = ((View) m.findViewById(R.id.tv_settlement).getParent()).findViewById(R.id.tv_count);
        assertEquals("2", count.getText().toString());
        click(m, R.id.tv_settlement);
        assertEquals(PurchaseActivity.class.getName(), nextIntent().getComponent().getClassName());
        List<CartLine> cart = server.shop.cart(1);
        // The two checked rows become two cart lines in list order, with the quantities shown: 11
        // for spec 1001, and 12 for the third row.
        assertEquals(2, cart.size());
        assertEquals(1001, cart.get(0).specId);
        assertEquals(11, cart.get(0).quantity);
        assertEquals(12, cart.get(1).quantity);

        ((SmartRefreshLayout) m.findViewById(R.id.refresh)).autoRefresh();
        // A refresh rebuilds the list and drops the checks. Settlement is refused again without
        // any request being sent, and the count reads 0.
        settle();
        int served = server.served();
        click(m, R.id.tv_settlement);
        assertEquals("您还没有选择商品", toast());
        assertEquals(served, server.served());
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void aMaterialIsEditedAndTheRefreshedListShowsIt() {
        MatterAcitivity m = open();
        tap(m, 1, R.id.iv_modify);
        ModifyMatterAcitivity modify = next(ModifyMatterAcitivity.class);
        // The edit screen opens filled with the row's current values.
        assertEquals("白色面板", ((TextView) modify.findViewById(R.id.et_standard)).getText().toString());
        type(modify, R.id.et_no, "");
        click(modify, R.id.tv_commit);
        // An empty material code is refused with a toast, and the screen stays open.
        assertEquals("请填写物料编号", toast());
        type(modify, R.id.et_no, "WL-2001A");
        click(modify, R.id.tv_commit);
        assertTrue(modify.isFinishing());
        ((SmartRefreshLayout) m.findViewById(R.id.refresh)).autoRefresh();
        // The new code appears in the list only after a refresh.
        settle();
        assertEquals("物料编号: WL-2001A", text(m, 1, R.id.tv_name));
    }

    @Test
    public void aMaterialIsDeletedOnceConfirmed() {
        MatterAcitivity m = open();
        tap(m, 0, R.id.iv_delete);
        // The delete reaches the server only through the dialog's confirm button.
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals(2, server.personal.materials.size());
        assertEquals(2, list(m).getAdapter().getItemCount());
        // The former row 1 has moved up to row 0.
        assertEquals("物料编号: WL-2001", text(m, 0, R.id.tv_name));

        // From here on, every list request fails, yet the deleted row still disappears. After a
        // delete the list is updated in place, not fetched again.
        server.route("api/material/getList", call -> {
            throw new StandInServer.Fail("网络繁忙");
        });
        tap(m, 0, R.id.iv_delete);
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals(1, server.personal.materials.size());
        assertEquals("物料编号: WL-4001", text(m, 0, R.id.tv_name));
    }

    @Test
    public void searchAndRefreshStartFromPageOneAndShowWhatTheServerReturned() {
        moreMaterials(12);
        MatterAcitivity m = open();
        // 3 seeded plus 12 spare make 15. The first page holds 10, and laying out row 9, the last
        // row, loads the other 5.
        assertEquals(10, list(m).getAdapter().getItemCount());
        row(list(m), 9);
        waitFor(() -> list(m).getAdapter().getItemCount() == 15);

        search(m, "WL-4001");
        // A search replaces the rows with what the server returned for that text.
        assertEquals(1, list(m).getAdapter().getItemCount());
        search(m, "没有的物料");
        assertEquals(0, list(m).getAdapter().getItemCount());
        search(m, "备用");
        // All 12 spare materials match, but a search starts again from page one, so only 10 show.
        assertEquals(10, list(m).getAdapter().getItemCount());
        // Removing ids 15 and above leaves the spare ids 10 to 14. The refresh, with the search
        // text still in the box, shows those 5.
        server.personal.materials.removeIf(x -> x.materialId >= 15);
        ((SmartRefreshLayout) m.findViewById(R.id.refresh)).autoRefresh();
        settle();
        assertEquals(5, list(m).getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        moreMaterials(12);
        MatterAcitivity m = open();
        // A concurrent list is used, because the route may add to it while waitFor reads it.
        List<String> pages = new CopyOnWriteArrayList<>();
        server.route("api/material/getList", call -> {
            pages.add(call.get("pageNumber"));
            throw new StandInServer.Fail("网络繁忙");
        });
        // Laying out the last row asks for page 2, and the route makes that request fail.
        row(list(m), 9);
        waitFor(() -> pages.size() == 1);
        tap(m, 9, R.id.iv_jia);
        waitFor(() -> pages.size() == 2);
        // Tapping plus on the last row leads to a second request for page 2, not page 3: a page
        // that failed to load is not counted as loaded.
        assertEquals(List.of("2", "2"), pages);
    }
}
