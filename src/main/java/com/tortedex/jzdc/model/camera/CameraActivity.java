/*
 * Runs the screen that lets a caller get one image, either taken with the camera or picked from
 * the gallery, and hands its file path back. Once the presenter has read the launch intent, a
 * two-item action sheet opens and the chosen position goes to the presenter. A camera choice first
 * asks for storage and camera permissions, and only the grant callback opens the camera. A gallery
 * choice opens the system picker. onActivityResult routes each returned result to the presenter by
 * request code, and the presenter ends the flow through setResultData, which returns the path
 * under "filepath" with result code RESULT_CODE. The static goInto helpers start this screen with
 * REQUEST_CODE and the extras the presenter expects.
 */
package com.tortedex.jzdc.model.camera;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;
import com.lypeer.fcpermission.FcPermissions;
import com.lanlato.common.widget.dialog.listener.OnOperItemClickL;
import com.lanlato.common.widget.dialog.widget.ActionSheetDialog;

import java.util.List;

/** 
 * 授权拍摄界面
 */

public class CameraActivity extends BaseActivity<CameraPresenter, CameraModel> implements CameraContract.View {

    /**
     * Request code of the capture intent the presenter starts; onActivityResult sends it to
     * handlerTakePic.
     */
    public static final int CASE_CAMERA = 100;
    public static final int SELECT_PICTURE = 200;
    /**
     * REQUEST_CODE is the code goInto uses to start this screen; RESULT_CODE comes back instead of
     * RESULT_OK, so callers must compare against 400 to find the "filepath" extra.
     */
    public static final int REQUEST_CODE = 300;
    public static final int RESULT_CODE = 400;
    private ActionSheetDialog dialog;
    /**
     * Set once an item is tapped, so the dismiss listener can tell a choice from a cancel.
     */
    private boolean isChoose;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return  R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        // Window.setStatusBarColor exists only from Lollipop on, so older devices keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.main_blue));
        }
    }

    @Override
    protected void initData() {
        // The intent must be handled before the sheet appears, because it fixes the target file
        // that both the camera and gallery paths write to.
        mPresenter.handlerIntent(getIntent());
        showActionSheetDialog();
    }

    @Override
    protected void initListener() {

    }


    public void showActionSheetDialog() {
        final String[] stringItems = {"相机拍摄", "从相册导入"};
        dialog = new ActionSheetDialog(getMyActivity(), stringItems, null);
        dialog.isTitleShow(true).show();
        dialog.title("请选择一种类型");
        dialog.titleTextColor(Color.parseColor("#8e8e94"));
        dialog.titleTextSize_SP(13f);
        dialog.itemTextSize(18f);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onOperItemClick(position);
                // Set before dismiss, because the dismiss listener runs on every dismissal and
                // would otherwise close the activity.
                isChoose = true;
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Back or an outside tap dismisses the sheet without a choice, and the screen has
                // nothing else to show, so it closes.
                if (!isChoose) {
                    finish();
                }
            }
        });
    }


    @Override
    public void checkCameraPermission() {

        // Request code 1 is the one onPermissionsGranted checks.
        FcPermissions.requestPermissions(this,
                "系统需要拍摄权限，是否开启。", 1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 1) {
            // The camera opens only when this callback lists all three permissions; with fewer,
            // nothing is launched here.
            if (perms.size() == 3) {
                mPresenter.openCamera();
            }
        }
    }

    @Override
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from the camera, the gallery or the clip screen closes the activity without a
        // path.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        switch (requestCode) {
            case CASE_CAMERA: //拍照
                mPresenter.handlerTakePic(data);
                break;
            case SELECT_PICTURE: //选择相册
                mPresenter.handlerChoosePic(data);
                break;
            // Return from the clipping screen; handlerClip then reports the path of the target
            // file.
            case 1110: //切图返回
                Log.i("CameraActivity", "从自定义切图返回..........");
                if (resultCode == Activity.RESULT_OK)
                    mPresenter.handlerClip();
                break;
        }
    }


    @Override
    public void setResultData(String path) {
        // Reuses the launching intent, so "filename" and "isClip" go back along with "filepath".
        Intent intent = getIntent();
        intent.putExtra("filepath", path);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing sheet so its window doesn't outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * @param activity
     * @param filename 需要保存的名称
     */
    public static void goInto(Activity activity, String filename) {
        // The caller gets the path in onActivityResult; with no "isClip" extra, the presenter
        // reads false and skips clipping.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("filename", filename);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * @param activity
     * @param filename 需要保存的名称
     */
    public static void goInto(Activity activity, String filename, boolean isClip) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("filename", filename);
        intent.putExtra("isClip", isClip);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * @param fragment
     * @param filename 需要保存的名称
     */
    public static void goInto(Fragment fragment, String filename) {
        // Fragment.startActivityForResult sends the result to this fragment's onActivityResult,
        // not only the host activity's.
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        intent.putExtra("filename", filename);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

}
