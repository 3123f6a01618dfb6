/*
 * Drives the company certification screen. handlerIntent reads the requested type and loads the
 * last audit; the result replaces a -1 type, rebuilds the picture rows, and decides from the
 * status whether the form is locked. Each picked picture is uploaded at once, and its row keeps
 * the local path for display and the returned name for submission. handlerCommit checks the text
 * fields and needed pictures, sends the audit with those names, then reloads it. cancelApprove
 * withdraws a waiting audit and closes the screen.
 */
package com.tortedex.jzdc.model.attest;

import android.content.Intent;
import android.view.View;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.bean.AttestDetail;
import com.tortedex.jzdc.bean.Authenticate;
import com.tortedex.jzdc.bean.PicFile;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.bean.UploadBean;
import com.tortedex.jzdc.model.camera.CameraActivity;
import com.tortedex.jzdc.model.preview.PreviewActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads the company's last audit, lets the user fill the form and its pictures, and submits or
 * cancels it. Pictures are uploaded one by one as they are picked; the audit carries the names
 * the upload gave them.
 */
public class AttestPresenter extends AttestContract.Presenter {

    /**
     * Title of the template row. onItemClick compares titles with it to show the bundled sample
     * instead of picking a photo.
     */
    private static final String TEMPLATE = "委托书模板";

    /**
     * 0 legal representative, 1 principal (adds the authorization letter), -1 already certified:
     * the type of the loaded audit is kept.
     */
    private int type;
    private AttestDetail detail;
    /**
     * Picture rows, headers included, in display order; positions from the view index into it
     * directly.
     */
    private List<RecyclerEntity> mData;
    /**
     * The row whose picture is being picked.
     */
    private int clickPosition;
    /**
     * An audit is waiting for review: the form is locked and commit only goes back.
     */
    private boolean isWaiting;

    @Override
    protected void onStart() {
        // Starts empty so the list exists before the first load replaces it in initPicList.
        mData = new ArrayList<>();
    }

    @Override
    public void handlerIntent(Intent intent) {
        // Defaults to 0 when the extra is missing.
        type = intent.getIntExtra("type", 0);
        getCertification();
    }

