/*
 * A Retrofit converter factory that makes Gson handle both response and request bodies. Both
 * factory methods return a converter for every type and never null, so this factory claims any
 * type it is asked about. Responses are parsed into the declared return type. Request objects are
 * written as JSON with a UTF-8 JSON content type.
 */
package com.tortedex.jzdc.rxUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 解析返回的 json（RetrofitEntity<T>），@Body 的对象转为 json 请求体。
 * 不带泛型的 RetrofitEntity 的 data 由 Gson 解析为 LinkedTreeMap/ArrayList。
 */
public class MyGsonResponeBodyConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    /**
     * One Gson is shared by every converter this factory creates.
     */
    private final Gson gson = new Gson();

    public static MyGsonResponeBodyConverterFactory create() {
        return new MyGsonResponeBodyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // charStream decodes using the charset in the response's content type, or
                    // UTF-8 when none is given.
                    return gson.fromJson(value.charStream(), type);
                } finally {
                    // Closing in finally releases the body even when parsing throws. The exception
                    // still passes up to Retrofit.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // Passing the declared type makes Gson write generic fields by that type instead
                // of each value's runtime class.
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
            }
        };
    }
}
