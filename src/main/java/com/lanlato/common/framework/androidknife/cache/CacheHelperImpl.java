/*
 * Two-level cache for strings and bitmaps: each kind has an in-memory LruCache in front of a
 * DiskLruCache under the app's cache directory. Caller keys are hashed to MD5 hex before use, so
 * one key addresses both levels. Reads try memory first and fall back to disk, and writes go to
 * memory, then to disk, then the journal is flushed. The singleton is built on the first
 * getInstance call, and its constructor opens the disk caches, which needs a Context already
 * stored in Constants.
 */
package com.lanlato.common.framework.androidknife.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;
import com.lanlato.common.framework.androidknife.Constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Scanner;

public class CacheHelperImpl implements ICacheHelper {
    //注意只能调用 addStringToCache(),getString(),addBitmapToCache(),getBitmap
    private static long DISK_CACHE_SIZE = 10485760L; //10MB
    private static long STRING_DISK_CACHE_SIZE = 2097152L; //2MB
    /**
     * Memory caches are budgeted in KB and keyed by the hashed key, the same key the disk caches
     * use.
     */
    private LruCache<String, Bitmap> bitmapMemoryCache;
    private LruCache<String, String> stringMemoryCache;
    /**
     * Opened with one value per entry, so stream index 0 holds the whole value.
     */
    private DiskLruCache bitmapDiskCache;
    private DiskLruCache stringDiskCache;

    /**
     * Creates the caches eagerly; getDiskCacheDir throws a RuntimeException if Constants has no
     * Context yet, and that exception fails the singleton's initialization.
     */
    private CacheHelperImpl() {
        getBitmapMemoryCache();
        getBitmapDiskCache();
        getStringMemoryCache();
        getStringDiskCache();
    }

    public static CacheHelperImpl getInstance() {
        return Holder.cacheHelper;
    }

