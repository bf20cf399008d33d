/*
 * Turns a response body into an instance of the declared Retrofit return type. It reads the whole
 * stream as one UTF-8 string, closes the stream, then lets fastjson parse that string against the
 * stored Type.
 */
package com.wx.lorvotix.http.converter;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

@Keep
public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Type type;

    public FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String tempStr;
        try {
            tempStr = bufferedSource.readUtf8();
        } finally {
            // Closing in finally releases the underlying connection even when reading fails.
            bufferedSource.close();
        }
        // OrderedField keeps JSON object keys in document order when fastjson builds maps or JSON
        // objects.
        return JSON.parseObject(tempStr, type, Feature.OrderedField);
    }
}
