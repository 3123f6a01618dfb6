/*
 * Keeps one static greenDAO session over the app database, opened on demand.
 */
package com.tortedex.jzdc.dao;

import android.content.Context;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.application.AppConfig;

/**
 * 数据库（AppConfig.DBNAME）的 DaoSession
 */
public class DbUtils {
    private static DaoSession daoSession;
    private static DaoMaster.OpenHelper helper;

    /**
     * 打开数据库，没有表时建表（已打开的先关闭）
     */
    public static void init(Context context) {
        if (helper != null) {
            // Closing the previous helper first keeps a second init from leaving the old
            // connection open.
            helper.close();
        }
        helper = new DaoMaster.OpenHelper(context, AppConfig.DBNAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            // Opens lazily, using the application instance as context, when init has not run yet.
            init(AppApplication.getInstance());
        }
        return daoSession;
    }
}
