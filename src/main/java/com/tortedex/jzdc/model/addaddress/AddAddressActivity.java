/*
 * Screen where the user enters a receiving address: receiver name, phone, detailed address, a
 * region picked on three linked wheels, and one tag from a flow of tags that can be added or
 * deleted. It is the passive side of a presenter–view pair. initData hands the launching intent
 * and then a tag request to the presenter, and clicks and wheel changes are forwarded to it. The
 * presenter pushes results back through the View setters and reads the inputs through the getters.
 * The tag adapter, the edit-mode flag, the area dialog and the three wheels are held here between
 * those calls.
 */
package com.tortedex.jzdc.model.addaddress;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.AddressTag;
import com.tortedex.jzdc.bean.ReceiveAddress;
import com.lanlato.common.widget.wheel.ArrayWheelAdapter;
import com.lanlato.common.widget.wheel.CountryAdapter;
import com.lanlato.common.widget.wheel.OnWheelChangedListener;
import com.lanlato.common.widget.wheel.area.Area;
import com.lanlato.common.widget.wheel.area.MyAreaDilalog;
import com.lanlato.common.widget.wheel.area.WheelView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 *  新建收货地址页面
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter,AddAddressModel> implements AddAddressContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ly_addtag)
    LinearLayout ly_addtag;
    @BindView(R.id.tv_addtag)
    TextView tv_addtag;
    @BindView(R.id.et_tab)
    EditText et_tab ;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_receivername)
    EditText et_receivername;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address ;
    @BindView(R.id.tv_modify)
    TextView tv_modify ;
    /**
     * Position of the single selected tag, or -1 while none is chosen (a new address starts with
     * none, an edited one with its own tag). The presenter reads it through getSelectedTagIndex.
     */
    private int selecterTag = -1;
    /**
     * Assigned only in initWheelView, which showWheelView calls. Until then all three are null,
     * which is why getAreaCurrentIndex checks area for null.
     */
    private WheelView province, city , area ;
    /**
     * Kept so a later tap on the area row can reopen the same dialog, with its wheel positions,
     * instead of asking the presenter for the areas again.
     */
    private MyAreaDilalog areaDilalog ;

    private TagAdapter<AddressTag> tagAdapter ;
    /**
     * True while tags are in edit mode: tag views show their delete icon, and a tag tap also asks
     * the presenter to delete that tag.
     */
    private boolean isTagModify ;



    @Override
    protected void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_addaddress ;
    }

    @Override
    protected void initView() {
        tv_title.setText("新建收货地址");
    }

    @Override
    protected void initData() {
        mPresenter.handelerIntent(getIntent());
        mPresenter.getAddressTag();
    }

    @Override
    protected void initListener() {
        // The flow layout reports the whole set of selected positions. The first element the
        // iterator gives becomes the selected tag, and an empty set clears it to -1.
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("onSelected","-------------->>");
                Iterator<Integer> it = selectPosSet.iterator();
                if (it.hasNext()){
                    selecterTag = it.next() ;
                }else{
                    selecterTag = -1 ;
                }
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Outside edit mode a tap only changes the selection through the select listener
                // above. In edit mode the presenter is also told to delete the tag at that
                // position.
                if (isTagModify){
                    mPresenter.handlerTagDelete(position);
                }
                return true;
            }
        });
    }


    @Override
    public String getInputTabText() {
        return et_tab.getText().toString().trim();
    }

    @Override
    public void setSelectedTag(int position,AddressTag tag) {
        // Only the position is used; the tag argument is ignored. Preselecting tells no select
        // listener, so the position is kept here.
        selecterTag = position;
        flowlayout.getAdapter().setSelectedList(position);
    }


    @Override
    public void setTagModifyText(List tags) {
        // An empty list shows the edit label and forces edit mode off, so tags added later are
        // built without delete icons. A non-empty list shows the done label but leaves the flag as
        // it is.
        tv_modify.setText(tags.size()==0?"编辑":"完成");
        if (tags.size()==0){
            isTagModify=false;
        }
    }

    @Override
    public void setAddTabVisiable(boolean visiable) {
        // true shows the add button and hides the input row; false does the reverse. The row
        // becomes INVISIBLE rather than GONE, so it keeps its space in the layout, while the
        // button is removed from it.
        tv_addtag.setVisibility(visiable?View.VISIBLE:View.GONE);
        ly_addtag.setVisibility(visiable?View.INVISIBLE:View.VISIBLE);
    }

    @OnClick({R.id.iv_title_back,R.id.tv_addtag,R.id.tv_confirmtab,R.id.tv_save,R.id.iv_area,R.id.tv_area,R.id.tv_modify})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_addtag:
                // Swaps the add button for an empty tag input row.
                setAddTabVisiable(false);
                et_tab.setText("");
                break ;
            case R.id.tv_confirmtab://确认添加标签
                mPresenter.handlerAddTag();
                break ;
            case R.id.tv_modify:
                // Toggles edit mode. notifyDataChanged makes the adapter rebuild every tag view,
                // so getView can show or hide each delete icon for the new mode.
                isTagModify=!isTagModify;
                tv_modify.setText(isTagModify?"完成":"编辑");
                tagAdapter.notifyDataChanged();
                break;
            case R.id.tv_save:
                mPresenter.handlerSave();
                break ;
            case R.id.iv_area:
            case R.id.tv_area:
                // A dialog that exists and is hidden is reopened as it was. Otherwise the
                // presenter is asked for the areas again; for example, the first tap finds
                // areaDilalog null and calls getArea, as does a tap while the dialog is already
                // showing.
                if (areaDilalog!=null&&!areaDilalog.isShowing()){
                    areaDilalog.show();
                }else{
                    mPresenter.getArea();
                }
                break ;

        }
    }


    @Override
    public void initTagFlow(List<AddressTag> tags) {
        flowlayout.setVisibility(tags.size()==0?View.GONE:View.VISIBLE);
        tv_modify.setVisibility(tags.size()==0?View.GONE:View.VISIBLE);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each call replaces the adapter with one over the given list, with no tag selected.
        selecterTag = -1;
        // Each tag view is inflated from the item layout. The delete icon is visible only in edit
        // mode, which is why toggling the mode calls notifyDataChanged.
        tagAdapter = new TagAdapter<AddressTag>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, AddressTag s) {
                View layout = mInflater.inflate(R.layout.item_flowlayout,flowlayout,false);
                TextView tv = layout.findViewById(R.id.flower_tv);
                ImageView iv = layout.findViewById(R.id.iv_delete);
                iv.setVisibility(isTagModify?View.VISIBLE:View.GONE);
                tv.setText(s.getTag());
                return  layout ;
            }
        };
        flowlayout.setAdapter(tagAdapter);
    }

    @Override
    public void showWheelView(List<Area> provinceAreas) {
        View wheelview = initWheelView(provinceAreas);
        // Replaces any earlier dialog with one built around a fresh picker. Its right button calls
        // cityDialogConfirm, and the presenter can then read the choice through the three index
        // getters.
        areaDilalog =  new MyAreaDilalog(this)
                .bulider()
                .setWheelView(wheelview)
                .setRightButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.cityDialogConfirm();
                    }
                })
                .show();
    }

    /**
     * Inflates the three-wheel picker, fills only the province wheel and wires the change
     * listeners. The city and area wheels get their adapters later, through updateCities and
     * updateArea. Each wheel shows three rows.
     */
    private View initWheelView(List<Area> provinceAreas) {
        //城市选择器
        View viewPicker = LayoutInflater.from(this).inflate(
                R.layout.wheelcity_cities_layout, null);
        province = viewPicker
                .findViewById(R.id.wheelcity_country);
        province.setVisibleItems(3);
        province.setViewAdapter(new CountryAdapter(this, provinceAreas));

        city = viewPicker.findViewById(R.id.wheelcity_city);
        city.setVisibleItems(3);

        area = viewPicker.findViewById(R.id.wheelcity_ccity);
        area.setVisibleItems(3);

        // The listener interface has two onChanged overloads, one for each WheelView class. Only
        // the one taking the area-package WheelView forwards the current province index to the
        // presenter; the other is left empty.
        province.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mPresenter.provinceChange(province.getCurrentItem());
            }

            @Override
            public void onChanged(com.lanlato.common.widget.wheel.WheelView wheel, int oldValue, int newValue) {

            }
        });


        city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mPresenter.cityChange(city.getCurrentItem());
            }

            @Override
            public void onChanged(com.lanlato.common.widget.wheel.WheelView wheel, int oldValue, int newValue) {

            }
        });

        // Area changes are read only on request through getAreaCurrentIndex, so both overloads are
        // empty.
        area.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(com.lanlato.common.widget.wheel.WheelView wheel, int oldValue, int newValue) {

            }

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });

        return viewPicker;
    }

    @Override
    public void updateArea(List<Area> areas) {
        // Each call builds a new adapter. The wheel is reset to its first item, so an old index
        // cannot point past the end of a shorter list; for example, index 5 against a new list of
        // 3 areas.
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(this, areas);
        adapter.setTextSize(13);
        area.setViewAdapter(adapter);
        area.setCurrentItem(0);

    }

    @Override
    public int getProvinceCurrentIndex() {
        return province.getCurrentItem();
    }

    @Override
    public int getCityCurrentIndex() {
        return city.getCurrentItem();
    }

    @Override
    public int getAreaCurrentIndex() {
        // Returns -1 before the picker exists. The province and city getters have no such check
        // and need the picker built first.
        return area==null?-1:area.getCurrentItem();
    }

    @Override
    public void setAreaText(String str) {
        tv_area.setText(str);
    }

    @Override
    public String getAreaText() {
        return tv_area.getText().toString();
    }

    @Override
    public String getReceiverName() {
        return et_receivername.getText().toString().trim();
    }

    @Override
    public String getDetailedAddress() {
        // Not trimmed, unlike the name and phone getters.
        return et_detail_address.getText().toString();
    }

    @Override
    public int getSelectedTagIndex() {
        return selecterTag;
    }

    @Override
    public String getPhone() {
        return et_phone.getText().toString().trim();
    }

    @Override
    public void setReceiverName(String name) {
        et_receivername.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        et_phone.setText(phone);
    }

    @Override
    public void setDetailAddress(String detailAddress) {
        et_detail_address.setText(detailAddress);
    }

    @Override
    public void updateCities(List<Area> cities) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(AddAddressActivity.this, cities);
        adapter.setTextSize(13);
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    public static void goInto(Activity context){
        // Both entry points start the screen for a result with request code 3000, so the caller's
        // onActivityResult can match the reply.
        context.startActivityForResult(new Intent(context,AddAddressActivity.class),3000);
    }
    public static void goInto(Activity context, ReceiveAddress address,boolean canDefaut){
        Intent intent = new Intent(context,AddAddressActivity.class);
        intent.putExtra("receiveAddress",address);
        // The flag stored under "isModify" is the canDefaut argument. The first overload sends
        // neither extra.
        intent.putExtra("isModify",canDefaut);
        context.startActivityForResult(intent,3000);
    }

}
