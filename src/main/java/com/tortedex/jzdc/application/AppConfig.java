/*
 * Builds every on-disk path the app uses from a single external-storage root plus fixed folder
 * names, and creates the base folders. initConfig must run before anything relies on the log
 * folder or the .nomedia marker existing; the path getters only compute strings and never create
 * anything themselves. Trade media files live in one folder per guid under the trade folder. Their
 * names follow a guid_suffix pattern, where the suffix is the order index for images and a fixed
 * "v" for video.
 */
package com.tortedex.jzdc.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 文件管理类
 */

public class AppConfig {

    private static final String DOWNLOAD_PICTURE_DIR = "download";
    //获取SD卡路径
    public static String EXTERNALSTORAGEDIR = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.tortedex.jzdc";
    //app默认存储文件夹
    public static final String DIR_APP = "jzdc";
    //数据库名
    public static final String DBNAME = "jzdc.db";
    //拍照默认存储文件夹
    private static final String TAKE_PIC_DIR = "pic";
    //日志默认存储文件夹
    private static final String DIR_LOG = "log";
    //交易文件夹
    private static final String CARTRADE_DIR = "trade";
    /**
     * Set by initConfig and kept for the life of the process.
     */
    private static Context mContext;
    public static final String version_defult = "";
    public static final String tempFileSuffex = ".temp";

    /**
     * The path getters work before this call, but the log folder and .nomedia marker exist only
     * after it.
     */
    public static void initConfig(Context context) {
        mContext = context;
        createAppDir();
    }

    /**
     * 获取交易文件保存路径（根据指定的唯一id）
     *
     * @param guid
     * @return
     */
    public static String getCarTradeFileDir(String guid) {
        // For guid "abc" this gives root + "trade/abc/", always with a trailing separator, so
        // callers append a file name directly.
        return String.format("%s%s", getAppStorageRootDir() + CARTRADE_DIR + File.separator, guid + File.separator);
    }


    /**
     * 获取版本号
     *
     * @return
     */
    public static String getVersion(Context context) {
        // If the package lookup throws for any reason, version_defult is returned instead of
        // propagating the error.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return version_defult;
        }
    }

    /**
     * 获取app存储根目录
     */
    public static String getAppStorageRootDir() {
        return EXTERNALSTORAGEDIR + File.separator + DIR_APP + File.separator;
    }

    /**
     * 获取图片拍照存储地址
     *
     * @return
     */
    public static String getTakePicDir() {
        return EXTERNALSTORAGEDIR + File.separator + DIR_APP + File.separator + TAKE_PIC_DIR;
    }


    public static String getNativeFilePath(String fileName) {
        return getTakePicDir() + File.separator + fileName;
    }


    /**
     * 创建app目录
     */
    private static void createAppDir() {
        // mkdirs on the log folder also creates the parent jzdc folder. The .nomedia file below
        // depends on that, because createNewFile fails if its folder is missing.
        File file = new File(getLogDir());
        if (!file.exists()) {
            boolean create = file.mkdirs();
            System.out.println("create----->" + create);
        }
        // An existing .nomedia file is left as is, since createNewFile just returns false.
        file = new File(EXTERNALSTORAGEDIR + File.separator + DIR_APP, ".nomedia");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //获取日志路径
    public static String getLogDir() {
        return EXTERNALSTORAGEDIR + File.separator + DIR_APP + File.separator + DIR_LOG;
    }

    //获取版本更新
    public static String getVersionUpdateDir() {
        return EXTERNALSTORAGEDIR + File.separator + DIR_APP + File.separator + "version";
    }

    public static String getDownloadDir() {
        return getAppStorageRootDir() + DOWNLOAD_PICTURE_DIR + File.separator;
    }

    public static String getDownloadPictureDir(String id) {
        return getDownloadDir() + id + File.separator;
    }

    // pictureType 2 为视频
    public static String getFilePathNotTemp(String guid, int pictureType, int orderIndex) {
        // Video (pictureType 2) ignores orderIndex and keeps the .temp suffix. For guid "g", type
        // 2 gives ".../trade/g/g_v.mp4.temp" and type 1 with index 3 gives ".../trade/g/g_3.jpg".
        var suffex = "";
        String fileName;
        if (pictureType == 2) {
            suffex = "v";
            fileName = String.format("%s_%s.mp4", guid, suffex);
        } else {
            suffex = orderIndex + "";
            fileName = String.format("%s_%s.jpg", guid, suffex);
        }
        var path = "";
        if (pictureType == 2) {
            path = String.format("%s%s%s", getCarTradeFileDir(guid), fileName, tempFileSuffex);
        } else {
            path = String.format("%s%s", getCarTradeFileDir(guid), fileName);
        }
        return path;
    }

    /**
     * 获取临时文件路径
     *
     * @return
     */
    public static String getFilePathTemp(String guid, int pictureType, int orderIndex) {
        // Unlike the method above, the index is used for video too and .temp is always appended.
        // For example, ("g", 2, 4) gives ".../trade/g/g_4.mp4.temp".
        var suffex = "";
        String fileName;
        if (pictureType == 2) {
            suffex = orderIndex + "";
            fileName = String.format("%s_%s.mp4", guid, suffex);
        } else {
            suffex = orderIndex + "";
            fileName = String.format("%s_%s.jpg", guid, suffex);
        }
        return String.format("%s%s%s", getCarTradeFileDir(guid), fileName, tempFileSuffex);
    }

    // type 1 为图片，其余为视频
    public static String getFileUploadFileName(String folderName, String guid, int index, int type) {
        // The result is a relative name joined with "/" rather than File.separator. ("f", "g", 2,
        // 1) gives "f/g_2.jpg", and any other type gives "f/g_v.mp4" with index ignored.
        String type_str = "v";
        String fileName = "";
        if (type == 1) {
            type_str = index + "";
            fileName = String.format("%s/%s_%s", folderName, guid, type_str) + ".jpg";
        } else {
            fileName = String.format("%s/%s_%s", folderName, guid, type_str) + ".mp4";
        }

        return fileName;
    }


}
