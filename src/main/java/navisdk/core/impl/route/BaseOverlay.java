package navisdk.core.impl.route;

import android.content.Context;

/**
 * Navigation settings shared by the route overlays: the kind of navigation running, whether a
 * matched location must lie on the current link, and the route matching mode.
 */
public class BaseOverlay {
    /** No navigation running. */
    public static final int NAVI_TYPE_NONE = 0;
    /** Navigation from real GPS fixes. */
    public static final int NAVI_TYPE_GPS = 1;
    /** Simulated navigation along the route. */
    public static final int NAVI_TYPE_EMULATOR = 2;

    private static volatile BaseOverlay instance;

    private final Context context;
    private int naviType = NAVI_TYPE_NONE;
    private int distanceCheckFlag = 0;
    private int routeMatchMode = 0;

    private BaseOverlay(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static BaseOverlay getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseOverlay.class) {
                if (instance == null) {
                    instance = new BaseOverlay(context);
                }
            }
        }
        return instance;
    }

    public int getNaviType() {
        return naviType;
    }

    public void setNaviType(int naviType) {
        this.naviType = naviType;
    }

    /**
     * Non-zero: in GPS navigation a location counts as on the route only within 0.5 m of the
     * current link.
     */
    public int getDistanceCheckFlag() {
        return distanceCheckFlag;
    }

    public void setDistanceCheckFlag(int distanceCheckFlag) {
        this.distanceCheckFlag = distanceCheckFlag;
    }

    public int getRouteMatchMode() {
        return routeMatchMode;
    }

    public void setRouteMatchMode(int routeMatchMode) {
        this.routeMatchMode = routeMatchMode;
    }
}
