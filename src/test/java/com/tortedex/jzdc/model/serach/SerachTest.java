/*
 * Tests the search screen for goods and suppliers against the shop data on the test server. Tests
 * start it from home, directly, or from a category, and read result rows as flattened view texts
 * through rows(). They cover list or grid layout, price sorting, the empty view and paging in
 * steps of ten. Several tests replace server routes to make a next page come back empty or fail,
 * and check that a later search shows only its own results. The search history tests cover tags,
 * re-searching from a tag, and clearing it, including when loading or clearing fails.
 */
package com.tortedex.jzdc.model.serach;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Shop;
import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search from the home page: goods or suppliers, sort, list/grid, paging, history, no result. */
public class SerachTest extends AppTestCase {

    /** Adds n copies of the gloves (goods 4) to the catalogue, titled "防护手套 i". */
    public static void moreGloves(StandInServer server, int n) {
        // Each copy is a deep copy made by a JSON round trip of goods 4, so changing its id and
        // title leaves the original untouched. For n = 12 the copies get ids 100 to 111.
        for (int i = 0; i < n; i++) {
            Shop.Goods g = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(server.shop.goods(4)), Shop.Goods.class);
            g.id = 100 + i;
            g.title = "防护手套 " + i;
            server.shop.goods.add(g);
        }
    }

    private SerachActivity search(String keyword) {
        SerachActivity search = start(SerachActivity.class);
        ((EditText) search.findViewById(R.id.serach_et)).setText(keyword);
        click(search, R.id.serach_tv);
        return search;
    }

    private static List<String> rows(SerachActivity search) {
        return texts(search.findViewById(R.id.serach_rly));
    }

    @Test
    public void searchFromHomeFindsGoodsSwitchesToGridAndOpensOne() {
        signIn("13800000001");
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tv_serach);
        SerachActivity search = next(SerachActivity.class);
        ((EditText) search.findViewById(R.id.serach_et)).setText("插座");
        click(search, R.id.serach_tv);
        // One matching item flattens to its title and its price text, so a single result gives a
        // two-element list.
        assertEquals(List.of("五孔插座 86型", "¥8.00"), rows(search));

        click(search, R.id.change_layout);
        RecyclerView list = search.findViewById(R.id.serach_rly);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root));
        // Tapping the first grid cell opens the detail screen with that goods' id passed as a
        // string extra.
        assertEquals("2", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void supplierSearchSortsByPriceBothWaysAndNothingFoundShowsTheEmptyView() {
        SerachActivity search = start(SerachActivity.class);
        ((android.widget.Spinner) search.findViewById(R.id.spinner)).setSelection(1);
        ((EditText) search.findViewById(R.id.serach_et)).setText("集众");
        click(search, R.id.serach_tv);
        assertEquals(List.of("五孔插座 86型", "¥8.00", "铜芯电线 BV2.5", "¥1.30"), rows(search));
        // Tapping the price header reverses the order shown by the first supplier search.
        click(search, R.id.price_tv);
        assertEquals(List.of("铜芯电线 BV2.5", "¥1.30", "五孔插座 86型", "¥8.00"), rows(search));

        ((EditText) search.findViewById(R.id.serach_et)).setText("电钻");
        click(search, R.id.serach_tv);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rlty_nodata).getVisibility());
    }

    @Test
    public void fromACategoryItSearchesThatCategoryAtOnce() {
        SerachActivity search = start(SerachActivity.class,
                new android.content.Intent(app, SerachActivity.class).putExtra("id", 12).putExtra("isCategory", true));
        assertEquals(List.of("五孔插座 86型", "¥8.00"), rows(search));
    }

    @Test
    public void aNewSearchAndASortChangeStartAgainAtThePageOne() {
        moreGloves(server, 12);
        SerachActivity search = search("手套");
        RecyclerView list = search.findViewById(R.id.serach_rly);
        // The twelve copies plus the original glove give 13 matches. The first load shows only 10,
        // so more pages must follow.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(13, waitForAll(list));

        // Searching again and changing the sort each restart from page one. With 13 distinct ids
        // and 13 items, nothing was appended twice.
        click(search, R.id.serach_tv);
        assertEquals(13, waitForAll(list));
        click(search, R.id.price_tv);
        assertEquals(13, waitForAll(list));
    }

    /** Lets the list page on to the end; gives the number of different goods it then shows. */
    private int waitForAll(RecyclerView list) {
        // Keeps scrolling to the last row so that further pages are requested, until the adapter
        // holds 13 items. It then counts distinct goods ids, which reveals any duplicates.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 13;
        });
        return (int) ((com.tortedex.jzdc.adapter.SerachAdapter) list.getAdapter()).getData().stream().map(d -> d.getId()).distinct().count();
    }

    @Test
    public void aNewSearchAfterALoadMoreThatFoundNothingOrFailedShowsOnlyItsOwnResults() {
        // The two next-page answers tested: the same total of 13 with an empty list, and a
        // failure.
        StandInServer.Route nothing = call -> Map.of("total", 13, "list", List.of());
        StandInServer.Route failing = call -> {
            throw new StandInServer.Fail("网络异常");
        };
        for (StandInServer.Route nextPage : List.of(nothing, failing)) {
            moreGloves(server, 12);
            SerachActivity search = search("手套");
            RecyclerView list = search.findViewById(R.id.serach_rly);
            // A one-element array, because the route lambda must change a value captured from the
            // enclosing method.
            boolean[] asked = {false};
            // The route is swapped in only after page one has loaded, so only the load-more
            // request hits nothing or failing.
            server.route("api/goods/search", call -> {
                asked[0] = true;
                return nextPage.handle(call);
            });
            waitFor(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return asked[0];
            });
            settle();

            // Restores the normal routes, so the new search for sockets gets real results.
            server.reset();
            ((EditText) search.findViewById(R.id.serach_et)).setText("插座");
            click(search, R.id.serach_tv);
            assertEquals(List.of("五孔插座 86型", "¥8.00"), rows(search));
        }
    }

    @Test
    public void aHistoryTagSearchesAgainWithItsTypeAndClearingEmptiesIt() {
        signIn("13800000001");
        search("插座");
        SerachActivity search = search("钳");
        TagFlowLayout tags = search.findViewById(R.id.flowlayout);
        click(search, R.id.serach_et);
        click(search, R.id.clear_iv);
        // The history tags list the newest search first.
        assertEquals(List.of("钳", "插座"), texts(tags));
        click(tags.getChildAt(1));
        assertEquals("插座", ((EditText) search.findViewById(R.id.serach_et)).getText().toString());
        assertEquals(List.of("五孔插座 86型", "¥8.00"), rows(search));

        click(search, R.id.delete_icon);
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("清除成功", toast());
        assertEquals(List.of(), texts(tags));
        // Clearing also removes the server's history entry stored under key 1.
        assertTrue(server.shop.history.get(1) == null);
    }

    @Test
    public void clearingHistoryThatNeverLoadedWorksAndAFailedClearEndsItsLoading() {
        signIn("13800000001");
        // With loading failing, the history never loads, yet the clear that follows must still
        // succeed.
        server.route("api/record/getSearch", call -> {
            throw new StandInServer.Fail("网络异常");
        });
        SerachActivity search = start(SerachActivity.class);
        click(search, R.id.clear_iv);
        click(search, R.id.delete_icon);
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("清除成功", toast());

        // An unchecked exception rather than a Fail, so the clear request breaks in a different
        // way.
        server.route("api/record/removeSearch", call -> {
            throw new IllegalStateException("连接中断");
        });
        click(search, R.id.delete_icon);
        click(dialog().findViewById(R.id.tv_confirm));
        // Even after this failure, the latest dialog is no longer showing, so the loading does not
        // hang on screen.
        assertFalse(dialog().isShowing());
    }
}