    @Override
    public String getString(final String key) {
        String string = null;
        final String memKey = hashKeyForDisk(key);
        //先取内存缓存
        if (null != stringMemoryCache.get(memKey)) {
            string = stringMemoryCache.get(memKey);
        } else {
            //后取文件缓存
            try {
                // On a memory miss the value is read from disk; a disk hit is returned but not
                // copied into memory, and null is returned when neither level has the key or the
                // read throws.
                DiskLruCache.Snapshot snapshot = getStringDiskCache().get(memKey);
                if (null != snapshot) {
                    //注意每次snapShot编辑都是针对某index的文件
                    InputStream is = snapshot.getInputStream(0);
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole stream as one token; an empty file has no token and yields "".
                    Scanner scanner = new Scanner(is).useDelimiter("\\A");
                    string = scanner.hasNext() ? scanner.next() : "";
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    @Override
    public void addStringToCache(final String key, final String value) {
        // An identical value already cached is skipped; a different value replaces the entry at
        // both levels.
        String memKey = hashKeyForDisk(key);
        //重复就不保存
        if (getString(key) != null && getString(key).equals(value)) { return; }
        //先保存到内存
        stringMemoryCache.put(memKey, value);
        try {
            //保存到文件
            DiskLruCache.Editor editor = stringDiskCache.edit(memKey);
            // DiskLruCache.edit returns null while another edit of this entry is open, and in that
            // case only the memory copy is updated.
            if (editor != null) {
                OutputStream os = editor.newOutputStream(0);
                os.write(value.getBytes(Charset.forName("UTF-8")));
                editor.commit();
                os.close();
            }
            // Flushing writes the journal so the committed entry is recorded on disk.
            stringDiskCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap getBitmap(final String key) {
        Bitmap bitmap = null;
        final String memKey = hashKeyForDisk(key);
        // Uses the same memory-then-disk lookup as getString; the disk copy is decoded with
        // BitmapFactory, which returns null when it cannot decode the data.
        if (null != bitmapMemoryCache.get(memKey)) {
            bitmap = bitmapMemoryCache.get(memKey);
        } else {
            try {
                DiskLruCache.Snapshot snapshot = getBitmapDiskCache().get(memKey);
                if (null != snapshot) {
                    InputStream is = snapshot.getInputStream(0);
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void addBitmapToCache(final Bitmap bitmap, final String key) {
        // Any bitmap already stored under this key blocks the write, so a new bitmap for an
        // existing key is not stored.
        String memKey = hashKeyForDisk(key);
        //如果已经存在就不用添加了
        if (getBitmap(key) != null) { return; }
        bitmapMemoryCache.put(memKey, bitmap);
        try {
            DiskLruCache.Editor editor = bitmapDiskCache.edit(memKey);
            if (editor != null) {
                OutputStream os = editor.newOutputStream(0);
                // Disk copies are stored as JPEG at quality 100, while memory holds the Bitmap
                // object that was passed in.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.close();
                editor.commit();
            }
            bitmapDiskCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private LruCache<String, Bitmap> getBitmapMemoryCache() {
        if (null != bitmapMemoryCache) { return bitmapMemoryCache; }
        // Heap limit in KB, with one eighth as the budget; for example, a 256 MB heap gives 262144
        // KB and a 32768 KB bitmap cache.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int maxSize = maxMemory / 8;
        bitmapMemoryCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Entry cost in KB so it matches maxSize; for example, a 1000x1000 ARGB_8888
                // bitmap is 4,000,000 bytes, counted as 3906.
                return bitmap.getByteCount() / 1024;
            }
        };
        return bitmapMemoryCache;
    }

    private LruCache<String, String> getStringMemoryCache() {
        if (null != stringMemoryCache) { return stringMemoryCache; }
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Counted in KB of chars (2 bytes each), like the bitmap cache. A 256 MB heap gives
        // 16384 KB.
        int maxSize = maxMemory / 16;
        stringMemoryCache = new LruCache<String, String>(maxSize) {
            @Override
            protected int sizeOf(String key, String value) {
                // Rounds up to whole KB: 600 chars are 1200 bytes, and (1200+1023)/1024 = 2; an
                // empty string costs 0.
                return (value.length() * 2 + 1023) / 1024;
            }
        };
        return stringMemoryCache;
    }

    private DiskLruCache getBitmapDiskCache() {
        // If an earlier open threw, the field is still null and this call tries to open the cache
        // again.
        if (null != bitmapDiskCache) { return bitmapDiskCache; }
        try {
            File cacheDir = getDiskCacheDir("bitmap");
            if (!cacheDir.exists()) { cacheDir.mkdirs(); }
            // The versionCode is passed as the DiskLruCache app version, so a new versionCode
            // makes DiskLruCache discard the old entries when it opens.
            bitmapDiskCache = DiskLruCache.open(cacheDir, getAppVersion(), 1, DISK_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmapDiskCache;
    }

    private DiskLruCache getStringDiskCache() {
        if (null != stringDiskCache) { return stringDiskCache; }
        try {
            File cacheDir = getDiskCacheDir("string");
            if (!cacheDir.exists()) { cacheDir.mkdirs(); }
            stringDiskCache = DiskLruCache.open(cacheDir, getAppVersion(), 1, STRING_DISK_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringDiskCache;
    }

    private File getDiskCacheDir(final String dir) {
        Context context = Constants.getContext();
        if (null == context) {
            throw new RuntimeException("Context已被回收!");
        }
        String path = context.getCacheDir().getPath();
        return new File(path + File.separator + dir);
    }

    private int getAppVersion() {
        Context context = Constants.getContext();
        if (null == context) {
            throw new RuntimeException("Context 已被回收!!");
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fallback version used when the package lookup fails.
        return 1;
    }

    private String hashKeyForDisk(final String key) {
        String cacheKey;
        try {
            // MD5 gives 16 bytes, rendered as 32 lowercase hex chars that are valid DiskLruCache
            // keys; if MD5 is unavailable, the decimal hashCode is used instead.
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    private String bytesToHexString(final byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i ++) {
            // Masking maps signed bytes to 0..255, so -1 becomes "ff"; values below 16, such as
            // 0x0A, give "a" and get a leading zero to form "0a".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }

    /**
     * Holds the singleton so that construction, including opening the disk caches, waits until the
     * first getInstance call.
     */
    private static  class Holder {
        private static CacheHelperImpl cacheHelper = new CacheHelperImpl();
    }


}
