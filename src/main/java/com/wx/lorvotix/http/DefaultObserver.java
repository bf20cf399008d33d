/*
 * Takes a single HttpResult or an error from an RxJava stream and reports it to a
 * ResponseCallback. Before calling onSuccess or onFailure, it fills the callback's message, xCode
 * and httpCode fields so the callback can read them. Errors are turned into a message according to
 * the exception type. A failure with HTTP 401 and a known token message posts a sticky
 * TokenInvalidEvent.
 */
package com.wx.lorvotix.http;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * 接口请求默认观察者
 */
@Keep
public class DefaultObserver<Data> implements Observer<HttpResult<Data>> {

    public static final String MESSAGE_401 = "token未生效、token过期、token签名错误、无效的token、你的账号已在其他地方登录请重新登录";

    public Disposable disposable;

    public ResponseCallback<Data> responseCallback;

    public DefaultObserver(ResponseCallback<Data> responseCallback) {
        this.responseCallback = responseCallback;
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(@NonNull HttpResult<Data> value) {
        if (null != responseCallback) {
            responseCallback.message = value.getMsg();
            responseCallback.xCode = value.getXcode();
            responseCallback.httpCode = 200;
            if (value.isSuccess()) {
                callSuccessful(value.getData());
            } else {
                callFailed(new RuntimeException());
            }
        }
        // Ends the subscription after the first value; the isDisposed check in dispose turns later
        // calls into no-ops.
        dispose();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        String errorMessage = "请求失败！";
        // Code and xCode stay -1 for every error that is not an HttpException.
        int code = -1, xCode = -1;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // For an HTTP error, the JSON error body is parsed as an HttpResult to take its msg
            // and xcode. If parsing fails, the generic message and xCode -1 remain, while code
            // still gets the real HTTP status.
            ResponseBody errorBody = Objects.requireNonNull(httpException.response()).errorBody();
            try {
                HttpResult<Data> failedResult = JSON.parseObject(errorBody.string(), new TypeReference<HttpResult<Data>>() {
                }, Feature.OrderedField);
                errorMessage = failedResult.getMsg();
                xCode = failedResult.getXcode();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            code = httpException.code();
        } else if (e instanceof SocketTimeoutException) {
            errorMessage = "请求超时，请稍后再试！";
        } else if (e instanceof ConnectException) {
            errorMessage = "网络连接超时，请检查网络状态！";
        } else if (e instanceof SSLHandshakeException) {
            errorMessage = "安全证书异常！";
        } else {
            errorMessage = "服务器开小差了！";
        }
        if (null != responseCallback) {
            responseCallback.message = errorMessage;
            responseCallback.httpCode = code;
            responseCallback.xCode = xCode;
            callFailed(e);
        }
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void callSuccessful(Data data) {
        try {
            responseCallback.onSuccess(data);
        } catch (Exception ex) {
            ex.printStackTrace();
            // If onSuccess throws, the exception's message replaces the server message and the
            // same callback receives onFailure. httpCode stays 200, so no token event follows.
            responseCallback.message = ex.getMessage();
            callFailed(ex);
        }
    }

    private void callFailed(Throwable e) {
        try {
            responseCallback.onFailure(e);
            // Runs after onFailure, so the callback sees the failure before any TokenInvalidEvent
            // is posted; exceptions from either call are only printed.
            handleTokenInvalid(responseCallback.httpCode, responseCallback.message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void handleTokenInvalid(int code, String msg) {
        // The server message must be a substring of MESSAGE_401; for example, code 401 with
        // "token过期" posts the event. postSticky keeps the event for subscribers that register
        // later.
        if (code == 401 && MESSAGE_401.contains(msg)) {
            // token无效咯
            EventBus.getDefault().postSticky(new TokenInvalidEvent());
        }
    }
}
