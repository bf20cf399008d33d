/*
 * Serializes any request object to JSON bytes with fastjson and wraps them in an OkHttp body
 * labeled as UTF-8 JSON.
 */
package com.wx.lorvotix.http.converter;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

@Keep
public class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * The literal is a well-formed media type, so parse yields a usable constant shared by every
     * request.
     */
    public final static MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T t) throws IOException {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(t));
    }
}
