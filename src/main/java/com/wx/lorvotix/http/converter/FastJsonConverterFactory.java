/*
 * Plugs fastjson into Retrofit for both request and response bodies. Neither method ever returns
 * null, so this factory claims every type, and body converter factories added after it on the same
 * Retrofit builder are not consulted.
 */
package com.wx.lorvotix.http.converter;

import androidx.annotation.Keep;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

@Keep
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The target type and annotations are ignored, because serialization works from the
        // runtime value passed to convert.
        return new FastJsonRequestBodyConverter<>();
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }

}
