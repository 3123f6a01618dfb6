/*
 * Builds one shared OkHttpClient and, from it, the AsyncHttpLink service. initHttpHelper must run
 * before getNetApi, which otherwise returns null. The client is created only while mOkHttpClient
 * is still null, but each initHttpHelper call builds a new Retrofit around it. An interceptor adds
 * the session cookie and app headers to each request, taking the token from the current activity's
 * application. A time-logging interceptor and a retrying interceptor are also offered for callers
 * to add themselves.
 */
package com.tortedex.jzdc.net;

import android.content.Context;
import android.util.Log;

import com.tortedex.jzdc.application.ApiConstant;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.manager.AppManager;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;

public class NetWorkHelper {
    private static AsyncHttpLink netApi;
    private static Logger logger;
    private static OkHttpClient mOkHttpClient;
    /**
     * Public and static: each Retry.intercept call stores its chain here, so the field refers to
     * whichever request last passed through a Retry.
     */
    public static Interceptor.Chain mChain;

    /**
     * The context argument is not read; the token comes from AppManager's current activity
     * instead.
     */
    private static void initOkHttpClient(final Context context) {
        logger = Logger.getLogger(NetWorkHelper.class);
        if (mOkHttpClient == null) {
            synchronized (NetWorkHelper.class) {
                if (mOkHttpClient == null) {

                    try {
                        final X509TrustManager trustAllCerts = new X509TrustManager() {
                            @Override
                            public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                            }

                            @Override
                            public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                            }

                            @Override
                            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                                return new java.security.cert.X509Certificate[]{};
                            }
                        };
                        final SSLContext sslContext;

                        try {
                            sslContext = SSLContext.getInstance("SSL");
                            sslContext.init(null, new TrustManager[]{trustAllCerts}, new SecureRandom());
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (KeyManagementException e) {
                            e.printStackTrace();
                        }
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();

                        // retryOnConnectionFailure lets OkHttp retry some connection failures on
                        // its own, separately from the Retry interceptor, which is not added here.
                        builder.retryOnConnectionFailure(true)
                                .addInterceptor(new Interceptor() {
                                    @Override
                                    public Response intercept(Chain chain) throws IOException {
                                        // Runs on OkHttp's thread for each request. It needs a
                                        // current activity whose application is AppApplication, or
                                        // it throws. With no account, the cookie is sent as an
                                        // empty _token.
                                        Account account = ((AppApplication) AppManager.currentActivity().getApplication()).getAccount();
                                        String token = "";
                                        if (account != null) {
                                            token = account.getToken();
                                        }
                                        Request original = chain.request();
                                        // addHeader appends rather than replaces, so a request
                                        // that already sets Content-Type or Cookie carries two
                                        // values.
                                        Request request = original.newBuilder()
                                                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                                                .addHeader("Cookie", "_token=" + token)
                                                .addHeader("APP_Version", ApiConstant.VERSION)
                                                .addHeader("APP_Type", "Android")
                                                .addHeader("Connection", "close")
                                                .build();

                                        return chain.proceed(request);
                                    }
                                })
                                .connectTimeout(15, TimeUnit.SECONDS);
                        mOkHttpClient = builder.build();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    public static void initHttpHelper(Context context) {
        initOkHttpClient(context);
        // The client must already exist, because Retrofit.Builder rejects a null client. No
        // converter factory is added, so only ResponseBody or Void returns work, which matches
        // AsyncHttpLink.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/")
                .client(mOkHttpClient)
                .build();

        netApi = retrofit.create(AsyncHttpLink.class);
    }

    /**
     * Logs the server's time header, if present, once the response returns, and passes the
     * response through unchanged.
     */
    public static Interceptor getResponseHeader() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                String serverTime = response.header("time");
                if (serverTime != null) {
                    Log.e("服务器响应的时间", serverTime);
                }
                return response;

            }
        };
    }

    public static AsyncHttpLink getNetApi() {
        return netApi;
    }

    /**
     * Application interceptor that repeats the same request when it throws or returns a non-2xx
     * code, up to maxRetry extra tries. It sleeps between tries on the calling thread.
     */
    public static class Retry implements Interceptor {
        public int maxRetry;

        public Retry(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = null;
            int retryNum = 0;
            NetWorkHelper.mChain = chain;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Loops while tries remain and the last attempt gave no response or an
                // unsuccessful one. With maxRetry 3 it sleeps 3 s before tries 1 and 2 and 10 s
                // before try 3, so at most about 16 s of waiting.
                while (response == null && retryNum < maxRetry || response != null && !response.isSuccessful() && retryNum < maxRetry) {
                    retryNum++;
                    int sleepTime = 3000;
                    if (retryNum >= maxRetry) {
                        sleepTime = 10000;
                    }
                    try {
                        Log.e("睡眠的时间", sleepTime + "");
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.e("开始Retry", "num:" + retryNum);
                    try {
                        if (response != null) {
                            // The failed response is closed before proceeding again, since OkHttp
                            // needs each response body closed to free its connection.
                            response.close();
                            response = null;
                        }
                        response = chain.proceed(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("失败", "num:" + retryNum);
                    }

                }
            }
            if (response == null) {
                // If every try ended in an exception, one more attempt is made here outside any
                // catch, so its exception reaches the caller. With maxRetry 0 the loop is skipped
                // and this is the only retry.
                response = chain.proceed(request);
            }

            return response;
        }
    }
}
