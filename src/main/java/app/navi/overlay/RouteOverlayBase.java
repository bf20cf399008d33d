package app.navi.overlay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

import navi.route.GuideNotice;
import navi.route.NaviGuide;
import navi.route.NaviInfo;
import navi.route.RouteStyle;
import navisdk.core.impl.route.model.NaviPath;
import navisdk.core.impl.shared.util.RouteSegment;

/**
 * Base of the navigation route overlays: the state every overlay keeps (the shared route line
 * and its options, the plain main run, the screen size used to place guide notices, the ranges
 * of the route on which notices are looked for) and the overlay operations. On its own it draws
 * nothing: each operation here is the "nothing drawn" case, which an overlay such as
 * {@link RouteOverlay} replaces.
 */
public class RouteOverlayBase {

    /**
     * Told when a label on the route is tapped.
     */
    public interface RouteListener {
        void onRouteLabelClick(GuideNotice label);
    }

    /** The plain main run of the route (drawn when the path has no traffic events). */
    public RouteSegment mainSegment;
    /** The route line shared by all redraws, and its options. */
    public Polyline routePolyline;
    public PolylineOptions routeLineOptions;
    /** Screen size in px; notices are only placed on screen. */
    public int screenWidth;
    public int screenHeight;
    /**
     * Ranges of the route on which guide notices are looked for: range i runs from link
     * assistStartLinks[i] of step assistStartSteps[i] to link assistEndLinks[i] of step
     * assistEndSteps[i]. Null until {@link #setAssistRanges} is called.
     */
    public List<Integer> assistStartSteps;
    public List<Integer> assistEndSteps;
    public List<Integer> assistStartLinks;
    public List<Integer> assistEndLinks;
    /** The marker showing the current guide notice, if any. */
    public Marker noticeMarker;

    public RouteOverlayBase() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Sets the ranges on which {@link #getGuideNotice()} looks for a place; the four lists are
     * read by index and must have the same size.
     */
    public void setAssistRanges(List<Integer> startSteps, List<Integer> startLinks, List<Integer> endSteps, List<Integer> endLinks) {
        this.assistStartSteps = startSteps == null ? null : new ArrayList<>(startSteps);
        this.assistStartLinks = startLinks == null ? null : new ArrayList<>(startLinks);
        this.assistEndSteps = endSteps == null ? null : new ArrayList<>(endSteps);
        this.assistEndLinks = endLinks == null ? null : new ArrayList<>(endLinks);
    }

    public void addToMap() {
    }

    public void removeFromMap() {
    }

    public void destroy() {
    }

    public void zoomToSpan() {
    }

    public void zoomToSpan(int padding) {
    }

    public void zoomToSpan(int padding, NaviPath path) {
    }

    public void zoomToBoundsWithPadding(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, NaviPath path) {
    }

    public NaviPath getNaviPath() {
        return null;
    }

    public void setNaviPath(NaviPath naviPath) {
    }

    public RouteStyle getRouteStyle() {
        return null;
    }

    public void setRouteStyle(RouteStyle routeStyle) {
    }

    public float getWidth() {
        return 0f;
    }

    public void setEnabled(boolean enabled) {
    }

    public void setStartBitmap(Bitmap bitmap) {
    }

    public void setEndBitmap(Bitmap bitmap) {
    }

    public void setViaBitmap(Bitmap bitmap) {
    }

    public void setTurnPointBitmap(Bitmap bitmap) {
    }

    public void setStartMarkerVisible(boolean visible) {
    }

    public void setEndMarkerVisible(boolean visible) {
    }

    public void setViaMarkersVisible(boolean visible) {
    }

    public void setLabelsVisible(boolean visible) {
    }

    public void setLightsVisible(boolean visible) {
    }

    public void setTurnMarkerVisible(boolean visible) {
    }

    public void setArrowVisible(boolean visible) {
    }

    public void setExtraLineVisible(boolean visible) {
    }

    public void setPassedRouteVisible(boolean visible) {
    }

    public void setTrafficLine(boolean visible) {
    }

    public boolean isTrafficLine() {
        return false;
    }

    public void setZIndex(int zIndex) {
    }

    public void setTransparency(float transparency) {
    }

    public List<String> getPolylineIds() {
        return new ArrayList<>();
    }

    public void drawArrow(List<NaviLatLng> points) {
    }

    public void removeArrow() {
    }

    public List<NaviLatLng> getArrowPoints(int stepIndex) {
        return null;
    }

    public void drawColoredRoute(int[] segmentColors, int[] refColorIndex) {
    }

    public void drawTexturedRoute(BitmapDescriptor[] segmentTextures, int[] refColorIndex) {
    }

    public GuideNotice getGuideNotice() {
        return null;
    }

    public void setNaviGuide(NaviGuide naviGuide) {
    }

    public void updateMatchedLocation(NaviInfo naviInfo) {
    }

    public void setRouteListener(RouteListener listener) {
    }

    public void onMarkerClick(Marker marker) {
    }
}
