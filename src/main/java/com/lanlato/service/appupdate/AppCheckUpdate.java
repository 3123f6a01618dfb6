/*
 * Fetches a version description as JSON from a server and reports through a callback whether it
 * describes a newer build than the one installed. checkNewVerison sends the request, copies the
 * fields into an AppVersion and compares version codes. A null response or a parse error goes to
 * onFail, and a fully parsed response goes to onSuccess.
 */
package com.lanlato.service.appupdate;

import android.content.Context;

import com.lanlato.common.device.AppPackageUtils;
import com.lanlato.common.framework.androidknife.AndroidKnife;
import com.lanlato.common.framework.androidknife.utils.UiAction;

import org.json.JSONException;
import org.json.JSONObject;

public class AppCheckUpdate {

	/**
	 * 新版本检测结果回调事件
	 */
	public static interface ICheckAppNewVersionEvent {
		public void onSuccess(boolean isNewVersion,AppVersion newVersion);
		public void onFail(Exception e);
	}



	public void checkNewVerison(final Context context, String url, final ICheckAppNewVersionEvent checkAppNewVersionEvent){
		AndroidKnife.getHttpUtils(context)
				.sendJsonObjectRequest(url + "?time=" + System.currentTimeMillis() , new UiAction<JSONObject>() {
					@Override
					public void doInUI(JSONObject res) {
						if (res == null) {
							checkAppNewVersionEvent.onFail(new Exception("数据错误"));
							return;
						}
						AppVersion appEntity = new AppVersion();
						try {
							// Every key is required: getString, getInt and getBoolean throw
							// JSONException for a missing or wrongly typed value, which is then
							// passed to onFail.
							appEntity.setTitle(res.getString("title"));
							appEntity.setContent(res.getString("content"));
							appEntity.setVersionCode(res.getInt("versionCode"));
							appEntity.setVersionName(res.getString("versionName"));
							appEntity.setEnforce(res.getBoolean("enforce"));
							appEntity.setUrl(res.getString("url"));
							appEntity.setDate(res.getString("date"));
							int versionCode = AppPackageUtils.getVersionCode(context);
							// Only a strictly higher code counts as new. A server code of 12
							// against an installed 11 gives true, while 11 against 11 gives false;
							// the parsed version is passed in both cases.
							if (appEntity.getVersionCode() > versionCode) {
								checkAppNewVersionEvent.onSuccess(true, appEntity);
							}else{
								checkAppNewVersionEvent.onSuccess(false, appEntity);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							checkAppNewVersionEvent.onFail(e);
						}
					}
				});
	}

}
