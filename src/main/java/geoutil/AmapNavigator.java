package geoutil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.wx.lorvotix.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Helpers for the AMap route screens: readable durations and distances, the icon for a step's
 * action, the title and description of a bus plan, and handing a destination to the AMap app.
 */
public final class AmapNavigator {

    private AmapNavigator() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens navigation to the point in the AMap app (its documented androidamap://navi link).
     *
     * @param sourceApplication the calling app, as AMap shows it
     * @param dev               0: the coordinates are AMap (GCJ-02) ones; 1: they are GPS (WGS-84) ones
     */
    public static void navigate(Context context, String sourceApplication, double lat, double lng, String poiName, int dev) {
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=")
                .append(Uri.encode(sourceApplication == null ? "" : sourceApplication))
                .append("&poiname=").append(Uri.encode(poiName == null ? "" : poiName))
                .append("&lat=").append(lat)
                .append("&lon=").append(lng)
                .append("&dev=").append(dev)
                .append("&style=2");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 3725 → "1小时2分钟", 600 → "10分钟", 45 → "45秒".
     */
    public static String formatDuration(int second) {
        if (second >= 3600) {
            int hour = second / 3600;
            int minute = (second % 3600) / 60;
            return minute > 0 ? hour + "小时" + minute + "分钟" : hour + "小时";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return Math.max(second, 0) + "秒";
    }

    /**
     * 12345 → "12公里", 1234 → "1.2公里", 800 → "800米".
     */
    public static String formatDistance(int meter) {
        if (meter >= 10000) {
            return meter / 1000 + "公里";
        }
        if (meter >= 1000) {
            return new DecimalFormat("0.0").format(meter / 1000d) + "公里";
        }
        return Math.max(meter, 0) + "米";
    }

    /**
     * The arrow for an AMap step action such as 左转, 右前方, 左转调头, 直行.
     */
    public static int getActionIcon(String action) {
        if (action == null) {
            return R.drawable.dir_straight;
        }
        if (action.contains("调头")) {
            return R.drawable.dir_uturn;
        }
        if (action.contains("左前方")) {
            return R.drawable.dir_left_front;
        }
        if (action.contains("右前方")) {
            return R.drawable.dir_right_front;
        }
        if (action.contains("左后方")) {
            return R.drawable.dir_left_back;
        }
        if (action.contains("右后方")) {
            return R.drawable.dir_right_back;
        }
        if (action.contains("左转")) {
            return R.drawable.dir_left;
        }
        if (action.contains("右转")) {
            return R.drawable.dir_right;
        }
        if (action.contains("环岛") || action.contains("途经点")) {
            return R.drawable.dir_waypoint;
        }
        return R.drawable.dir_straight;
    }

    /**
     * The lines taken, in order, e.g. "12路 > 地铁1号线"; "步行" for a plan without any.
     * Alternatives for one step are joined with "/". A line name's bracketed terminus part is
     * left out.
     */
    public static String getBusPathTitle(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        StringBuilder title = new StringBuilder();
        List<BusStep> steps = busPath.getSteps();
        if (steps != null) {
            for (BusStep step : steps) {
                StringBuilder stepTitle = new StringBuilder();
                List<RouteBusLineItem> lines = step.getBusLines();
                if (lines != null) {
                    for (RouteBusLineItem line : lines) {
                        if (line == null || TextUtils.isEmpty(line.getBusLineName())) {
                            continue;
                        }
                        if (stepTitle.length() > 0) {
                            stepTitle.append("/");
                        }
                        stepTitle.append(simpleLineName(line.getBusLineName()));
                    }
                }
                if (stepTitle.length() == 0 && step.getRailway() != null && !TextUtils.isEmpty(step.getRailway().getName())) {
                    stepTitle.append(step.getRailway().getName());
                }
                if (stepTitle.length() > 0) {
                    if (title.length() > 0) {
                        title.append(" > ");
                    }
                    title.append(stepTitle);
                }
            }
        }
        return title.length() > 0 ? title.toString() : "步行";
    }

    /**
     * Duration, distance and walking distance, e.g. "1小时2分钟 | 12公里 | 步行800米".
     */
    public static String getBusPathDesc(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        return formatDuration((int) busPath.getDuration())
                + " | " + formatDistance((int) busPath.getDistance())
                + " | 步行" + formatDistance((int) busPath.getWalkDistance());
    }

    static String simpleLineName(String name) {
        int bracket = name.indexOf('(');
        if (bracket < 0) {
            bracket = name.indexOf('（');
        }
        return bracket > 0 ? name.substring(0, bracket) : name;
    }
}
