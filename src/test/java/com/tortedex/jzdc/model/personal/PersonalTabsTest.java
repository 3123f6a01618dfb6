/*
 * Checks the home screen's personal pages: page 3 for the buyer and page 2 for the seller,
 * switched with tv_seller and tv_buyer. personal signs in, starts home and selects the personal
 * item on the bottom navigation. on then looks views up inside one pager fragment, because both
 * pages hold views with the same ids, such as tv_allorder. Badge counts are worked out from the
 * server's own order list. Recommended goods are paged by scrolling the scroll view to its bottom.
 * Each shortcut is checked by the screen and extras of the intent it launches, and an uncertified
 * account is checked to get a certification prompt instead.
 */
package com.tortedex.jzdc.model.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.MainPagerAdapter;
import com.tortedex.jzdc.model.advice.AdviceActivty;
import com.tortedex.jzdc.model.approve.ApproveActivity;
import com.tortedex.jzdc.model.company.CompanyActivity;
import com.tortedex.jzdc.model.favorites.FavoritesActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.matter.MatterAcitivity;
import com.tortedex.jzdc.model.orderlist.OrderListActivity;
import com.tortedex.jzdc.model.setting.SettingActivity;
import com.tortedex.jzdc.model.shop.ShopManagerActivity;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;

import org.junit.Test;

import java.time.Duration;

import backend.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's and the seller's personal tabs of the home screen. */
public class PersonalTabsTest extends AppTestCase {

