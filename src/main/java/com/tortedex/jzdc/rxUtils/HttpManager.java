/*
 * Singleton that builds the Retrofit service used with RxJava. initRetrofit assembles an
 * OkHttpClient with optional body logging, a response-date logger and a network interceptor that
 * adds the session cookie and app headers. It then creates ApiService with string and JSON
 * converters and an RxJava 2 call adapter. getApiService returns null until initRetrofit has run,
 * and each initRetrofit call replaces the shared service.
 */
package com.tortedex.jzdc.rxUtils;

import android.util.Log;

import com.tortedex.jzdc.application.ApiConstant;
import com.tortedex.jzdc.application.ApiService;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.manager.AppManager;
import com.tortedex.jzdc.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance.
     */
    private static volatile HttpManager INSTANCE;
    /**
     * Static, so it is shared across instances and set only by initRetrofit.
     */
    private static ApiService apiService;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    public void initRetrofit() {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.connectTimeout(15, TimeUnit.SECONDS);
        if (RxRetrofitApp.isDebug()) {
            okHttpClient.addInterceptor(getHttpLoggingInterceptor());
        }
        // Application interceptors run in the order added and before network interceptors. In
        // debug mode the logger therefore records the request before the cookie and app headers
        // below are added.
        okHttpClient.addInterceptor(getResponseHeader());
        okHttpClient.retryOnConnectionFailure(true);
        // As a network interceptor it runs on each network attempt, including redirects and
        // OkHttp's own retries, so the token is read afresh each time. Like NetWorkHelper's
        // interceptor, it needs a current activity whose application is AppApplication.
        okHttpClient.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Account account = ((AppApplication) AppManager.currentActivity().getApplication()).getAccount();
                String token = "";
                if (account != null) {
                    token = account.getToken();
                }

                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Cookie", "_token=" + token)
                        .addHeader("APP_Version", ApiConstant.VERSION)
                        .addHeader("APP_Type", "Android")
                        .addHeader("Connection", "close")
                        .build();

                return chain.proceed(request);
            }

        });
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())//解析字符串
                .addConverterFactory(MyGsonResponeBodyConverterFactory.create())//解析json
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://api.example/")
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public static ApiService getApiService() {
        return apiService;
    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // 日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        // 新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 打印retrofit日志
                LogUtils.e("Retrofit", "Retrofit====Message:" + message);
            }
        });
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }

    public Interceptor getResponseHeader() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Reads the standard Date header, unlike NetWorkHelper's version, which reads
                // time.
                String serverTime = response.header("Date");
                if (serverTime != null) {
                    Log.e("服务器响应的时间", serverTime);
                }
                return response;

            }
        };
    }
}
