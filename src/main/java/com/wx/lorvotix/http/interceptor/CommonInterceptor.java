/*
 * Adds common headers to every outgoing request: fixed device identifiers and, when a session
 * manager exists and reports a login, the auth token.
 */
package com.wx.lorvotix.http.interceptor;

import com.wx.lorvotix.app.MyApplicationLike;

import user.session.UserManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The URL is rebuilt with its own scheme and host, so the address sent is the same as the
        // original.
        HttpUrl.Builder urlBuilder = request.url()
                .newBuilder()
                .scheme(request.url().scheme())
                .host(request.url().host());

        // header() replaces any existing value of that name instead of adding a second one.
        Request.Builder builder = request.newBuilder()
                .method(request.method(), request.body())
                .url(urlBuilder.build())
                .header("User-Agent", "Android")
                .header("XX-Device-Type", "Android");

        UserManager userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
        // A missing manager or a logged-out user means no token header is added, and the request
        // still proceeds.
        if (userManager != null) {
            if (userManager.isLoggedIn()) {
                builder.header("XX-Token", userManager.getAuthToken());
            }
        }

        return chain.proceed(builder.build());
    }
}
