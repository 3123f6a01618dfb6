/*
 * Checks the seller's goods list against the server's company products. Ten seeded products join
 * the server's own, and the list fills page by page as it is scrolled to its end, then stops
 * asking once the last page is in. Rows that are gone stay hidden while a search refresh is
 * pending, and a keyword filters the list or hides it when nothing matches.
 */
package com.tortedex.jzdc.model.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;

import org.junit.Test;

import androidx.recyclerview.widget.RecyclerView;
import backend.Company.Product;

import static org.junit.Assert.assertEquals;

/** The seller's goods list: pages of ten, search. */
public class ShopManagerTest extends AppTestCase {

    /**
     * Scrolling to the last row asks for the next page. The first settle lets the scroll's
     * callbacks send that request, the wait lets the reply arrive, and the second settle lets it
     * reach the adapter.
     */
    private void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        waitFor(() -> server.inFlight() == 0);
        settle();
    }

    @Test
    public void goodsComeInPagesUntilTheLastAndAreSearched() {
        signIn("13800000001");
        for (int i = 0; i < 10; i++) {
            Product p = new Product();
            p.companyId = 1;
            p.goodsId = 1;
            p.spuCode = "SPU1000" + i;
            p.salesNumber = "0";
            p.releaseTime = "2024-04-0" + i;
            server.company.products.add(p);
        }
        ShopManagerActivity shop = start(ShopManagerActivity.class);
        RecyclerView list = shop.findViewById(R.id.rly_shop);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Spu编码:SPU000001", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_spu)).getText().toString());
        scrollToEnd(list);
        // Ten rows from the first page and two more from the next make twelve.
        assertEquals(12, list.getAdapter().getItemCount());
        // This is the server's request count before another scroll; the same count afterwards
        // means the list sent nothing.
        int served = server.served();
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("the last page asks for no more", served, server.served());

        // scrolled back while a refresh is on its way, the list shows only rows it still has
        shop.findViewById(R.id.serach_tv).performClick();
        list.scrollBy(0, -10000);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());

        ((EditText) shop.findViewById(R.id.et_shop)).setText("插座");
        click(shop, R.id.serach_tv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("五孔插座 86型", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) shop.findViewById(R.id.et_shop)).setText("电机");
        click(shop, R.id.serach_tv);
        // Nothing matches 电机, and the list is hidden rather than left showing earlier rows.
        assertEquals(View.GONE, list.getVisibility());
    }
}
