/*
 * Static entry point for network calls. One shared Options object holds the OkHttp setup, builds a
 * single Retrofit instance and keeps one proxy for each API service interface, and the accessor
 * methods hand these out. Options must be configured and build() called before the accessors are
 * used, because the service fields stay null until then. request runs a service Observable on the
 * IO scheduler, delivers the result on the Android main thread and passes it to a ResponseCallback
 * through DefaultObserver.
 */
package com.wx.lorvotix.http;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.wx.lorvotix.http.apiservice.CommonApiService;
import com.wx.lorvotix.http.apiservice.DynamicApiService;
import com.wx.lorvotix.http.apiservice.FindApiService;
import com.wx.lorvotix.http.apiservice.HomeApiService;
import com.wx.lorvotix.http.apiservice.SportsApiService;
import com.wx.lorvotix.http.apiservice.UserApiService;
import com.wx.lorvotix.http.converter.FastJsonConverterFactory;
import com.wx.lorvotix.http.interceptor.CommonInterceptor;
import com.wx.lorvotix.http.interceptor.MultiUrlInterceptor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * 网络请求辅助类
 */

public class HttpRequester {

    public static <T> ObservableTransformer<T, T> defaultSchedulers() {
        // subscribeOn moves the network call onto the IO thread pool, and observeOn makes every
        // observer callback run on the Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static UserApiService userApi() {
        return OptionsHolder.getInstance().userApiService;
    }

    public static SportsApiService sportsApi() {
        return OptionsHolder.getInstance().sportsApiService;
    }

    public static CommonApiService commonApi() {
        return OptionsHolder.getInstance().commonApiService;
    }

    public static FindApiService findApi() {
        return OptionsHolder.getInstance().findApiService;
    }

    public static HomeApiService homeApi() {
        return OptionsHolder.getInstance().homeApiService;
    }

    public static DynamicApiService dynamicApi() {
        return OptionsHolder.getInstance().dynamicApiService;
    }

    public static <T> void request(Observable<HttpResult<T>> observable,
                                   ResponseCallback<T> responseCallback) {
        observable
                .compose(defaultSchedulers())
                .subscribe(new DefaultObserver<>(responseCallback));
    }

    public static <T> void request(LifecycleTransformer<HttpResult<T>> lifecycleProvider,
                                   Observable<HttpResult<T>> observable,
                                   ResponseCallback<T> responseCallback) {
        // The lifecycle transformer is composed before the scheduler switch, so the bound
        // lifecycle event can end the request before a result reaches the callback.
        observable
                .compose(lifecycleProvider)
                .compose(defaultSchedulers())
                .subscribe(new DefaultObserver<>(responseCallback));
    }

    public static class OptionsHolder {
        /**
         * A single mutable configuration for the whole process; every accessor reads this same
         * object.
         */
        public static Options instance = new Options();

        public static Options getInstance() {
            return instance;
        }
    }

    public static Options option() {
        return OptionsHolder.getInstance();
    }

    public static class Options {
        /**
         * Read and write timeouts in minutes. It is declared before okHttpBuilder, so the builder
         * starts with 2 minutes.
         */
        public int timeOut = 2;
        public String baseUrl;
        public UserApiService userApiService;
        public SportsApiService sportsApiService;
        public CommonApiService commonApiService;
        public FindApiService findApiService;
        public HomeApiService homeApiService;
        public DynamicApiService dynamicApiService;

        /**
         * OkHttp runs application interceptors in the order they are added, so the BODY-level
         * logger sees each request after the other two. The connect timeout is fixed at 30
         * seconds.
         */
        public OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(new MultiUrlInterceptor())
                .addInterceptor(new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BODY))
                .retryOnConnectionFailure(true)
                .readTimeout(timeOut, TimeUnit.MINUTES)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.MINUTES);

        public Options() {
        }


        public Options setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Takes effect only when build() runs; for example, setTimeOut(5) followed by build()
         * gives 5-minute read and write timeouts.
         */
        public Options setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Options setUserApiService(UserApiService userApiService) {
            this.userApiService = userApiService;
            return this;
        }

        /**
         * Call after setBaseUrl, because Retrofit requires a base URL. Each call creates a new
         * Retrofit and replaces every service field, including one set through setUserApiService.
         */
        public void build() {
            // apply the configured timeout, the builder was created with the default one
            okHttpBuilder.readTimeout(timeOut, TimeUnit.MINUTES).writeTimeout(timeOut, TimeUnit.MINUTES);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(okHttpBuilder.build())
                    .build();
            userApiService = retrofit.create(UserApiService.class);
            commonApiService = retrofit.create(CommonApiService.class);
            findApiService = retrofit.create(FindApiService.class);
            homeApiService = retrofit.create(HomeApiService.class);
            sportsApiService = retrofit.create(SportsApiService.class);
            dynamicApiService = retrofit.create(DynamicApiService.class);
        }
    }

}
