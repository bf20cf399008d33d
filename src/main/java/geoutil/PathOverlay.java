package geoutil;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the route overlays of the route detail screen (walk, ride, drive, bus): it
 * keeps the lines and markers it puts on the map so that {@link #removeFromMap()} takes exactly
 * those off again, and {@link #zoomToSpan()} fits the camera to the whole route. Subclasses draw
 * their path's steps in {@link #addToMap()}.
 */
public abstract class PathOverlay {
    /** Padding around the route when the camera is fitted, in px. */
    public static final int SPAN_PADDING = 100;

    public final Context context;
    public final AMap aMap;
    public final LatLng startPoint;
    public final LatLng endPoint;
    public final List<Polyline> polylines = new ArrayList<>();
    public final List<Marker> stationMarkers = new ArrayList<>();
    /** Every point drawn, for zoomToSpan. */
    public final List<LatLng> routePoints = new ArrayList<>();
    public boolean nodeIconVisible = true;

    public PathOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.aMap = aMap;
        this.startPoint = start == null ? null : GeoBitmapUtils.toLatLng(start);
        this.endPoint = end == null ? null : GeoBitmapUtils.toLatLng(end);
    }

    /**
     * Draws the route.
     */
    public abstract void addToMap();

    /**
     * Takes off the map what this overlay put on it.
     */
    public void removeFromMap() {
        for (Polyline line : polylines) {
            line.remove();
        }
        polylines.clear();
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        stationMarkers.clear();
        routePoints.clear();
    }

    /**
     * Moves the camera so that the start, the end and the drawn route are all in view.
     */
    public void zoomToSpan() {
        if (aMap == null) {
            return;
        }
        LatLngBounds bounds = getBounds();
        if (bounds != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, SPAN_PADDING));
        }
    }

    /**
     * Bounds of start, end and the drawn points; null when there is no point at all.
     */
    public LatLngBounds getBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean any = false;
        if (startPoint != null) {
            builder.include(startPoint);
            any = true;
        }
        if (endPoint != null) {
            builder.include(endPoint);
            any = true;
        }
        for (LatLng point : routePoints) {
            builder.include(point);
            any = true;
        }
        return any ? builder.build() : null;
    }

    /**
     * Whether the markers at the steps' starts are drawn (by the next addToMap).
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    public float getRouteWidth() {
        return 18f;
    }

    public int getRouteColor() {
        return Color.parseColor("#537edc");
    }

    /**
     * Draws one line through the points (none for fewer than two).
     */
    public Polyline addLine(List<LatLonPoint> points, int color, boolean dotted) {
        if (aMap == null || points == null || points.size() < 2) {
            return null;
        }
        List<LatLng> latLngs = GeoBitmapUtils.toLatLngList(points);
        Polyline polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(latLngs)
                .color(color)
                .width(getRouteWidth())
                .setDottedLine(dotted));
        if (polyline != null) {
            polylines.add(polyline);
        }
        routePoints.addAll(latLngs);
        return polyline;
    }

    /**
     * A step marker at the point, titled with the step's instruction.
     */
    public void addStationMarker(LatLonPoint point, String title, float hue) {
        if (aMap == null || point == null || !nodeIconVisible) {
            return;
        }
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(GeoBitmapUtils.toLatLng(point))
                .title(title)
                .anchor(0.5f, 0.5f)
                .visible(nodeIconVisible)
                .icon(BitmapDescriptorFactory.defaultMarker(hue)));
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }
}
