/*
 * Checks installed apps by package name and opens driving directions in Baidu Map or Amap. If the
 * map app is installed, each open method launches that app; otherwise it opens a web directions
 * page in a browser. Launch errors are logged and reported with a toast. The package checks all go
 * through isPackageInstalled, and openMiniProgramWithPath in WeChatMiniProgramUtil uses the WeChat
 * check.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.wx.lorvotix.app.MyApplicationLike;

import geoutil.AmapNavigator;
import location.LocationManager;

import java.net.URISyntaxException;
import java.util.List;

public class MapNavigator {

    /**
     * 微信包名
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * 新浪微博包名
     */
    public static final String WEIBO_PACKAGE = "com.sina.weibo";

    /**
     * QQ包名
     */
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * 高德地图包名
     */
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /**
     * 百度地图包名
     */
    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    /**
     * QQ包名
     */
    public static final String QQ_PACKAGE_ALIAS = "com.tencent.mobileqq";

    /**
     * Each is* method passes one package constant to isPackageInstalled.
     */
    public static boolean isAmapInstalled(Context context) {
        return isPackageInstalled(context, AMAP_PACKAGE);
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isPackageInstalled(context, BAIDU_MAP_PACKAGE);
    }

    public static boolean isQqInstalled(Context context) {
        return isPackageInstalled(context, QQ_PACKAGE);
    }

    /**
     * QQ_PACKAGE_ALIAS holds the same string as QQ_PACKAGE, so this gives the same answer as
     * isQqInstalled.
     */
    public static boolean isQqAliasInstalled(Context context) {
        return isPackageInstalled(context, QQ_PACKAGE_ALIAS);
    }

    public static boolean isWeiboInstalled(Context context) {
        return isPackageInstalled(context, WEIBO_PACKAGE);
    }

    public static boolean isWechatInstalled(Context context) {
        return isPackageInstalled(context, WECHAT_PACKAGE);
    }

    /**
     * Fetches the whole installed-package list on every call and compares names one by one. On
     * Android 11 and later the list only holds packages this app is allowed to see through its
     * manifest queries.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            String pn = packages.get(i).packageName;
            if (pn.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调用百度地图路线app
     */
    public static void openBaiduNavigation(Context myApplication, double stationLatitude, double stationLongitude, String destStationName) {
        try {
            // When the app is installed, the "#Intent;...;end" form is parsed by Intent.getIntent
            // into an intent for the bdapp scheme. A parse failure throws URISyntaxException,
            // which is caught below.
            if (isBaiduMapInstalled(myApplication)) {
                // Baidu takes latitude first and GCJ-02 coordinates.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + stationLatitude + "," + stationLongitude + "|name:" + Uri.encode(destStationName) +     //终点
                        "&mode=driving&" +          //导航路线方式
                        "coord_type=gcj02&" +    //使用国测局经纬度坐标系的坐标
                        "region=&" +
                        "src=#Intent;" +
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;" +
                        "end");
                myApplication.startActivity(intent);
            } else {
                // Without the app, a browser opens the web page. The origin comes from
                // LocationManager's current latitude and longitude with an empty name, and the
                // region comes from its city.
                Uri pUri = Uri.parse("http://api.map.baidu.com/direction?origin=latlng:"
                        + LocationManager.getInstance().getLatitude() + "," + LocationManager.getInstance().getLongitude() + "|name:"
                        + "&destination=latlng:" + stationLatitude + "," + stationLongitude + "|name:" + Uri.encode(destStationName)
                        + "&region=" + LocationManager.getInstance().getCity() + "&output=html&mode=driving&src=com.example.app|示例应用");
                Intent intent = new Intent(Intent.ACTION_VIEW, pUri);
                myApplication.startActivity(intent);
            }
        } catch (URISyntaxException e) {
            // Only parse failures are caught here, so other exceptions from startActivity reach
            // the caller.
            e.printStackTrace();
            MyApplicationLike.getInstance().showToast("跳转失败");
        }
    }

    public static void openAmapNavigation(Context myApplication, double stationLatitude, double stationLongitude, String destStationName) {
        try {
            // The caller's own package name is passed as the source app.
            if (MapNavigator.isAmapInstalled(myApplication)) {
                // 传入当前应用的包名
                AmapNavigator.navigate(myApplication,
                        myApplication.getPackageName(),
                        stationLatitude,
                        stationLongitude,
                        destStationName,
                        0);
            } else {
                // The web form puts longitude before latitude, e.g. latitude 30.1 and longitude
                // 120.2 give "to=120.2,30.1,<name>".
                Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + stationLongitude + ","
                        + stationLatitude + "," + Uri.encode(destStationName) + "&mode=car&policy=1&src=" +
                        "com.example.app&coordinate=gaode&callnative=0");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                myApplication.startActivity(webIntent);
            }
        } catch (Exception ex) {
            // Unlike the Baidu method, any exception is caught here, including a failure to start
            // an activity.
            ex.printStackTrace();
            MyApplicationLike.getInstance().showToast("跳转失败");
        }
    }
}
