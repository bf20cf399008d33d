/*
 * Reports the current connection kind by checking the Wi-Fi entry first and the mobile entry
 * second, and treats anything else as no network.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 获取当前网络类型（1为Wifi，0为移动网络，-1为无网络）
     */
    public static int getNetworkType(Context context) {
        // The returned values are the ConnectivityManager constants TYPE_WIFI (1) and TYPE_MOBILE
        // (0), or -1 when neither is connected.
        int netType = -1;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return netType;
            }
            // Wi-Fi is checked first, so with both connected the result is 1.
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State state = wifiInfo.getState();
            if (NetworkInfo.State.CONNECTED == state) {
                netType = ConnectivityManager.TYPE_WIFI;
            } else {
                NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                state = networkInfo.getState();
                if (NetworkInfo.State.CONNECTED == state) {
                    netType = ConnectivityManager.TYPE_MOBILE;
                }
            }
        } catch (Exception e) {
            // If a network entry is absent, getNetworkInfo gives null and the dereference throws.
            // The result then stays at whatever value it held, which is -1 here.
            e.printStackTrace();
        }
        return netType;
    }

    public static boolean isNetworkAvailable(Context context) {
        int netType = getNetworkType(context);
        return -1 != netType;
    }
}