    /** Home with the personal tab chosen by the signed-in user with this phone. */
    private HomeActivity personal(String phone) {
        signIn(phone);
        HomeActivity home = start(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_person);
        settle();
        return home;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view with this id on the home screen's page (2 seller, 3 buyer). */
    private static View on(HomeActivity home, int page, int id) {
        // Activity.findViewById returns the first match in the whole hierarchy. Ids shared by both
        // pages are therefore found through the wanted page's fragment.
        return ((MainPagerAdapter) ((ViewPager) home.findViewById(R.id.home_vp)).getAdapter()).getItem(page).getView().findViewById(id);
    }

    /** Taps the view and returns the intent of the screen it opened. */
    private Intent opens(View view, Class<?> screen) {
        click(view);
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private int page(HomeActivity home) {
        return ((ViewPager) home.findViewById(R.id.home_vp)).getCurrentItem();
    }

    /** Adds recommended goods 推荐商品N until the server holds this many. */
    private void recommendGoodsUpTo(int total) {
        // Each added goods takes id 100 plus its index and a title numbered by that index, e.g.
        // index 11 gets id 111.
        while (server.shop.goods.size() < total) {
            int i = server.shop.goods.size();
            Shop.Goods more = new Shop.Goods();
            more.id = 100 + i;
            more.title = "推荐商品" + i;
            server.shop.goods.add(more);
        }
    }

    @Test
    public void buyerTabShowsTheAccountItsCompanyRowsAndPagesTheRecommendedGoods() {
        recommendGoodsUpTo(12);
        HomeActivity home = personal("13800000001");
        assertEquals(3, page(home));
        assertEquals("buyer01", text(home, R.id.tv_username));
        assertEquals("物料管理(3)", text(home, R.id.tv_matter));
        // Counts buyer 1's orders by state. Other buyers' orders all go to slot 0, which is never
        // checked. The 8 slots require every state to be below 8.
        int[] byState = new int[8];
        for (backend.Orders.Order o : server.orders.orders) {
            byState[o.buyerUserId == 1 ? o.state : 0]++;
        }
        // Each badge matches one state: unpaid 2, to ship 3, to receive 4, after-sale 6.
        assertEquals(byState[2] + "", ((TextView) on(home, 3, R.id.tv_paycount)).getText().toString());
        assertEquals(byState[3] + "", ((TextView) on(home, 3, R.id.tv_pending)).getText().toString());
        assertEquals(byState[4] + "", ((TextView) on(home, 3, R.id.tv_recieve)).getText().toString());
        assertEquals(byState[6] + "", ((TextView) on(home, 3, R.id.tv_service)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lly_member).getVisibility());
        RecyclerView goods = home.findViewById(R.id.rly_buyer);
        // Ten recommended goods show at first. Scrolling to the content's height reaches the
        // bottom and loads the remaining two.
        assertEquals(10, goods.getAdapter().getItemCount());
        ScrollView scroll = home.findViewById(R.id.nestscrollview);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> goods.getAdapter().getItemCount() == 12);
        click(row(goods, 11));
        // Tapping row 11 passes that goods' id, as a string, in the "id" extra.
        assertEquals(String.valueOf(server.shop.goods.get(11).id), nextIntent().getStringExtra("id"));

        opens(on(home, 3, R.id.iv_setting), SettingActivity.class);
        opens(on(home, 3, R.id.lly_favourites), FavoritesActivity.class);
        opens(on(home, 3, R.id.lly_matter), MatterAcitivity.class);
        opens(on(home, 3, R.id.lly_member), CompanyActivity.class);
        opens(on(home, 3, R.id.lly_feedback), AdviceActivty.class);
        // All orders opens with pageType 0. The state shortcuts send 2, 3, 4 and 6, the same
        // states as the badges; 0 would mean the extra was absent.
        assertEquals(0, opens(on(home, 3, R.id.tv_allorder), OrderListActivity.class).getIntExtra("pageType", -1));
        assertEquals(2, opens(on(home, 3, R.id.tv_nopay), OrderListActivity.class).getIntExtra("state", 0));
        assertEquals(3, opens(on(home, 3, R.id.tv_send), OrderListActivity.class).getIntExtra("state", 0));
        assertEquals(4, opens(on(home, 3, R.id.tv_receiver), OrderListActivity.class).getIntExtra("state", 0));
        assertEquals(6, opens(on(home, 3, R.id.tv_aftersele), OrderListActivity.class).getIntExtra("state", 0));
        // tv_seller switches the pager to the seller page, index 2.
        click(home, R.id.tv_seller);
        assertEquals(2, page(home));
    }

    @Test
    public void theBottomReachedAgainBeforeThePageComesAsksForOnePage() {
        recommendGoodsUpTo(25);
        HomeActivity home = personal("13800000001");
        RecyclerView goods = home.findViewById(R.id.rly_buyer);
        ScrollView scroll = home.findViewById(R.id.nestscrollview);
        // The bottom is the content height minus the visible height, the largest scroll offset.
        int bottom = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        // Hitting the bottom, stepping up one pixel and hitting it again before the page arrives
        // must still load only one more page. After a second of idling, the count stays at 20
        // rather than 25.
        scroll.scrollTo(0, bottom);
        scroll.scrollTo(0, bottom - 1);
        scroll.scrollTo(0, bottom);
        waitFor(() -> goods.getAdapter().getItemCount() >= 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(20, goods.getAdapter().getItemCount());
    }

    @Test
    public void anUncertifiedBuyerSeesNoCompanyRowsAndIsAskedToCertifyFirst() {
        HomeActivity home = personal("13800000003");
        assertEquals("newuser03", text(home, R.id.tv_username));
        // Without certification, the materials, member and seller entries are GONE.
        assertEquals(View.GONE, home.findViewById(R.id.lly_matter).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lly_member).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_seller).getVisibility());
        // The all-orders tap launches nothing. It shows a dialog asking for certification, whose
        // confirm opens the approval screen.
        click(on(home, 3, R.id.tv_allorder));
        assertEquals(null, nextIntent());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请先进行企业验证?"));
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals(ApproveActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void sellerTabShowsTheCompanyItsGradeAndItsShortcuts() {
        HomeActivity home = personal("13800000001");
        click(home, R.id.tv_seller);
        assertEquals("集众电气有限公司", text(home, R.id.tv_companyName));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ly_seller).getVisibility());
        LinearLayout grade = home.findViewById(R.id.lly_grade);
        // Only the first three children of the grade row are visible; the rest are GONE.
        for (int i = 0; i < grade.getChildCount(); i++) {
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, grade.getChildAt(i).getVisibility());
        }
        // A long-press on the grade row opens a popup whose category text is the first grade's
        // levelText on the server.
        grade.performLongClick();
        settle();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(server.personal.grades.get(0).levelText, ((TextView) popup.findViewById(R.id.tv_category)).getText().toString());

        // The seller page's shortcuts send pageType 1 for all orders, and states 3 and 6 for
        // shipping and after-sale.
        assertEquals(1, opens(on(home, 2, R.id.tv_allorder), OrderListActivity.class).getIntExtra("pageType", -1));
        assertEquals(3, opens(on(home, 2, R.id.lly_send), OrderListActivity.class).getIntExtra("state", 0));
        assertEquals(6, opens(on(home, 2, R.id.lly_aftersele), OrderListActivity.class).getIntExtra("state", 0));
        opens(on(home, 2, R.id.lly_addup), ShopManagerActivity.class);
        // The finance shortcut opens the web view with a fixed url.
        Intent finance = opens(on(home, 2, R.id.jz_jr), WebViewActivity.class);
        assertEquals("http://h5.mall.example/static/services/finance.html", finance.getStringExtra("url"));
        click(home, R.id.tv_buyer);
        assertEquals(3, page(home));
    }
}
