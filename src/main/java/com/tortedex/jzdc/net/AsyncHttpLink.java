/*
 * Retrofit endpoints for NetWorkHelper's client. Each call yields the raw ResponseBody, which
 * NetCallBack parses as a JSON envelope. Each url argument is inserted without escaping, so a path
 * containing slashes or query text goes through as written.
 */
package com.tortedex.jzdc.net;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AsyncHttpLink {
    @FormUrlEncoded
    @POST("{url}")
    retrofit2.Call<ResponseBody> request(@Path(value = "url", encoded = true) String url, @FieldMap(encoded = true) Map<String, String> data);

    @GET("{url}")
    retrofit2.Call<ResponseBody> requestByGet(@Path(value = "url", encoded = true) String url, @QueryMap(encoded = true) Map<String, String> data);

    @GET
    retrofit2.Call<ResponseBody> requestByurl(@Url String url, @QueryMap(encoded = true) Map<String, String> data);

    @POST("{url}")
    retrofit2.Call<ResponseBody> requestByRequestBody(@Path(value = "url", encoded = true) String url, @Body RequestBody body);

    /**
     * The part name carries a filename into the Content-Disposition header, so every upload
     * arrives named test.jpg whatever the file is.
     */
    @POST("{url}")
    @Multipart
    retrofit2.Call<ResponseBody> uploadFileWithRequestBody(@Path(value = "url", encoded = true) String url, @Part("file\";filename=\"test.jpg") RequestBody file);

    /**
     * Streaming keeps the body unbuffered, so the caller reads it from the connection and must
     * close it.
     */
    @GET
    @Streaming
    retrofit2.Call<ResponseBody> downApk(@Url String url);
}
