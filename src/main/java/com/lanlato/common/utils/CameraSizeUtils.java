/*
 * Chooses one camera resolution from a list of Camera.Size candidates for video, picture or
 * preview use. Both getCameraSize overloads switch on the type constant and delegate to
 * getCameraSizeThree. That method filters by pixel count for the type, prefers a height/width
 * ratio of exactly 4:3 and otherwise the closest ratio, and among equals takes the largest area.
 * The second overload also stores its sn argument in the static sn field before passing it on, so
 * that field holds the last value given. The deprecated private helpers hold separate strategies
 * based on a fixed 2560 width target or on the screen's aspect ratio.
 */
package com.lanlato.common.utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 相机分辨率选择工具类
 */
public class CameraSizeUtils {

    /**
     *-1:视频,0:拍照,1:预览
     */
    public static final int GET_VIDEO_SIZE = -1;
    public static final int GET_PICTURE_SIZE = 0;
    public static final int GET_PREVIEW_SIZE = 1;
    /**
     * Shared by all callers because it is static; stays -1 until the six-argument getCameraSize
     * runs.
     */
    private static int sn = -1;

    /**
     * 选择适合分辨率
     * @param list
     * @param size
     * @param manufacturer
     * @param type
     * @param context
     * @return
     */
    public static Camera.Size getCameraSize(List<Camera.Size> list, Camera.Size size,
                                            String manufacturer, Context context, Integer type) {
        Camera.Size mCameraSize = null;
        // The result stays null when type matches none of the three constants; a null type throws
        // NullPointerException when it is unboxed for the switch.
        switch (type) {
            case GET_VIDEO_SIZE:
                mCameraSize = getCameraSizeThree(list, size, GET_VIDEO_SIZE, -1);
                break;
            case GET_PICTURE_SIZE:
                mCameraSize = getCameraSizeThree(list, size, GET_PICTURE_SIZE, -1);
                break;
            case GET_PREVIEW_SIZE:
                mCameraSize = getCameraSizeThree(list, size, GET_PREVIEW_SIZE, -1);
                break;

        }
        return mCameraSize;
    }
    /**
     * 选择适合分辨率
     * @param list
     * @param size
     * @param manufacturer
     * @param type
     * @param context
     * @param sn
     * @return
     */
    public static Camera.Size getCameraSize(List<Camera.Size> list, Camera.Size size,
                                            String manufacturer, Context context, Integer type, int sn) {
        Camera.Size mCameraSize = null;
        // Overwrites the shared static field on every call, and the value passed on is then read
        // back from it.
        CameraSizeUtils.sn = sn;
        switch (type) {
            case GET_VIDEO_SIZE:
                mCameraSize = getCameraSizeThree(list, size, GET_VIDEO_SIZE, CameraSizeUtils.sn);
                break;
            case GET_PICTURE_SIZE:
                mCameraSize = getCameraSizeThree(list, size, GET_PICTURE_SIZE, CameraSizeUtils.sn);
                break;
            case GET_PREVIEW_SIZE:
                mCameraSize = getCameraSizeThree(list, size, GET_PREVIEW_SIZE, CameraSizeUtils.sn);
                break;
        }
        return mCameraSize;
    }



