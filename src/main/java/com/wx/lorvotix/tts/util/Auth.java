/*
 * Reads three speech-service credentials from the application's manifest meta-data once and keeps
 * them in a process-wide singleton.
 */
package com.wx.lorvotix.tts.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 语音合成的鉴权信息，读自 AndroidManifest 中 application 的 meta-data：
 * com.baidu.speech.APP_ID、com.baidu.speech.API_KEY、com.baidu.speech.SECRET_KEY。
 * 没有配置的项返回 null。
 */
public class Auth {

    public static final String META_APP_ID = "com.baidu.speech.APP_ID";
    public static final String META_APP_KEY = "com.baidu.speech.API_KEY";
    public static final String META_SECRET_KEY = "com.baidu.speech.SECRET_KEY";

    private static Auth instance;

    private final String appId;
    private final String appKey;
    private final String secretKey;

    /**
     * If the package lookup fails, meta stays null and all three values become null instead of the
     * constructor throwing.
     */
    private Auth(Context context) {
        Bundle meta = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appId = read(meta, META_APP_ID);
        appKey = read(meta, META_APP_KEY);
        secretKey = read(meta, META_SECRET_KEY);
    }

    /**
     * Only the first call's context is used, and every later call returns the same instance. The
     * application context is preferred, so the singleton does not hold on to a shorter-lived
     * component.
     */
    public static synchronized Auth getInstance(Context context) {
        if (instance == null) {
            instance = new Auth(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * 数字形式的 APP_ID 在 meta-data 中是 Integer，统一转为字符串
     */
    private static String read(Bundle meta, String key) {
        if (meta == null) {
            return null;
        }
        // get returns whatever type the manifest value was parsed as. String.valueOf turns a
        // numeric value such as 123 into "123".
        Object value = meta.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
