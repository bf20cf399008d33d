package com.wx.lorvotix.weight.swipeback;

import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Window helpers for swipe-back: a translucent activity lets the one below show while it slides
 * away.
 */
public class Utils {

    /**
     * Makes the activity's window translucent. Android 11 and later have a public call for this;
     * older versions reach the hidden one, and where that is absent the window stays opaque.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
            return;
        }
        try {
            Class<?> listenerClass = null;
            for (Class<?> c : Activity.class.getDeclaredClasses()) {
                if (c.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = c;
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Method method = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass,
                        Class.forName("android.app.ActivityOptions"));
                method.setAccessible(true);
                method.invoke(activity, null, null);
            }
        } catch (Throwable ignored) {
            // The window stays opaque; the slide still finishes the activity.
        }
    }
}
