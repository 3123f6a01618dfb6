/*
 * Lets the user change a staff member's department and remark. initData reads the member passed in
 * the launching intent and fills the name, phone and remark views. It then fetches the department
 * list off the main thread and, back on the main thread, fills the spinner with the member's
 * current department preselected. Spinner clicks update selectedIndex, and typing in the remark
 * updates a character counter. Confirm posts the staff id, chosen department id and remark, and
 * closes the screen once the request succeeds.
 */
package com.tortedex.jzdc.model.modifymember;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.Department;
import com.tortedex.jzdc.bean.Memeber;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

public class ModifyMemberActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.spinner)
    NiceSpinner spinner;


    /**
     * The member's own department id from the intent; handlerConfirm falls back to it while no
     * department list has loaded.
     */
    private String organizationId;
    /**
     * Stays null until the department request returns. The spinner, its click listener and
     * handlerConfirm all index into it by the same position.
     */
    List<Department> mList;
    /**
     * Index into mList of the chosen department. It starts at 0, so if no department id matches
     * the member's, the first department stays selected.
     */
    private int selectedIndex;

    private Memeber.StaffList staffList;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_modifymember;
    }

    @Override
    protected void initView() {
        tv_title.setText("编辑成员信息");

    }

    @Override
    protected void initData() {
         // The extra "object" must hold a Memeber.StaffList; every later step reads this
         // staffList.
         staffList = (Memeber.StaffList) getIntent().getSerializableExtra("object");
         organizationId = staffList.getOrganizationId();
        et_name.setText(staffList.getStaffName());
        et_phone.setText(staffList.getPhone());
        et_remark.setText(staffList.getRemarks());
        if(!StringUtils.isBlank(staffList.getRemarks())){
            // Puts the cursor after the existing remark, e.g. at position 3 for "abc". It is
            // skipped for a blank remark.
            et_remark.setSelection(staffList.getRemarks().length());
        }

        // The request runs on an io thread, ResponseFunc turns the response into the data, and the
        // result arrives on the main thread where views may be touched.
        HttpManager.getApiService().getOrganization()
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<Department>>(this) {
                    @Override
                    public void handlerNext(List<Department> data) {
                        mList = data;
                        Log.e("长度",""+data.size());
                        if(data!=null && data.size()!=0){
                            initSpinner();
                        }

                    }

                });

    }

    /**
     * Builds the names in mList order, so spinner position i is mList index i. If several
     * departments share the member's id, the last one wins.
     */
    private void initSpinner() {
        List<String> list = new LinkedList<>();
        for(int i=0;i<mList.size();i++){
            list.add(mList.get(i).getOrganizationName());
            if(mList.get(i).getOrganizationId().equals(organizationId))selectedIndex = i;
        }

        spinner.attachDataSource(list);
        spinner.setGravity(Gravity.RIGHT);
        // Runs after attachDataSource so the index refers to the list just attached.
        spinner.setSelectedIndex(selectedIndex);
    }

    @Override
    protected void initListener() {
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Counts the trimmed text, so "  ab " shows "2/100" and whitespace alone shows
                // "0/100".
                String input = et_remark.getText().toString().trim();
                if(StringUtils.isBlank(input)){
                    tv_count.setText("0/100");
                }else {
                    tv_count.setText(input.length()+"/100");

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        spinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("选中的部门",mList.get(i).getOrganizationName());
                // Uses the click position directly as the mList index, which holds because
                // initSpinner adds names in mList order.
                selectedIndex = i;
            }
        });
    }



    @OnClick({R.id.iv_title_back,R.id.tv_confirm})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_confirm:
                handlerConfirm();
                break;
        }
    }

    private void handlerConfirm() {
        // The remark is sent untrimmed, so its length can differ from what the counter shows.
        String remark = ""+et_remark.getText().toString();
        // This local organizationId shadows the field. It is the department chosen in the spinner,
        // or the member's own while no department list has loaded.
        String organizationId = mList == null || mList.isEmpty() ? this.organizationId : mList.get(selectedIndex).getOrganizationId();

        // Only the staff id, department and remark are sent; the name and phone views are not read
        // here.
        Map<String,String> params = new HashMap<>();
        params.put("staffId",staffList.getStaffId());
        params.put("organizationId",organizationId);
        params.put("remarks",remark);

        // observeOn comes before map, so ResponseFunc runs on the main thread here. finish runs
        // only from handlerNext.
        HttpManager.getApiService().staffEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(this) {
                    @Override
                    public void handlerNext(Object o) {
                        finish();
                    }
                });

    }

}
