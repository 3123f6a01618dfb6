/*
 * Hosts a camera preview on a SurfaceView with a FocusView drawn over it, and handles tap focus,
 * pinch zoom, flash modes, photo capture and MP4 recording. The constructors open the camera right
 * away, but the preview only starts in HolderListener.surfaceCreated, which first applies picture
 * size, preview size and flash-off, then attaches the touch, shake and orientation listeners.
 * Touch events drive focus and zoom by reading Parameters, changing them and writing them back
 * through getCameraParameters and setCameraParameters. Recording hands the unlocked camera to a
 * MediaRecorder and drives a one-second Timer whose ticks reach the main thread through the
 * handler field. Most public entry points are synchronized on the view, and callers release
 * everything with onDestroy.
 */
package com.lanlato.common.widget.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaRecorder.OnErrorListener;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanlato.common.utils.CameraSizeUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 通过触摸获取焦点
 * 缩小，放大
 */
public class CameraView extends FrameLayout {
    private static final String TAG = CameraView.class.getName();
    private SurfaceView surfaceView;
    private FocusView focusView;
    private Context context;
    private SurfaceHolder mHolder;
    /**
     * The single open Camera owned by this view; it is null whenever it has been closed or failed
     * to open, and every camera call checks for that first.
     */
    private Camera camera;

    /**
     * Static, so the chosen facing is shared by all CameraView instances and is kept when a view
     * is recreated; changeCamera toggles it and openCamera reads it.
     */
    private static int camera_position = CameraInfo.CAMERA_FACING_BACK;//0,后置;1,前置

    private PointF lastPointF = new PointF();
    private boolean isFocusIng = false;
    /**
     * Side length of the focus square in the camera's -1000..1000 area space; calculateTapArea
     * scales it by a coefficient (1 for focus, 2 for metering).
     */
    private float focusAreaSize = 100;
    private int topDistance;

    //录像
    private boolean isRecording = false;            //视频录制状态
    private MediaRecorder mMediaRecorder;
    /**
     * Seconds recorded, advanced by the Timer thread; it starts at -1 so the tick that fires at
     * once does not count as a second.
     */
    private int timeDuration;                       //录制时间
    /**
     * Recording limit in seconds; 0 or less means no limit, because the Timer only posts the stop
     * message when this is positive.
     */
    private int maxDuration;
    private Timer timer;
    private String fileSavePath;

    /**
     * Finger spacing from the previous multi-touch event; handleZoom compares the new spacing
     * against it and then overwrites it.
     */
    private float mDist;                            //两指间距
    /**
     * Minimum change in finger spacing, in pixels, between two move events before zoom changes; it
     * stays 0 unless surfaceCreated sees a high-density screen, where it becomes 10.
     */
    private int zoomFlag;                            //缩放阈值

    /**
     * Set by takePicture and passed back unchanged in onTakePicture, so the listener knows whether
     * a square crop was requested.
     */
    private boolean isSquare;
    /**
     * Sorts supported sizes widest first before CameraSizeUtils picks one from the list.
     */
    private CameraSizeComparator sizeComparator = new CameraSizeComparator();

    private OnCameraTakePictureListener mOnCameraTakePictureListener;
    private OnRecorderVideoListener mOnRecorderVideoListener;
    private OnCameraStateChange mOnCameraStateChange;
    private OnCameraCreatListener mOnCameraCreatListener;

    /**
     * JPEG quality, applied only in setCameraPictureSize, which runs in surfaceCreated; change it
     * before the surface is created for it to take effect.
     */
    private int picQuality = 95;
    private int flashModel = FLASH_OFF;//0:闪光模式:关,1:开,2:自动,3:灯光

    /**
     * Turned on in surfaceCreated; startPreview, onResume and takePicture do nothing until it is
     * true.
     */
    private boolean mIsSurfaceReady = false;
    /**
     * Last orientation reported by the shake listener; TakePictureCallback treats values below
     * ShakeListener.Portrait as landscape.
     */
    private int takePhotoOrientation = ShakeListener.Portrait;

    private int screenDpi;

    private boolean isTakePicturer = false;
    /**
     * When false, takePicture returns early, touches are consumed without focusing or zooming, and
     * focus results are not drawn.
     */
    private boolean isCanUse = true;//是否可以使用

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 2;
    public static final int FLASH_TORCH = 3;

    OrientationEventListener mOrEventListener;
    /**
     * Device rotation snapped to 0, 90, 180 or 270 by the orientation listener and passed to the
     * photo listener as the rotation.
     */
    private int currentRoation;//记住当前的角度

