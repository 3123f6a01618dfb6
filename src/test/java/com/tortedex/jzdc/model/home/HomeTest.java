/*
 * Covers the home activity: its bottom tabs, the cart badge and the double back press that leaves,
 * what a signed-out user sees, the home page's banner, menus and pushed goods with paging and
 * refresh, the category tab, and restoring the signed-in account. The tests put data on the server
 * or sign in first, then start HomeActivity and read its views. row, texts, waitFor and settle
 * come from the shared test base.
 */
package com.tortedex.jzdc.model.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.model.purchase.PurchaseActivity;
import com.tortedex.jzdc.model.serach.SerachActivity;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home shell, its home page and category tabs, and the account kept across restarts. */
public class HomeTest extends AppTestCase {

    /**
     * Only the goods id is set, which is all the tests here need for the line to count toward the
     * badge.
     */
    private Shop.CartLine line(int goodsId) {
        Shop.CartLine l = new Shop.CartLine();
        l.goodsId = goodsId;
        return l;
    }

    @Test
    public void homeShellHasFourTabsTheCartBadgeAndLeavesOnBackTwice() {
        Account account = signIn("13800000001");
        server.shop.cart(server.accounts.byPhone("13800000001").id).add(line(1));
        server.shop.cart(server.accounts.byPhone("13800000001").id).add(line(2));
        HomeActivity home = start(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.home_vp);
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        Menu menu = nav.getMenu();
        assertEquals(4, menu.size());
        assertEquals("采购清单", menu.getItem(2).getTitle());
        assertEquals(View.VISIBLE, home.findViewById(R.id.navigation_notifications).getVisibility());
        // Two cart lines give a badge reading 2.
        assertEquals("2", ((TextView) home.findViewById(R.id.msgnum_tv)).getText().toString());

        // The bottom tabs map to pager pages: dashboard to page 1, person to page 3.
        nav.setSelectedItemId(R.id.navigation_dashboard);
        assertEquals(1, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.navigation_person);
        assertEquals(3, pager.getCurrentItem());
        // The cart tab starts the purchase list activity instead of switching to a pager page.
        nav.setSelectedItemId(R.id.navigation_notifications);
        next(PurchaseActivity.class);

        // The first back press only shows a warning toast, and the second back press finishes
        // home.
        back(home);
        assertEquals("再按一次退出应用程序", toast());
        assertTrue(!home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
        // Leaving home keeps the user signed in: the same token is still held.
        assertEquals(account.getToken(), AppApplication.getInstance().getAccount().getToken());
    }

    private void back(HomeActivity home) {
        // Both halves of the key press are sent, as a real back press delivers them.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void signedOutTheCartIsHiddenAndThePersonalTabAsksToSignIn() {
        HomeActivity home = start(HomeActivity.class);
        // When signed out, the cart tab is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.navigation_notifications).getVisibility());
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_person);
        // settle lets the sign-in dialog show before its text is read. The pager stays on page 0,
        // because the personal page is not opened.
        settle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您尚未登录，是否去登录？"));
        assertEquals(0, ((ViewPager) home.findViewById(R.id.home_vp)).getCurrentItem());
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void homePageShowsBannerMenusPushedGoodsAndUnreadCount() {
        signIn("13800000001");
        HomeActivity home = start(HomeActivity.class);
        // The banner pager's count is the number of banners times 1000000; for example, 3 banners
        // give 3000000 pages.
        assertEquals(server.home.app.banners.size() * 1000000, ((ViewPager) home.findViewById(R.id.vp_banner)).getAdapter().getCount());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_msgnum)).getText().toString());

        RecyclerView goods = home.findViewById(R.id.rly_shop);
        // Every row of the pushed goods list is laid out at once, so row() finds any position.
        assertEquals(goods.getAdapter().getItemCount(), goods.getChildCount());
        // Row 0 is the section title and goods start at row 1; the first of them is goods 1.
        assertEquals("热销推荐", ((TextView) row(goods, 0).findViewById(R.id.tv_recomdtitle)).getText().toString());
        assertEquals("铜芯电线 BV2.5", ((TextView) row(goods, 1).findViewById(R.id.title_tv)).getText().toString());
        ImageView picture = row(goods, 1).findViewById(R.id.shop_iv);
        // The picture loads asynchronously, so waitFor polls until a bitmap has been set.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        click(row(goods, 1));
        assertEquals("1", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));

        RecyclerView menus = (RecyclerView) ((ViewPager) home.findViewById(R.id.vp_menu)).getChildAt(0);
        // Menu 1 switches the home pager to page 1 instead of starting an activity.
        click(row(menus, 1).findViewById(R.id.ly_root));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.home_vp)).getCurrentItem());
        click(row(menus, 4).findViewById(R.id.ly_root));
        // Menu 4 starts the web view, with the page passed as the url extra.
        assertEquals("http://api.example/page/集众服务.html", next(WebViewActivity.class).getIntent().getStringExtra("url"));

        click(home, R.id.tv_serach);
        next(SerachActivity.class);
    }

    @Test
    public void homePagePagesThePushedGoodsAtTheBottomAndRefreshesFromTheStart() {
        // Twelve more goods pushed under the same title make the list longer than one page.
        for (int i = 0; i < 12; i++) {
            Shop.Goods more = new Shop.Goods();
            more.id = 100 + i;
            more.title = "推荐商品" + i;
            more.push = "热销推荐";
            server.shop.goods.add(more);
        }
        HomeActivity home = start(HomeActivity.class);
        RecyclerView goods = home.findViewById(R.id.rly_shop);
        assertEquals(10, goods.getAdapter().getItemCount());
        android.widget.ScrollView scroll = home.findViewById(R.id.scrollview);
        // Scrolling the scroll view to the bottom of its content loads the next page; once
        // settled, the list grows from 10 to 18 rows.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle();
        assertEquals(18, goods.getAdapter().getItemCount());

        // One goods is removed, yet after the refresh the list shows 10 rows. A refresh reloads
        // page one and replaces the rows rather than adding to the 18.
        server.shop.goods.remove(server.shop.goods.size() - 1);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
        settle();
        assertEquals(10, goods.getAdapter().getItemCount());
    }

    @Test
    public void categoryTabShowsBothLevelsWithSellersAndSearchesTheTappedOne() {
        HomeActivity home = start(HomeActivity.class);
        RecyclerView first = home.findViewById(R.id.rly_first);
        // The first-level list has one row per category held on the server.
        assertEquals(server.shop.categories.size(), first.getAdapter().getItemCount());
        // Tapping first-level row 1 fills the second-level list and the seller list for that
        // category.
        click(row(first, 1).findViewById(R.id.first_root));
        RecyclerView second = home.findViewById(R.id.rly_second);
        assertEquals("手动工具", ((TextView) row(second, 0).findViewById(R.id.second_title)).getText().toString());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rly_seller)).getAdapter().getItemCount());
        click(row(second, 0).findViewById(R.id.second_root));
        Intent search = next(SerachActivity.class).getIntent();
        // The search screen receives the tapped second-level category's id, 21, together with the
        // category flag.
        assertEquals(21, search.getIntExtra("id", 0));
        assertTrue(search.getBooleanExtra("isCategory", false));
    }

    @Test
    public void theSavedAccountIsRestoredAfterARestart() {
        String token = signIn("13800000001").getToken();
        // Clearing the in-memory account leaves only the saved one, so home has to restore it from
        // there.
        AppApplication.getInstance().setAccount(null);
        HomeActivity home = start(HomeActivity.class);
        assertEquals(token, AppApplication.getInstance().getAccount().getToken());
        assertEquals(View.VISIBLE, home.findViewById(R.id.navigation_notifications).getVisibility());
        // No sign-in dialog is showing after the restore.
        assertTrue(dialog() == null || !dialog().isShowing());
    }
}
