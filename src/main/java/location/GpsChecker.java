/*
 * Reports whether location is switched on. It returns true if either the GPS or the network
 * provider is enabled, and false for a null context or a missing LocationManager.
 */
package location;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's GPS (or network) location is switched on.
 */
public final class GpsChecker {

    private GpsChecker() {
    }

    public static boolean isGpsEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
