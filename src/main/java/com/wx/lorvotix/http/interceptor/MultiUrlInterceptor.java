/*
 * Lets an API call choose its server through an auto_url header. The header is stripped before
 * sending. For the value move, the request's scheme, host and port are swapped for those of the V3
 * base URL, while the path and query stay as they were.
 */
package com.wx.lorvotix.http.interceptor;

import com.wx.lorvotix.http.apiservice.UrlConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MultiUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        List<String> domains = request.headers("auto_url");
        // Only the first auto_url value is read; without the header the request passes through
        // untouched.
        if (domains.size() > 0) {
            builder.removeHeader("auto_url");
            HttpUrl newUrl;
            String domain = domains.get(0);
            if ("move".equals(domain)) {
                newUrl = HttpUrl.parse(UrlConfig.BASE_MOVE_URL_V3);
            } else {
                // Any other value keeps the current URL, so the rebuild below produces the same
                // address but still sends the request without the header.
                newUrl = httpUrl;
            }
            // HttpUrl.parse returns null for an unparseable base URL; in that case the original
            // request is sent unchanged.
            if (newUrl != null) {
                // 重建请求
                httpUrl = httpUrl.newBuilder()
                        .scheme(newUrl.scheme())
                        .host(newUrl.host())
                        .port(newUrl.port())
                        .build();
                request = builder.url(httpUrl).build();
            }
        }
        return chain.proceed(request);
    }
}
