/*
 * A horizontal LinearLayout showing the selected item's icon, name and an arrow; a tap toggles a
 * PopupWindow whose ListView lists every item except the selected one. The adapter skips the item
 * at mSelectedIndex, so list positions are shifted, and the click listener maps them back to
 * indexes into contents. The view, adapter and click listener all share contents and
 * mSelectedIndex, and the selected index always points into the list given to setDataSource. Call
 * setDataSource before setSelection or before opening the list. Opening the list flattens the
 * view's bottom corners and rotates the arrow through its drawable level.
 */
package com.lanlato.common.widget.spinner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.lanlato.common.R;
import com.lanlato.common.utils.DensityUtils;
import com.lanlato.common.widget.dialog.utils.CornerUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * ---------------------------使用说明-------------------------------
1.SpinnerView:核心类
2.AdapterView.OnItemClickListener:下拉项点击监听器
3.AdapterView.OnItemSelectedListener:下拉选定监听器
4.setDataSource(String[] data):设置数据
5.setTintColor(int color):设置箭头颜色
6.setItemPressColor(int color):设置下拉项点击背景颜色
7.setTextSize(int size):设置字体大小，单位sp
8.setTextColor(int color):设置字体颜色
9.setBgColor(int color):设置背景色，包括下拉控件和下拉列表的背景色
10.setDividerColor(int color):设置下拉列表分割线的颜色
11.setRadius(int radius):设置下拉列表与整个控件背景圆角半径
-------------------------------------------------------------------
 */

public class SpinnerView extends LinearLayout {

    /**
     * Top of the Drawable level range, which runs 0 to 10000; animateArrow sweeps the arrow's
     * level between 0 and this value.
     */
    private static final int MAX_LEVEL = 10000;

    private int bgColor = Color.parseColor("#ffffff");                       //背景颜色
    private int cornerRadius = 3;                                           //圆角半径

    private int mSelectedIndex = 0;                                         //选中的下标
    private int dividerColor = 0xffcccccc;                                  //分割线颜色
    private float dividerHeight_DP = 0.8F;                                  //分割线高度
    private int itemPressColor = Color.parseColor("#ffcccccc");             //这是选中时的态颜色

    private int itemTextColor = Color.parseColor("#303030");                 //下拉列表数据颜色
    private float itemTextSize_SP = 15;                                       //下拉列表数据字体大小
    private int arrowTintColor = 0xffffffff;

    private Context mContext;

    private List<SpinnerItem> contents = new ArrayList<>();

