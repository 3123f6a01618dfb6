/*
 * Retrofit converter factory that decodes every response body into a RetrofitEntity, whatever the
 * declared return type. It parses the JSON with Gson into RawResult and copies status, msg and
 * data across.
 */
package com.tortedex.jzdc.net;

import com.google.gson.Gson;
import com.tortedex.jzdc.rxUtils.RetrofitEntity;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class FailCallbackConverterFactory extends Converter.Factory {

    static class RawResult{
        private int status;
        private String msg;
        /**
         * This is a raw List, so Gson fills it with its default element types, such as maps for
         * JSON objects and doubles for numbers.
         */
        private List data;
    }

    static class FailCallbackBodyConverter implements Converter<ResponseBody,RetrofitEntity> {

        @Override
        public RetrofitEntity convert(ResponseBody value) {
            try {
                RawResult result = new Gson().fromJson(value.string(),RawResult.class);
                RetrofitEntity baseResponse = new RetrofitEntity();
                baseResponse.setData(result.data);
                baseResponse.setStatus(result.status);
                baseResponse.setMsg(result.msg);
                return baseResponse;
            }catch (IOException e){
                e.printStackTrace();
            }
            // Reached only when reading the body fails, and the call then gets null rather than an
            // error.
            return null;
        }
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The type and annotations are ignored, so once this factory is added it claims every
        // endpoint's body.
        return new FailCallbackBodyConverter();
    }

    public static FailCallbackConverterFactory create(){
        return new FailCallbackConverterFactory();
    }
}