    private void getCertification() {
        HttpManager.getApiService().getCertification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<AttestDetail>())
                .subscribe(new BaseSubscriber<AttestDetail>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(AttestDetail data) {
                        detail = data;
                        // A -1 from the intent is replaced by the loaded type before initPicList,
                        // so the sections follow the final type.
                        if (type == -1) type = data.getType();
                        initPicList();
                        // Set after the rows are built; status 1 locks the form and shows the
                        // cancel button. Statuses other than 1, 2 and 3 fall through the switch,
                        // so the form is not filled in for them.
                        isWaiting = data.getStatus() == 1;
                        mView.setCancelBtnVisiable(isWaiting);
                        switch (data.getStatus()) {
                            case 1:
                                mView.loadDetailData(data);
                                mView.handlerSuccess("您的认证信息已提交，请等待审核");
                                break;
                            case 2:
                                mView.loadDetailData(data);
                                mView.handlerComplete();
                                break;
                            case 3:
                                mView.loadDetailData(data);
                                mView.handlerRefuse(data);
                                break;
                        }
                    }
                });
    }

    /**
     * Picture rows in sections, holding what the loaded audit already has.
     */
    private void initPicList() {
        mData = new ArrayList<>();
        mData.add(new RecyclerEntity(true, "企业资质"));
        mData.add(pic("营业执照", detail.getBusinessLicence()));
        // Type 1 changes this section title and adds the authorization rows: type 0 gives five
        // rows, type 1 gives eight.
        mData.add(new RecyclerEntity(true, type == 1 ? "负责人身份证" : "法人身份证"));
        mData.add(pic("身份证正面", detail.getIdCardFront()));
        mData.add(pic("身份证反面", detail.getIdCardBack()));
        if (type == 1) {
            mData.add(new RecyclerEntity(true, "授权委托书"));
            mData.add(new RecyclerEntity(new PicFile(TEMPLATE, false)));
            mData.add(pic("授权委托书", detail.getAuthorization()));
        }
        mView.initAdapter(mData);
    }

    private RecyclerEntity pic(String name, String serviceName) {
        return new RecyclerEntity(new PicFile(name, true, serviceName, serviceName));
    }

    /**
     * The uploaded name of the picture row with this title, or null.
     */
    private String serviceName(String name) {
        for (RecyclerEntity entity : mData) {
            // Headers are skipped before the cast. Picture-row titles are distinct, so the first
            // match is the row.
            if (!entity.isHeader && ((PicFile) entity.t).getFileName().equals(name)) {
                return ((PicFile) entity.t).getServiceName();
            }
        }
        // Returns null for a title with no row, e.g. the authorization for type 0.
        return null;
    }

    @Override
    public void onItemClick(View v, int position) {
        PicFile picFile = (PicFile) mData.get(position).t;
        // The clear button is checked first so it wins over a preview of the same row. Clearing
        // and picking are both refused while the audit waits for review.
        if (v.getId() == R.id.iv_clear) {
            if (isWaiting) return;
            picFile.setUrl(null);
            // Dropping the uploaded name makes handlerCommit ask for this picture again if the row
            // is needed.
            picFile.setServiceName(null);
            mView.notifyItem(position);
        } else if (picFile.getFileName().equals(TEMPLATE)) {
            PreviewActivity.goInto(mView.getMyActivity(), TEMPLATE, null, R.mipmap.wtmuban);
        } else if (!StringUtils.isBlank(picFile.getUrl())) {
            PreviewActivity.goInto(mView.getMyActivity(), picFile.getFileName(), picFile.getUrl(), -1);
        } else if (!isWaiting) {
            // Remembered so the upload result lands on this row; position 3 gives the file name
            // attest3.jpg.
            clickPosition = position;
            CameraActivity.goInto(mView.getMyActivity(), "attest" + position + ".jpg");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, so a cancelled camera leaves the row unchanged.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            upload(data.getStringExtra("filepath"));
        }
    }

    private void upload(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The picture goes in the form part named image under its own file name, beside a text
        // part giving the upload category.
        MultipartBody.Part imgFile = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        RequestBody cat = RequestBody.create(MediaType.parse("text/plain"), "company_audit");
        HttpManager.getApiService().uploadFile(cat, imgFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<UploadBean>())
                .subscribe(new BaseSubscriber<UploadBean>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(UploadBean bean) {
                        // Shown from the local file; the audit is sent the uploaded name.
                        PicFile picFile = (PicFile) mData.get(clickPosition).t;
                        picFile.setUrl(path);
                        picFile.setServiceName(bean.getFilename());
                        mView.notifyItem(clickPosition);
                    }
                });
    }

    @Override
    public void handlerListDialogClick(View v) {
        // The tapped view's Integer tag selects the value from Constant.getProperty() that is
        // shown in the property field.
        mView.setProperty(Constant.getProperty().get((Integer) v.getTag()));
    }

    @Override
    public void handlerCommit() {
        if (isWaiting) {
            mView.getMyActivity().finish();
            return;
        }
        // All six text fields must be non-blank; otherwise one toast is shown and nothing is sent.
        if (StringUtils.isBlank(mView.getCompangName()) || StringUtils.isBlank(mView.getRepresentative())
                || StringUtils.isBlank(mView.getProperty()) || StringUtils.isBlank(mView.getCapital())
                || StringUtils.isBlank(mView.getAddress()) || StringUtils.isBlank(mView.getRegisterDate())) {
            TToast.showLong(mView.getMyActivity(), "请把信息填写完整");
            return;
        }
        for (RecyclerEntity entity : mData) {
            PicFile picFile = (PicFile) entity.t;
            // Only non-header rows marked as needed are checked, and the first one without an
            // uploaded name is named in the toast.
            if (!entity.isHeader && picFile.isNeed() && StringUtils.isBlank(picFile.getServiceName())) {
                TToast.showLong(mView.getMyActivity(), "请上传" + picFile.getFileName());
                return;
            }
        }
        Authenticate body = new Authenticate();
        body.setCompanyName(mView.getCompangName());
        body.setRepresentative(mView.getRepresentative());
        body.setProperty(mView.getProperty());
        body.setCapital(mView.getCapital());
        body.setAddress(mView.getAddress());
        body.setRegisterDate(mView.getRegisterDate());
        // type is the intent's value or, if that was -1, the loaded one.
        body.setType(type);
        body.setBusinessLicence(serviceName("营业执照"));
        body.setIdCardFront(serviceName("身份证正面"));
        body.setIdCardBack(serviceName("身份证反面"));
        // For type 0 no row has this title, so the authorization is sent as null.
        body.setAuthorization(serviceName("授权委托书"));
        HttpManager.getApiService().certification(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // Reloads the audit, which is now waiting for review.
                        mView.scollerToTop();
                        // Reloading rebuilds the rows and takes isWaiting from whatever status the
                        // server now reports.
                        getCertification();
                    }
                });
    }

    @Override
    public void cancelApprove() {
        // detail is set by the load, and the cancel button is shown only while that load reported
        // status 1.
        HttpManager.getApiService().cancelApprove(detail.getAuditId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // Closes the screen after the withdrawal; the next open loads the audit
                        // afresh.
                        mView.getMyActivity().finish();
                    }
                });
    }
}