    public SpinnerView(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    // ****************************************  初始化
    private void init(Context context, AttributeSet attrs) {

        // Reads the spinner styleable attributes; the array is recycled once all seven values are
        // taken.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.spinner);

        //1.背景色
        int mBgColor = typedArray.getColor(R.styleable.spinner_bgColor, -1);
        // -1 means unset here, but -1 is also the int value of opaque white (0xffffffff), so a
        // white attribute leaves the default, which is white as well.
        if (mBgColor != -1) bgColor = mBgColor;

        //2.分割线色
        int mDiverColor = typedArray.getColor(R.styleable.spinner_dividerColor, -1);
        // This and the next two attributes use hasValue, so any color, white included, replaces
        // the default.
        if (typedArray.hasValue(R.styleable.spinner_dividerColor)) dividerColor = mDiverColor;

        //3.点击态颜色
        int mPressColor = typedArray.getColor(R.styleable.spinner_itemPressColor, -1);
        if (typedArray.hasValue(R.styleable.spinner_itemPressColor)) itemPressColor = mPressColor;

        //4.文字颜色
        int mTextColor = typedArray.getColor(R.styleable.spinner_textColor, -1);
        if (typedArray.hasValue(R.styleable.spinner_textColor)) itemTextColor = mTextColor;

        //5.图标着色
        int mTintColor = typedArray.getColor(R.styleable.spinner_tintColor, -1);
        if (mTintColor != -1) arrowTintColor = mTintColor;

        //6.圆角
        int mRadius = typedArray.getInt(R.styleable.spinner_radius, -1);
        // The radius is read as a plain integer, not a dimension, and goes to CornerUtils
        // unchanged.
        if (mRadius != -1) cornerRadius = mRadius;

        //7.文字大小
        int textSize = typedArray.getInt(R.styleable.spinner_textSize, -1);
        // Size is in sp and becomes a float for setTextSize with COMPLEX_UNIT_SP.
        if (textSize != -1) itemTextSize_SP = textSize;

        typedArray.recycle();

        // Builds the icon and text children; textView must exist before setTextValue or the text
        // setters run.
        setViewLayout();

        this.setClickable(true);
        // Closed state: all four corners are rounded.
        setCornerBackground(false);

        /* 箭头图标 */
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.spinner_arrow);
        if (drawable != null) {
            this.arrowDrawable = DrawableCompat.wrap(drawable);
            // Skipped when arrowTintColor is -1, the int value of 0xffffffff, so with the default
            // color the drawable keeps its own colors.
            if (arrowTintColor != -1) DrawableCompat.setTint(this.arrowDrawable, arrowTintColor);
        }

        // A 1dp header row at the top of the list; as header it takes list position 0, which the
        // click handler subtracts.
        lineview = new View(context);
        lineview.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 1)));

        lv = new ListView(context);
        lv.addHeaderView(lineview);
        lv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        lv.setDivider(new ColorDrawable(dividerColor));
        lv.setDividerHeight(DensityUtils.dp2px(context, dividerHeight_DP));
        // The first four radii are zero and the last four carry the radius, so the list has square
        // top corners, matching the view's flat bottom edge while open.
        lv.setBackgroundDrawable(CornerUtils.cornerDrawable(bgColor,
                new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}));//设置圆角
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //进行递增
                position = position - 1;
                if (position >= mSelectedIndex && position < mAdapter.getCount()) {
                    position++;
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id);
                }
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(parent, view, position, id);
                }

                // The new index changes what the adapter hides the next time the list is drawn.
                mSelectedIndex = position;
                //更新显示的选中项
                if (position > -1 && position < (contents.size())) {
                    setTextValue(contents.get(position));
                }
                dismissDropDown();
            }
        });

        // Focusable and outside-touchable, so a touch outside or the back key closes the popup.
        mPopup = new PopupWindow(context);
        mPopup.setContentView(lv);
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        mPopup.setBackgroundDrawable(CornerUtils.cornerDrawable(bgColor, cornerRadius));
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the arrow and corners for every dismissal, including those not going
                // through dismissDropDown.
                animateArrow(false);
            }
        });

    }

    // *********************************** 布局
    private ImageView imageView;
    private TextView textView;
    /**
     * Icon first, then the text filling the rest of the width; the arrow is drawn as the text's
     * end compound drawable in setTextValue.
     */
    private void setViewLayout() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);

        imageView = new ImageView(mContext);
        this.addView(imageView);

        textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setSingleLine(true);
        textView.setTextColor(itemTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize_SP);
        this.addView(textView);
    }

    // ************************   监听部分
    /** 列表被点击事件 */
    private AdapterView.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    // ************************  popupwindow
    private PopupWindow mPopup;           //下拉列表弹窗
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The popup is sized to the width offered to this view on each measure, so it matches the
        // view when shown below it.
        int wSpec = MeasureSpec.getSize(widthMeasureSpec);
        mPopup.setWidth(wSpec);
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggles on finger lift only; the super call still runs so the clickable view handles the
        // event normally.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!mPopup.isShowing()) {
                showDropDown();
            } else {
                dismissDropDown();
            }
        }
        return super.onTouchEvent(event);
    }

    // ************************   内容部分
    public void setSelection(int position) {
        // No bounds check: an index outside contents throws IndexOutOfBoundsException. Listeners
        // are not called here.
        mSelectedIndex = position;
        SpinnerItem content = contents.get(position);
        setTextValue(content);
    }

    public int getSelectedItemPosition() {
        return mSelectedIndex;
    }

    private void setTextValue(SpinnerItem content) {

        int startPadding = 0;
        // resId 0 means no icon and gets 18dp start padding; any other id gets 16dp. The Integer
        // is unboxed for the switch.
        switch (content.getResId()) {
            case 0:
                startPadding = 18;
                break;
            default:
                startPadding = 16;
                break;
        }
        startPadding = DensityUtils.dp2px(mContext, startPadding);
        int topPadding = DensityUtils.dp2px(mContext, 5);
        int bottomPadding = DensityUtils.dp2px(mContext, 5);
        // The right side has no base padding, only its extra offset, so the arrow sits at the
        // right edge.
        setPadding(startPadding + itemExtraLeft, topPadding + itemExtraTop,
                itemExtraRight + 0, bottomPadding + itemExtraBottom);

        textView.setText(content.getName());
        // Resource id 0 clears the image; the view is hidden as well in that case.
        imageView.setImageResource(content.getResId());
        imageView.setVisibility(content.getResId() == 0 ? GONE : VISIBLE);

        // Reattaches the arrow each time so it sits at the end of the new text.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    }

    // ************************ 下拉列表
    public SpinnerView setDataSource(List<SpinnerItem> content) {
        // A new adapter per call; mAdapter is kept for the click handler's bound check.
        SpinnerAdapter adapter = mAdapter = new SpinnerAdapter();
        // The given list is stored as is, not copied.
        contents = content;
        // Each new data source starts with the first item selected.
        mSelectedIndex = 0;
        setAdapterInternal(adapter);
        return this;
    }

    public SpinnerView setDataSource(String[] data) {
        List<SpinnerItem> list = new ArrayList<>();
        for (String name : data) {
            SpinnerItem item = new SpinnerItem(name);
            list.add(item);
        }
        return setDataSource(list);
    }

    private ListView lv;                        //下拉菜单列表
    private SpinnerAdapter mAdapter;
    private Drawable arrowDrawable;

    private void setAdapterInternal(SpinnerAdapter adapter) {
        lv.setAdapter(adapter);
        // With an empty list the shown text stays as it was.
        if (contents.size() > 0) {
            SpinnerItem content = contents.get(mSelectedIndex);
            setTextValue(content);
        }
    }

    private void animateArrow(boolean shouldRotateUp) {
        int startLevel;
        int endLevel;
        if (shouldRotateUp) {
            startLevel = 0;
            endLevel = MAX_LEVEL;
        } else {
            startLevel = MAX_LEVEL;
            endLevel = 0;
        }
        // ObjectAnimator drives Drawable.setLevel through the level property; the corner change
        // below applies at once while the arrow animates.
        ObjectAnimator animator = ObjectAnimator.ofInt(arrowDrawable, "level", startLevel, endLevel);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.start();
        // 展开时去掉底部圆角
        this.setCornerBackground(shouldRotateUp);
    }

    private void dismissDropDown() {
        animateArrow(false);
        mPopup.dismiss();
    }

    private void showDropDown() {
        animateArrow(true);
        // The -1 y offset pulls the popup up one pixel to overlap the view's bottom edge.
        mPopup.showAsDropDown(SpinnerView.this, 0, -1);
    }

    // ************************  adapter
    class SpinnerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One fewer than contents because the selected item is hidden; an empty list gives -1.
            return (contents.size() - 1);
        }

        @Override
        public Object getItem(int position) {
            // Positions at or past the selected index shift by one. Example with contents A,B,C
            // and mSelectedIndex 0: position 0 gives B and position 1 gives C.
            return position >= mSelectedIndex ? contents.get(position + 1) : contents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            // A new row is built on every call; the recycled contentView is not used.
            SpinnerItem content = (SpinnerItem) getItem(position);

            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            ImageView imageView = new ImageView(mContext);
            imageView.setPadding(0, 0, DensityUtils.dp2px(mContext, 15), 0);
            linearLayout.addView(imageView);

            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setSingleLine(true);
            textView.setTextColor(itemTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize_SP);
            linearLayout.addView(textView);

            // The selector gets the press color, the full list size and the row position.
            linearLayout.setBackgroundDrawable(
                    CornerUtils.listItemSelector(0, 0, itemPressColor, contents.size(), position));

            int startPadding = 0;
            // Same padding rule as setTextValue, with 10dp top and bottom instead of 5dp.
            switch (content.getResId()) {
                case 0:
                    startPadding = 18;
                    break;
                default:
                    startPadding = 16;
                    break;
            }
            startPadding = DensityUtils.dp2px(mContext, startPadding);
            int topPadding = DensityUtils.dp2px(mContext, 10);
            int bottomPadding = DensityUtils.dp2px(mContext, 10);
            linearLayout.setPadding(startPadding + itemExtraLeft, topPadding + itemExtraTop,
                    itemExtraRight + 0, bottomPadding + itemExtraBottom);

            imageView.setImageResource(content.getResId());
            textView.setText(content.getName());
            imageView.setVisibility(content.getResId() == 0 ? GONE : VISIBLE);

            return linearLayout;
        }
    }


    /**
     * true (list open) rounds only the first four radii, the top, and leaves the bottom flat so it
     * joins the list; false rounds all four corners.
     */
    private void setCornerBackground(boolean down) {
        if (down) {
            this.setBackgroundDrawable(CornerUtils.cornerDrawable(bgColor,
                    new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}));//设置圆角
        } else {
            this.setBackgroundDrawable(CornerUtils.cornerDrawable(bgColor,
                    new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius}));//设置圆角
        }
    }

    /************************
     * ---------------------------设置各种参数-------------------------------
     */

    //设置箭头颜色
    private View lineview;
    /**
     * Also updates the drawable already attached to the text, so the change shows at once.
     */
    public SpinnerView setTintColor(int color) {
        arrowTintColor = color;
        //对箭头图标着色
        if (arrowDrawable != null) DrawableCompat.setTint(arrowDrawable, color);
        return this;
    }

    //设置item点击后背景色
    public SpinnerView setItemPressColor(int color) {
        // Read only in getView, so only rows built afterwards use the new color.
        itemPressColor = color;
        return this;
    }

    //设置字体大小
    public SpinnerView setTextSize(int size) {
        itemTextSize_SP = size;
        // Updates the closed view's text size right away; list rows read itemTextSize_SP when they
        // are built.
        textView.setTextSize(itemTextSize_SP);
        return this;
    }

    //设置字体颜色
    public SpinnerView setTextColor(int color) {
        itemTextColor = color;
        textView.setTextColor(itemTextColor);
        return this;
    }

    // 配置extra偏移
    private int itemExtraLeft;
    private int itemExtraTop;
    private int itemExtraBottom;
    private int itemExtraRight;

    /**
     * Redraws the list background and the view's closed background with the new color.
     */
    public SpinnerView setBgColor(int color) {
        bgColor = color;
        if (lv != null) lv.setBackgroundDrawable(
                CornerUtils.cornerDrawable(bgColor,
                        new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}));//设置圆角
        setCornerBackground(false);
        return this;
    }

    public SpinnerView setDividerColor(int color) {
        dividerColor = color;
        if (lv != null) {
            lv.setDivider(new ColorDrawable(dividerColor));
            // The divider height is set again after setDivider, keeping the 0.8dp height.
            lv.setDividerHeight(DensityUtils.dp2px(mContext, dividerHeight_DP));
            lv.refreshDrawableState();
        }
        return this;
    }

    /**
     * Rebuilds the list, popup and view backgrounds with the new radius; the view returns to its
     * closed, fully rounded shape.
     */
    public SpinnerView setRadius(int radius) {
        cornerRadius = radius;
        if (lv != null) lv.setBackgroundDrawable(
                CornerUtils.cornerDrawable(bgColor,
                        new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}));//设置圆角
        if (mPopup != null) mPopup.setBackgroundDrawable(CornerUtils.cornerDrawable(bgColor, cornerRadius));//设置圆角
        setCornerBackground(false);
        return this;
    }

}
