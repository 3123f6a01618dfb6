/*
 * Turns the user's choice into one image written to the target file pic, then either clips it or
 * returns its path through the view. handlerIntent must run first. It reads "filename" and
 * "isClip", creates the picture directory and sets pic, which the camera, gallery and clip paths
 * all use. The camera writes straight into pic. A gallery image is looked up by its media-store
 * path and read, and its bytes are compressed with pic as the target. Both paths end in the same
 * PictureUtils.compressByThread callback, which starts the clip screen when isClip is set and
 * otherwise calls setResultData.
 */
package com.tortedex.jzdc.model.camera;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.application.AppConfig;
import com.tortedex.jzdc.model.clip.ClipPictureActivity;
import com.tortedex.jzdc.utils.PictureUtils;
import com.lanlato.common.utils.TToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CameraPresenter extends CameraContract.Presenter {

    /**
     * The single output file for every path; its path is what the caller finally receives.
     */
    private File pic;
    private String filename;
    private boolean isClip;
    private AppApplication application;


    @Override
    protected void onStart() {
        // openCamera needs this application context for FileProvider.getUriForFile.
        application = (AppApplication) mView.getMyActivity().getApplication();
    }

    @Override
    public void handlerIntent(Intent intent) {
        filename = intent.getStringExtra("filename");
        isClip = intent.getBooleanExtra("isClip", false);
        File file = new File(AppConfig.getTakePicDir());
        if (!file.exists())
            file.mkdirs();
        pic = new File(AppConfig.getNativeFilePath(filename));
    }

    @Override
    public void onOperItemClick(int position) {
        // 0 and 1 follow the sheet's item order, camera then gallery; any other position does
        // nothing.
        if (position == 0) {
            // The camera goes through the permission check; openCamera is reached only from the
            // view's grant callback.
            mView.checkCameraPermission();
        } else if (position == 1) {
            mView.openGallery();
        }
    }

    @Override
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(application, mView.getMyActivity().getPackageName() + ".FileProvider", pic);
        } else {
            uri = Uri.fromFile(pic);
        }
        // With EXTRA_OUTPUT set, the camera app writes the full image into pic, so handlerTakePic
        // reads pic and not the returned data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        mView.getMyActivity().startActivityForResult(intent, CameraActivity.CASE_CAMERA);
    }


    @Override
    public void handlerTakePic(Intent data) {
        {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(pic.getPath());
                double size = fis.available();
                // Converts bytes to megabytes, for example 3,145,728 / 1,048,576 = 3.0.
                size = size / 1048576;
                System.out.println("转换前文件大小为------------->" + size + "M");
                // The whole stream is read into an array before the call, so closing fis in
                // finally doesn't affect the compression.
                PictureUtils.compressByThread(size, PictureUtils.ioToByteArray(fis), pic, new PictureUtils.CompressListener() {
                    @Override
                    public void onCompress() {
                        // The callback can arrive after the view is detached; then nothing is
                        // done.
                        if (mView == null) return;
                        // With isClip the clip screen opens and its return reaches handlerClip;
                        // otherwise the path goes straight back.
                        if (isClip) {
                            //自定义切图
                            clipPhotoBySelf(pic.getPath());
                        } else {
                            mView.setResultData(pic.getPath());
                        }
                    }
                });
            } catch (Exception e) {
                // Failures are only printed, and no result is sent from here.
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void handlerChoosePic(Intent data) {
        Uri uri = data.getData();
        // The DATA column holds the image's file path on disk.
        String[] proj = {MediaStore.Images.Media.DATA};
        ContentResolver resolver = mView.getMyActivity().getContentResolver();
        Cursor cursor = resolver.query(uri, proj, null, null, null);
        String picPath = null;
        // query can return null, and then picPath stays null and the error toast below is shown.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    picPath = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        // No row, or a row without a file path, is no picture to use.
        if (picPath == null) {
            Toast.makeText(mView.getMyActivity(), "图片选择错误", Toast.LENGTH_LONG).show();
            return;
        }

        // The suffix test is case-insensitive, so "a.JPG" passes as ".jpg"; other types get the
        // format toast and the screen stays open.
        if (picPath.toLowerCase().endsWith(".jpg") || picPath.toLowerCase().endsWith(".png") || picPath.toLowerCase().endsWith("jpeg") || picPath.toLowerCase().endsWith(".gif")) {
            saveImage(picPath);
        } else {
            TToast.showLong(mView.getMyActivity(), "请选择正确格式的图片");
        }
    }


    private void saveImage(String filepath) {
        File saveFile = new File(filepath);
        // A path that no longer exists returns with no message and no result.
        if (!saveFile.exists()) return;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(saveFile);
            double size = fis.available();
            size = size / 1048576;
            Log.e("保存图片处理前大小",size+" m");
            // Same compress-then-clip-or-return step as handlerTakePic, reading from the picked
            // file with pic as the target.
            PictureUtils.compressByThread(size, PictureUtils.ioToByteArray(fis), pic, new PictureUtils.CompressListener() {
                @Override
                public void onCompress() {
                  if (isClip) {
                        //自定义切图
                        clipPhotoBySelf(pic.getPath());
                    } else {
                        mView.setResultData(pic.getPath());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 自己切图
     */
    protected void clipPhotoBySelf(String path) {
        // The path passed is always pic's, and the clip screen's return is routed by the activity
        // to handlerClip.
        ClipPictureActivity.goInto(mView.getMyActivity(), path);
    }

    /**
     * 切图返回
     */
    public void handlerClip() {
        BitmapFactory.decodeFile(pic.getAbsolutePath());
        // The path returned is pic's, the same file that was handed to the clip screen.
        mView.setResultData(pic.getPath());
    }

}
