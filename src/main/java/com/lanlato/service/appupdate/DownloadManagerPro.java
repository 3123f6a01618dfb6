/*
 * Looks up one DownloadManager entry by id and reports its status column, with -1 standing for no
 * cursor or no matching row.
 */
package com.lanlato.service.appupdate;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * 查询 DownloadManager 中下载任务的状态
 */
public class DownloadManagerPro {
    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * 下载任务的状态（DownloadManager.STATUS_*），查不到时返回 -1
     */
    public int getStatusById(long downloadId) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return -1;
        }
        try {
            // moveToFirst is false when no download has this id; finally closes the cursor on
            // every path, including when getInt throws.
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            cursor.close();
        }
    }
}
