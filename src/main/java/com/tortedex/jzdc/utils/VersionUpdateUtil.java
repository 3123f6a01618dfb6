/*
 * Downloads a file with a blocking Retrofit call on a new thread and streams it to a fixed file
 * under the update directory. The listener hears about progress after each chunk, then either the
 * error or the completed path. Every callback runs on that worker thread, so the listener has to
 * switch threads itself before touching views.
 */
package com.tortedex.jzdc.utils;

import com.tortedex.jzdc.application.AppConfig;
import com.tortedex.jzdc.listener.FileDownLoadListenter;
import com.tortedex.jzdc.net.NetWorkHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 版本更新：下载安装包到 AppConfig.getVersionUpdateDir()
 */
public class VersionUpdateUtil {

    /**
     * 在子线程下载 url，回调下载进度，完成后回调文件路径
     */
    public static void downApk(final String url, final FileDownLoadListenter listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The fixed name means each download overwrites the previous one.
                File file = new File(AppConfig.getVersionUpdateDir(), "jzdc.apk");
                try {
                    Response<ResponseBody> response = NetWorkHelper.getNetApi().downApk(url).execute();
                    if (!response.isSuccessful()) {
                        // A non-2xx status is turned into an IOException, so it ends in
                        // onDownError just like a network failure.
                        throw new IOException("下载失败：" + response.code());
                    }
                    file.getParentFile().mkdirs();
                    // This is -1 when the server sends no length, in which case every progress
                    // call reports a total of -1.
                    long total = response.body().contentLength();
                    long part = 0;
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        part += len;
                        // Called once per read, up to 8,192 bytes at a time. For example, a
                        // 20,000-byte file reports 8192, 16384 and 20000.
                        listener.onDownLoad(part, total);
                    }
                    out.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onDownError();
                    return;
                }
                // Reached only when the whole body has been written without an IOException.
                listener.onDownComplete(file.getPath());
            }
        }).start();
    }
}
