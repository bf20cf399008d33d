/*
 * Draws one navigation route on an AMap map and keeps it in step with the matched vehicle
 * position. addToMap clears old objects, buildRouteSegments splits the path into a dotted head, a
 * drawable middle and a dotted tail, and drawOverlays adds labels, markers and the arrow. Then
 * addTrafficLine fills two long-lived texture-indexed polylines, or drawMainLine draws one
 * textured line. Each stretch is recorded as a RouteSegment holding its last step and link index,
 * and updateMatchedLocation compares these with NaviInfo indexes to shift shown ranges so the
 * passed part changes texture. Whenever points are added, routeLineOptions and trafficLineOptions
 * get the same point list, each with its own parallel texture-index list.
 */
package app.navi.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Pair;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NavigateArrow;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.R;
import com.amap.api.navi.model.NaviLatLng;

import navisdk.core.impl.shared.util.UniqueList;
import navisdk.core.impl.shared.util.ErrorLogger;
import navisdk.core.impl.shared.util.GeoUtils;
import navisdk.core.impl.shared.util.ContextUtils;
import navisdk.core.impl.shared.util.RouteSegment;
import navisdk.core.impl.route.BaseOverlay;
import navi.route.GuideNotice;
import navi.route.RouteStyle;
import navi.route.RouteLink;
import navi.route.NaviInfo;
import navisdk.core.impl.route.model.NaviPath;
import navi.route.RouteStep;
import navi.route.NaviGuide;
import navisdk.core.impl.route.model.NaviEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Owns every map object drawn for one route, together with the visibility flags and textures used
 * to draw them. The marker, label, arrow and line visibility setters store their flag and apply it
 * at once to objects already on the map. The bitmap setters only store the bitmap, which takes
 * effect when the next addToMap creates the markers again.
 */
public class RouteOverlay extends RouteOverlayBase {
    public List<Marker> viaMarkers = new ArrayList();
    public List<Marker> lightMarkers = new ArrayList();
    public List<Marker> ferryMarkers = new ArrayList();
    public boolean turnMarkerVisible;
    public Bitmap middleBubble;
    /**
     * Three via-point icons indexed by the via point's position. drawMarkers reads them only for
     * two or three via points, so index 2 is the highest read. setViaBitmap fills all three slots
     * with one shared icon.
     */
    public BitmapDescriptor[] bubbleMiddleIcons = new BitmapDescriptor[3];
    public Bitmap endBubble;
    public Bitmap startBubble;
    public Bitmap turnPointBitmap;
    public BitmapDescriptor aolrTexture;
    public BitmapDescriptor badTexture;
    public BitmapDescriptor grayRedTexture;
    public BitmapDescriptor dottedGrayTexture;
    public BitmapDescriptor dottedGrayUnselectedTexture;
    public BitmapDescriptor greenTexture;
    public BitmapDescriptor smoothTexture;
    public BitmapDescriptor slowTexture;
    public BitmapDescriptor mainTexture;
    /**
     * Options for the lower polyline that shows the passed part. initPolylines sets its custom
     * texture list, so in its texture-index list 0 means passTexture and 1 means
     * dottedGrayUnselectedTexture. Its points are replaced together with routeLineOptions, so each
     * point has one entry in both index lists.
     */
    public PolylineOptions trafficLineOptions = null;
    public Polyline trafficPolyline;
    public BitmapDescriptor passTexture;
    public BitmapDescriptor passLineTexture;
    public BitmapDescriptor trafficLightIcon;
    /**
     * Map-coordinate copy of remainingPoints, rebuilt by buildRouteSegments on every addToMap.
     * drawMainLine and the aolrTexture line in addTrafficLine draw from it.
     */
    public List<LatLng> routePoints = new ArrayList();
    /**
     * Path coordinates that are neither in the dotted head nor at or after the matched location
     * point, in route order.
     */
    public List<NaviLatLng> remainingPoints = new ArrayList();
    public List<Polyline> extraLines = new ArrayList();
    /**
     * Traffic runs recorded by addTexturedPoints in route order. Each has a null polyline and the
     * step and link index where the run ends, and updateMatchedLocation walks them in this order
     * to find the run that holds the current position.
     */
    public List<RouteSegment> segments = new ArrayList();
    /**
     * Maps a link's traffic status to its texture. Keys 0 to 5 equal the positions of the same
     * textures in the list initPolylines gives routeLineOptions, so a status can be stored
     * directly as a texture index. For example, status 3 selects badTexture at position 3.
     */
    public HashMap<Integer, BitmapDescriptor> textureByIndex = new HashMap();
    public Polyline ferryPolyline;
    public NavigateArrow arrow;
    public RouteLabelOverlay labelOverlay;
    public float routeWidth;
    public Context context;
    public AMap map;
    public Resources resources;
    public NaviPath naviPath;
    public RouteStyle routeStyle;
    public Marker startMarker;
    public Marker endMarker;
    /**
     * Dotted line over the leading special roads. Its step and link indexes mark the last link of
     * that head.
     */
    public RouteSegment headSegment;
    /**
     * Dotted line from the matched location point to the end of the path. Its step, link and
     * pointIndex mark where the tail starts.
     */
    public RouteSegment tailSegment;
    /**
     * Passed-part line over the head. updateMatchedLocation creates it the first time the position
     * is inside or past the head.
     */
    public Polyline headDottedLine;
    public Polyline tailDottedLine;
    /**
     * Passed-part line used only together with mainSegment, that is, when the route was drawn
     * without traffic. It is created on first use in updateMatchedLocation.
     */
    public Polyline highlightPolyline;
    public Marker footTurnMarker;
    public int topColor;
    public int sideColor;
    public boolean is3D;
    public boolean arrowVisible;
    public boolean extraLineVisible;
    public boolean lightMarkersVisible;
    public boolean trafficVisible;
    /**
     * When false, addToMap, drawArrow, drawColoredRoute, drawTexturedRoute and
     * updateMatchedLocation return without drawing. Objects already on the map stay as they are.
     */
    public boolean enabled;
    public boolean startMarkerVisible;
    public boolean endMarkerVisible;
    public boolean viaMarkersVisible;
    public boolean labelsVisible;
    /**
     * Whether the passed part is shown in its own texture. updateMatchedLocation does nothing
     * while this is false.
     */
    public boolean passedVisible;
    /**
     * Last NaviInfo given to updateMatchedLocation. It is stored before any check, so
     * setPassedRouteVisible(true) can replay it.
     */
    public NaviInfo matchedLocation;
    /**
     * Last point list handed to drawArrow. It is kept even while disabled, so drawOverlays can
     * rebuild the arrow after clearMarkers has removed it.
     */
    public List<NaviLatLng> arrowPoints;

