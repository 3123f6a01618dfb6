/*
 * Reports progress as part of total, then an error or the finished file's path.
 */
package com.tortedex.jzdc.listener;

/**
 * 文件下载回调（在下载线程中回调）
 */
public interface FileDownLoadListenter {
    void onDownLoad(long part, long total);

    void onDownError();

    void onDownComplete(String filePath);
}
