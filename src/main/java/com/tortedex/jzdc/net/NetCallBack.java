/*
 * Retrofit callback that reads the response body as a JSON envelope holding status, msg and data,
 * and dispatches on status. Statuses 0 and -3 reach onSuccess with an HttpResponse, 1 shows msg as
 * a toast and reaches onError, and -2 shows msg and calls outLogin. JSON errors, a null body and
 * transport failures reach onError with a fixed message. Subclasses must implement onSuccess and
 * may override onError.
 */
package com.tortedex.jzdc.net;

import com.tortedex.jzdc.manager.AppManager;
import com.tortedex.jzdc.rxUtils.RxRetrofitApp;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.TToast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetCallBack implements

        retrofit2.Callback<ResponseBody> {

    private boolean isShow = true;

    public NetCallBack() {

    }

    public NetCallBack(boolean isShowDialog) {
        isShow = isShowDialog;

    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        try {
            String data = "";
            String msg = "";
            int status = 0;
            // For an HTTP error reply Retrofit gives a null body, so this line throws
            // NullPointerException and the last catch turns it into onError.
            String body = response.body().string();
            JSONObject object = new JSONObject(body);
            status = object.getInt("status");
            // A status other than 0, 1, -2 or -3 matches no branch, so neither onSuccess nor
            // onError runs.
            if (status == 0) {
                // getString throws JSONException when data or msg is missing, so a status-0 reply
                // without both goes to onError with the parse message instead of onSuccess.
                data = object.getString("data");
                msg = object.getString("msg");
                HttpResponse httpResponse = new HttpResponse();
                httpResponse.setData(data);
                httpResponse.setCode(status);
                httpResponse.setMsg(msg);
                onSuccess(httpResponse);
            } else if (status == 1) {
                LoadDialogUtils.dismissDialog(AppManager.currentActivity());
                TToast.showLong(AppManager.currentActivity(), object.getString("msg"));
                onError(object.getString("msg"), new NullPointerException());
            } else if (status == -2) {
                TToast.showLong(AppManager.currentActivity(), object.getString("msg"));
                outLogin(object);
            } else if (status == -3) {
                HttpResponse httpResponse = new HttpResponse();
                httpResponse.setData(object.getString("data"));
                httpResponse.setCode(status);
                httpResponse.setMsg(object.getString("msg"));
                onSuccess(httpResponse);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError("数据解析异常", e);

        } catch (IOException e) {
            // A failure while reading the body is only logged, and no callback runs.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
            onError("返回值为空，请重试!", e);
            if (RxRetrofitApp.isDebug()) {
                TToast.showShort(AppManager.currentActivity(), "返回值为空，请重试!");
            }
        }

    }

    private void outLogin(JSONObject object) throws JSONException {
    }

    /**
     * Retrofit calls this for transport failures such as timeouts or no connection. The toast and
     * onError share one fixed message.
     */
    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable e) {
        e.printStackTrace();
        TToast.showShort(AppManager.currentActivity(), "网络异常，请检查网络设置！");
        onError("网络异常，请检查网络设置！", e);
    }


    /**
     * 请求成功返回
     *
     * @param response return
     */

    public abstract void onSuccess(HttpResponse response);

    /**
     * 请求失败返回
     *
     * @param response return
     */
    public void onError(String response, Throwable e) {

    }

}
