/*
 * Reads streams into byte arrays and compresses image bytes into a JPEG file. compressByThread
 * decodes, compresses and writes on a new thread, then calls the listener on the main thread.
 */
package com.tortedex.jzdc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩
 */
public class PictureUtils {
    /**
     * 压缩后的最大大小（KB）
     */
    private static final int MAX_SIZE_KB = 500;

    public interface CompressListener {
        void onCompress();
    }

    /**
     * Reads in 8 KB chunks until the stream returns -1. The stream is not closed here, so the
     * caller still owns it.
     */
    public static byte[] ioToByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * 在子线程把图片压缩到 MAX_SIZE_KB 以内写入 outFile，完成后在主线程回调
     *
     * @param sizeMB 原图大小（MB），大图先按比例缩小尺寸
     */
    public static void compressByThread(final double sizeMB, final byte[] data, final File outFile, final CompressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Images over 2 MB are decoded at half width and half height, which is a quarter
                // of the pixels.
                options.inSampleSize = sizeMB > 2 ? 2 : 1;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                // Quality steps down from 100 by 10 until the size is within the limit or the
                // quality reaches 10. At quality 10 the result is kept even if it is still larger.
                // The size is divided in whole KB, so up to 1023 bytes over 500 KB still passes.
                while (out.size() / 1024 > MAX_SIZE_KB && quality > 10) {
                    out.reset();
                    quality -= 10;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                // Frees the pixel memory once the JPEG bytes are in out.
                bitmap.recycle();
                try {
                    // Creates missing parent folders so FileOutputStream can open the file.
                    outFile.getParentFile().mkdirs();
                    FileOutputStream fos = new FileOutputStream(outFile);
                    out.writeTo(fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Posted whether or not the write succeeded, so the listener runs on the main
                // thread in both cases.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompress();
                    }
                });
            }
        }).start();
    }
}
