/*
 * Checks the goods detail screen against the server's goods, cart and favourites, with goods
 * chosen by id. open starts the screen, choose taps specification values found by their text
 * through the recursive find, and text reads labels. The tests compare the code, unit, count and
 * price shown with the combination picked, and check the server's cart and favourites after taps.
 * The signed-in account decides whether adding goes ahead, asks to sign in, or asks for
 * certification.
 */
package com.tortedex.jzdc.model.shopdetail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.approve.ApproveActivity;
import com.tortedex.jzdc.model.merchant.MerchantActivity;
import com.tortedex.jzdc.widget.ShareDialog;

import org.junit.Test;

import java.util.List;

import backend.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Goods detail: pictures, price, supplier, the specification picker, counts, purchase list, favourite. */
public class ShopDetailTest extends AppTestCase {

    private ShopDetailActivity open(int goodsId) {
        // The goods id goes as a String extra under "id", not as an int extra.
        return start(ShopDetailActivity.class, new Intent(app, ShopDetailActivity.class).putExtra("id", "" + goodsId));
    }

    /** Taps the specification value with this text. */
    private void choose(ShopDetailActivity detail, String value) {
        click(find(detail.findViewById(R.id.ll_standar), value));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text: root itself if it
     * matches, else the first match in child order, else null. A value the picker doesn't show
     * gives null, which choose hands to click.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(ShopDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void aBuyerPicksASpecificationAddsItToThePurchaseListFavouritesAndOpensTheSupplier() {
        signIn("13800000001");
        ShopDetailActivity detail = open(1);
        assertEquals("铜芯电线 BV2.5", text(detail, R.id.tv_title));
        assertEquals("¥ 1.30", text(detail, R.id.tv_price));
        assertEquals("集众电气有限公司", text(detail, R.id.tv_supplier));
        assertTrue(((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.detail_vp)).getAdapter().getCount() > 0);

        click(detail, R.id.tv_standar);
        assertTrue(texts(detail.findViewById(R.id.ll_standar)).containsAll(List.of("颜色", "红色", "蓝色", "长度", "100米", "50米")));
        choose(detail, "红色");
        choose(detail, "50米");
        // 红色 with 50米 is the combination BV25-R50, which starts the count at its 20 and prices it
        // at 1.50.
        assertEquals("BV25-R50", text(detail, R.id.tv_skuCode));
        assertEquals("元/卷", text(detail, R.id.tv_unit));
        assertEquals("20", text(detail, R.id.tv_count));
        assertEquals("1.50", text(detail, R.id.tv_specPrice));
        click(detail, R.id.iv_jia);
        // One tap on plus raises 20 to 21, and the cart line below must carry this 21 and the
        // combination's spec id.
        assertEquals("21", text(detail, R.id.tv_count));

        click(detail, R.id.tv_add);
        assertEquals("已加入采购清单", toast());
        assertEquals("1", text(detail, R.id.tv_goods));
        Shop.CartLine line = server.shop.cart(1).get(0);
        assertEquals(1003, line.specId);
        assertEquals(21, line.quantity);

        click(detail, R.id.tv_collect);
        assertEquals("收藏成功", toast());
        assertEquals(List.of(1), server.shop.favorites(1));
        click(detail, R.id.iv_share);
        assertTrue(dialog() instanceof ShareDialog && dialog().isShowing());
        dialog().dismiss();
        click(detail, R.id.tv_supplier);
        assertEquals("1", next(MerchantActivity.class).getIntent().getStringExtra("str0"));
    }

    @Test
    public void onlyExistingCombinationsCanBeChosenAndTheTierPriceIsTheOneForTheCountShown() {
        ShopDetailActivity detail = open(1);
        click(detail, R.id.tv_standar);
        choose(detail, "蓝色");
        choose(detail, "50米");
        // 蓝色 with 50米 is no existing combination, so no code is shown.
        assertEquals("", text(detail, R.id.tv_skuCode));
        choose(detail, "100米");
        assertEquals("100", text(detail, R.id.tv_count));
        assertEquals("2.50", text(detail, R.id.tv_specPrice));
        choose(detail, "红色");
        // Changing the colour keeps 100米 chosen. 蓝色 with 100米 starts at 100 for 2.50, while 红色
        // with 100米 starts at 10 and shows 2.80, the price for the count now shown.
        assertEquals("10", text(detail, R.id.tv_count));
        assertEquals("2.80", text(detail, R.id.tv_specPrice));
    }

    @Test
    public void theCountStaysAtOrAboveTheMinimumAndANegotiatedPriceStaysNegotiated() {
        ShopDetailActivity detail = open(3);
        // Goods 3 has a negotiated price, so 议价 stands where a number would.
        assertEquals("¥ 议价", text(detail, R.id.tv_price));
        click(detail, R.id.iv_jia);
        assertEquals("请选择规格", toast());
        choose(detail, "8寸");
        click(detail, R.id.iv_jia);
        assertEquals("2", text(detail, R.id.tv_count));
        // The count still moves, but the price stays 议价.
        assertEquals("议价", text(detail, R.id.tv_specPrice));

        detail = open(4);
        click(detail, R.id.tv_standar);
        choose(detail, "L");
        click(detail, R.id.iv_jia);
        click(detail, R.id.iv_jian);
        click(detail, R.id.iv_jian);
        assertEquals("不能低于当前起售数量", toast());
        // Goods 4 in size L starts at its minimum of 12. Plus gives 13 and the first minus 12; the
        // second minus is refused, leaving 12.
        assertEquals("12", text(detail, R.id.tv_count));
    }

    @Test
    public void addingAsksToSignInThenForCertificationThenForASpecification() {
        ShopDetailActivity detail = open(4);
        click(detail, R.id.tv_add);
        assertEquals("您尚未登录，是否去登录？", ((TextView) dialog().findViewById(R.id.tv_second)).getText().toString());
        dialog().dismiss();

        signIn("13800000003");
        // Confirming leads to the certification screen, so the app treats this account as not
        // certified.
        click(detail, R.id.tv_add);
        click(dialog().findViewById(R.id.tv_confirm));
        next(ApproveActivity.class);

        signIn("13800000001");
        click(detail, R.id.tv_add);
        // A certified account without a chosen specification gets the warning and the picker, and
        // nothing reaches the cart.
        assertEquals("请选择规格", toast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_standar).getVisibility());
        assertTrue(server.shop.cart(1).isEmpty());
    }

    @Test
    public void aFavouriteCanBeTakenBack() {
        signIn("13800000001");
        // Goods 4 is a favourite on the server beforehand, so the tap takes it back.
        server.shop.favorites(1).add(4);
        ShopDetailActivity detail = open(4);
        click(detail, R.id.tv_collect);
        assertEquals("已取消收藏", toast());
        assertTrue(server.shop.favorites(1).isEmpty());
    }
}
