package navisdk.core.impl.shared.util;

import android.util.Log;

/**
 * Logs an exception caught in a navigation overlay, with the class and method it came from.
 */
public class ErrorLogger {

    public static void logException(Throwable e, String className, String methodName) {
        Log.e(className, methodName, e);
    }
}
