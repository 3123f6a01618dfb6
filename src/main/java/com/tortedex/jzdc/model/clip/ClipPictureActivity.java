/*
 * Lets the user frame part of a picture file and overwrites the file with that part. initData
 * decodes the file and fits it into the view. Touch events then update one shared Matrix, which
 * both the on-screen image and clip() use, so the saved result matches what was shown. The output
 * is the size of the view, not of the picture.
 */
package com.tortedex.jzdc.model.clip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.base.BaseActivity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a picture file in place: the picture is moved with one finger and zoomed with two inside
 * the frame, and confirming writes what the frame shows back over the same file. Started for
 * request 1110; answers RESULT_OK once the file is written.
 */
public class ClipPictureActivity extends BaseActivity {
    @BindView(R.id.src_pic)
    ImageView srcPic;
    @BindView(R.id.src_layout)
    FrameLayout srcLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;

    private String path;
    private Bitmap bitmap;
    /**
     * The one transform from picture pixels to view pixels: touches change it and clip() draws
     * with it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Last touch point and finger spacing. Each move applies only the change since the previous
     * event.
     */
    private float lastX, lastY, lastDistance;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_clippicture;
    }

    @Override
    protected void initView() {
        tv_title.setText("裁剪图片");
    }

    @Override
    protected void initData() {
        path = getIntent().getStringExtra("path");
        bitmap = BitmapFactory.decodeFile(path);
        srcPic.setImageBitmap(bitmap);
        // Fits the whole picture into the frame, centred, once the frame has its size.
        srcPic.post(() -> {
            float scale = Math.min((float) srcPic.getWidth() / bitmap.getWidth(), (float) srcPic.getHeight() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((srcPic.getWidth() - bitmap.getWidth() * scale) / 2, (srcPic.getHeight() - bitmap.getHeight() * scale) / 2);
            srcPic.setImageMatrix(matrix);
        });
    }

    @Override
    protected void initListener() {
    }

    @OnTouch(R.id.src_pic)
    boolean onViewTouched(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Spacing of the first two fingers when the second lands; zoom ratios are measured
                // from it.
                lastDistance = distance(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Dragging goes on with the finger that stays down.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float distance = distance(event);
                    // Scales by the change in spacing about the fingers' midpoint, keeping the
                    // midpoint fixed. For example, 200 px growing to 220 px zooms 1.1×.
                    matrix.postScale(distance / lastDistance, distance / lastDistance,
                            (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    lastDistance = distance;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                // Updated after a pinch as well, so a later one-finger move starts from the
                // current point.
                lastX = event.getX();
                lastY = event.getY();
                srcPic.setImageMatrix(matrix);
                break;
        }
        // Returning true claims the gesture, which is what delivers the later move and pointer
        // events to this handler.
        return true;
    }

    private float distance(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1. For example, fingers 120 and 160 px
        // apart on the two axes give 200.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @OnClick({R.id.tv_right_btn, R.id.iv_title_back})
    void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right_btn:
                clip();
                break;
        }
    }

    /**
     * Draws the picture as the frame shows it and writes that over the source file.
     */
    private void clip() {
        // A bitmap the size of the view. Parts the picture does not cover stay transparent when it
        // is drawn in.
        Bitmap clip = Bitmap.createBitmap(srcPic.getWidth(), srcPic.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(clip).drawBitmap(bitmap, matrix, null);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The format follows the file name: "a.png" is written as PNG, and anything else,
            // including ".PNG", as JPEG. The quality of 90 only affects JPEG.
            clip.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // On a write error the screen stays open and no result is set.
            e.printStackTrace();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    public static void goInto(Activity activity, String path) {
        Intent intent = new Intent(activity, ClipPictureActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, 1110);
    }
}