    /**
     * 获得适合的拍照尺寸(已废弃)
     * @return
     */
    @Deprecated
    private static Camera.Size getPictureOne(List<Camera.Size> list) {
        // Sorts the caller's list in place, widest first, so the caller sees the new order
        // afterwards.
        Collections.sort(list,  new CameraSizeComparator());
        int i = -1;
        String strPreviewSize = "2560x1920";
        if (list.size() > 1) {
            String strPreviewSizeArray[] = strPreviewSize.split("x");
            // Scans adjacent pairs for the point where widths drop below 2560; widths 4000, 3264,
            // 2560, 1920 stop at j=3 and give i=2, the narrowest size still at least 2560 wide.
            for (int j = 1; j < list.size(); j++) {
                Camera.Size cur = list.get(j);
                Camera.Size pre = list.get(j - 1);
                if (cur.width - Integer.parseInt(strPreviewSizeArray[0]) < 0
                        && pre.width - Integer
                        .parseInt(strPreviewSizeArray[0]) >= 0) {
                    // 取最后一个不小于目标宽度的尺寸
                    i = j - 1;
                    break;
                }
            }

        }
        try {
            List<String> array = new ArrayList<>();
            for (Camera.Size size : list) {
                array.add(size.width + "x" + size.height);
            }
            array.add("索引：" + i);
        }catch (Exception e){
            e.printStackTrace();
        }
        // If no pair crosses 2560 (all wider, all narrower, or a single item), i stays -1 and the
        // widest size is returned; an empty list throws IndexOutOfBoundsException here.
        return i < 0 ? list.get(0) : list.get(i);
    }
    @Deprecated
    private static Camera.Size getPictureSizeTwo(List<Camera.Size> list, Camera.Size size, Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);// 获取手机硬件尺寸，像素为单位
        int screenWidth = outMetrics.widthPixels;// 获取屏幕的宽度（像素）
        int screenHeigh = outMetrics.heightPixels;// 获取屏幕的高度（像素）
        // Integer arithmetic: a 1080x1920 screen gives 1920*1440/1080 = 2560, and the next step
        // yields 1080000/2560 = 421 after truncation, before conversion to float.
        int tmp_n_screenWidth=screenHeigh*1440/1080;

        float desiredRadio = screenWidth * 1000 / tmp_n_screenWidth;
        float mPictureMinRadioTmp = desiredRadio * 1.0f;

        float tmp = 5000;
        float maxx = 0;
        float maxy = 0;
        for (Camera.Size camerasize : list) {
            // Keeps only sizes from 1,500,000 to 4,915,200 (2560*1920) pixels inclusive.
            if (camerasize.width * camerasize.height > 2560 * 1920// 2560x1920以上或者小于150万像素无效
                    || camerasize.width * camerasize.height < 1.5 * 1000
                    * 1000) {
                continue;
            }

            float radio = camerasize.width * 1000
                    / camerasize.height;
            // With tmp starting at 5000, the first kept size wins whenever its ratio is nearer
            // than 5000; the strict comparison keeps the earlier size on ties.
            if (Math.abs(radio - mPictureMinRadioTmp) < Math.abs(tmp
                    - mPictureMinRadioTmp)) {
                tmp = radio;
                maxx = camerasize.width;
                maxy = camerasize.height;
                // The winner is written into the caller's size object, so that object is changed,
                // and it is returned unchanged if nothing qualifies.
                size.width = (int) maxx;
                size.height = (int) maxy;
            }

        }

