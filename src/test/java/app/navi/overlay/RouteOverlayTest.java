/*
 * Builds NaviPath fixtures from points laid eastwards along one latitude, draws them with
 * RouteOverlay onto a Robolectric MapView's AMap, and asserts on the overlay's public fields and
 * the polylines it adds. The navigation type and distance-check flag live in the shared
 * BaseOverlay instance. navi() sets them, and tearDown resets them to none and 0 so one test's
 * mode does not reach the next. Expected points are written as pts() lists of LatLng.
 */
package app.navi.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.model.NaviLatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navi.route.NaviInfo;
import navi.route.RouteLink;
import navi.route.RouteStep;
import navisdk.core.impl.route.BaseOverlay;
import navisdk.core.impl.route.model.NaviEvent;
import navisdk.core.impl.route.model.NaviPath;
import navisdk.core.impl.shared.util.GeoUtils;
import navisdk.core.impl.shared.util.UniqueList;

/**
 * The navigation route overlay's own rules, on the AMap SDK's map classes (which draw nothing
 * here but keep what they are given): the split at the matched location, the distance check, the
 * passed part, the traffic textures, the turn arrow and the coloured segments.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteOverlayTest {

    /**
     * All route points share this latitude, so their order along the route follows their
     * longitude.
     */
    private static final double LAT = 26.57;
    private AMap map;

    @Before
    public void setUp() {
        // The MapView gets a null saved state, as on a first creation.
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        mapView.onCreate(null);
        map = mapView.getMap();
    }

    @After
    public void tearDown() {
        navi(BaseOverlay.NAVI_TYPE_NONE, 0);
    }

    /** Route coordinate i: eastwards along one latitude, about 10 m apart. */
    private static NaviLatLng p(double i) {
        // Fractional indexes give points between two coordinates: p(2.5) lies halfway between p(2)
        // and p(3).
        return new NaviLatLng(LAT, 106.70 + i * 0.0001);
    }

    private static LatLng ll(NaviLatLng point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private static List<LatLng> pts(Object... points) {
        List<LatLng> list = new ArrayList<>();
        for (Object point : points) {
            // A number stands for p(n), and a NaviLatLng is taken as it is, so pts(0, 1, 2, near)
            // mixes route points with a located point.
            list.add(point instanceof NaviLatLng ? ll((NaviLatLng) point) : ll(p(((Number) point).doubleValue())));
        }
        return list;
    }

    private static RouteLink link(String road, int roadClass, int linkType, int traffic, int from, int to) {
        List<NaviLatLng> coords = new ArrayList<>();
        // Both ends are included, so adjacent links share a point. Links 2-5 and 5-8 both hold p5,
        // which is why expected point lists repeat it, as in 5, 5.
        for (int i = from; i <= to; i++) {
            coords.add(p(i));
        }
        return new RouteLink(coords, road, roadClass, linkType, traffic);
    }

    private static RouteLink road(int traffic, int from, int to) {
        return link("北京路", 1, 0, traffic, from, to);
    }

    /**
     * Each array of links becomes one step in the given order, and the location point may be null.
     */
    private static NaviPath path(NaviLatLng locationPoint, RouteLink[]... steps) {
        NaviPath path = new NaviPath();
        List<RouteStep> list = new ArrayList<>();
        for (RouteLink[] links : steps) {
            list.add(new RouteStep(new ArrayList<>(Arrays.asList(links))));
        }
        path.setSteps(list);
        path.setLocationPoint(locationPoint);
        return path;
    }

    /** An internal road (class 10) from p0 to p2, then p2-p5; a second step p5-p8, p8-p10. */
    private static NaviPath cityPath(NaviLatLng locationPoint) {
        // The location point is passed through, so each test chooses where the route is split.
        return path(locationPoint,
                new RouteLink[]{link("内部道路", 10, 0, 1, 0, 2), road(1, 2, 5)},
                new RouteLink[]{road(1, 5, 8), link("中华路", 1, 0, 1, 8, 10)});
    }

    private void navi(int type, int distanceCheck) {
        // This is the shared singleton, so the values set here apply to every overlay that is
        // updated later.
        BaseOverlay settings = BaseOverlay.getInstance(RuntimeEnvironment.getApplication());
        settings.setNaviType(type);
        settings.setDistanceCheckFlag(distanceCheck);
    }

    private RouteOverlay overlay(NaviPath path) {
        // Tests that change the path call setNaviPath and then addToMap again to redraw it.
        RouteOverlay overlay = new RouteOverlay(map, path, RuntimeEnvironment.getApplication());
        overlay.addToMap();
        return overlay;
    }

    private static LatLng last(Polyline line) {
        List<LatLng> points = line.getPoints();
        return points.get(points.size() - 1);
    }

    /** The overlay's point lists take each point once, and again once it was removed. */
    @Test
    public void uniqueListTakesARemovedPointAgain() {
        UniqueList<LatLng> points = new UniqueList<>();
        LatLng point = new LatLng(26.57, 106.71);
        assertTrue(points.add(point));
        assertFalse(points.add(point));
        // After removal the point counts as absent, so the next add is accepted and the list holds
        // it once.
        points.remove(point);
        assertTrue(points.add(point));
        assertEquals(List.of(point), points);
    }

    @Test
    public void routeIsSplitIntoDottedHeadSolidRunAndDottedTailAtTheLocationPoint() {
        // p7 lies in step 1, first link (p5-p8), as its third point. The head covers the class-10
        // road, and the solid run covers what lies between the head and the location.
        RouteOverlay overlay = overlay(cityPath(p(7)));
        assertEquals("leading internal road: dotted head", pts(0, 1, 2), overlay.headSegment.points);
        assertEquals(0, overlay.headSegment.stepIndex);
        assertEquals(0, overlay.headSegment.linkIndex);
        assertEquals("solid up to the location point", pts(2, 3, 4, 5, 5, 6), overlay.routePoints);
        assertEquals("dotted from the location point on", pts(7, 8, 8, 9, 10), overlay.tailSegment.points);
        assertEquals(1, overlay.tailSegment.stepIndex);
        assertEquals(0, overlay.tailSegment.linkIndex);
        assertEquals("third coordinate of its link", 2, overlay.tailSegment.pointIndex);
        assertEquals("no traffic: the plain main line", overlay.routePoints, overlay.mainSegment.polyline.getPoints());
        assertEquals("main line ends where the tail starts", 1, overlay.mainSegment.stepIndex);

        // a location point within 5e-6 degrees still matches p7; farther off it matches nothing
        overlay.setNaviPath(cityPath(new NaviLatLng(LAT + 4e-6, p(7).getLongitude())));
        overlay.addToMap();
        assertEquals(pts(7, 8, 8, 9, 10), overlay.tailSegment.points);
        overlay.setNaviPath(cityPath(new NaviLatLng(LAT + 6e-6, p(7).getLongitude())));
        overlay.addToMap();
        assertNull(overlay.tailSegment);
        assertEquals(pts(2, 3, 4, 5, 5, 6, 7, 8, 8, 9, 10), overlay.routePoints);
        assertEquals("without a tail the main line runs to the last link", 1, overlay.mainSegment.linkIndex);

        // only a drive route gets the dotted head
        NaviPath walk = cityPath(p(7));
        // Without a head, the internal road's points join the solid run, so p2 appears twice, from
        // both links that hold it.
        walk.setRouteType(2);
        overlay.setNaviPath(walk);
        overlay.addToMap();
        assertNull(overlay.headSegment);
        assertEquals(pts(0, 1, 2, 2, 3, 4, 5, 5, 6), overlay.routePoints);
    }

    @Test
    public void gpsLocationCountsOnlyWithinHalfAMetreOfItsLinkWhenTheDistanceCheckIsOn() {
        // A single link from p0 to p10 with no location point, so no tail is split off.
        RouteOverlay overlay = overlay(path(null, new RouteLink[]{road(1, 0, 10)}));
        overlay.setPassedRouteVisible(true);
        navi(BaseOverlay.NAVI_TYPE_GPS, 1);
        // 1e-5 degrees of latitude is about 1.1 m
        NaviLatLng off = new NaviLatLng(LAT + 6e-6, p(2.5).getLongitude());
        overlay.updateMatchedLocation(new NaviInfo(off, 0, 0, 2, true));
        assertNull("0.66 m off the link: not on the route", overlay.highlightPolyline);

        NaviLatLng near = new NaviLatLng(LAT + 3e-6, p(2.5).getLongitude());
        overlay.updateMatchedLocation(new NaviInfo(near, 0, 0, 2, true));
        assertEquals("0.33 m off: passed up to it", pts(0, 1, 2, near), overlay.highlightPolyline.getPoints());

        NaviLatLng offLater = new NaviLatLng(LAT + 6e-6, p(5.5).getLongitude());
        overlay.updateMatchedLocation(new NaviInfo(offLater, 0, 0, 5, true));
        // A rejected update leaves the passed line ending at the last accepted point.
        assertEquals(ll(near), last(overlay.highlightPolyline));

        navi(BaseOverlay.NAVI_TYPE_GPS, 0);
        overlay.updateMatchedLocation(new NaviInfo(offLater, 0, 0, 5, true));
        assertEquals("no distance check", ll(offLater), last(overlay.highlightPolyline));

        navi(BaseOverlay.NAVI_TYPE_EMULATOR, 1);
        NaviLatLng farSimulated = new NaviLatLng(LAT + 1e-4, p(7.5).getLongitude());
        overlay.updateMatchedLocation(new NaviInfo(farSimulated, 0, 0, 7, true));
        assertEquals("simulated navigation is not checked", ll(farSimulated), last(overlay.highlightPolyline));

        // Each of the next three updates is rejected in turn: navigation type none, an off-route
        // flag, and link 1 in a one-link step. The line still ends at the simulated point.
        navi(BaseOverlay.NAVI_TYPE_NONE, 0);
        overlay.updateMatchedLocation(new NaviInfo(p(8.5), 0, 0, 8, true));
        navi(BaseOverlay.NAVI_TYPE_GPS, 0);
        overlay.updateMatchedLocation(new NaviInfo(p(8.5), 0, 0, 8, false));
        overlay.updateMatchedLocation(new NaviInfo(p(8.5), 0, 1, 8, true));
        assertEquals("no navigation, off route, or a link the step lacks", ll(farSimulated), last(overlay.highlightPolyline));
    }

    @Test
    public void passedPartRunsToTheLocationAndTheRestStartsThere() {
        // With the location at p8, the tail starts with the end of link p5-p8 and then link
        // p8-p10, so p8 appears twice.
        RouteOverlay overlay = overlay(cityPath(p(8)));
        assertEquals(pts(8, 8, 9, 10), overlay.tailSegment.points);
        navi(BaseOverlay.NAVI_TYPE_GPS, 1);
        overlay.setPassedRouteVisible(true);

        // inside the dotted head: only the head is split
        NaviLatLng inHead = p(0.5);
        overlay.updateMatchedLocation(new NaviInfo(inHead, 0, 0, 0, true));
        // The passed dotted part runs from p0 to the location, and the remaining head starts at
        // the same point.
        assertEquals(pts(0, inHead), overlay.headDottedLine.getPoints());
        assertEquals(pts(inHead, 1, 2), overlay.headSegment.polyline.getPoints());
        assertNull(overlay.highlightPolyline);

        // on the main line: the head is all passed and the main line is split at the location
        NaviLatLng onMain = p(3.5);
        overlay.updateMatchedLocation(new NaviInfo(onMain, 0, 1, 1, true));
        assertFalse(overlay.headSegment.polyline.isVisible());
        assertEquals(pts(0, 1, 2), overlay.headDottedLine.getPoints());
        assertEquals(pts(2, 3, onMain), overlay.highlightPolyline.getPoints());
        assertEquals(pts(onMain, 4, 5, 5, 6, 7, 8), overlay.mainSegment.polyline.getPoints());

        // in the tail: the main line is all passed and the tail's passed part runs to the location
        NaviLatLng inTail = p(9.5);
        overlay.updateMatchedLocation(new NaviInfo(inTail, 1, 1, 1, true));
        // Once the location is in the tail, the passed line covers every point of the main
        // segment.
        assertEquals(overlay.mainSegment.points, overlay.highlightPolyline.getPoints());
        assertEquals(pts(8, 9, inTail), overlay.tailDottedLine.getPoints());
        assertEquals("the rest of the tail runs on to the route's end", pts(inTail, 10), overlay.tailSegment.polyline.getPoints());
    }

    @Test
    public void trafficLineTakesEachLinksStatusAndItsShownRangeMeetsAtTheLocation() {
        NaviPath path = path(null,
                new RouteLink[]{road(1, 0, 3), road(2, 3, 6)},
                new RouteLink[]{road(3, 6, 10)});
        // A non-empty event list makes the overlay build textured route and traffic lines.
        path.setTrafficEvents(new ArrayList<>(Arrays.asList(new NaviEvent())));
        RouteOverlay overlay = overlay(path);
        // Unlike routePoints, these options list each shared link point only once.
        assertEquals(pts(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), overlay.routeLineOptions.getPoints());
        // index i is the texture of the stretch from point i to point i + 1
        assertEquals(Arrays.asList(1, 1, 1, 2, 2, 2, 3, 3, 3, 3, 0), overlay.routeLineOptions.getCustomTextureIndex());
        // Without a ferry, no stretch of the traffic line has a nonzero texture.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), overlay.trafficLineOptions.getCustomTextureIndex());

        navi(BaseOverlay.NAVI_TYPE_GPS, 0);
        overlay.setPassedRouteVisible(true);
        overlay.updateMatchedLocation(new NaviInfo(p(4.5), 0, 1, 1, true));
        // The shown range is counted in point indexes, so 4.5 is halfway along stretch 4. The
        // route line shows from the location to the end, and the traffic line from the start to
        // the location.
        assertEquals("halfway from point 4 to 5", 4.5f, overlay.routePolyline.getOptions().getShownRangeBegin(), 0.01f);
        assertEquals(10f, overlay.routePolyline.getOptions().getShownRangeEnd(), 0f);
        assertEquals(4.5f, overlay.trafficPolyline.getOptions().getShownRangeEnd(), 0.01f);

        // a ferry step goes in dotted on both lines and gets its marker
        NaviPath ferry = path(null,
                new RouteLink[]{road(1, 0, 3)},
                new RouteLink[]{link("轮渡", 1, RouteLink.LINK_TYPE_FERRY, 0, 3, 5)},
                new RouteLink[]{road(2, 5, 8)});
        ferry.setTrafficEvents(new ArrayList<>(Arrays.asList(new NaviEvent())));
        overlay.setNaviPath(ferry);
        overlay.addToMap();
        assertEquals(pts(0, 1, 2, 3, 4, 5, 6, 7, 8), overlay.routeLineOptions.getPoints());
        // The ferry link's stretches take texture 5 on the route line, and the traffic line marks
        // its stretches with 1. One ferry step gives one marker.
        assertEquals(Arrays.asList(1, 1, 1, 5, 5, 2, 2, 2, 0), overlay.routeLineOptions.getCustomTextureIndex());
        assertEquals(Arrays.asList(0, 0, 0, 0, 1, 1, 0, 0, 0), overlay.trafficLineOptions.getCustomTextureIndex());
        assertEquals(1, overlay.ferryMarkers.size());
    }

    @Test
    public void turnArrowReachesAboutFiftyMetresEachWayFromTheStepStart() {
        // coordinates about 20 m apart
        NaviPath path = path(null,
                new RouteLink[]{new RouteLink(Arrays.asList(p(0), p(2), p(4), p(6), p(8), p(10)), "北京路", 1, 0, 1)},
                new RouteLink[]{new RouteLink(Arrays.asList(p(10), p(12), p(14), p(16), p(18), p(20)), "北京路", 1, 0, 1)});
        RouteOverlay overlay = overlay(path);
        // The arrow is measured from step 1's first coordinate, p10, found through the step's
        // start index into the path's coordinates.
        NaviLatLng stepStart = path.getCoordinates().get(path.getSteps().get(1).getStartIndex());
        List<NaviLatLng> arrow = overlay.getArrowPoints(1);
        NaviLatLng back = arrow.get(0);
        NaviLatLng ahead = arrow.get(arrow.size() - 1);
        assertTrue(arrow.contains(stepStart));
        assertTrue("back along the route", back.getLongitude() < stepStart.getLongitude());
        assertTrue("ahead along the route", ahead.getLongitude() > stepStart.getLongitude());
        // whole metres are counted per stretch, so the cut may lie up to a metre a stretch (three
        // here) beyond 50
        float backDistance = GeoUtils.calculateDistance(back, stepStart);
        float aheadDistance = GeoUtils.calculateDistance(stepStart, ahead);
        assertTrue("back " + backDistance, backDistance >= 50f && backDistance <= 53f);
        assertTrue("ahead " + aheadDistance, aheadDistance >= 50f && aheadDistance <= 53f);

        // A step index past the last step, or a negative one, gives null rather than an exception.
        assertNull("no such step", overlay.getArrowPoints(2));
        assertNull(overlay.getArrowPoints(-1));
        overlay.setNaviPath(path(null, new RouteLink[]{road(1, 0, 1)}));
        assertNull("two points make no arrow", overlay.getArrowPoints(0));
    }

    @Test
    public void colouredSegmentsEndAtTheirIndexAndShareTheBoundaryPoint() {
        RouteOverlay overlay = overlay(path(null, new RouteLink[]{road(1, 0, 9)}));
        // Each colour is paired with the index where its segment ends, and a colour without an
        // index runs to the route's last point.
        overlay.drawColoredRoute(new int[]{Color.RED, Color.GREEN, Color.BLUE}, new int[]{3, 7});
        assertEquals(3, overlay.extraLines.size());
        // Index 3 is included, and the next segment starts again at p3, so no gap appears.
        assertEquals(pts(0, 1, 2, 3), overlay.extraLines.get(0).getPoints());
        assertEquals(pts(3, 4, 5, 6, 7), overlay.extraLines.get(1).getPoints());
        assertEquals("no index: to the end", pts(7, 8, 9), overlay.extraLines.get(2).getPoints());
        assertEquals(Color.BLUE, overlay.extraLines.get(2).getColor());

        // an index of 0 or less draws no segment for that colour
        overlay.drawColoredRoute(new int[]{Color.RED, Color.GREEN, Color.BLUE}, new int[]{3, 0, 7});
        assertEquals(2, overlay.extraLines.size());
        assertEquals(pts(3, 4, 5, 6, 7), overlay.extraLines.get(1).getPoints());
        assertEquals(Color.BLUE, overlay.extraLines.get(1).getColor());
    }
}
