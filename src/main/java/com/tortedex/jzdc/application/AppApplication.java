/*
 * Application entry that keeps a static handle to itself and the logged-in account in memory.
 * onCreate sets the instance first, then sets up the config, the HTTP layer and the network
 * helper. Logging, the local database and the X5 web engine have their own methods, which onCreate
 * does not call.
 */
package com.tortedex.jzdc.application;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.dao.DbUtils;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.rxUtils.HttpManager;

import org.apache.log4j.Level;

import java.io.File;

import de.mindpipe.android.logging.log4j.LogConfigurator;

public class AppApplication extends Application {
    private static AppApplication instance;
    /**
     * 当前登录的账号，未登录为 null
     */
    private Account account;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls below, so any of them that call getInstance already get this
        // object.
        instance = this;
        AppConfig.initConfig(this);
        HttpManager.getInstance().initRetrofit();
        NetWorkHelper.initHttpHelper(this);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * Memory only: this does not store the account; Account.saveOrUpdate does that.
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * log4j 日志写入 app 的 log 文件夹（需要存储权限）
     */
    public void initLogConfig() {
        LogConfigurator logConfigurator = new LogConfigurator();
        logConfigurator.setFileName(AppConfig.getLogDir() + File.separator + "jzdc.log");
        logConfigurator.setRootLevel(Level.DEBUG);
        logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
        // The log file rolls over at 5 MB: 1024 * 1024 * 5 = 5242880 bytes.
        logConfigurator.setMaxFileSize(1024 * 1024 * 5);
        logConfigurator.setImmediateFlush(true);
        logConfigurator.configure();
    }

    /**
     * 打开本地数据库（保存登录账号）
     */
    public void initDb() {
        DbUtils.init(this);
    }

    /**
     * 初始化 X5 内核
     */
    public void initX5WebView() {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            public void onViewInitFinished(boolean isX5) {
                // isX5 tells whether the X5 core, rather than the system web view, ended up in
                // use.
                Log.e("X5内核", "onViewInitFinished " + isX5);
            }

            public void onCoreInitFinished() {
            }
        });
    }
}
