/*
 * Checks the favourites screen against the buyer's list of favourite goods ids held on the server.
 * The first test reads the rows, opens one, and deletes both until the empty view shows. The
 * second test has more favourites than one page holds and scrolls until the second page arrives.
 */
package com.tortedex.jzdc.model.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.serach.SerachTest;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Favourites: the list with its pages, opening one, removing them down to the empty view. */
public class FavoritesTest extends AppTestCase {

    @Test
    public void favouritesListOpenAndRemoveDownToTheEmptyView() {
        signIn("13800000001");
        // The rows follow the order of this id list: goods 4 first, goods 1 second.
        server.shop.favorites(1).addAll(List.of(4, 1));
        FavoritesActivity favorites = start(FavoritesActivity.class);
        RecyclerView list = favorites.findViewById(R.id.rly_favorites);
        assertEquals(List.of("丁腈防护手套", "¥ 2.90 ~  ¥ 3.20", "查看详情", "删除", "铜芯电线 BV2.5", "¥ 1.30 ~  ¥ 2.80", "查看详情", "删除"), texts(list));
        // Row 1 is goods 1, and its detail screen receives that id as a string extra.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.detail));
        assertEquals("1", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));

        // Deleting row 0 removes goods 4 on the server. The next delete is again at row 0, because
        // the remaining row has moved up.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        assertEquals(List.of(1), server.shop.favorites(1));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        assertTrue(server.shop.favorites(1).isEmpty());
        // With no favourites left, the no-data view shows and the adapter is empty.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.rlty_nodata).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void morePagesComeAsTheListScrollsToItsEnd() {
        signIn("13800000001");
        // The search test's helper seeds 12 goods; the favourites added below are ids 100 to 111.
        SerachTest.moreGloves(server, 12);
        for (int i = 0; i < 12; i++) {
            server.shop.favorites(1).add(100 + i);
        }
        FavoritesActivity favorites = start(FavoritesActivity.class);
        RecyclerView list = favorites.findViewById(R.id.rly_favorites);
        // Only the first page, 10 rows, loads when the screen starts.
        assertEquals(10, list.getAdapter().getItemCount());
        waitFor(() -> {
            // The scroll sits inside the condition, so every poll scrolls to the current last row
            // again. Polling stops once the second page brings the count to 12, that is 10 + 2.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 12;
        });
    }
}
