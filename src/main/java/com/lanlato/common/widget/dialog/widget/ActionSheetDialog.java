/*
 * Bottom-anchored action sheet built in code: a title, a list of option strings and a cancel row,
 * each on a white rounded background. onCreateView builds the views once when the dialog is
 * created; setUiBeforShow, which the base class calls when the window attaches, copies the title
 * fields into those views and sets the backgrounds. The fluent setters therefore take effect when
 * called before the window attaches. List taps go to the OnOperItemClickL, and the cancel row only
 * dismisses.
 */
package com.lanlato.common.widget.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlato.common.widget.dialog.listener.OnOperItemClickL;
import com.lanlato.common.widget.dialog.utils.CornerUtils;
import com.lanlato.common.widget.dialog.widget.base.BaseDialog;

/**
 * 底部弹出的操作列表：标题、选项、取消按钮
 */
public class ActionSheetDialog extends BaseDialog {
    /**
     * Option texts shown in order; the position handed to the click listener indexes into this
     * array.
     */
    private final String[] items;
    private TextView tv_title;
    private ListView lv;
    private TextView tv_cancel;
    /**
     * Decides both whether the title shows and which corners of the list are rounded.
     */
    private boolean isTitleShow = true;
    private String title = "提示";
    private int titleTextColor = Color.parseColor("#8F8F8F");
    /**
     * Sizes are in sp and applied with COMPLEX_UNIT_SP.
     */
    private float titleTextSize_SP = 17.5f;
    private float itemTextSize_SP = 17.5f;
    private OnOperItemClickL onOperItemClickL;

    /**
     * @param animateView 未使用（保持与调用处一致）
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    @Override
    public View onCreateView() {
        // Anchors the window to the bottom edge and stretches it to full width, with its height
        // fitting the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));

        tv_title = new TextView(context);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
        root.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lv = new ListView(context);
        // Each row reuses the platform simple_list_item_1 TextView and is restyled on every
        // getView, so itemTextSize_SP is read when a row is bound, not fixed at creation.
        lv.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#303030"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize_SP);
                return tv;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener a tap is ignored; the sheet stays open either way, since
                // nothing here dismisses it on an item tap.
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(lv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_cancel = new TextView(context);
        tv_cancel.setText("取消");
        tv_cancel.setGravity(Gravity.CENTER);
        tv_cancel.setTextColor(Color.parseColor("#44A2FF"));
        tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        tv_cancel.setPadding(0, dp2px(12), 0, dp2px(12));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without telling any listener.
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp2px(8);
        root.addView(tv_cancel, cancelParams);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        // One 5 dp radius shapes all three backgrounds so their corners line up.
        float radius = dp2px(5);
        tv_title.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        tv_title.setText(title);
        tv_title.setTextColor(titleTextColor);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize_SP);
        // The title rounds only its top corners so it joins the list below it into one card.
        tv_title.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}));
        // With the title shown the list rounds only its bottom corners to close that card; without
        // the title the list stands alone with all four corners rounded.
        lv.setBackgroundDrawable(isTitleShow ? CornerUtils.cornerDrawable(Color.WHITE, new float[]{0, 0, 0, 0, radius, radius, radius, radius})
                : CornerUtils.cornerDrawable(Color.WHITE, radius));
        tv_cancel.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, radius));
    }

    /**
     * Each setter stores a field and returns this for chaining; the views pick the values up in
     * setUiBeforShow.
     */
    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        this.isTitleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog titleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSize_SP) {
        this.titleTextSize_SP = titleTextSize_SP;
        return this;
    }

    public ActionSheetDialog itemTextSize(float itemTextSize_SP) {
        this.itemTextSize_SP = itemTextSize_SP;
        return this;
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }
}
