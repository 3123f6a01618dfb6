/*
 * Tests the merchant screen, which is started with a company id in the str0 extra. It checks the
 * company details, the visible grade marks, the goods list and the licence preview. It also checks
 * that the licence does nothing while the company request fails. Finally, it checks the two search
 * boxes, which keep the search within that company and show either results or the no-data view.
 */
package com.tortedex.jzdc.model.merchant;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedex.jzdc.AppTestCase;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.model.preview.PreviewActivity;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;

import org.junit.Test;

import java.util.List;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;

/** The merchant page from the goods detail's supplier, and the search within the merchant. */
public class MerchantTest extends AppTestCase {

    private MerchantActivity open(String companyId) {
        // The company id is passed as the str0 extra.
        return start(MerchantActivity.class, new Intent(app, MerchantActivity.class).putExtra("str0", companyId));
    }

    @Test
    public void theMerchantPageShowsTheCompanyItsGradeAndGoodsAndOpensThem() {
        MerchantActivity merchant = open("2");
        assertEquals("恒通五金商行", ((TextView) merchant.findViewById(R.id.tv_companyName)).getText().toString());
        assertEquals("100万元", ((TextView) merchant.findViewById(R.id.tv_regCapital)).getText().toString());
        assertEquals("2", ((TextView) merchant.findViewById(R.id.tv_productTotal)).getText().toString());
        ViewGroup grade = merchant.findViewById(R.id.lly_grade);
        int shown = 0;
        for (int i = 0; i < grade.getChildCount(); i++) {
            shown += grade.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        // Exactly two of the grade row's children are visible for company 2.
        assertEquals(2, shown);

        RecyclerView goods = merchant.findViewById(R.id.rly_merchat);
        // Rows read title, then price; a goods with no price shows the bargaining text instead.
        assertEquals(List.of("钢丝钳 8寸", "议价", "丁腈防护手套", "¥2.90"), texts(goods));
        click(goods.findViewHolderForAdapterPosition(1).itemView);
        // Row 1 is goods 4, and its detail screen receives the id as a string extra.
        assertEquals("4", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));

        click(merchant, R.id.tv_businessLicence);
        Intent licence = next(PreviewActivity.class).getIntent();
        // The licence preview receives the company's licence image url.
        assertEquals("http://api.example/img/licence-2.png", licence.getStringExtra("url"));
    }

    @Test
    public void theLicenceDoesNothingUntilTheCompanyHasCome() {
        server.route("api/Company/getCompanyAll", call -> {
            throw new StandInServer.Fail("网络异常");
        });
        click(open("2"), R.id.tv_businessLicence);
        // With the company request failing, tapping the licence starts nothing, since no licence
        // url has arrived.
        assertEquals(null, nextIntent());
    }

    @Test
    public void bothSearchBoxesSearchWithinTheMerchant() {
        MerchantActivity merchant = open("2");
        click(merchant, R.id.title_tv_input);
        // The title's search box passes the same company id on in str0.
        assertEquals("2", nextIntent().getStringExtra("str0"));
        click(merchant, R.id.tv_input);
        MerchantSerachActivity search = next(MerchantSerachActivity.class);
        EditText input = search.findViewById(R.id.et_serach);

        click(search, R.id.tv_serach);
        // An empty query is refused with a toast.
        assertEquals("搜索内容不能为空", toast());
        input.setText("电线");
        click(search, R.id.tv_serach);
        // Goods matching this text exist only at another merchant, so the no-data view shows.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rlty_nodata).getVisibility());
        input.setText("手套");
        click(search, R.id.tv_serach);
        RecyclerView rows = search.findViewById(R.id.rly_serach);
        assertEquals(List.of("丁腈防护手套", "¥2.90"), texts(rows));
        // The single matching row opens the detail screen for goods 4.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root));
        assertEquals("4", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));
    }
}