    //录像中时间显示
    Handler handler = new Handler() {
        // Runs on the thread that created the view, so the Timer thread posts here instead of
        // calling listeners or stopping the recorder itself.
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Progress tick; it is ignored while the counter is still -1, so the listener only
                // sees counts from 0 up.
                case 0:
                    if (timeDuration > -1 && mOnRecorderVideoListener != null) {
                        mOnRecorderVideoListener.onRecordering(maxDuration, timeDuration);
                    }
                    break;
                // Limit reached; stops the recording on the handler's thread.
                case 1:
                    stopRecorderVideo();
                    break;
            }
        }
    };

    /**
     * 自定义视图
     *
     * @param context
     */
    public CameraView(Context context) {
        super(context);
        this.context = context;
        createSurfaceView(context, null);
    }

    /**
     * The context field is still set here because createSurfaceView stores it.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createSurfaceView(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        createSurfaceView(context, attrs);
    }

    /**
     * Creates the preview surface and the focus overlay, then opens the camera; the surface
     * becomes usable only later, when HolderListener.surfaceCreated fires.
     */
    private synchronized void createSurfaceView(Context context, AttributeSet attrs) {
        this.context = context;
        surfaceView = new SurfaceView(context, attrs);
        focusView = new FocusView(context, attrs);
        // The FrameLayout draws later children on top, so adding the surface before focusView
        // keeps the focus overlay visible above the preview.
        addView(surfaceView);
        addView(focusView);
        mIsSurfaceReady = false;

        // Opens the camera during construction, so the camera is held as soon as the view exists,
        // before any preview is running.
        initView();
    }

    private void initView() {
        initCamera();
    }

    /**
     * Only read by setCameraPictureSize, so a value set after the surface is created has no effect
     * on the JPEG quality in use.
     */
    public void setPicQuality(int quality) {
        picQuality = quality;
    }

    public void setOnCameraTakePictureListener(
            OnCameraTakePictureListener listener) {
        mOnCameraTakePictureListener = listener;
    }

    public void setOnRecorderVideoListener(OnRecorderVideoListener listener) {
        mOnRecorderVideoListener = listener;
    }

    public void setOnCameraStateChange(OnCameraStateChange listener) {
        mOnCameraStateChange = listener;
    }

    public void setOnCameraCreatListener(OnCameraCreatListener listener) {
        mOnCameraCreatListener = listener;
    }

    public SurfaceView getCameraSurface() {
        return surfaceView;
    }

    public FocusView getFocusView() {
        return focusView;
    }

    /**
     * Registers the surface callbacks and shake listener, then opens the camera; an IOException
     * from the setup is printed and the camera is not opened.
     */
    public void initCamera() {
        try {
            setCameraView(getCameraSurface());
            setFocusView(getFocusView());
            openCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // Releases the camera and stops the shake and orientation listeners; call this when the
        // host screen goes away so the sensors and camera are not held.
        closeCamera();
        ShakeListener.getInstance().setOnShakeListener(null);
        ShakeListener.getInstance().stop();

        if (mOrEventListener != null) {
            mOrEventListener.disable();
        }
    }

    public void onResume() {
        // Does nothing before the first surfaceCreated. If the camera was closed, it only reopens
        // it and leaves the preview to the next surfaceCreated; otherwise it restarts the running
        // preview.
        if (mIsSurfaceReady) {
            if (camera == null) {
                openCamera();
            } else {
                camera.stopPreview();
                startPreview();
            }
        }
    }

    /**
     * 拍照
     */
    public final synchronized void takePicture() {
        // Public entry with guards: it is ignored before the surface is ready or while the view is
        // marked unusable, and it always asks for a non-square picture.
        if (!mIsSurfaceReady) {
            return;
        }
        if (!isCanUse) {
            return;
        }

        takePicture(false);
    }

    /**
     * The result arrives later in TakePictureCallback; isSquare is stored first so that callback
     * can report it.
     */
    public final synchronized void takePicture(boolean isSquare) {
        if (camera != null) {
            this.isSquare = isSquare;
            try {
                camera.takePicture(null, null, new TakePictureCallback());
            } catch (Exception e) {
                // A failure thrown by camera.takePicture is reported at once as success=false with
                // no data.
                mOnCameraTakePictureListener.onTakePicture(false, null, false, false, false, currentRoation);
            }
        }
    }

    /**
     * 视频录制
     */
    public synchronized void recorderVideo(String fileSavePath) {
        // Records with no time limit, because a maxDuration of 0 never triggers the Timer's stop
        // check.
        recorderVideo(fileSavePath, 0);
    }

    /**
     * Ignored while a recording is running. Otherwise it creates the parent folders and an empty
     * output file, then starts recording; a null or blank path is reported to the listener as a
     * failure.
     */
    public synchronized void recorderVideo(final String fileSavePath, int maxDuration) {
        if (isRecording) {
            return;
        }
        this.fileSavePath = fileSavePath;
        this.maxDuration = maxDuration;
        // A file that cannot be created is only printed here; MediaRecorder.prepare later reports
        // whether the path is usable.
        if (fileSavePath != null && !fileSavePath.trim().equals("")) {
            File file = new File(fileSavePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            recorderVideo();
            return;
        }
        if (mOnRecorderVideoListener != null) {
            mOnRecorderVideoListener.onRecorderStart(false, "视频保存路径不能为空");
        }
    }

    /**
     * Prepares and starts the recorder, notifies the listener, then starts the one-second Timer;
     * each failure point releases the recorder and reports onRecorderStart(false, reason).
     */
    private void recorderVideo() {
        try {
            if (!prepareVideoRecorder(fileSavePath)) {
                // 初始化失败，释放MediaRecorder
                releaseMediaRecorder();
                if (mOnRecorderVideoListener != null) {
                    mOnRecorderVideoListener.onRecorderStart(false, "视频拍摄初始化失败");
                }
                return;
            }

            try {
                // start can throw even after a successful prepare, so the recorder is released
                // here too before reporting failure.
                mMediaRecorder.start();
            } catch (final Exception ex) {
                releaseMediaRecorder();
                if (mOnRecorderVideoListener != null) {
                    mOnRecorderVideoListener.onRecorderStart(false, "视频拍摄初始化失败");
                }
                return;
            }

            //拍摄中回调
            if (mOnRecorderVideoListener != null) {
                mOnRecorderVideoListener.onRecorderStart(true, "");
            }

            // With maxDuration 10, tick k fires at k seconds and sees the counter at k-1, so the
            // stop message is posted on tick 11, about eleven seconds after start.
            timeDuration = -1;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                    // This check reads the counter before it is incremented, which is why the
                    // limit needs one extra tick.
                    if (maxDuration > 0 && maxDuration <= timeDuration) {
                        handler.sendEmptyMessage(1);
                    }
                    timeDuration++;
                }
            }, 0, 1000);

            // Set only after start succeeds and the Timer is scheduled, so a failed start leaves
            // recording state off and a new attempt is allowed.
            isRecording = true;
        } catch (Exception e) {
            e.printStackTrace();
            if (mOnRecorderVideoListener != null) {
                mOnRecorderVideoListener.onRecorderStart(false, e.toString());
            }
        }
    }

    /**
     * Camera对象，MediaRecorder的相关初始化，并设置视频保存文件
     *
     * @return
     */
    private boolean prepareVideoRecorder(String filePath) {
        // Configures the recorder in the order MediaRecorder requires: unlock and attach the
        // camera, set the sources, then output format, encoder, size, bit rate and frame rate,
        // output file, and finally prepare. Returns false with the recorder released if the camera
        // is missing or prepare fails.
        if (camera == null) {
            return false;
        }

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        } else {
            mMediaRecorder.reset();
        }

        // 设置对焦模式
        Camera.Parameters parameter = getCameraParameters(camera);
        if (parameter != null) {
            // Prefers one-shot auto focus and uses continuous video focus only when auto is not
            // offered; if neither is supported the focus mode is left unchanged.
            if (parameter.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else if (parameter.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            setCameraParameters(camera, parameter);
        }

        CamcorderProfile mProfile = null;
        long videoPixels = 0L;
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> videoSize = params.getSupportedVideoSizes();
        Camera.Size size = null;

        // Chooses a recording size from the supported video sizes, with 640x480 as the reference
        // size; when the device lists none, only one specific device model gets a fixed 640x480
        // and every other model falls back to the 720p profile size.
        if (videoSize != null) {
            size = CameraSizeUtils.getCameraSize(videoSize, camera.new Size(640, 480), Build.MODEL, context, CameraSizeUtils.GET_VIDEO_SIZE);
        } else {
            // Compared against the device model string from Build.MODEL.
            if (Build.MODEL.equalsIgnoreCase("SM-G9008W")) {
                size = camera.new Size(640, 480);
            }
        }

        mMediaRecorder.setOnErrorListener(new MediaRecorderErrorListener());
        // The orientation hint is stored in the MP4 so players rotate portrait recordings by 90
        // degrees; it must be set before prepare.
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mMediaRecorder.setOrientationHint(90);
        } else {
            mMediaRecorder.setOrientationHint(0);
        }
        // Step 1: Unlock and set camera to MediaRecorder
        camera.unlock();
        // The camera must be unlocked first so MediaRecorder can take it over; setCamera comes
        // before the sources are set.
        mMediaRecorder.setCamera(camera);

        // Step 2: Set sources
        mMediaRecorder.setPreviewDisplay(mHolder.getSurface());
        // The recorder keeps drawing its preview on the same holder the camera preview uses.
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // The 720p profile supplies the frame rate in every case, and the frame size only when no
        // video size was chosen above.
        mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);//设置录像的质量

        // The view's height is resized to the recording aspect ratio so the preview matches what
        // is being recorded.
        if (size == null) {
            int videoWidth = mProfile.videoFrameWidth;
            int videoHeight = mProfile.videoFrameHeight;
            videoPixels = videoWidth * videoHeight;
            mMediaRecorder.setVideoSize(videoWidth, videoHeight);
            setPreviewProportion(videoWidth, videoHeight);
        } else {
            videoPixels = size.width * size.height;
            mMediaRecorder.setVideoSize(size.width, size.height);
            setPreviewProportion(size.width, size.height);
        }

        // 按分辨率设置码率
        if (videoPixels > 300 * 1024 && videoPixels <= 1555200) {
            // Reached when the frame has more than 307200 pixels (300*1024) and at most 1555200;
            // for example 1280x720 is 921600 pixels and gets this rate, while 640x480 is exactly
            // 307200, is not greater, and takes the last branch at 5*1024*1024.
            mMediaRecorder.setVideoEncodingBitRate(4194304);

        } else if (videoPixels > 1555200) {
            mMediaRecorder.setVideoEncodingBitRate(3145728);

        } else {
            mMediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        }
        mMediaRecorder.setVideoFrameRate(mProfile.videoFrameRate);//每秒的帧数

        // Step 4: Set output file
        mMediaRecorder.setOutputFile(filePath);

        // Step 6: Prepare configured MediaRecorder
        try {
            // prepare is where an unusable output path or an invalid configuration shows up;
            // either exception releases the recorder and makes the caller report failure.
            mMediaRecorder.prepare();
        } catch (IllegalStateException e) {
            Log.d(TAG, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        } catch (IOException e) {
            Log.d(TAG, "IOException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        }
        return true;
    }

    /**
     * Setting the field to null makes the next prepareVideoRecorder build a fresh recorder instead
     * of resetting this one.
     */
    private void releaseMediaRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();   // clear recorder configuration
            mMediaRecorder.release(); // release the recorder object
            mMediaRecorder = null;
        }
    }

    /**
     * 停止录制
     */
    public void stopRecorderVideo() {
        // Cancels the Timer first so no further ticks or stop messages are posted. It then stops
        // and releases the recorder and reports the duration; the camera preview is left stopped.
        if (!isRecording) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        maxDuration = 0;
        // Listeners and the preview surface are detached before stop so no callbacks arrive on a
        // recorder that is being torn down.
        mMediaRecorder.setOnErrorListener(null);
        mMediaRecorder.setOnInfoListener(null);
        mMediaRecorder.setPreviewDisplay(null);
        try {
            // stop throws when no usable data was recorded, for example right after start; that is
            // printed and teardown goes on so the recorder is still released.
            mMediaRecorder.stop(); // stop the recording
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 释放资源
        if (camera != null) {
            // The preview stays stopped after recording; onResume or startPreview is needed to
            // show it again.
            camera.stopPreview();
        }
        releaseMediaRecorder();
        isRecording = false;

        //回调
        if (mOnRecorderVideoListener != null) {
            // The counter had already been advanced past the last reported tick, so one is
            // subtracted before it is reported.
            mOnRecorderVideoListener.onRecorderEnd(timeDuration - 1);
        }
    }

    public void setCanUse(boolean isCanUse) {
        this.isCanUse = isCanUse;
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    /**
     * 设置预览比例
     *
     * @param width
     * @param height
     */
    private void setPreviewProportion(int width, int height) {
        // Sets the view height to width * measuredWidth / height, rounded. The camera's landscape
        // frame is shown rotated, so its width maps to the view's height: 640x480 on a view 1080
        // wide gives 640*1080/480 = 1440.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = (int) (0.5 + width * getMeasuredWidth() / (double) height);
        setLayoutParams(params);
    }

    /**
     * 设置预览用的surfaceview
     *
     * @param surfaceView
     * @throws IOException
     */
    private void setCameraView(SurfaceView surfaceView) throws IOException {
        // Must run before the surface exists so HolderListener receives surfaceCreated. The screen
        // density is cached here because surfaceCreated uses it to set the zoom threshold.
        this.surfaceView = surfaceView;

        ShakeListener.getInstance().setOnShakeListener(new CameraOnShakeListener());//摇一摇

        screenDpi = context.getResources().getDisplayMetrics().densityDpi;
        mHolder = surfaceView.getHolder();
        // HolderListener drives the whole preview lifecycle: setup and start on create, refocus on
        // change, close on destroy.
        mHolder.addCallback(new HolderListener());
        mHolder.setKeepScreenOn(true);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        requestLayout();
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
    }

    /**
     * 获取相机参数
     *
     * @param camera
     * @return
     */
    private Camera.Parameters getCameraParameters(Camera camera) {
        // Returns null instead of throwing when the camera is missing or getParameters fails, and
        // every caller checks for null.
        try {
            if (camera != null) {
                return camera.getParameters();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void setCameraParameters(Camera camera, Parameters parameters) {
        try {
            // A combination the driver rejects is printed and ignored, so a failed parameter
            // change leaves the earlier settings in place without stopping the caller.
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 两指间距
     */
    private float getFingerSpacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1; the only caller runs it when more than one
        // pointer is down.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 处理缩放
     */
    private int handleZoom(MotionEvent event, Camera.Parameters params) {
        // Changes zoom by 2 per qualifying move, clamped to 0..maxZoom. With mDist 200, newDist
        // 215 and threshold 10 the 15-pixel gain zooms in by 2; a 5-pixel gain changes nothing.
        int maxZoom = params.getMaxZoom();
        int zoom = params.getZoom();
        float newDist = getFingerSpacing(event);
        if (newDist > mDist && newDist - mDist > zoomFlag) {//放大
            zoom += 2;
            if (zoom >= maxZoom) {
                zoom = maxZoom;
            }
        } else if (newDist < mDist && mDist - newDist > zoomFlag) {//缩小
            zoom -= 2;
            if (zoom <= 0) {
                zoom = 0;
            }
        }
        // Stored on every call, so the threshold applies to the change between consecutive move
        // events, not to the total change since the fingers went down.
        mDist = newDist;
        params.setZoom(zoom);
        setCameraParameters(camera, params);
        return zoom;
    }

    /**
     * 点击对焦
     *
     * @param point
     */
    public void handleFocus(final PointF point) {
        // Converts a view point into camera focus and metering rectangles, sets them only when the
        // camera supports areas, then triggers auto focus.
        if (camera != null) {
            // The metering area uses a coefficient of 2, so it is twice the side of the focus area
            // and centred on the same point.
            Rect focusRect = calculateTapArea(point.x, point.y - topDistance, 1f);
            Rect meteringRect = calculateTapArea(point.x, point.y - topDistance, 2f);
            Parameters params = getCameraParameters(camera);
            if (params != null) {
                if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                if (params.getMaxNumFocusAreas() > 0) {
                    // 1000 is the highest weight Camera.Area allows; with a single area the weight
                    // only needs to be valid.
                    params.setFocusAreas(Collections.singletonList(new Camera.Area(focusRect, 1000)));
                }
                if (params.getMaxNumMeteringAreas() > 0) {
                    params.setMeteringAreas(Collections.singletonList(new Camera.Area(meteringRect, 1000)));
                }
                setCameraParameters(camera, params);
            }
            autoFocus(camera);
        }
    }

    private void autoFocus(Camera camera) {
        if (camera != null) {
            try {
                // The callback draws the focus result on FocusView; a camera in a mode or state
                // that cannot auto focus throws here, and that is printed and ignored.
                camera.autoFocus(new CameraAutoCallback());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取焦点区域
     *
     * @param x
     * @param y
     * @param coefficient
     * @return
     */
    private Rect calculateTapArea(float x, float y, float coefficient) {
        // 1.对焦区域是方形区域 。2.根据当前 x,y 换算到相机的 -1000~1000 坐标系
        // 预览旋转了90度，x,y 需要交换
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();

        // Maps the tap into the -1000..1000 sensor space with the axes swapped because the preview
        // is rotated 90 degrees: the vertical fraction becomes sensor x and the inverted
        // horizontal fraction becomes sensor y.
        float width_scale = x / surfaceView.getWidth();
        float hight_scale = y / surfaceView.getHeight();

        // On a 1080x1920 surface, a tap at (540, 960) gives both fractions 0.5, so the centre is
        // (0, 0) and a size of 100 gives the rectangle (-50, -50, 50, 50).
        int centerX = (int) (hight_scale * 2000f - 1000f);
        int centerY = (int) ((1f - width_scale) * 2000f - 1000f);

        // right and bottom are computed from the clamped left and top, so a tap at the top edge
        // still gets a full-size square (-1000 to -900), while a tap at the far edge gets a square
        // cut to 50 units.
        int left = clamp(centerX - areaSize / 2, -1000, 1000);
        int top = clamp(centerY - areaSize / 2, -1000, 1000);
        int right = clamp(left + areaSize, -1000, 1000);
        int bottom = clamp(top + areaSize, -1000, 1000);

        return new Rect(left, top, right, bottom);
    }

    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    private synchronized void closeCamera() {
        // Each step runs only while the camera is non-null; an exception is printed and the
        // finally block still clears the field and removes the touch listener.
        try {
            if (camera != null) {
                camera.cancelAutoFocus();
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even when release throws, so later calls see no camera and open a new one
            // instead of reusing a broken handle.
            camera = null;
            if (surfaceView != null) {
                surfaceView.setOnTouchListener(null);
            }
        }
    }

    public synchronized void startPreview() {
        try {
            // Needs both an open camera and a ready surface. It binds the holder, sets the display
            // rotation, lets the listener adjust the camera, then starts the preview and one auto
            // focus pass.
            if (camera != null && mIsSurfaceReady) {
                camera.setPreviewDisplay(mHolder);
                setDispaly();
                // Called before startPreview, so any parameters the listener changes are already
                // set when frames start.
                if (mOnCameraCreatListener != null) {
                    mOnCameraCreatListener.cameraStartPreview(camera);
                }
                camera.startPreview();
                autoFocus(camera);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void openCamera() {
        // Any existing camera is released first, because a camera can only be opened once at a
        // time.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        try {
            // If open throws, camera stays null, since any earlier instance was released and
            // cleared above.
            camera = Camera.open(camera_position);
            Field f = camera.getClass().getDeclaredField("mEventHandler");
            if (camera == null || f == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置闪光模式
     *
     * @param model
     */
    public void setFlashModel(int model) {
        // The mode is stored and applied to the open camera immediately; while no camera is open,
        // nothing is applied.
        flashModel = model;
        changeFlashModel(flashModel);
    }

    private void changeFlashModel(int model) {
        // Applies only modes the camera lists. A camera with one or no flash modes, such as a
        // front camera reporting only off, is left untouched.
        if (camera == null) {
            return;
        }
        Parameters params = getCameraParameters(camera);
        if (params == null) {
            return;
        }
        List<String> flashList = params.getSupportedFlashModes();
        if (flashList == null || flashList.size() <= 1) {
            return;
        }
        switch (model) {
            case FLASH_OFF:
                if (flashList.contains(Parameters.FLASH_MODE_OFF)) {
                    params.setFlashMode(Parameters.FLASH_MODE_OFF);
                    setCameraParameters(camera, params);
                }
                break;
            case FLASH_ON:
                if (flashList.contains(Parameters.FLASH_MODE_ON)) {
                    params.setFlashMode(Parameters.FLASH_MODE_ON);
                    setCameraParameters(camera, params);
                }
                break;
            case FLASH_AUTO:
                if (flashList.contains(Parameters.FLASH_MODE_AUTO)) {
                    params.setFlashMode(Parameters.FLASH_MODE_AUTO);
                    setCameraParameters(camera, params);
                }
                break;
            case FLASH_TORCH:
                if (flashList.contains(Parameters.FLASH_MODE_TORCH)) {
                    params.setFlashMode(Parameters.FLASH_MODE_TORCH);
                    setCameraParameters(camera, params);
                }
                break;
            // Any value other than the four constants is treated as FLASH_OFF.
            default:
                if (flashList.contains(Parameters.FLASH_MODE_OFF)) {
                    params.setFlashMode(Parameters.FLASH_MODE_OFF);
                    setCameraParameters(camera, params);
                }
                break;
        }
    }

    /**
     * 设置相机预览大小
     */
    private void setCameraPreviewSize() {
        // Picks a preview size with the current size as the reference, then resizes the view's
        // height to that ratio. It must run before the preview starts, since the preview size
        // cannot change while it is running.
        Parameters params = getCameraParameters(camera);
        if (params == null) {
            return;
        }
        Camera.Size previewSize = null;
        if (camera != null) {
            List<Camera.Size> sizeList = params.getSupportedPreviewSizes();
            // After sorting, CameraSizeUtils sees the sizes widest first.
            Collections.sort(sizeList, sizeComparator);
            if (sizeList != null) {
                previewSize = CameraSizeUtils.getCameraSize(sizeList, params.getPreviewSize(), Build.MODEL, context, CameraSizeUtils.GET_PREVIEW_SIZE);
                params.setPreviewSize(previewSize.width, previewSize.height);
            }
        }

        ViewGroup.LayoutParams linearParams = getLayoutParams();
        // The same rule as setPreviewProportion: a 1920x1080 preview on a view 1080 wide gives
        // height 1920*1080/1080 = 1920.
        linearParams.height = (int) (0.5 + previewSize.width * getMeasuredWidth() / (double) previewSize.height);
        setLayoutParams(linearParams);
        setCameraParameters(camera, params);
    }

    /**
     * 设置图片大小
     */
    private void setCameraPictureSize() {
        // Chooses the photo size from the supported list sorted widest first, then sets JPEG
        // quality, format and rotation in a single setParameters call.
        Parameters params = getCameraParameters(camera);
        if (params == null) {
            return;
        }
        List<Camera.Size> sizeList = params.getSupportedPictureSizes();
        // An empty list skips size selection, but quality, format and rotation are still applied.
        Collections.sort(sizeList, sizeComparator);
        if (sizeList != null && sizeList.size() > 0) {
            Camera.Size picSize = CameraSizeUtils.getCameraSize(sizeList, params.getPictureSize(), Build.MODEL, context, CameraSizeUtils.GET_PICTURE_SIZE);
            params.setPictureSize(picSize.width, picSize.height);
            System.out.println("拍摄像素，宽：" + picSize.width + "高：" + picSize.height);
        }
        // Uses picQuality as it was when the surface was created; later changes wait for the next
        // surfaceCreated.
        params.setJpegQuality(picQuality);
        params.setPictureFormat(ImageFormat.JPEG);
        // Asks the camera to mark or rotate JPEGs by 90 degrees, to match the portrait preview
        // rotation used in setDispaly.
        params.set("rotation", 90);
        setCameraParameters(camera, params);
    }

    /**
     * 屏幕显示方向
     */
    private void setDispaly() {
        // Sets the preview rotation from the current configuration: 90 degrees in portrait, 0 in
        // landscape, along with a matching orientation parameter string.
        Parameters params = getCameraParameters(camera);
        if (params == null) {
            return;
        }
        // Square screens count as portrait here, because only an explicit landscape configuration
        // selects the landscape branch.
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            params.set("orientation", "portrait");
            setCameraDisplayOrientation(90);//竖屏镜头旋转90度
        } else {
            params.set("orientation", "landscape");
            setCameraDisplayOrientation(0);
        }
        setCameraParameters(camera, params);
    }

    public void setCameraDisplayOrientation(int value) {
        if (camera == null) {
            return;
        }
        try {
            // Called through reflection, so if the method cannot be found or invoked the exception
            // is printed and the preview keeps its current rotation.
            Method setDisplayOrientation = camera.getClass().getMethod("setDisplayOrientation", new Class[]{int.class});
            if (setDisplayOrientation != null) {
                setDisplayOrientation.invoke(camera, new Object[]{value});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 前后摄像头切换
     *
     * @return
     */
    public final int changeCamera() {
        // Toggles the static facing between back and front, reopens the camera, and returns the
        // new facing. The preview is not restarted here; onResume or startPreview shows it again.
        CameraInfo cameraInfo = new CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // The body toggles on the first pass and breaks, so any device that reports at least one
        // camera flips once; with zero cameras the position is returned unchanged.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (camera_position == CameraInfo.CAMERA_FACING_BACK) {
                camera_position = CameraInfo.CAMERA_FACING_FRONT;
                resetCamera();
                break;
            } else if (camera_position == CameraInfo.CAMERA_FACING_FRONT) {
                camera_position = CameraInfo.CAMERA_FACING_BACK;
                resetCamera();
                break;
            }
        }
        return camera_position;
    }

    /**
     * Closing before opening releases the old camera and also clears its touch listener.
     */
    private synchronized void resetCamera() {
        closeCamera();
        openCamera();
    }

    /**
     * Surface lifecycle: creation does the one-time camera setup and starts the listeners, a size
     * change refocuses, and destruction releases the camera.
     */
    public class HolderListener implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Only high-density screens get a 10-pixel pinch threshold; on other screens it stays
            // 0, so any spacing change zooms.
            if (screenDpi == DisplayMetrics.DENSITY_HIGH) {
                zoomFlag = 10;
            }

            // Must be set before startPreview below, which refuses to run while the surface is not
            // ready.
            mIsSurfaceReady = true;

            // Picture size and preview size are both set before the preview starts; the flash is
            // reset to off every time the surface is created.
            setCameraPictureSize();
            setCameraPreviewSize();
            setFlashModel(FLASH_OFF);
            startPreview();
            // Touch handling is attached only once the preview runs; closeCamera removes it again.
            surfaceView.setOnTouchListener(new OnTouchSurfaceListener());
            ShakeListener.getInstance().start(context);

            //监听方向变化
            startOrientationChangeListener();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The holder passed in replaces the stored one so later recording and preview calls
            // use the current surface.
            mHolder = holder;
            mHolder.setKeepScreenOn(true);
            autoFocus(camera);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera is released whenever the surface goes away; the ready flag stays set, so
            // onResume reopens the camera and the next surfaceCreated restarts the preview.
            closeCamera();
        }
    }

    /**
     * Marks that the next focus result came from a touch; CameraAutoCallback draws the result only
     * then, and clears the flag.
     */
    private boolean isDown = false;

    public class OnTouchSurfaceListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The result is returned to the touch system: true keeps the gesture coming, false
            // drops it.
            return onTouchFocus(v, event);
        }
    }

    /**
     * Set while two fingers are down so the later single-finger ACTION_UP does not draw a focus
     * box; it is cleared on that up.
     */
    private boolean isZoom;
    /**
     * Zoom value last drawn on FocusView, used to redraw only once zoom has moved by 2 or more.
     */
    private float lastZoom;

    /**
     * With two or more pointers it handles pinch zoom; with one pointer, down draws the focus box
     * and up runs auto focus. Returns false only when there is no camera or its parameters cannot
     * be read.
     */
    public boolean onTouchFocus(View v, MotionEvent event) {
        // Set before the guard checks, so a touch that is ignored still marks the next auto focus
        // result as touch-initiated.
        isDown = true;
        if (!isCanUse) {
            return true;
        }
        if (camera == null) {
            return false;
        }
        Parameters params = getCameraParameters(camera);
        if (params == null) {
            return false;
        }

        int action = event.getAction();
        // Any extra pointer cancels the pending focus animation on FocusView.
        if (event.getPointerCount() > 1) {//多个触摸点:放大放小
            focusView.interruptMouseUp();
            isZoom = true;
            // The action is masked because ACTION_POINTER_DOWN carries the pointer index in its
            // upper bits; ACTION_MOVE carries none, so it is compared directly.
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
                mDist = getFingerSpacing(event);
            } else if (action == MotionEvent.ACTION_MOVE && params.isZoomSupported()) {
                float zoom = handleZoom(event, params);
                //画缩放区域
                if (focusView != null) {
                    // Because handleZoom moves in steps of 2, this redraws on about every zoom
                    // change but skips moves that left zoom unchanged.
                    if (Math.abs(zoom - lastZoom) >= 2) {
                        focusView.drawZoomRect(zoom);
                        lastZoom = zoom;
                    }
                }
            }
        } else {
            if (action == MotionEvent.ACTION_DOWN) {
                System.out.println("ACTION_DOWN------------>");
                //画聚焦框
                if (focusView != null && !isZoom) {
                    // The down point is kept so ACTION_UP can finish the animation at the same
                    // spot even if the finger moved.
                    lastPointF = new PointF(event.getX(), event.getY() - topDistance);
                    focusView.drawDown(event.getX(), event.getY() - topDistance);
                }
            }

            if (action == MotionEvent.ACTION_UP) {
                // Auto focus runs with the parameters already set; the tap position is drawn on
                // the overlay but not sent to the camera here, as that is handleFocus's job.
                autoFocus(this.camera);
                if (focusView != null && !isZoom) {
                    focusView.drawUp(lastPointF);
                }

                isZoom = false;
            }
        }
        return true;
    }

    public class MediaRecorderErrorListener implements OnErrorListener {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            // Resets the failing recorder to its idle state; any exception from reset is printed
            // and ignored.
            if (mr != null) {
                try {
                    mr.reset();
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public class CameraAutoCallback implements AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // A touch-initiated focus draws success or failure and clears it after one second; any
            // other focus pass, such as the one after startPreview, only clears the overlay.
            if (focusView != null && isCanUse && isDown) {
                focusView.drawFocusReault(success);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusView.clearDraw();
                    }
                }, 1000);
                isDown = false;
            } else {
                if (focusView != null) {
                    focusView.clearDraw();
                }
            }
        }
    }

    public class TakePictureCallback implements PictureCallback {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The preview is left stopped after the shot, so the host must restart it with
            // startPreview or onResume to take another.
            camera.stopPreview();//拍完后停止预览
            focusView.clearDraw();
            boolean isFrontCamera = camera_position == CameraInfo.CAMERA_FACING_FRONT;
            // The photo counts as landscape when the configuration is landscape or when the last
            // shake orientation is below ShakeListener.Portrait, so a portrait screen held
            // sideways is still detected.
            boolean isLandscape = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) || takePhotoOrientation < ShakeListener.Portrait;

            if (mOnCameraTakePictureListener != null) {
                mOnCameraTakePictureListener.onTakePicture(true, data, isLandscape, isSquare, isFrontCamera, currentRoation);
            }
            System.gc();
        }
    }

    public static class CameraSizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size size, Camera.Size newSize) {
            // Sorts widest first: for widths 1920 and 1280 it returns -1, so 1920 comes first.
            // Sizes with equal widths compare equal whatever their heights.
            if (size.width == newSize.width) {
                return 0;
            } else if (size.width < newSize.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    public class CameraOnShakeListener implements ShakeListener.OnShakeListener {
        @Override
        public void onShake(int oritent) {
            // The listener is told first; the orientation is then kept for the next
            // TakePictureCallback.
            if (mOnCameraStateChange != null) {
                mOnCameraStateChange.onShake(oritent);
            }
            takePhotoOrientation = oritent;
        }

        @Override
        public void onShakeChange() {
            // A shake triggers a fresh auto focus pass, with no callback, so FocusView draws
            // nothing for it.
            if (camera != null && isCanUse) {
                Parameters params = getCameraParameters(camera);
                if (params != null) {
                    if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                    setCameraParameters(camera, params);
                }
                try {
                    camera.autoFocus(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 拍摄照片回调接口
     */
    public interface OnCameraTakePictureListener {
        /**
         * rotation is the snapped device angle (0, 90, 180 or 270); data is the JPEG bytes, or
         * null when success is false.
         */
        void onTakePicture(boolean success, byte[] data, boolean isLandscape, boolean isSquare, boolean isFrontCamera, int rotation);
    }

    /**
     * 录像回调
     */
    public interface OnRecorderVideoListener {
        /**
         * Called once per start attempt: true with an empty message on success, or false with a
         * reason.
         */
        void onRecorderStart(boolean isSuccess, String message);

        /**
         * Called about once a second on the handler's thread with the limit (0 meaning none) and
         * the seconds counted so far.
         */
        void onRecordering(int maxDuration, int timeDuration);

        /**
         * Receives the counter minus one at stop time.
         */
        void onRecorderEnd(int timeDuration);
    }

    /**
     * 手机摇振监听
     */
    public interface OnCameraStateChange {
        /**
         * Forwarded from the shake listener before the view stores the orientation.
         */
        void onShake(int orientation);

        void onChangeFlashMode(int param);

        void onChangeCameraPosition(int param);
    }

    /**
     * 开始预览回调
     */
    public interface OnCameraCreatListener {
        /**
         * Called with the camera already bound to the surface and rotated, just before
         * startPreview.
         */
        void cameraStartPreview(Camera camera);
    }

    /**
     * 方向改变监听
     */
    private void startOrientationChangeListener() {
        // Any earlier listener is disabled first, because surfaceCreated can run more than once
        // and each call creates a new listener.
        if (mOrEventListener != null) {
            mOrEventListener.disable();
        }
        mOrEventListener = new OrientationEventListener(context) {

            @Override
            public void onOrientationChanged(int rotation) {
                // Snaps readings within 10 degrees of 0, 90, 180 or 270, for example 95 becomes 90
                // and 355 becomes 0. Readings in between, such as 45, are ignored and keep the
                // last value, and an unknown reading (device lying flat) resets to 0.
                if (rotation == ORIENTATION_UNKNOWN) {
                    currentRoation = 0;
                } else {
                    //手机平放时，检测不到有效的角度
                    // 只检测是否有四个角度的改变
                    if (rotation > 350 || rotation < 10) { //0度
                        rotation = 0;
                        currentRoation = rotation;
                    } else if (rotation > 80 && rotation < 100) { //90度
                        rotation = 90;
                        currentRoation = rotation;
                    } else if (rotation > 170 && rotation < 190) { //180度
                        rotation = 180;
                        currentRoation = rotation;
                    } else if (rotation > 260 && rotation < 280) { //270度
                        rotation = 270;
                        currentRoation = rotation;
                    } else {
                        // Leaving currentRoation unchanged keeps the last clear angle while the
                        // device is between positions.
                        return;
                    }
                }
            }
        };
        // The listener starts delivering readings only after enable; onDestroy disables it.
        mOrEventListener.enable();
    }
}
