package navisdk.core.impl.shared.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps the application context for the navigation overlays and hands out its resources.
 */
public class ContextUtils {

    private static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Resources getResources(Context context) {
        if (context != null) {
            return context.getResources();
        }
        return appContext != null ? appContext.getResources() : null;
    }
}