    /**
     * The default flags are set before init, so they hold even if init throws. Any Throwable from
     * init is printed and swallowed, which can leave textures or polylines null.
     */
    public RouteOverlay(AMap aMap, NaviPath aMapNaviPath, Context context) {
        turnMarkerVisible = true;
        topColor = -1;
        sideColor = 1990523135;
        is3D = true;
        arrowVisible = true;
        extraLineVisible = false;
        lightMarkersVisible = true;
        trafficVisible = true;
        enabled = true;
        startMarkerVisible = true;
        endMarkerVisible = true;
        viaMarkersVisible = true;
        labelsVisible = true;
        passedVisible = false;
        arrowPoints = null;
        try {
            init(context, aMap, aMapNaviPath);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads all default textures and bitmaps from the SDK resources, then creates the two
     * long-lived polylines. ContextUtils is initialised with the context before resources are read
     * through it. A failure is logged and every later step is skipped, so the fields assigned
     * after the failing line stay null.
     */
    private void init(Context context, AMap aMap, NaviPath aMapNaviPath) {
        try {
            ContextUtils.init(context);
            this.context = context;
            resources = ContextUtils.getResources(context);
            map = aMap;
            naviPath = aMapNaviPath;
            // 28 dp converted to pixels. Every derived width starts from this value until
            // setRouteStyle replaces it with a positive line width.
            routeWidth = GeoUtils.dpToPx(context, 28);
            labelOverlay = new RouteLabelOverlay(this.context, aMap);

            // mainTexture and smoothTexture decode the same drawable into separate descriptors, so
            // setRouteStyle can replace one without the other. mainTexture is used only for the
            // line drawMainLine draws.
            mainTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture));
            aolrTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_custtexture_aolr));
            greenTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_green));
            smoothTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture));
            slowTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_slow));
            badTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_bad));

            grayRedTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_grayred));
            dottedGrayTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_dott_gray));
            // passTexture and passLineTexture also come from the same drawable. passTexture goes
            // into the passed-part polyline's texture list and can be restyled. passLineTexture is
            // used only for highlightPolyline, and setRouteStyle leaves it unchanged.
            passTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_pass_custtexture));
            dottedGrayUnselectedTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_custtexture_dott_gray_unselected));
            passLineTexture = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_lbs_pass_custtexture));
            endBubble = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_end);
            startBubble = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_start);
            turnPointBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_foot_turnpoint);
            middleBubble = BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_midd);

            // One icon per via-point number, for routes with two or three via points.
            bubbleMiddleIcons[0] = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_midd1));
            bubbleMiddleIcons[1] = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_midd2));
            bubbleMiddleIcons[2] = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_bubble_midd3));

            trafficLightIcon = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(this.resources, R.drawable.amap_navi_autonavi_light_day));

            // Must run after the textures above are loaded, because it copies the current
            // descriptors into textureByIndex and into the polylines' texture lists.
            initPolylines();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "init(AMap amap, AMapNaviPath aMapNaviPath)");
        }
    }

    /**
     * Removes the lines that drawMainLine, updateMatchedLocation and drawSegmentLines create. The
     * two long-lived polylines are left for resetTrafficLines.
     */
    private void clearExtraLines() {
        if (mainSegment != null) {
            mainSegment.polyline.remove();
            mainSegment = null;
        }

        if (highlightPolyline != null) {
            highlightPolyline.remove();
            highlightPolyline = null;
        }

        for(Polyline line : extraLines) {
            if (line != null) {
                line.remove();
            }
        }

        extraLines.clear();
    }

    /**
     * Removes the start, via, end, turn and notice markers and the arrow, then the light markers
     * and labels. Because the arrow is removed here, the next drawArrow call creates a new one
     * with the current colours and width.
     */
    private void clearMarkers() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }

        for(Marker m : viaMarkers) {
            m.remove();
        }

        viaMarkers.clear();
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }

        if (arrow != null) {
            arrow.remove();
            arrow = null;
        }

        if (footTurnMarker != null) {
            footTurnMarker.remove();
            footTurnMarker = null;
        }

        if (noticeMarker != null) {
            noticeMarker.remove();
            noticeMarker = null;
        }

        clearLightMarkers();
        if (labelOverlay != null) {
            labelOverlay.clear();
        }

    }

    private void clearLightMarkers() {
        for(Marker m : lightMarkers) {
            if (m != null) {
                m.remove();
            }
        }

        lightMarkers.clear();
    }

    /**
     * Removes the ferry markers, the recorded traffic runs and the aolrTexture line. The two
     * long-lived polylines are only emptied and hidden, so the same map objects are reused and
     * addTexturedPoints starts from empty point and index lists.
     */
    private void resetTrafficLines() {
        for(Marker ferryMarker : ferryMarkers) {
            ferryMarker.remove();
        }

        ferryMarkers.clear();
        segments.clear();
        if (ferryPolyline != null) {
            ferryPolyline.remove();
            ferryPolyline = null;
        }

        if (routeLineOptions != null) {
            routeLineOptions.setPoints(new ArrayList());
            routeLineOptions.setCustomTextureIndex(new ArrayList());
            routeLineOptions.visible(false);
            routePolyline.setOptions(routeLineOptions);
        }

        if (trafficLineOptions != null) {
            trafficLineOptions.setPoints(new ArrayList());
            trafficLineOptions.setCustomTextureIndex(new ArrayList());
            trafficLineOptions.visible(false);
            trafficPolyline.setOptions(trafficLineOptions);
        }
    }

    /**
     * Removes the head and tail dotted lines and their passed-part lines. The references are
     * nulled so that updateMatchedLocation creates fresh passed-part lines.
     */
    private void clearDottedLines() {
        if (headSegment != null) {
            headSegment.polyline.remove();
            headSegment = null;
        }

        if (tailSegment != null) {
            tailSegment.polyline.remove();
            tailSegment = null;
        }

        if (headDottedLine != null) {
            headDottedLine.remove();
            headDottedLine = null;
        }

        if (tailDottedLine != null) {
            tailDottedLine.remove();
            tailDottedLine = null;
        }

    }

    /**
     * Draws the drawable middle as one line when traffic is not shown, and records it in
     * mainSegment. The recorded indexes mark where the line ends. With a tail, that is the link
     * where the tail starts. Otherwise it is the last link of the path, for example step 3, link 2
     * for four steps whose last step has three links.
     */
    private void drawMainLine() {
        int startStep;
        int startIndex;
        if (tailSegment != null) {
            startStep = tailSegment.stepIndex;
            startIndex = tailSegment.linkIndex;
        } else {
            startStep = naviPath.getStepCount() - 1;
            startIndex = naviPath.getSteps().get(startStep).getLinks().size() - 1;
        }

        // Slightly narrower than routeWidth, the same width as the passed-part polyline.
        Polyline polyline = map.addPolyline((new PolylineOptions()).addAll(routePoints).setCustomTexture(mainTexture).width(routeWidth - 5.0F));
        mainSegment = new RouteSegment(polyline, startStep, startIndex, false, routePoints);
    }

    /**
     * Rebuilds one centred traffic-light marker per light point of the path, at zIndex -1. Nothing
     * is drawn when there is no path or when the list is null or empty.
     */
    private void drawLightMarkers() {
        if (naviPath != null) {
            clearLightMarkers();
            List<NaviLatLng> lightPoints = naviPath.getTrafficLights();
            if (lightPoints != null && lightPoints.size() > 0) {
                Iterator pointIterator = lightPoints.iterator();

                while(pointIterator.hasNext()) {
                    NaviLatLng lightPoint = (NaviLatLng)pointIterator.next();
                    Marker marker = map.addMarker(new MarkerOptions().zIndex(-1.0F).anchor(0.5F, 0.5F).position(GeoUtils.toLatLng(lightPoint, true)).icon(trafficLightIcon));
                    marker.setVisible(lightMarkersVisible);
                    lightMarkers.add(marker);
                }
            }

        }
    }

    /**
     * Adds everything except the route line itself. drawArrow replays arrowPoints because
     * removeFromMap, which every caller runs before this, removed the earlier arrow.
     */
    private void drawOverlays() {
        updateRenderer();
        drawLightMarkers();
        drawMarkers();
        drawArrow(arrowPoints);
    }

    /**
     * Creates the start, via, end and turn-point markers from the path. Start and end markers are
     * created only while their bubble bitmaps are set. Via markers need at least one via point and
     * a set middleBubble. Each marker takes its visibility from its flag at creation.
     */
    private void drawMarkers() {
        List viaPoints = new ArrayList();
        NaviLatLng startPoint = naviPath.getStartPoint();
        LatLng startLatLng = null;
        LatLng endLatLng = null;
        if (startPoint != null) {
            startLatLng = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
        }

        NaviLatLng endPoint = naviPath.getEndPoint();
        if (endPoint != null) {
            endLatLng = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());
        }

        List<NaviLatLng> naviViaPoints = naviPath.getWayPoints();
        if (naviViaPoints != null) {
            Iterator iterator = naviViaPoints.iterator();

            while(iterator.hasNext()) {
                NaviLatLng viaPoint = (NaviLatLng)iterator.next();
                viaPoints.add(new LatLng(viaPoint.getLatitude(), viaPoint.getLongitude()));
            }
        }

        if (startBubble != null) {
            this.startMarker = this.map.addMarker((new MarkerOptions()).position(startLatLng).zIndex(-1.0F).icon(BitmapDescriptorFactory.fromBitmap(startBubble)));
            this.startMarker.setVisible(this.startMarkerVisible);
        }

        if (viaPoints.size() > 0 && this.middleBubble != null) {
            this.viaMarkers.clear();
            Marker viaMarker;
            Iterator viaIterator;
            // two or three via points get numbered bubbles, otherwise all share one icon
            if (viaPoints.size() != 1 && viaPoints.size() <= 3) {
                for(int i = 0; i < viaPoints.size(); ++i) {
                    // i stays below 3 here, so it never runs past bubbleMiddleIcons. Three via
                    // points get icons 0, 1 and 2 in route order.
                    viaMarker = this.map.addMarker((new MarkerOptions()).position((LatLng)viaPoints.get(i)).icon(this.bubbleMiddleIcons[i]));
                    viaMarker.setVisible(this.viaMarkersVisible);
                    this.viaMarkers.add(viaMarker);
                }
            } else {
                // One descriptor is shared by all markers in this branch, for example for one via
                // point or for four or more.
                BitmapDescriptor midd = BitmapDescriptorFactory.fromBitmap(this.middleBubble);
                viaIterator = viaPoints.iterator();

                while(viaIterator.hasNext()) {
                    LatLng point = (LatLng)viaIterator.next();
                    viaMarker = this.map.addMarker((new MarkerOptions()).position(point).icon(midd));
                    viaMarker.setVisible(this.viaMarkersVisible);
                    this.viaMarkers.add(viaMarker);
                }
            }
        }

        if (this.endBubble != null) {
            this.endMarker = this.map.addMarker((new MarkerOptions()).position(endLatLng).zIndex(-1.0F).icon(BitmapDescriptorFactory.fromBitmap(this.endBubble)));
            this.endMarker.setVisible(this.endMarkerVisible);
        }

        // The turn-point marker sits on the path's location point and uses the same flag as the
        // ferry markers.
        NaviLatLng footPoint = naviPath.getLocationPoint();
        if (footPoint != null && turnPointBitmap != null) {
            footTurnMarker = map.addMarker(new MarkerOptions().position(GeoUtils.toLatLng(footPoint, true)).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(turnPointBitmap)));
            footTurnMarker.setVisible(turnMarkerVisible);
        }

    }

    /**
     * Clears the label overlay, then passes it each label list the path has. A null list is
     * skipped, which leaves that kind of label empty after the clear.
     */
    private void updateRenderer() {
        try {
            if (labelOverlay != null) {
                labelOverlay.clear();
                if (naviPath.getPrimaryLabels() != null) {
                    labelOverlay.setPrimaryLabels(naviPath.getPrimaryLabels());
                }

                if (naviPath.getSecondaryLabels() != null) {
                    labelOverlay.setSecondaryLabels(naviPath.getSecondaryLabels());
                }

                if (naviPath.getExtraLabels() != null) {
                    labelOverlay.setExtraLabels(naviPath.getExtraLabels());
                }

                labelOverlay.setVisible(labelsVisible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits the path into three parts in one pass over all links in route order. Before any
     * ordinary link, a link with one of the two special road names, road class 10 and route type 1
     * goes to headPoints. From the first coordinate within 5e-6 degrees of the location point in
     * both latitude and longitude, later ordinary coordinates go to tailPoints. Everything else
     * goes to remainingPoints. The method returns true only if that middle part is not empty.
     */
    private boolean buildRouteSegments() {
        try {
            if (map != null && naviPath != null) {
                NaviLatLng matchedPoint = naviPath.getLocationPoint();
                List<NaviLatLng> headPoints = new ArrayList();
                List<NaviLatLng> tailPoints = new ArrayList();
                remainingPoints.clear();
                // -1 means there is no location point, so no coordinate can start the tail.
                // Otherwise it holds the distance from the start point, and only its sentinel
                // value is checked.
                float magnitude = -1.0F;
                if (matchedPoint != null) {
                    magnitude = GeoUtils.calculateDistance(naviPath.getStartPoint(), matchedPoint);
                }

                int headStepIndex = -1;
                int headLinkIndex = -1;
                int tailStepIndex = -1;
                int tailLinkIndex = -1;
                int matchedPointIndex = -1;
                int k = 0;
                boolean matchedFound = false;
                List<RouteStep> istep = naviPath.getSteps();

                for(int j = 0; j < istep.size(); ++j) {
                    RouteStep step = istep.get(j);
                    List<RouteLink> links = step.getLinks();

                    for(int i = 0; i < links.size(); ++i) {
                        RouteLink link = links.get(i);
                        int roadClass = link.getRoadClass();
                        String name = link.getRoadName();
                        // leading internal or unnamed roads are drawn as a dotted head line
                        if (k != 0 || !"内部道路".equals(name) && !"无名道路".equals(name) || roadClass != 10 || naviPath.getRouteType() != 1) {
                            // First ordinary link after a non-empty head, so the head ends at the
                            // link before this one. Example: the head covers step 0 links 0 and 1,
                            // and step 1 link 0 is ordinary. Then i == 0, so the head ends at step
                            // 0, link 1, the last link of the previous step.
                            if (!headPoints.isEmpty() && headStepIndex == -1) {
                                if (i == 0) {
                                    headStepIndex = j - 1;
                                    RouteStep previousStep = istep.get(headStepIndex);
                                    headLinkIndex = previousStep.getLinks().size() - 1;
                                } else {
                                    headStepIndex = j;
                                    headLinkIndex = i - 1;
                                }
                            }

                            // Once this is set, later special links are treated as ordinary, so a
                            // head forms only from links at the very start.
                            k = 1;
                            if (matchedPoint != null) {
                                for(int l = 0; l < link.getCoords().size(); ++l) {
                                    NaviLatLng naviLatLng = link.getCoords().get(l);
                                    // 5e-6 degrees is about half a metre of latitude. Only the
                                    // first matching coordinate sets the tail indexes.
                                    // matchedFound stays true, so that coordinate and all later
                                    // ones, across links and steps, go to the tail.
                                    if (magnitude != -1.0F && Math.abs(naviLatLng.getLatitude() - matchedPoint.getLatitude()) < 5.0E-6D && Math.abs(naviLatLng.getLongitude() - matchedPoint.getLongitude()) < 5.0E-6D) {
                                        matchedFound = true;
                                        if (matchedPointIndex == -1) {
                                            matchedPointIndex = l;
                                            tailStepIndex = j;
                                            tailLinkIndex = i;
                                        }
                                    }

                                    if (matchedFound) {
                                        tailPoints.add(naviLatLng);
                                    } else {
                                        remainingPoints.add(naviLatLng);
                                    }
                                }
                            } else {
                                remainingPoints.addAll(link.getCoords());
                            }
                        } else {
                            headPoints.addAll(link.getCoords());
                        }
                    }
                }

                // moreLatLngPoints receives the head coordinates and headLatLngPoints the tail
                // coordinates, both in map coordinates.
                List<LatLng> moreLatLngPoints = new ArrayList();
                List<LatLng> headLatLngPoints = new ArrayList();
                Iterator pointIterator = headPoints.iterator();

                LatLng gNewTendonProvincePoint;
                while(pointIterator.hasNext()) {
                    NaviLatLng theLatLng = (NaviLatLng)pointIterator.next();
                    gNewTendonProvincePoint = GeoUtils.toLatLng(theLatLng, false);
                    moreLatLngPoints.add(gNewTendonProvincePoint);
                }

                pointIterator = tailPoints.iterator();

                while(pointIterator.hasNext()) {
                    NaviLatLng theLatLng = (NaviLatLng)pointIterator.next();
                    gNewTendonProvincePoint = GeoUtils.toLatLng(theLatLng, false);
                    headLatLngPoints.add(gNewTendonProvincePoint);
                }

                Polyline polyline;
                if (moreLatLngPoints.size() > 0) {
                    // Both dotted lines use dottedGrayTexture at routeWidth minus 10. Without a
                    // head, headSegment stays null after the clear in addToMap, and
                    // updateMatchedLocation and getPolylineIds check for that.
                    polyline = this.map.addPolyline((new PolylineOptions()).setDottedLine(true).addAll(moreLatLngPoints).setCustomTexture(this.dottedGrayTexture).width(this.routeWidth - 10.0F));
                    this.headSegment = new RouteSegment(polyline, headStepIndex, headLinkIndex, true, moreLatLngPoints);
                }

                if (headLatLngPoints.size() > 0) {
                    polyline = this.map.addPolyline((new PolylineOptions()).setDottedLine(true).addAll(headLatLngPoints).setCustomTexture(this.dottedGrayTexture).width(this.routeWidth - 10.0F));
                    this.tailSegment = new RouteSegment(polyline, tailStepIndex, tailLinkIndex, true, headLatLngPoints);
                    // Position of the matched coordinate inside the tail link.
                    // updateMatchedLocation uses it to tell whether the position has reached the
                    // tail within that link.
                    this.tailSegment.pointIndex = matchedPointIndex;
                }

                this.routePoints.clear();
                pointIterator = this.remainingPoints.iterator();

                while(pointIterator.hasNext()) {
                    NaviLatLng theLatLng = (NaviLatLng)pointIterator.next();
                    gNewTendonProvincePoint = GeoUtils.toLatLng(theLatLng, false);
                    this.routePoints.add(gNewTendonProvincePoint);
                }

                // false stops addToMap before anything else is drawn. This happens when every
                // coordinate is in the head or tail, when the map or path is null, or when an
                // exception is caught.
                return this.routePoints.size() > 0;
            } else {
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fixes what each texture index means on the two long-lived polylines. The first list's order
     * must match the textureByIndex keys, because addTexturedPoints stores a traffic status
     * directly as an index into it. The options objects survive repeated calls, so setRouteStyle
     * can call this again to push new textures and width onto the existing polylines through
     * setOptions.
     */
    private void initPolylines() {
        textureByIndex.put(0, smoothTexture);
        textureByIndex.put(1, greenTexture);
        textureByIndex.put(2, slowTexture);
        textureByIndex.put(3, badTexture);
        textureByIndex.put(4, grayRedTexture);
        textureByIndex.put(5, dottedGrayTexture);
        List<BitmapDescriptor> cePingBitmap = new ArrayList();
        cePingBitmap.add(smoothTexture);
        cePingBitmap.add(greenTexture);
        cePingBitmap.add(slowTexture);
        cePingBitmap.add(badTexture);
        cePingBitmap.add(grayRedTexture);
        // Position 5 is also the index appendFerryLinks gives to ferry points.
        cePingBitmap.add(dottedGrayTexture);
        if (routeLineOptions == null) {
            routeLineOptions = new PolylineOptions();
        }

        routeLineOptions.setCustomTextureList(cePingBitmap);
        routeLineOptions.width(this.routeWidth);
        if (routePolyline == null) {
            routePolyline = map.addPolyline(routeLineOptions);
        } else {
            routePolyline.setOptions(routeLineOptions);
        }

        cePingBitmap = new ArrayList();
        cePingBitmap.add(passTexture);
        cePingBitmap.add(dottedGrayUnselectedTexture);
        if (trafficLineOptions == null) {
            // Given zIndex -1 on creation. setZIndex later places it one below routePolyline.
            trafficLineOptions = (new PolylineOptions()).zIndex(-1.0F);
        }

        trafficLineOptions.setCustomTextureList(cePingBitmap);
        trafficLineOptions.width(this.routeWidth - 5.0F);
        if (trafficPolyline == null) {
            trafficPolyline = map.addPolyline(trafficLineOptions);
        } else {
            trafficPolyline.setOptions(trafficLineOptions);
        }

    }

    /**
     * Stores the bitmap only. The end marker shows it after the next addToMap, and a null bitmap
     * stops the end marker from being created.
     */
    @Override
    public void setEndBitmap(Bitmap bitmap) {
        this.endBubble = bitmap;
    }

    @Override
    public NaviPath getNaviPath() {
        return this.naviPath;
    }

    /**
     * Replaces all three numbered icons with one icon from the new bitmap, so two or three via
     * points then look alike. A null bitmap clears middleBubble and leaves the icons, which makes
     * drawMarkers skip via markers.
     */
    @Override
    public void setViaBitmap(Bitmap bitmap) {
        try {
            this.middleBubble = bitmap;
            if (bitmap != null) {
                BitmapDescriptor midd = BitmapDescriptorFactory.fromBitmap(bitmap);
                this.bubbleMiddleIcons[0] = midd;
                this.bubbleMiddleIcons[1] = midd;
                this.bubbleMiddleIcons[2] = midd;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the flag changes. Objects already drawn stay on the map until removeFromMap or destroy.
     */
    @Override
    public void setEnabled(boolean visible) {
        this.enabled = visible;
    }

    @Override
    public RouteStyle getRouteStyle() {
        return this.routeStyle;
    }

    @Override
    public float getWidth() {
        return this.routeWidth;
    }

    /**
     * Ferry markers share this flag with the turn-point marker. Both are created with it and both
     * follow it here.
     */
    @Override
    public void setTurnMarkerVisible(boolean visible) {
        this.turnMarkerVisible = visible;
        if (this.footTurnMarker != null) {
            this.footTurnMarker.setVisible(visible);
        }

        for(Marker ferryMarker : ferryMarkers) {
            ferryMarker.setVisible(visible);
        }
    }

    @Override
    public void removeArrow() {
        if (this.arrow != null) {
            this.arrow.remove();
            this.arrow = null;
        }

    }

    /**
     * Clears markers, extra lines, dotted lines and traffic runs in that order. The two long-lived
     * polylines stay on the map, emptied and hidden, and only destroy removes them.
     */
    @Override
    public void removeFromMap() {
        try {
            this.clearMarkers();
            this.clearExtraLines();
            this.clearDottedLines();
            this.resetTrafficLines();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "removeFromMap()");
        }

    }

    /**
     * Fits the path bounds with 100 pixels of padding on each side.
     */
    @Override
    public void zoomToSpan() {
        try {
            this.zoomToSpan(100);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the two long-lived polylines from the path when traffic is shown. Points collect in
     * trafficLinePoints and are flushed through addTexturedPoints when a link's traffic status
     * differs from the previous one, at a ferry step, and after the location point. Each flush
     * records the step and link index of the run's last link. Leading links with a special name
     * and road class 10 are skipped until the first other link. Ferry steps are added by
     * appendFerryLinks.
     */
    public void addTrafficLine() {
        try {
            List<NaviEvent> eventList = naviPath.getTrafficEvents();
            if (eventList != null && eventList.size() > 0) {
                List<LatLng> trafficLinePoints = new UniqueList();
                // -1 means no run is pending, so the first link never flushes. Ferry steps reset
                // it to -1 for the same reason.
                int lastTrafficStatus = -1;
                int lastTrafficStepIndex = 0;
                int lastTrafficLinkIndex = 0;
                boolean findCurPoint = false;
                boolean matchedPointFound = false;
                NaviLatLng locationPoint = naviPath.getLocationPoint();
                List<RouteStep> istep = naviPath.getSteps();

                for(int j = 0; j < istep.size(); ++j) {
                    RouteStep step = istep.get(j);
                    List<RouteLink> links = step.getLinks();
                    // A step counts as a ferry when its first link has link type 1, and then all
                    // of its links are added as ferry points.
                    int linkType = links.get(0).getLinkType();
                    float distance4LocationPoint2CurPoint;
                    int i;
                    if (linkType == 1) {
                        // ferry step: flush the pending points, mark the ferry and add its points unselected
                        if (trafficLinePoints.size() > 1) {
                            // Flushes the run before the ferry, ending it at the last link of the
                            // previous step. At j == 0 the list is still empty, so j - 1 is never
                            // read there.
                            addTexturedPoints(trafficLinePoints, lastTrafficStatus, j - 1, istep.get(j - 1).getLinks().size() - 1);
                        }

                        addFerryMarker(step);
                        appendFerryLinks(links);
                        trafficLinePoints.clear();
                        lastTrafficStatus = -1;
                    } else {
                        distance4LocationPoint2CurPoint = -1.0F;
                        if (locationPoint != null) {
                            // Used only as a sentinel: -1 when there is no location point, which
                            // turns off the location match below.
                            distance4LocationPoint2CurPoint = GeoUtils.calculateDistance(naviPath.getStartPoint(), locationPoint);
                        }

                        for(i = 0; i < links.size(); ++i) {
                            RouteLink linkLine = links.get(i);
                            int roadClass = linkLine.getRoadClass();
                            String name = linkLine.getRoadName();
                            if (findCurPoint || !"内部道路".equals(name) && !"无名道路".equals(name) || roadClass != 10) {
                                int trafficStatus = linkLine.getTrafficStatus();
                                // Flushes the pending run with the previous link's status and
                                // indexes when the status changes. For example, statuses 1, 1, 3
                                // flush the first two links as one run before the third link's
                                // points are added. After the location point, every later link
                                // flushes whatever is pending.
                                if (trafficLinePoints.size() > 0 && lastTrafficStatus != -1 && (lastTrafficStatus != trafficStatus || matchedPointFound)) {
                                    addTexturedPoints(trafficLinePoints, lastTrafficStatus, lastTrafficStepIndex, lastTrafficLinkIndex);
                                }

                                // Coordinates are added only until the location point is found.
                                // That point is added and ends the run, so later links add no
                                // coordinates in this loop.
                                for(int k = 0; !matchedPointFound && k < linkLine.getCoords().size(); ++k) {
                                    LatLng gBetewnLocationPoint = GeoUtils.toLatLng(linkLine.getCoords().get(k), false);
                                    if (distance4LocationPoint2CurPoint != -1.0F && Math.abs(gBetewnLocationPoint.latitude - locationPoint.getLatitude()) < 5.0E-6D && Math.abs(gBetewnLocationPoint.longitude - locationPoint.getLongitude()) < 5.0E-6D) {
                                        trafficLinePoints.add(gBetewnLocationPoint);
                                        matchedPointFound = true;
                                        break;
                                    }

                                    // Skips a coordinate equal to the last one added, so a link
                                    // that starts where the previous one ended does not repeat the
                                    // shared point.
                                    if (trafficLinePoints.isEmpty() || !trafficLinePoints.get(trafficLinePoints.size() - 1).equals(gBetewnLocationPoint)) {
                                        // The final link's coordinates are not added in this loop.
                                        // They are added below through appendSegmentPoints when
                                        // that link is flushed.
                                        if (j == istep.size() - 1 && i == links.size() - 1) {
                                            continue;
                                        }

                                        trafficLinePoints.add(gBetewnLocationPoint);
                                    }
                                }

                                boolean isInternalRoad = "内部道路".equals(name) || "无名道路".equals(name) || roadClass == 10;
                                // Closes the last run with the final link's own status and
                                // indexes. This is skipped when the final link has a special name
                                // or road class 10 and a dotted tail exists.
                                if (j == istep.size() - 1 && i == links.size() - 1 && (!isInternalRoad || tailSegment == null)) {
                                    appendSegmentPoints(trafficLinePoints, linkLine);
                                    addTexturedPoints(trafficLinePoints, trafficStatus, j, i);
                                }

                                lastTrafficStepIndex = j;
                                lastTrafficStatus = trafficStatus;
                                lastTrafficLinkIndex = i;
                                findCurPoint = true;
                            }
                        }
                    }
                }

                // remove(0) on this Integer list removes the entry at position 0, and add(0)
                // appends the value 0. Every entry shifts one place earlier while the length still
                // equals the point count, so [1, 1, 3, 3] becomes [1, 3, 3, 0].
                routeLineOptions.getCustomTextureIndex().remove(0);
                routeLineOptions.getCustomTextureIndex().add(0);
                // Shows the whole route line and an empty passed range. updateMatchedLocation
                // narrows both later as the position advances.
                routeLineOptions.setShownRange(0.0F, (float)(routeLineOptions.getPoints().size() - 1));
                routeLineOptions.visible(true);
                routePolyline.setOptions(routeLineOptions);
                trafficLineOptions.visible(true);
                trafficLineOptions.setShownRange(0.0F, 0.0F);
                trafficPolyline.setOptions(trafficLineOptions);
                // The extra line covers routePoints in aolrTexture. setExtraLineVisible only
                // toggles it, so it exists only if the flag was on during this call.
                if (this.extraLineVisible) {
                    this.ferryPolyline = map.addPolyline((new PolylineOptions()).width(this.routeWidth).addAll(this.routePoints).setCustomTexture(this.aolrTexture));
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a ferry step's coordinates to both long-lived polylines. Consecutive equal coordinates
     * are dropped first. Each point that the UniqueList add reports as new gets route index 5
     * (dottedGrayTexture) and passed index 1 (dottedGrayUnselectedTexture), so both index lists
     * stay as long as the shared point list. No RouteSegment is recorded for the ferry.
     */
    public void appendFerryLinks(List<RouteLink> passedLines) {
        List<LatLng> appendLinePoints = new ArrayList();

        for(RouteLink link : passedLines) {
            Iterator pointIterator = link.getCoords().iterator();

            while(pointIterator.hasNext()) {
                NaviLatLng p = (NaviLatLng)pointIterator.next();
                LatLng point = new LatLng(p.getLatitude(), p.getLongitude(), false);
                if (appendLinePoints.isEmpty() || !appendLinePoints.get(appendLinePoints.size() - 1).equals(point)) {
                    appendLinePoints.add(point);
                }
            }
        }

        UniqueList<LatLng> mainUniquePoints = new UniqueList();
        mainUniquePoints.addAll(routeLineOptions.getPoints());
        List<Integer> trafficPredefinedList = new ArrayList(routeLineOptions.getCustomTextureIndex());
        List<Integer> linePredefinedList = new ArrayList(trafficLineOptions.getCustomTextureIndex());
        Iterator pointIterator = appendLinePoints.iterator();

        while(pointIterator.hasNext()) {
            LatLng point = (LatLng)pointIterator.next();
            if (mainUniquePoints.add(point)) {
                trafficPredefinedList.add(5);
                linePredefinedList.add(1);
            }
        }

        routeLineOptions.setPoints(mainUniquePoints);
        routeLineOptions.setCustomTextureIndex(trafficPredefinedList);
        trafficLineOptions.setPoints(mainUniquePoints);
        trafficLineOptions.setCustomTextureIndex(linePredefinedList);
    }

    @Override
    public void setStartBitmap(Bitmap bitmap) {
        this.startBubble = bitmap;
    }

    /**
     * Collects the ids of the route polylines currently on the map, skipping any that are null.
     * Markers, the arrow, the aolrTexture line and extraLines are not included.
     */
    @Override
    public List<String> getPolylineIds() {
        ArrayList<String> ids = new ArrayList();
        if (this.routePolyline != null) {
            ids.add(this.routePolyline.getId());
        }

        if (this.trafficPolyline != null) {
            ids.add(this.trafficPolyline.getId());
        }

        if (this.headSegment != null) {
            ids.add(this.headSegment.polyline.getId());
        }

        if (this.tailSegment != null) {
            ids.add(this.tailSegment.polyline.getId());
        }

        if (this.headDottedLine != null) {
            ids.add(this.headDottedLine.getId());
        }

        if (this.tailDottedLine != null) {
            ids.add(this.tailDottedLine.getId());
        }

        if (this.highlightPolyline != null) {
            ids.add(this.highlightPolyline.getId());
        }

        if (this.mainSegment != null) {
            ids.add(this.mainSegment.polyline.getId());
        }

        return ids;
    }

    /**
     * Rebuilds the whole route through addToMap only when the flag actually changes.
     */
    @Override
    public void setTrafficLine(boolean visible) {
        try {
            if (this.trafficVisible != visible) {
                this.trafficVisible = visible;
                this.addToMap();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "setTrafficLine(Boolean enabled)");
        }

    }

    @Override
    public void setEndMarkerVisible(boolean visible) {
        this.endMarkerVisible = visible;
        if (this.endMarker != null) {
            this.endMarker.setVisible(visible);
        }

    }

    /**
     * Animates over one second to the path bounds with the same padding on all sides. Nothing
     * happens without a path.
     */
    @Override
    public void zoomToSpan(int padding) {
        try {
            if (this.naviPath != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(this.naviPath.getBounds(), padding);
                this.map.animateCamera(cameraUpdate, 1000L, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "zoomToSpan()");
        }

    }

    @Override
    public void setViaMarkersVisible(boolean visible) {
        this.viaMarkersVisible = visible;
        Iterator markerIterator = this.viaMarkers.iterator();

        while(markerIterator.hasNext()) {
            Marker viaMarker = (Marker)markerIterator.next();
            viaMarker.setVisible(visible);
        }

    }

    @Override
    public void setLabelsVisible(boolean visible) {
        this.labelsVisible = visible;
        if (this.labelOverlay != null) {
            this.labelOverlay.setVisible(visible);
        }

    }

    @Override
    public boolean isTrafficLine() {
        return this.trafficVisible;
    }

    /**
     * Turning on with a stored position replays it through updateMatchedLocation. Otherwise the
     * route line is reset to show every point from index 0 to the last, and the passed-part
     * polyline gets the empty range 0 to 0, so the passed texture disappears.
     */
    @Override
    public void setPassedRouteVisible(boolean visible) {
        this.passedVisible = visible;
        if (this.passedVisible && this.matchedLocation != null) {
            this.updateMatchedLocation(this.matchedLocation);
        } else {
            if (this.routeLineOptions != null) {
                this.routeLineOptions.setShownRange(0.0F, (float)(this.routeLineOptions.getPoints().size() - 1));
                this.routePolyline.setOptions(this.routeLineOptions);
            }

            if (this.trafficLineOptions != null) {
                this.trafficLineOptions.setShownRange(0.0F, 0.0F);
                this.trafficPolyline.setOptions(this.trafficLineOptions);
            }
        }

    }

    @Override
    public void setStartMarkerVisible(boolean visible) {
        this.startMarkerVisible = visible;
        if (this.startMarker != null) {
            this.startMarker.setVisible(visible);
        }

    }

    @Override
    public void setArrowVisible(boolean visible) {
        this.arrowVisible = visible;
        if (this.arrow != null) {
            this.arrow.setVisible(visible);
        }

    }


    /**
     * Picks one on-screen position for a guide notice, from the first assist range that yields
     * any. Range i comes from position i of the four assist lists. Three passes, each with finer
     * points, are tried in order: end points of whole steps strictly inside the range, end points
     * of links from the start link to the end link, then every coordinate of those links. The
     * first non-empty pass returns its middle entry at (n - 1) / 2, for example index 2 of 5 or 1
     * of 4.
     */
    @Override
    public GuideNotice getGuideNotice() {
        if (naviPath == null) {
            return null;
        } else if (this.assistStartSteps != null && this.assistEndSteps != null && this.assistStartLinks != null && this.assistEndLinks != null) {
            List<GuideNotice> guideNotices = new ArrayList();

            for(int i = 0; i < this.assistStartSteps.size(); ++i) {
                int assistantStartStep = this.assistStartSteps.get(i);
                int assistantEndStep = this.assistEndSteps.get(i);
                int assistantStartLink = this.assistStartLinks.get(i);
                int assistantEndLink = this.assistEndLinks.get(i);

                // prefer the end points of whole steps, then link end points, then any point on screen
                int k;
                GuideNotice guideNotice;
                // Steps are bounded by the path's step count as well as by the range end.
                for(k = assistantStartStep + 1; k < assistantEndStep && k < naviPath.getSteps().size(); ++k) {
                    RouteStep TMCStep = naviPath.getSteps().get(k);
                    List<NaviLatLng> points = TMCStep.getCoords();
                    guideNotice = this.createNotice(GeoUtils.toLatLng(points.get(points.size() - 1), true));
                    if (guideNotice != null) {
                        guideNotices.add(guideNotice);
                    }
                }

                if (guideNotices.size() > 0) {
                    return guideNotices.get((guideNotices.size() - 1) / 2);
                }

                int step;
                int link;
                for(k = assistantStartStep; k <= assistantEndStep && k < naviPath.getSteps().size(); ++k) {
                    step = 0;
                    if (k == assistantStartStep) {
                        // A negative start link counts as link 0.
                        step = Math.max(0, assistantStartLink);
                    }

                    List<RouteLink> TMCs = naviPath.getSteps().get(k).getLinks();
                    link = TMCs.size();
                    if (k == assistantEndStep) {
                        // The end link is inclusive. For example, assistEndLink 2 on a five-link
                        // step gives a bound of 3.
                        link = Math.min(TMCs.size(), assistantEndLink + 1);
                    }

                    for(int m = step; m < link; ++m) {
                        RouteLink TMCLine = TMCs.get(m);
                        GuideNotice naviNotice = this.createNotice(GeoUtils.toLatLng(TMCLine.getCoords().get(TMCLine.getCoords().size() - 1), true));
                        // Leaves out the start link's end point when that link is the last link of
                        // the start step.
                        if (naviNotice != null && (k != assistantStartStep || m != assistantStartLink || assistantStartLink != TMCs.size() - 1)) {
                            guideNotices.add(naviNotice);
                        }
                    }
                }

                if (guideNotices.size() > 0) {
                    return guideNotices.get((guideNotices.size() - 1) / 2);
                }

                for(k = assistantStartStep; k <= assistantEndStep && k < naviPath.getSteps().size(); ++k) {
                    step = 0;
                    if (k == assistantStartStep) {
                        step = Math.max(0, assistantStartLink);
                    }

                    List<RouteLink> TMCs = naviPath.getSteps().get(k).getLinks();
                    link = TMCs.size();
                    if (k == assistantEndStep) {
                        link = Math.min(TMCs.size(), assistantEndLink + 1);
                    }

                    for(int m = step; m < link; ++m) {
                        RouteLink TMCLine = TMCs.get(m);

                        for(int l = 0; l < TMCLine.getCoords().size(); ++l) {
                            GuideNotice naviNotice = this.createNotice(GeoUtils.toLatLng(TMCLine.getCoords().get(l), true));
                            if (naviNotice != null) {
                                guideNotices.add(naviNotice);
                            }
                        }
                    }
                }

                if (guideNotices.size() > 0) {
                    return guideNotices.get((guideNotices.size() - 1) / 2);
                }
            }

            // Reached when no range produced an on-screen point or there are no ranges.
            return null;
        } else {
            return null;
        }
    }

    /**
     * After removeFromMap, it also removes the two long-lived polylines, drops their options and
     * clears the path reference. It is the only method that removes those polylines.
     */
    @Override
    public void destroy() {
        try {
            this.removeFromMap();
            if (this.routePolyline != null) {
                this.routePolyline.remove();
                this.routePolyline = null;
                this.routeLineOptions = null;
            }

            if (this.trafficPolyline != null) {
                this.trafficPolyline.remove();
                this.trafficPolyline = null;
                this.trafficLineOptions = null;
            }

            this.naviPath = null;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "destroy()");
        }

    }

    /**
     * Only non-null bitmaps replace textures, and only a positive width replaces routeWidth. The
     * 3D flag and both arrow colours are always taken from the style. The two long-lived
     * polylines, the arrow and the dotted lines change at once. Markers and the other lines keep
     * their old look until they are drawn again. passLineTexture is not part of the style.
     */
    @Override
    public void setRouteStyle(RouteStyle routeStyle) {
        if (routeStyle != null) {
            try {
                this.routeStyle = routeStyle;
                if (routeStyle.getRouteBitmap() != null) {
                    this.mainTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getRouteBitmap());
                }

                if (routeStyle.getAolrBitmap() != null) {
                    this.aolrTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getAolrBitmap());
                }

                if (routeStyle.getSmoothBitmap() != null) {
                    this.smoothTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getSmoothBitmap());
                }

                if (routeStyle.getGreenBitmap() != null) {
                    this.greenTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getGreenBitmap());
                }

                if (routeStyle.getSlowBitmap() != null) {
                    this.slowTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getSlowBitmap());
                }

                if (routeStyle.getBadBitmap() != null) {
                    this.badTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getBadBitmap());
                }

                if (routeStyle.getGrayRedBitmap() != null) {
                    this.grayRedTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getGrayRedBitmap());
                }

                if (routeStyle.getPassBitmap() != null) {
                    this.passTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getPassBitmap());
                }

                if (routeStyle.getUnselectedDottedBitmap() != null) {
                    this.dottedGrayUnselectedTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getUnselectedDottedBitmap());
                }

                if (routeStyle.getDottedBitmap() != null) {
                    this.dottedGrayTexture = BitmapDescriptorFactory.fromBitmap(routeStyle.getDottedBitmap());
                }

                if (routeStyle.getLineWidth() > 0.0F) {
                    this.routeWidth = routeStyle.getLineWidth();
                }

                this.is3D = routeStyle.is3DModel();
                this.topColor = routeStyle.getArrowTopColor();
                this.sideColor = routeStyle.getArrowSideColor();
                // Must follow the texture updates above, since it copies the current descriptors
                // into the polylines' texture lists.
                this.initPolylines();
                if (this.arrow != null) {
                    this.arrow.setTopColor(this.topColor);
                    this.arrow.setSideColor(this.sideColor);
                    this.arrow.setWidth(this.routeWidth * 0.7F);
                    this.arrow.set3DModel(this.is3D);
                }

                if (this.headSegment != null) {
                    this.headSegment.polyline.setCustomTexture(this.dottedGrayTexture);
                    this.headSegment.polyline.setWidth(this.routeWidth - 10.0F);
                }

                if (this.tailSegment != null) {
                    this.tailSegment.polyline.setCustomTexture(this.dottedGrayTexture);
                    this.tailSegment.polyline.setWidth(this.routeWidth - 10.0F);
                }

                if (this.headDottedLine != null) {
                    this.headDottedLine.setCustomTexture(this.dottedGrayUnselectedTexture);
                    this.headDottedLine.setWidth(this.routeWidth - 10.0F);
                }

                if (this.tailDottedLine != null) {
                    this.tailDottedLine.setCustomTexture(this.dottedGrayUnselectedTexture);
                    this.tailDottedLine.setWidth(this.routeWidth - 10.0F);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setLightsVisible(boolean visible) {
        this.lightMarkersVisible = visible;
        Iterator markerIterator = this.lightMarkers.iterator();

        while(markerIterator.hasNext()) {
            Marker lightMarker = (Marker)markerIterator.next();
            if (lightMarker != null) {
                lightMarker.setVisible(visible);
            }
        }

    }

    /**
     * Keeps a fixed stacking around zIndex. The passed-part polyline and highlight line go one
     * below, the aolrTexture line one above, and the route, main, head and tail lines at zIndex.
     * For zIndex 10 that gives 9, 11 and 10.
     */
    @Override
    public void setZIndex(int zIndex) {
        try {
            if (this.routeLineOptions != null) {
                this.routeLineOptions.zIndex((float)zIndex);
            }

            if (this.routePolyline != null) {
                this.routePolyline.setZIndex(zIndex);
            }

            if (this.highlightPolyline != null) {
                this.highlightPolyline.setZIndex(zIndex - 1);
            }

            if (this.trafficLineOptions != null) {
                this.trafficLineOptions.zIndex((float)(zIndex - 1));
            }

            if (this.trafficPolyline != null) {
                this.trafficPolyline.setZIndex(zIndex - 1);
            }

            if (this.ferryPolyline != null) {
                this.ferryPolyline.setZIndex(zIndex + 1);
            }

            if (this.mainSegment != null) {
                this.mainSegment.polyline.setZIndex(zIndex);
            }

            if (this.headSegment != null) {
                this.headSegment.polyline.setZIndex(zIndex);
            }

            if (this.tailSegment != null) {
                this.tailSegment.polyline.setZIndex(zIndex);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Decides whether a position may move the passed part. It requires navi type 1 or 2 from
     * BaseOverlay, a position on route, and step and link indexes that exist in the path. For type
     * 1 with the distance check flag set, the position is matched to the nearest point on the
     * current link's coordinates and must lie within 0.5 of it, as calculateDistance measures. In
     * every other case, valid indexes are enough.
     */
    private boolean isNearRoute(NaviInfo naviInfo) {
        if (this.context != null && this.naviPath != null && naviInfo != null) {
            int naviType = BaseOverlay.getInstance(this.context).getNaviType();
            if (naviType != 1 && naviType != 2) {
                return false;
            } else if (!naviInfo.isOnRoute()) {
                return false;
            } else {
                int stepIndex = naviInfo.getStepIndex();
                if (stepIndex >= 0 && stepIndex < this.naviPath.getStepCount()) {
                    RouteStep currentStep = this.naviPath.getSteps().get(stepIndex);
                    int linkIndex = naviInfo.getLinkIndex();
                    if (currentStep == null || linkIndex < 0 || linkIndex >= currentStep.getLinks().size()) {
                        return false;
                    }

                    RouteLink currentTMCLine = currentStep.getLinks().get(linkIndex);
                    if (currentTMCLine == null) {
                        return false;
                    }

                    if (BaseOverlay.getInstance(this.context).getDistanceCheckFlag() != 0 && naviType == 1) {
                        List<LatLng> latLngs = new ArrayList();

                        for(NaviLatLng arrowPoint : currentTMCLine.getCoords()) {
                            latLngs.add(GeoUtils.toLatLng(arrowPoint, true));
                        }

                        // The pair holds the index and the position of the nearest point on the
                        // link's line. Only the position is used.
                        Pair<Integer, LatLng> shortestDistancePointPair = SpatialRelationUtil.calShortestDistancePoint(latLngs, GeoUtils.toLatLng(naviInfo.getLocation(), true));
                        LatLng linePoint = shortestDistancePointPair.second;
                        NaviLatLng naviNaviLatLng = GeoUtils.toNaviLatLng(linePoint);
                        float distanceFromRoute = GeoUtils.calculateDistance(naviNaviLatLng, naviInfo.getLocation());
                        return distanceFromRoute <= 0.5F;
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    // points from the current location up to and including link endLink of step endStep
    private List<LatLng> collectPointsBetween(NaviLatLng startPoint, int endStep, int endLink, int stepIndex, int linkIndex, int pointIndex) {
        // Requires stepIndex and linkIndex to be at or before endStep and endLink. The list starts
        // with the location, then the current link's coordinates after pointIndex, the rest of the
        // current step's links, and whole links of later steps through endLink. Example: step 2,
        // link 1, point 3 with end step 2, link 2 gives the location, link 1 from point 4 on, and
        // all of link 2.
        List<LatLng> latLngs = new ArrayList();
        List<RouteStep> naviSteps = this.naviPath.getSteps();
        latLngs.add(new LatLng(startPoint.getLatitude(), startPoint.getLongitude()));
        List<RouteLink> currentStepLines = naviSteps.get(stepIndex).getLinks();
        int linkCount = currentStepLines.size();
        if (stepIndex == endStep) {
            // endLink is inclusive, so the bound is one more than it.
            linkCount = endLink + 1;
        }

        for(int j = linkIndex; j < linkCount; ++j) {
            List<NaviLatLng> TMCLinePoints = currentStepLines.get(j).getCoords();

            for(int m = j == linkIndex ? pointIndex + 1 : 0; m < TMCLinePoints.size(); ++m) {
                NaviLatLng point = TMCLinePoints.get(m);
                latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }

        int i = stepIndex;
        while(++i <= endStep) {
            List<RouteLink> stepLines = naviSteps.get(i).getLinks();
            int stepLinkCount = stepLines.size();
            if (i == endStep) {
                stepLinkCount = endLink + 1;
            }

            for(int j = 0; j < stepLinkCount; ++j) {
                List<NaviLatLng> TMCLinePoints = stepLines.get(j).getCoords();

                for(int m = 0; m < TMCLinePoints.size(); ++m) {
                    NaviLatLng point = TMCLinePoints.get(m);
                    latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
            }
        }

        return latLngs;
    }

    @Override
    public void setNaviPath(NaviPath naviPath) {
        this.naviPath = naviPath;
    }

    /**
     * Full redraw. When enabled, removeFromMap runs first, so repeated calls don't stack objects.
     * Nothing more is drawn when buildRouteSegments finds no middle part.
     */
    @Override
    public void addToMap() {
        try {
            if (!this.enabled) {
                return;
            }

            removeFromMap();
            if (!buildRouteSegments()) {
                return;
            }

            drawOverlays();
            // Traffic drawing needs both the flag and a non-empty event list. Otherwise the single
            // main line is drawn, which also gives updateMatchedLocation a mainSegment to work on.
            boolean hasTrafficEvents = trafficVisible && naviPath.getTrafficEvents() != null && !naviPath.getTrafficEvents().isEmpty();
            if (hasTrafficEvents) {
                addTrafficLine();
            } else {
                drawMainLine();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "addToMap()");
        }

    }

    @Override
    public void setTurnPointBitmap(Bitmap bitmap) {
        this.turnPointBitmap = bitmap;
    }


    /**
     * Appends a link's coordinates, skipping any that equals the point currently at the end of the
     * list.
     */
    private void appendSegmentPoints(List<LatLng> segmentPoints, RouteLink segment) {
        List<NaviLatLng> points = segment.getCoords();

        for(NaviLatLng p : points) {
            LatLng pos = GeoUtils.toLatLng(p, false);
            if (segmentPoints.isEmpty() || !segmentPoints.get(segmentPoints.size() - 1).equals(pos)) {
                segmentPoints.add(pos);
            }
        }

    }

    /**
     * Flushes one traffic run into both long-lived polylines. Points already in the shared list
     * are skipped. Each new point gets the run's status as its route texture index, or 0 when the
     * status has no texture (a status of 7 maps to smoothTexture), plus passed index 0
     * (passTexture). The run is recorded with its end step and link for updateMatchedLocation, and
     * the caller's list is cleared for the next run.
     */
    public void addTexturedPoints(List<LatLng> points, int trafficStatus, int stepIndex, int linkIndex) {
        BitmapDescriptor texture = textureByIndex.get(trafficStatus);
        UniqueList<LatLng> uniqueTrafficStates = new UniqueList();
        uniqueTrafficStates.addAll(routeLineOptions.getPoints());
        List<Integer> trafficPredefinedList = new ArrayList(routeLineOptions.getCustomTextureIndex());
        List<Integer> linePredefinedList = new ArrayList(trafficLineOptions.getCustomTextureIndex());
        Iterator pointIterator = points.iterator();

        while(pointIterator.hasNext()) {
            LatLng point = (LatLng)pointIterator.next();
            if (uniqueTrafficStates.add(point)) {
                if (texture != null) {
                    trafficPredefinedList.add(trafficStatus);
                } else {
                    trafficPredefinedList.add(0);
                }

                linePredefinedList.add(0);
            }
        }

        routeLineOptions.setPoints(uniqueTrafficStates);
        routeLineOptions.setCustomTextureIndex(trafficPredefinedList);
        trafficLineOptions.setPoints(uniqueTrafficStates);
        trafficLineOptions.setCustomTextureIndex(linePredefinedList);
        segments.add(new RouteSegment((Polyline)null, stepIndex, linkIndex, false, points));
        points.clear();
    }

    /**
     * Marks the ferry at the step's first coordinate. The icon is decoded from resources on each
     * call, and its visibility follows turnMarkerVisible.
     */
    private void addFerryMarker(RouteStep ferry) {
        LatLng iPoint = GeoUtils.toLatLng(ferry.getCoords().get(0), true);
        Marker ferryMarker = map.addMarker(new MarkerOptions().position(iPoint).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_navi_bubble_car_ferry))));
        ferryMarker.setVisible(turnMarkerVisible);
        ferryMarkers.add(ferryMarker);
    }

    /**
     * Returns a full-width line with one texture that no field here keeps, so removeFromMap does
     * not remove it unless the caller adds it to extraLines.
     */
    public Polyline addTexturedPolyline(List<LatLng> points, BitmapDescriptor texture) {
        Polyline polyline = map.addPolyline((new PolylineOptions()).addAll(points).width(routeWidth).setCustomTexture(texture));
        return polyline;
    }

    @Override
    public void zoomToSpan(int padding, NaviPath path) {
        try {
            this.zoomToBoundsWithPadding(padding, padding, padding, padding, path);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "zoomToSpan()");
        }

    }

    /**
     * A null path is ignored. The camera moves over one second.
     */
    @Override
    public void zoomToBoundsWithPadding(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, NaviPath aMapNaviPath) {
        if (aMapNaviPath != null) {
            try {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(aMapNaviPath.getBounds(), paddingLeft, paddingRight, paddingTop, paddingBottom);
                map.animateCamera(cameraUpdate, 1000L, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The list is stored even when disabled, so the next drawOverlays can show it. With fewer than
     * two points an existing arrow is only hidden. Otherwise the arrow is created once with the
     * current colours, zIndex 1 and 0.7 times routeWidth (58.8 for a width of 84), and later calls
     * only replace its points.
     */
    @Override
    public void drawArrow(List<NaviLatLng> aPoints) {
        try {
            this.arrowPoints = aPoints;
            if (!this.enabled) {
                return;
            }

            if (aPoints != null && aPoints.size() >= 2) {
                List<LatLng> latLngPoints = new ArrayList();

                NaviLatLng p1;
                for(Iterator pointIterator = aPoints.iterator(); pointIterator.hasNext(); latLngPoints.add(GeoUtils.toLatLng(p1, false))) {
                    p1 = (NaviLatLng)pointIterator.next();
                }

                if (this.arrow == null) {
                    this.arrow = this.map.addNavigateArrow(new NavigateArrowOptions().zIndex(1.0F).topColor(this.topColor).sideColor(this.sideColor).width(this.routeWidth * 0.7F).set3DModel(this.is3D).visible(this.arrowVisible));
                }

                this.arrow.setPoints(latLngPoints);
                this.arrow.setVisible(this.arrowVisible);
            } else if (this.arrow != null) {
                this.arrow.setVisible(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "drawArrow(List<NaviLatLng> list) ");
        }

    }

    /**
     * Builds arrow points around the start of step stepIndex from the path's full coordinate list:
     * points before the start, the start itself, then points after it. The backward points are
     * collected walking away from the start and then reversed into route order. Returns null for a
     * missing path, an invalid step, or two points or fewer. For example, a step starting at
     * coordinate 0 with one coordinate after it gives two points, so null.
     */
    @Override
    public List<NaviLatLng> getArrowPoints(int stepIndex) {
        try {
            if (this.naviPath == null) {
                return null;
            }

            if (stepIndex < this.naviPath.getStepCount() && stepIndex >= 0) {
                List<NaviLatLng> points = this.naviPath.getCoordinates();
                int startStepPointIndex = this.naviPath.getSteps().get(stepIndex).getStartIndex();
                NaviLatLng startPoint = points.get(startStepPointIndex);
                Vector<NaviLatLng> arrowPoints = new Vector();
                NaviLatLng arrowPoint = startPoint;
                int remainLength = 0;

                // walk up to 50 meters back and forth from the step start
                int j;
                float distance;
                for(j = startStepPointIndex - 1; j >= 0; --j) {
                    NaviLatLng currentPoint = points.get(j);
                    distance = GeoUtils.calculateDistance(arrowPoint, currentPoint);
                    remainLength = (int)((float)remainLength + distance);
                    if (remainLength >= 50) {
                        // The cut point lies addDistance along the last segment, so the walked
                        // length comes to exactly 50. With segments of 30 and 40, remainLength
                        // reaches 70 and the cut sits 40 + 50 - 70 = 20 along the second segment.
                        // remainLength is truncated to a whole number after each segment.
                        float addDistance = distance + 50.0F - (float)remainLength;
                        arrowPoints.add(GeoUtils.pointAtDistance(arrowPoint, currentPoint, addDistance));
                        break;
                    }

                    arrowPoints.add(currentPoint);
                    arrowPoint = currentPoint;
                }

                Collections.reverse(arrowPoints);
                arrowPoints.add(startPoint);
                arrowPoint = startPoint;
                remainLength = 0;

                for(j = startStepPointIndex + 1; j < points.size(); ++j) {
                    NaviLatLng currentPoint = points.get(j);
                    distance = GeoUtils.calculateDistance(arrowPoint, currentPoint);
                    remainLength = (int)((float)remainLength + distance);
                    if (remainLength >= 50) {
                        float addDistance = distance + 50.0F - (float)remainLength;
                        arrowPoints.add(GeoUtils.pointAtDistance(arrowPoint, currentPoint, addDistance));
                        break;
                    }

                    arrowPoints.add(currentPoint);
                    arrowPoint = currentPoint;
                }

                return arrowPoints.size() > 2 ? arrowPoints : null;
            } else {
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "getArrowPoints(int stepIndex)");
            return null;
        }
    }

    /**
     * Toggles only ferryPolyline, the aolrTexture line that addTrafficLine creates. Lines drawn by
     * drawSegmentLines keep their state until the next redraw.
     */
    @Override
    public void setExtraLineVisible(boolean visible) {
        this.extraLineVisible = visible;
        if (this.ferryPolyline != null) {
            this.ferryPolyline.setVisible(visible);
        }

    }

    /**
     * Draws the route as separate lines, one per segment key. A line gets a texture when
     * segmentTextures is non-empty, otherwise a colour. refColorIndex[key] is the coordinate index
     * where segment key ends. A key with an end index of 0 or less is skipped, and keys past the
     * end of refColorIndex run to the last coordinate. All lines go into extraLines, which
     * clearExtraLines removes.
     */
    private void drawSegmentLines(int[] segmentColors, int[] refColorIndex, BitmapDescriptor[] segmentTextures) {

        if (naviPath == null) {
            return;
        }

        // When the colour array is present, it fixes the segment count. The callers in this class
        // pass only one of the two arrays.
        int length = segmentColors == null ? segmentTextures.length : segmentColors.length;
        int startIndex = 0;
        List<LatLng> points = new ArrayList();

        for(int key = 0; key < length; ++key) {
            if (refColorIndex == null || key >= refColorIndex.length || refColorIndex[key] > 0) {
                points.clear();

                // each segment continues where the previous one ended
                for(; startIndex < naviPath.getCoordinates().size(); ++startIndex) {
                    // The loop breaks before advancing, so each end coordinate is also the first
                    // point of the next segment. With ends [3, 7], ten coordinates and three keys,
                    // the segments cover 0-3, 3-7 and 7-9.
                    points.add(GeoUtils.toLatLng(naviPath.getCoordinates().get(startIndex), false));
                    if (refColorIndex != null && key < refColorIndex.length && startIndex == refColorIndex[key]) {
                        break;
                    }
                }

                Polyline polyline;
                if (segmentTextures != null && segmentTextures.length != 0) {
                    polyline = map.addPolyline((new PolylineOptions()).addAll(points).setCustomTexture(segmentTextures[key]).width(routeWidth));
                } else {
                    polyline = map.addPolyline((new PolylineOptions()).addAll(points).color(segmentColors[key]).width(routeWidth));
                }

                extraLines.add(polyline);
            }
        }

        // The extra line covers every path coordinate in aolrTexture, at 2.5 times routeWidth.
        if (extraLineVisible) {
            points.clear();

            for(int i = 0; i < naviPath.getCoordinates().size(); ++i) {
                points.add(GeoUtils.toLatLng(naviPath.getCoordinates().get(i), false));
            }

            Polyline polyline = map.addPolyline((new PolylineOptions()).addAll(points).width(routeWidth * 2.5F).setCustomTexture(aolrTexture));
            extraLines.add(polyline);
        }

    }

    /**
     * A null or empty colour array leaves the map unchanged. Otherwise the route is redrawn in
     * these colours, without the traffic polylines.
     */
    @Override
    public void drawColoredRoute(int[] segmentColors, int[] refColorIndex) {
        try {
            if (segmentColors != null && segmentColors.length != 0) {
                if (!enabled) {
                    return;
                }

                removeFromMap();
                drawOverlays();
                drawSegmentLines(segmentColors, refColorIndex, (BitmapDescriptor[])null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like drawColoredRoute, but each segment gets a texture instead of a colour.
     */
    @Override
    public void drawTexturedRoute(BitmapDescriptor[] segmentTextures, int[] refColorIndex) {
        try {
            if (segmentTextures != null && segmentTextures.length != 0) {
                if (!enabled) {
                    return;
                }

                removeFromMap();
                drawOverlays();
                drawSegmentLines((int[])null, refColorIndex, segmentTextures);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The value is clamped to 0-1, so 1.4 becomes 1. The options get it too, so later setOptions
     * calls on routePolyline keep it. The passed-part polyline, the dotted lines and the markers
     * are not changed.
     */
    @Override
    public void setTransparency(float transparency) {
        if (transparency < 0.0F) {
            transparency = 0.0F;
        } else if (transparency > 1.0F) {
            transparency = 1.0F;
        }

        try {
            if (this.mainSegment != null) {
                this.mainSegment.polyline.setTransparency(transparency);
            }

            if (this.routePolyline != null) {
                this.routePolyline.setTransparency(transparency);
            }

            if (this.routeLineOptions != null) {
                this.routeLineOptions.transparency(transparency);
            }

            if (this.ferryPolyline != null) {
                this.ferryPolyline.setTransparency(transparency);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * A null guide is ignored. Otherwise the guide goes to the label overlay.
     */
    @Override
    public void setNaviGuide(NaviGuide naviGuideInfo) {
        if (labelOverlay != null && naviGuideInfo != null) {
            labelOverlay.setNaviGuide(naviGuideInfo);
        }

    }

    /**
     * Moves the boundary between remaining and passed route to the NaviInfo position in three
     * stages: head, middle and tail. Each stage passes the step and link index where the passed
     * part ended on to the next. Nothing is drawn while disabled, while passedVisible is false, or
     * when isNearRoute rejects the position, but the NaviInfo is stored first in every case.
     */
    @Override
    public void updateMatchedLocation(NaviInfo naviInfo) {
        try {
            this.matchedLocation = naviInfo;
            if (!this.enabled) {
                return;
            }

            if (!this.passedVisible) {
                return;
            }

            if (!this.isNearRoute(naviInfo)) {
                return;
            }

            int stepIndex = naviInfo.getStepIndex();
            int linkIndex = naviInfo.getLinkIndex();
            int pointIndex = naviInfo.getPointIndex();
            NaviLatLng matchedPoint = naviInfo.getLocation();
            int lastTrafficPassedSegmentIndex;
            int lastTrafficPassedLinkIndex;
            if (this.headSegment != null) {
                if (this.headDottedLine == null) {
                    // Passed-part line for the head. It is created on first use and reused while
                    // the dotted head exists.
                    this.headDottedLine = this.map.addPolyline((new PolylineOptions()).setDottedLine(true).setCustomTexture(this.dottedGrayUnselectedTexture).width(this.routeWidth - 10.0F));
                }

                // Still inside the head. The passed line runs from the route start to the
                // position, the head keeps the rest, and the later stages are skipped.
                if (stepIndex < this.headSegment.stepIndex || stepIndex == this.headSegment.stepIndex && linkIndex <= this.headSegment.linkIndex) {
                    UniqueList<LatLng> headPoints = this.buildPointsBetween(matchedPoint, 0, -1, stepIndex, linkIndex, pointIndex);
                    List<LatLng> leftPoints = this.collectPointsBetween(matchedPoint, this.headSegment.stepIndex, this.headSegment.linkIndex, stepIndex, linkIndex, pointIndex);
                    this.headSegment.polyline.setPoints(leftPoints);
                    this.headDottedLine.setPoints(headPoints);
                    return;
                }

                // Past the head. The whole head becomes passed, and the next stage counts from
                // after the head's last link.
                this.headSegment.polyline.setVisible(false);
                this.headDottedLine.setPoints(this.headSegment.points);
                lastTrafficPassedSegmentIndex = this.headSegment.stepIndex;
                lastTrafficPassedLinkIndex = this.headSegment.linkIndex;
            } else {
                lastTrafficPassedSegmentIndex = 0;
                // Without a head, link -1 of step 0 makes buildPointsBetween start at the very
                // first link.
                lastTrafficPassedLinkIndex = -1;
            }

            // Runs only for a route drawn by drawMainLine. With traffic shown, mainSegment is null
            // and this stage is skipped.
            if (this.mainSegment != null && this.mainSegment.polyline.isVisible()) {
                if (this.highlightPolyline == null) {
                    this.highlightPolyline = this.map.addPolyline((new PolylineOptions()).width(this.routeWidth).setCustomTexture(this.passLineTexture).zIndex(-1.0F));
                }

                if (this.tailSegment == null || stepIndex <= this.tailSegment.stepIndex && (stepIndex != this.tailSegment.stepIndex || linkIndex < this.tailSegment.linkIndex)) {
                    UniqueList<LatLng> headPoints = this.buildPointsBetween(matchedPoint, lastTrafficPassedSegmentIndex, lastTrafficPassedLinkIndex, stepIndex, linkIndex, pointIndex);
                    List<LatLng> leftPoints = this.collectPointsBetween(matchedPoint, this.mainSegment.stepIndex, this.mainSegment.linkIndex, stepIndex, linkIndex, pointIndex);
                    this.mainSegment.polyline.setPoints(leftPoints);
                    this.highlightPolyline.setPoints(headPoints);
                } else {
                    // Position at or past the link where the tail starts. The main line is
                    // emptied, the whole main part becomes passed, and its end indexes carry on.
                    this.mainSegment.polyline.setPoints((List)null);
                    this.highlightPolyline.setPoints(this.mainSegment.points);
                    lastTrafficPassedSegmentIndex = this.mainSegment.stepIndex;
                    lastTrafficPassedLinkIndex = this.mainSegment.linkIndex;
                }
            }

            UniqueList<LatLng> passedPoints = new UniqueList();
            UniqueList<LatLng> allPoints = new UniqueList();
            NaviLatLng matchedNaviPoint = naviInfo.getLocation();
            List<RouteStep> routeStep = this.naviPath.getSteps();
            // The search below starts at the matched step and marks the route coordinate at the
            // matched step, link and point. It stops at the next coordinate that differs from it,
            // so repeated coordinates are stepped over.
            NaviLatLng currentRoutePoint = null;
            NaviLatLng nextRoutePoint = null;

            // find the route point at the matched position and the next point that differs from it
            step:
            for(int j = stepIndex; j < routeStep.size(); ++j) {
                List<RouteLink> routeLinks = routeStep.get(j).getLinks();

                for(int i = 0; i < routeLinks.size(); ++i) {
                    List<NaviLatLng> linkPoints = routeLinks.get(i).getCoords();

                    for(int k = 0; k < linkPoints.size(); ++k) {
                        if (currentRoutePoint != null) {
                            nextRoutePoint = linkPoints.get(k);
                            if (currentRoutePoint.getLatitude() != nextRoutePoint.getLatitude() || currentRoutePoint.getLongitude() != nextRoutePoint.getLongitude()) {
                                break step;
                            }
                        }

                        if (j == stepIndex && i == linkIndex && k == pointIndex) {
                            currentRoutePoint = linkPoints.get(k);
                        }
                    }
                }
            }

            // Fraction of the way from that route coordinate to the next distinct one. For
            // example, a position 5 along a segment 20 long gives 0.25.
            float line2PointDistance = GeoUtils.calculateDistance(currentRoutePoint, matchedNaviPoint) / GeoUtils.calculateDistance(currentRoutePoint, nextRoutePoint);

            for(RouteSegment segment : this.segments) {
                // True when the position lies after the previous run's end and no later than this
                // run's end step and link. In the same step as the previous end, the link must
                // also be past that end's link.
                boolean finished = lastTrafficPassedSegmentIndex <= stepIndex && stepIndex <= segment.stepIndex
                        && (lastTrafficPassedSegmentIndex == stepIndex
                                ? lastTrafficPassedLinkIndex < linkIndex && (stepIndex < segment.stepIndex || linkIndex <= segment.linkIndex)
                                : stepIndex < segment.stepIndex || linkIndex <= segment.linkIndex);
                passedPoints.clear();
                passedPoints.addAll(allPoints);
                if (finished) {
                    passedPoints.addAll(this.buildPointsBetween(matchedPoint, lastTrafficPassedSegmentIndex, lastTrafficPassedLinkIndex, stepIndex, linkIndex, pointIndex));
                    // buildPointsBetween ends with the position itself, so size - 2 is the index
                    // of the route coordinate before it. With 12 entries and a fraction of 0.25,
                    // the split falls at 10.25. The route line is shown from there to its end, and
                    // the passed-part polyline from 0 up to there.
                    float shownPosition = passedPoints.size() - 2 + line2PointDistance;
                    this.routePolyline.setShownRange(shownPosition, (float)(this.routePolyline.getPoints().size() - 1));
                    this.trafficPolyline.setShownRange(0.0F, shownPosition);
                    break;
                }

                // A run already passed contributes all its points, so the index above counts from
                // the route start.
                passedPoints.addAll(segment.points);
                allPoints.addAll(segment.points);
                lastTrafficPassedSegmentIndex = segment.stepIndex;
                lastTrafficPassedLinkIndex = segment.linkIndex;
            }

            if (this.tailSegment != null) {
                if (this.tailDottedLine == null) {
                    this.tailDottedLine = this.map.addPolyline((new PolylineOptions()).setDottedLine(true).setCustomTexture(this.dottedGrayUnselectedTexture).width(this.routeWidth - 10.0F));
                }

                int finalStepIndex = this.naviPath.getStepCount() - 1;
                RouteStep finalStep = this.naviPath.getSteps().get(finalStepIndex);
                int finalLinkIndex = finalStep.getLinks().size() - 1;
                // The tail is reached when the step is later, or the same step with a later link,
                // or the same link at or after the tail's first point. The passed dotted line then
                // runs from the tail start to the position, and the tail keeps the rest up to the
                // last link of the path.
                if (stepIndex > this.tailSegment.stepIndex || stepIndex == this.tailSegment.stepIndex && (linkIndex > this.tailSegment.linkIndex || linkIndex == this.tailSegment.linkIndex && pointIndex >= this.tailSegment.pointIndex)) {
                    UniqueList<LatLng> headPoints = this.buildPointsBetween(matchedPoint, this.tailSegment.stepIndex, this.tailSegment.linkIndex, stepIndex, linkIndex, pointIndex);
                    List<LatLng> leftPoints = this.collectPointsBetween(matchedPoint, finalStepIndex, finalLinkIndex, stepIndex, linkIndex, pointIndex);
                    this.tailSegment.polyline.setPoints(leftPoints);
                    this.tailDottedLine.setPoints(headPoints);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // points after link startLink of step startStep up to the current location
    private UniqueList<LatLng> buildPointsBetween(NaviLatLng startPoint, int startStep, int startLink, int endStep, int endLink, int pointIndex) {
        // Collects into a UniqueList, in route order: the links after startLink in startStep, all
        // links of steps before endStep, the links of endStep before endLink, then endLink's
        // coordinates 0 to pointIndex, and finally the position itself. startLink -1 makes
        // collection start at the first link of startStep.
        List<RouteStep> naviSteps = this.naviPath.getSteps();
        int i = startStep;
        UniqueList<LatLng> latLngs = new UniqueList();

        while(i < endStep) {
            List<RouteLink> startStepLines = naviSteps.get(i).getLinks();

            for(int j = i == startStep ? startLink + 1 : 0; j < startStepLines.size(); ++j) {
                RouteLink TMCLine = startStepLines.get(j);
                List<NaviLatLng> TMCLinePoints = TMCLine.getCoords();

                for(int m = 0; m < TMCLinePoints.size(); ++m) {
                    NaviLatLng point = TMCLinePoints.get(m);
                    latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
            }

            ++i;
        }

        List<RouteLink> endStepLines = naviSteps.get(endStep).getLinks();

        // When startStep equals endStep, this starts after startLink, so only the links between
        // the two are added.
        for(int j = endStep == startStep ? startLink + 1 : 0; j < endLink && j < endStepLines.size(); ++j) {
            RouteLink TMCLinesLink = endStepLines.get(j);
            List<NaviLatLng> TMCLinePoints = TMCLinesLink.getCoords();
            int pointCount = TMCLinePoints.size();

            for(int m = 0; m < pointCount; ++m) {
                NaviLatLng point = TMCLinePoints.get(m);
                latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }

        List<NaviLatLng> TMCLinePoints = endStepLines.get(endLink).getCoords();

        for(int m = 0; m < pointIndex + 1; ++m) {
            NaviLatLng matchedPoint = TMCLinePoints.get(m);
            latLngs.add(new LatLng(matchedPoint.getLatitude(), matchedPoint.getLongitude()));
        }

        latLngs.add(new LatLng(startPoint.getLatitude(), startPoint.getLongitude()));
        return latLngs;
    }

    /**
     * Returns a notice only when the position projects strictly inside the screen width and
     * between 100 pixels from the top and the screen height. The index names the screen quarter: 4
     * top-left, 2 top-right, 3 bottom-left, 1 bottom-right. On a 1080 by 1920 screen, (900, 400)
     * has x above 540 and y below 960, so it gets 2. A point exactly on a centre line gets no
     * index.
     */
    private GuideNotice createNotice(LatLng markerPosition) {
        if (this.map == null) {
            return null;
        } else {
            Point screenPoint = this.map.getProjection().toScreenLocation(markerPosition);
            if (screenPoint.x > 0 && screenPoint.x < this.screenWidth && screenPoint.y > 100 && screenPoint.y < screenHeight) {
                int iconWidth = this.screenWidth / 2;
                int iconheight = this.screenHeight / 2;
                GuideNotice notice = new GuideNotice();
                notice.setLocation(markerPosition);
                if (screenPoint.x < iconWidth && screenPoint.y < iconheight) {
                    notice.setIndex(4);
                }

                if (screenPoint.x > iconWidth && screenPoint.y < iconheight) {
                    notice.setIndex(2);
                }

                if (screenPoint.x < iconWidth && screenPoint.y > iconheight) {
                    notice.setIndex(3);
                }

                if (screenPoint.x > iconWidth && screenPoint.y > iconheight) {
                    notice.setIndex(1);
                }

                return notice;
            } else {
                return null;
            }
        }
    }

    /**
     * Forwards the listener to the label overlay, if one was created.
     */
    @Override
    public void setRouteListener(RouteOverlayBase.RouteListener listener) {
        if (this.labelOverlay != null) {
            this.labelOverlay.setRouteListener(listener);
        }

    }

    /**
     * Passes marker clicks to the label overlay, if one is present.
     */
    @Override
    public void onMarkerClick(Marker marker) {
        if (this.labelOverlay != null) {
            this.labelOverlay.onMarkerClick(marker);
        }

    }
}
