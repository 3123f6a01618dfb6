/*
 * Sends HTTP GET requests on background threads through the thread utilities and hands the body to
 * a UiAction as a String, JSONArray, JSONObject or Bitmap. Each public method passes the URL as
 * the task parameter. String and JSON requests go through getStringFromUrl, which checks the
 * string cache before fetching. Bitmap requests check the bitmap cache first and store what they
 * decode. getResponseISFromUrl checks connectivity and opens the connection. When a failure is
 * caught, its stack trace is printed and the callback receives null.
 */
package com.lanlato.common.framework.androidknife.utilsImpl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanlato.common.framework.androidknife.AndroidKnife;
import com.lanlato.common.framework.androidknife.Constants;
import com.lanlato.common.framework.androidknife.cache.CacheHelperImpl;
import com.lanlato.common.framework.androidknife.utils.BackgroundAction;
import com.lanlato.common.framework.androidknife.utils.IHttpUtils;
import com.lanlato.common.framework.androidknife.utils.UiAction;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于网络请求的各种方法集合
 *
 */
public class HttpUtils implements IHttpUtils {


    /**
     * Lazy singleton: InstanceHolder is initialized on the first call, so the JVM's class-init
     * rules build the instance once.
     */
    public static HttpUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {

        public static HttpUtils INSTANCE = new HttpUtils();

    }

    private HttpUtils() {

    }

    @Override
    public void sendStringRequest(final String url, UiAction<String> action) {
        // The URL arrives in doInBackground as param, and action receives the body, or null when
        // no stream could be opened.
        AndroidKnife.getThreadUtils().startBackgroundTask(new BackgroundAction<String, String>() {
            @Override
            public String doInBackground(String param) {
                return getStringFromUrl(param);

            }
        }, action, url);

    }

    @Override
    public void sendJsonArrayRequest(String url, UiAction<JSONArray> action) {
        AndroidKnife.getThreadUtils().startBackgroundTask(new BackgroundAction<String, JSONArray>() {
            @Override
            public JSONArray doInBackground(String param) {
                String string = getStringFromUrl(param);
                // A null body comes only from getResponseISFromUrl failing. An empty body arrives
                // as "" and fails parsing below instead.
                if (string == null) {
                    return null;
                }
                JSONArray jsonArray = null;
                try {
                    // Malformed text, including "", throws JSONException, which is printed, and
                    // action receives null.
                    jsonArray = new JSONArray(string);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonArray;

            }
        }, action, url);
    }

    @Override
    public void sendJsonObjectRequest(String url, UiAction<JSONObject> action) {
        AndroidKnife.getThreadUtils().startBackgroundTask(new BackgroundAction<String, JSONObject>() {
            @Override
            public JSONObject doInBackground(String param) {
                String string = getStringFromUrl(param);
                if (string == null) {
                    return null;
                }
                JSONObject jsonObject = null;
                try {
                    // A body that is valid JSON but not an object, such as "[1]", also throws here
                    // and yields null.
                    jsonObject = new JSONObject(string);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        }, action, url);
    }


    @Override
    public void sendBitmapRequest(String url, UiAction<Bitmap> action) {
        AndroidKnife.getThreadUtils().startBackgroundTask(new BackgroundAction<String, Bitmap>() {
            @Override
            public Bitmap doInBackground(String param) {
                // On a cache hit, keyed by URL, the method returns without touching the network.
                Bitmap bitmap = CacheHelperImpl.getInstance().getBitmap(param);
                if (bitmap != null) {
                    return bitmap;
                }
                List list = getResponseISFromUrl(param);
                if (list == null) {
                    return null;
                }
                // Index 1 holds the response stream; the response code at index 0 is not read
                // here.
                InputStream in = (InputStream) list.get(1);
                // decodeStream returns null when the bytes are not a decodable image, and that
                // null goes on to the cache call and to action.
                bitmap = BitmapFactory.decodeStream(in);
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                CacheHelperImpl.getInstance().addBitmapToCache(bitmap, param);
                return bitmap;
            }
        }, action, url);
    }

    /**
     * send a GET request
     *
     * @param url
     * @return a list holding the response code and the response stream, or null on failure
     */
    private List getResponseISFromUrl(String url) {
        // Without a context the connectivity check is skipped and the request is attempted anyway.
        Context context = Constants.getContext();
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // With no active or no connected network, the method returns null before any
            // connection is opened.
            if (networkInfo == null || !networkInfo.isConnected()) {
                return null;
            }
        }


        InputStream in = null;
        // Stays -1 if an exception is thrown before the response code is read.
        int httpCode = -1;
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            // Allows 10 s between reads and 15 s to connect; a timeout surfaces as an IOException
            // caught below.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            // For an error status such as 404, HttpURLConnection's getInputStream throws
            // IOException. The code is read, but in stays null and the method returns null.
            httpCode = urlConnection.getResponseCode();
            in = urlConnection.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (in == null) {
            return null;
        }
        // Untyped pair: index 0 is the Integer response code and index 1 the open InputStream.
        // Callers cast by position and must close the stream.
        List list = new ArrayList(2);
        list.add(httpCode);
        list.add(in);
        return list;

    }

    private String getStringFromUrl(String url) {
        // The same URL key is used for the cache lookup as for the request.
        String cachedString = CacheHelperImpl.getInstance().getString(url);
        if (cachedString != null) {
            return cachedString;
        }
        List list = getResponseISFromUrl(url);
        if (list == null) {
            return null;
        }
        InputStream in = (InputStream) list.get(1);
        // "\\A" matches only at the start of input, so the single token is the whole stream. An
        // empty stream makes hasNext false and yields "". Bytes are decoded with the platform
        // default charset.
        Scanner s = new Scanner(in).useDelimiter("\\A");
        String result = s.hasNext() ? s.next() : "";
        // Closing the underlying stream releases the connection's input; the Scanner itself is
        // left unclosed.
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;

    }


}
