/*
 * Renders a merchant's page: company details, a grade row of badge icons, and a two-column product
 * grid, under a title bar that fades in as the page scrolls. The presenter reads the intent and
 * loads the merchant, then calls initAdapter and refreshData on this view. Clicks on products,
 * search and the licence are passed back to the presenter. The header's height, measured once
 * after the first layout, sets the fade range used in onScrollChanged.
 */
package com.tortedex.jzdc.model.merchant;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.MerChatAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.Merchant;
import com.tortedex.jzdc.utils.GlideUtils;
import com.tortedex.jzdc.widget.ObservableScrollView;

public class MerchantActivity extends BaseActivity<MerchantPresent, MerchantModel> implements MerchantContract.View, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.rly_merchat)
    RecyclerView rly_merchat;
    @BindView(R.id.tv_registerDate)
    TextView tv_registerDate;
    @BindView(R.id.tv_regCapital)
    TextView tv_regCapital;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_companyName)
    TextView tv_companyName;
    @BindView(R.id.iv_companyicon)
    ImageView iv_companyicon;
    @BindView(R.id.tv_sellCount)
    TextView tv_sellCount;
    @BindView(R.id.tv_productTotal)
    TextView tv_productTotal;
    @BindView(R.id.rly_head)
    View rly_head;
    @BindView(R.id.lly_title)
    LinearLayout lly_title;
    @BindView(R.id.lly_grade)
    LinearLayout lly_grade;
    @BindView(R.id.tv_shoptitle)
    TextView tv_shoptitle;

    private MerChatAdapter adapter;
    /**
     * Height of rly_head in pixels, set after the first layout pass and zero until then.
     */
    private int imageHeight;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_merchant;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        immersiveBar();
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rly_head.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the height is measured once, and the scroll
                // listener is attached only after that, so onScrollChanged never runs with the
                // unmeasured zero height.
                rly_head.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rly_head.getHeight();
                scrollview.setScrollViewListener(MerchantActivity.this);
            }
        });
        rly_merchat.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the presenter's product list, which the grid shows in the same
                // order because both come from the same merchant.
                mPresenter.onItemClick(position);
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Example with imageHeight 400: t 100 is in the first half, so the bar stays hidden. t 300
        // gives 300 / 400 * 255 = 191.25, alpha 191. t 400 or more falls to the last branch, fully
        // opaque, and t 0 or below hides it again. The alpha jumps from 0 to about 128 at the
        // midpoint, since t 201 gives 128.
        if (t > 0 && t <= imageHeight / 2) {
            lly_title.setVisibility(View.INVISIBLE);
            lly_title.setBackgroundColor(Color.argb(0, 36, 117, 226));
        } else if (t > 0 && t > imageHeight / 2 && t < imageHeight) {
            lly_title.setVisibility(View.VISIBLE);
            float percent = (float) t / imageHeight * 255;
            lly_title.setBackgroundColor(Color.argb((int) percent, 36, 117, 226));
        } else if (t <= 0) {
            lly_title.setVisibility(View.INVISIBLE);
            lly_title.setBackgroundColor(Color.argb(0, 36, 117, 226));
        } else {
            lly_title.setVisibility(View.VISIBLE);
            lly_title.setBackgroundColor(Color.argb(255, 36, 117, 226));
        }
    }

    @OnClick({R.id.iv_merchant, R.id.title_iv_merchant, R.id.tv_input, R.id.title_tv_input, R.id.tv_businessLicence})
    public void viewOnclick(View view) {
        // The close icon and its twin both finish, and the two search entries both open the search
        // screen.
        switch (view.getId()) {
            case R.id.iv_merchant:
            case R.id.title_iv_merchant:
                finish();
                break;
            case R.id.tv_input:
            case R.id.title_tv_input:
                mPresenter.handlerSerach();
                break;
            case R.id.tv_businessLicence:
                mPresenter.handlerBusinessClick();
                break;
            default:

        }
    }

    @Override
    public void refreshData(Merchant merchant) {
        Merchant.CompanyBean company = merchant.getCompany();
        tv_registerDate.setText(company.getRegisterDate());
        tv_regCapital.setText(company.getRegCapital() + "万元");
        tv_description.setText(company.getDescription());
        tv_address.setText(company.getAddress());
        tv_companyName.setText(company.getCompanyName());
        tv_sellCount.setText(company.getSellCount() + "");
        tv_productTotal.setText(company.getProductTotal() + "");
        GlideUtils.loadImgByDefault(this, company.getCompanyLogo(), iv_companyicon, R.mipmap.default_seller);
        int resId = 0;
        // Categories 1, 2 and 3 each pick a badge icon. Any other value leaves resId at 0 and
        // returns, so the grade row is left as it was.
        switch (company.getCategory()) {
            case 1:
                resId = R.mipmap.yin;
                break;
            case 2:
                resId = R.mipmap.jin;
                break;
            case 3:
                resId = R.mipmap.bo;
                break;
            default:
        }
        if (resId == 0) return;
        // Shows the first getNumber() children of lly_grade with the badge. The row must contain
        // at least that many children, each an ImageView.
        for (int x = 0; x < company.getNumber(); x++) {
            ImageView imageView = (ImageView) lly_grade.getChildAt(x);
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initAdapter(Merchant merchant) {
        tv_shoptitle.setVisibility(merchant.getProduct().size() == 0 ? View.GONE : View.VISIBLE);
        if (adapter == null) {
            // Two columns with vertical scrolling turned off, so the grid does not scroll by
            // itself and the surrounding scroll view moves it with the rest of the page.
            GridLayoutManager manager = new GridLayoutManager(this, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rly_merchat.setLayoutManager(manager);
            adapter = new MerChatAdapter(merchant.getProduct());
            rly_merchat.setAdapter(adapter);
        } else adapter.setNewData(merchant.getProduct());
    }

    @Override
    public boolean getFullFlag() {
        return false;
    }

}
