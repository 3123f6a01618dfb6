/*
 * Fetches the user's favourites count. It sends a request with no parameters to
 * api/user/getFavoriteNumber, reads the integer "number" from the response data and passes it to
 * the listener, tagged with USER_GETFAVORITENUMBER.
 */
package com.tortedex.jzdc.model.personal;

import android.util.Log;

import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalModel implements PersonalContract.Model{
  /**
   * Action id that lets a listener handling several requests recognise this result in
   * onRequestCallBack.
   */
  public static final int USER_GETFAVORITENUMBER = 1000;

  @Override
  public void getFavoriteNumber(final RequestListener listener) {
    NetWorkHelper.getNetApi().request("api/user/getFavoriteNumber",new HashMap<String,String>()).enqueue(new NetCallBack(false) {
      @Override
      public void onSuccess(HttpResponse response) {
        Log.e("收藏夹数目",response.getData());
       // If the data is not JSON or lacks an integer "number", the stack trace is printed and the
       // listener is never called.
       try{
         JSONObject jsonObject=new JSONObject(response.getData());
         int favoriteNumber=jsonObject.getInt("number");
         listener.onRequestCallBack(USER_GETFAVORITENUMBER,true,response.getMsg(),favoriteNumber);
       }catch (JSONException e)
       {
         e.printStackTrace();
       }
      }
    });
  }
}