        return size;
    }
    @Deprecated
    private static Camera.Size getPreviewSizeTwo(List<Camera.Size> list, Camera.Size size, Context context) {
        Iterator<Camera.Size> itr = list.iterator();

        WindowManager wm = (WindowManager) context
                .getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);// 获取手机硬件尺寸，像素为单位
        int screenWidth = outMetrics.widthPixels;// 获取屏幕的宽度（像素）
        int screenHeigh = outMetrics.heightPixels;// 获取屏幕的高度（像素）
        int tmp_n_screenWidth=screenHeigh*1440/1080;

        float desiredRadio = screenWidth * 1000 / tmp_n_screenWidth;// 期望的宽高比
        float previewMiniRadioTmp = desiredRadio;// 期望的宽高比

        float tmp = 5000;// 保存与期望宽高比的差距
        float maxx = 0;
        float maxy = 0;

        while (itr.hasNext()) {
            Camera.Size currSize = itr.next();
            // Unlike the picture variant there is no upper bound, only the 1.5-megapixel floor.
            if (currSize.width * currSize.height < 1.5 * 1000 * 1000) {
                continue;// 小于150万像素的尺寸跳过
            }

            float upradio = currSize.width * 1000
                    / currSize.height; // 当前宽高比

            if (Math.abs(upradio - previewMiniRadioTmp) < Math.abs(tmp
                    - previewMiniRadioTmp)) {
                tmp = upradio;
                maxx = currSize.width;
                maxy = currSize.height;

                size.width = (int) maxx;
                size.height = (int) maxy;
            }

        }
        return size;
    }
    //优先选择4:3的尺寸，否则选择最接近4:3的尺寸，同等条件下取像素最大的
    public static Camera.Size getCameraSizeThree(List<Camera.Size> list, Camera.Size size,
                                                 int type, int sn) {
        try {

        List<Camera.Size> listSizes = new ArrayList<>();
        List<Camera.Size> rightSizes = new ArrayList<>();
        // Holds the best non-exact ratio so far; starting at 5000 puts its gap at 4250, so the
        // first non-4:3 size with a ratio under 5000 (height under five times width) becomes the
        // initial candidate.
        int closestRatio = 5000;
        for (Camera.Size temp : list) {
            // For pictures the same bounds apply whatever sn is, skipping more than 8,000,000 or
            // fewer than 500,000 pixels; video drops only sizes above 2560*1920, and preview keeps
            // everything.
            if (type == GET_PICTURE_SIZE) {
                if (sn == 1 || sn == 2) {
                    if (temp.width * temp.height > 8000000 || temp.width * temp.height < 500000) {
                        continue;
                    }
                } else {
                    if (temp.width * temp.height > 8000000 || temp.width * temp.height < 500000) {
                        continue;
                    }
                }
            } else if (type == GET_VIDEO_SIZE) {
                if (temp.width * temp.height > 2560 * 1920) {
                    continue;
                }
            }

            //目标尺寸为4:3（高宽比为750/1000）
            int radio = temp.height * 1000 / temp.width;
            // The ratio is in thousandths and truncated: 1280x960 gives exactly 750, while
            // 1920x1080 gives 562, a gap of 188.
            int targetRatio = 750;
            int ratioGap = radio - targetRatio;

            if (Math.abs(ratioGap) == 0) {
                rightSizes.add(temp);
                continue;
            } else if (Math.abs(ratioGap) < Math.abs(targetRatio - closestRatio)) {
                // A strictly nearer ratio discards all earlier candidates; an equal gap on either
                // side, such as 700 and 800, joins them instead.
                closestRatio = radio;
                listSizes.clear();
                listSizes.add(temp);
                continue;
            } else if (Math.abs(ratioGap) == Math.abs(targetRatio - closestRatio)) {
                listSizes.add(temp);
            }
        }

        // Exact 4:3 matches outrank near ones; within the chosen group the largest pixel area
        // wins, the first one on area ties, and with no candidates the caller's fallback size is
        // returned.
        if (rightSizes.size() == 0) {
            if (listSizes.size() == 1) {
                return listSizes.get(0);
            } else if (listSizes.size() > 1) {
                Camera.Size maxTemp = null;
                for (Camera.Size temp : listSizes) {
                    if (maxTemp == null || maxTemp.width * maxTemp.height < temp.width * temp.height) {
                        maxTemp = temp;
                    }
                }
                return maxTemp;
            } else {
                return size;
            }
        } else {
            if (rightSizes.size() == 1) {
                return rightSizes.get(0);
            } else if (rightSizes.size() > 1) {
                Camera.Size maxTemp = null;
                for (Camera.Size temp : rightSizes) {
                    if (maxTemp == null || maxTemp.width * maxTemp.height < temp.width * temp.height) {
                        maxTemp = temp;
                    }
                }
                return maxTemp;
            } else {
                return size;
            }
        }
        }catch (Exception e){
            // Any runtime failure, such as a null list or null element, falls back to the given
            // size.
            e.printStackTrace();
            return size;
        }
    }

    /**
     * Orders sizes by width descending and treats equal widths as equal regardless of height.
     */
    public static class CameraSizeComparator implements
            Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width < rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }

    }

}
