package ext.app.base.core.util.device;

import android.os.Build;

/**
 * The device's brand, model and Android release, as the system reports them.
 */
public class DeviceInfoHelper {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }
}
