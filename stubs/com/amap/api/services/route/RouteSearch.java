// Stand-in for AMap's RouteSearch (com.amap.api.services.route, from the served search jar), whose
// drive, walk, ride and bus searches ask AMap's route server, which can't be had here (the real class
// answers every search with error 1804, no network). This class takes its place on the class path and
// answers from the query's start and end points alone: one path along the straight line between them
// (polyline start to end, great-circle distance, duration at a plain speed per mode), with one step
// whose instruction tells the direction and distance. A bus answer is one plan that walks the whole
// way: no bus line is made up. Points outside China's land area (checked on a coarse box) get AMap's
// error 3000, a missing point 1901. Results are the jar's own result classes, delivered to the
// listener on the main thread. Only the members the app calls are here; the queries are not
// Parcelable, as nothing parcels a query or a result.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class RouteSearch {
    /** Plain speeds in metres per second. */
    private static final double DRIVE_SPEED = 40 / 3.6;
    private static final double WALK_SPEED = 4.5 / 3.6;
    private static final double RIDE_SPEED = 15 / 3.6;
    private static final double EARTH_RADIUS = 6371008.8;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
        int code = check(fromAndTo);
        DriveRouteResult result = null;
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            result = new DriveRouteResult();
            fill(result, fromAndTo);
            DrivePath path = new DrivePath();
            fillPath(path, fromAndTo, DRIVE_SPEED);
            List<DriveStep> steps = new ArrayList<>();
            if (path.getDistance() >= 1) {
                DriveStep step = new DriveStep();
                step.setInstruction(instruction(fromAndTo, "行驶", path.getDistance()));
                step.setOrientation(orientation(fromAndTo));
                step.setDistance(path.getDistance());
                step.setDuration(path.getDuration());
                step.setPolyline(path.getPolyline());
                steps.add(step);
            }
            path.setSteps(steps);
            result.setPaths(Collections.singletonList(path));
        }
        final DriveRouteResult answer = result;
        deliver(l -> l.onDriveRouteSearched(answer, code));
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
        int code = check(fromAndTo);
        WalkRouteResult result = null;
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            result = new WalkRouteResult();
            fill(result, fromAndTo);
            result.setPaths(Collections.singletonList(walkPath(new WalkPath(), fromAndTo)));
        }
        final WalkRouteResult answer = result;
        deliver(l -> l.onWalkRouteSearched(answer, code));
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
        int code = check(fromAndTo);
        RideRouteResult result = null;
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            result = new RideRouteResult();
            fill(result, fromAndTo);
            RidePath path = new RidePath();
            fillPath(path, fromAndTo, RIDE_SPEED);
            List<RideStep> steps = new ArrayList<>();
            if (path.getDistance() >= 1) {
                RideStep step = new RideStep();
                step.setInstruction(instruction(fromAndTo, "骑行", path.getDistance()));
                step.setOrientation(orientation(fromAndTo));
                step.setDistance(path.getDistance());
                step.setDuration(path.getDuration());
                step.setPolyline(path.getPolyline());
                steps.add(step);
            }
            path.setSteps(steps);
            result.setPaths(Collections.singletonList(path));
        }
        final RideRouteResult answer = result;
        deliver(l -> l.onRideRouteSearched(answer, code));
    }

    /** One plan that walks from start to end; no bus line is made up. */
    public void calculateBusRouteAsyn(BusRouteQuery query) {
        FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
        int code = check(fromAndTo);
        BusRouteResult result = null;
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            result = new BusRouteResult();
            fill(result, fromAndTo);
            RouteBusWalkItem walk = new RouteBusWalkItem();
            walkPath(walk, fromAndTo);
            walk.setOrigin(fromAndTo.getFrom().copy());
            walk.setDestination(fromAndTo.getTo().copy());
            BusStep step = new BusStep();
            step.setWalk(walk);
            BusPath path = new BusPath();
            path.setPolyline(walk.getPolyline());
            path.setDistance(walk.getDistance());
            path.setDuration(walk.getDuration());
            path.setWalkDistance(walk.getDistance());
            path.setSteps(Collections.singletonList(step));
            result.setPaths(Collections.singletonList(path));
        }
        final BusRouteResult answer = result;
        deliver(l -> l.onBusRouteSearched(answer, code));
    }

    /** Hands the answer to the listener on the main thread, as the real search does. */
    private void deliver(Consumer<OnRouteSearchListener> answer) {
        mainHandler.post(() -> {
            if (listener != null) {
                answer.accept(listener);
            }
        });
    }

    private static WalkPath walkPath(WalkPath path, FromAndTo fromAndTo) {
        fillPath(path, fromAndTo, WALK_SPEED);
        List<WalkStep> steps = new ArrayList<>();
        if (path.getDistance() >= 1) {
            WalkStep step = new WalkStep();
            step.setInstruction(instruction(fromAndTo, "步行", path.getDistance()));
            step.setOrientation(orientation(fromAndTo));
            step.setDistance(path.getDistance());
            step.setDuration(path.getDuration());
            step.setPolyline(path.getPolyline());
            steps.add(step);
        }
        path.setSteps(steps);
        return path;
    }

    /** 1901 for a missing point, 3000 for a point outside China's land area (a coarse box). */
    private static int check(FromAndTo fromAndTo) {
        if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
            return AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        }
        if (!inChina(fromAndTo.getFrom()) || !inChina(fromAndTo.getTo())) {
            return AMapException.CODE_AMAP_ROUTE_OUT_OF_SERVICE;
        }
        return AMapException.CODE_AMAP_SUCCESS;
    }

    private static boolean inChina(LatLonPoint point) {
        return point.getLatitude() >= 3.8 && point.getLatitude() <= 53.6
                && point.getLongitude() >= 73.5 && point.getLongitude() <= 135.1;
    }

    private static void fill(RouteResult result, FromAndTo fromAndTo) {
        result.setStartPos(fromAndTo.getFrom().copy());
        result.setTargetPos(fromAndTo.getTo().copy());
    }

    private static void fillPath(Path path, FromAndTo fromAndTo, double speed) {
        List<LatLonPoint> line = new ArrayList<>();
        line.add(fromAndTo.getFrom().copy());
        line.add(fromAndTo.getTo().copy());
        double meters = distance(fromAndTo.getFrom(), fromAndTo.getTo());
        path.setPolyline(line);
        path.setDistance((float) meters);
        path.setDuration(Math.round(meters / speed));
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The compass direction from start to end in eight parts: 北, 东北, 东 … */
    private static String orientation(FromAndTo fromAndTo) {
        LatLonPoint a = fromAndTo.getFrom();
        LatLonPoint b = fromAndTo.getTo();
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        return names[(int) Math.round(bearing / 45) % 8];
    }

    /** e.g. "向东北行驶5230米到达终点". */
    private static String instruction(FromAndTo fromAndTo, String verb, float meters) {
        return "向" + orientation(fromAndTo) + verb + Math.round(meters) + "米到达终点";
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        /** The route follows the straight line: mode, passed-by points, avoided areas and road play no part. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        /** The plan walks the straight line: mode, city and night flag play no part. */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }
}
