/*
 * Screen that reuses the splash layout and, once its view is set up, sends one asynchronous
 * request through the shared network API with an empty parameter map. When the response succeeds
 * it is logged. The data and listener hooks do nothing.
 */
package com.tortedex.jzdc;

import android.util.Log;

import androidx.annotation.NonNull;

import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.net.NetWorkHelper;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestActivity extends BaseActivity {

    @Override
    protected Integer getContentId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        NetWorkHelper.getNetApi().request("http://203.0.113.10:9090/plugins/interfaces/v1/health/healthCache8", new HashMap()).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    // This logs the Response object's string form at error level; the body stream
                    // is never read here.
                    Log.e("响应json", response.toString() );
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
