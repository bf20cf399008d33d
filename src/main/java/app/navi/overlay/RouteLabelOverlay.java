/*
 * Puts route labels on the map as markers in three hue groups. It keeps the markers in a list and
 * in a marker-to-label map, so that visibility, highlighting and taps can find each marker's
 * label. Each add call appends to the markers already there, and only clear() removes them.
 * Highlighting compares the current guide's road name with each label's title, and it runs again
 * after every add and every setNaviGuide. A marker is shown only when both the overlay flag and
 * its label's own flag are on.
 */
package app.navi.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navi.route.GuideNotice;
import navi.route.NaviGuide;

/**
 * The labels along a navigation route (road names and notices, in three groups), as markers
 * with the label's title and text in their info window. The label of the road the current
 * guidance leads onto is highlighted; tapping a label tells the route listener.
 */
public class RouteLabelOverlay {
    public final Context context;
    public final AMap map;
    /**
     * Holds exactly the markers in the markers list; both are filled together in addLabels and
     * emptied together in clear.
     */
    public final Map<Marker, GuideNotice> labelByMarker = new HashMap<>();
    public final List<Marker> markers = new ArrayList<>();
    public boolean visible = true;
    public NaviGuide naviGuide;
    public RouteOverlayBase.RouteListener routeListener;

    public RouteLabelOverlay(Context context, AMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * Despite the name, this adds to the existing markers; call clear() first to replace the
     * labels.
     */
    public void setPrimaryLabels(List<GuideNotice> labels) {
        addLabels(labels, BitmapDescriptorFactory.HUE_AZURE);
    }

    public void setSecondaryLabels(List<GuideNotice> labels) {
        addLabels(labels, BitmapDescriptorFactory.HUE_ORANGE);
    }

    public void setExtraLabels(List<GuideNotice> labels) {
        addLabels(labels, BitmapDescriptorFactory.HUE_VIOLET);
    }

    private void addLabels(List<GuideNotice> labels, float hue) {
        if (map == null || labels == null) {
            return;
        }
        for (GuideNotice label : labels) {
            // A label without a location is skipped because a marker needs a position.
            if (label == null || label.getLocation() == null) {
                continue;
            }
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(label.getLocation())
                    .title(label.getTitle())
                    .snippet(label.getText())
                    .icon(BitmapDescriptorFactory.defaultMarker(hue))
                    .visible(visible && label.isVisible()));
            if (marker != null) {
                markers.add(marker);
                labelByMarker.put(marker, label);
            }
        }
        // Runs over every marker, not only the new ones, so new labels pick up the current guide's
        // highlight at once.
        applyGuide();
    }

    /**
     * The visible flag and naviGuide are kept, so labels added afterwards follow the same
     * visibility and road.
     */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        labelByMarker.clear();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        for (Marker marker : markers) {
            GuideNotice label = labelByMarker.get(marker);
            // For example, with the overlay visible but label.isVisible() false, the marker stays
            // hidden.
            marker.setVisible(visible && label != null && label.isVisible());
        }
    }

    /**
     * Highlights the labels titled with the road the guidance leads onto.
     */
    public void setNaviGuide(NaviGuide naviGuide) {
        this.naviGuide = naviGuide;
        applyGuide();
    }

    private void applyGuide() {
        String road = naviGuide == null ? null : naviGuide.getName();
        for (Marker marker : markers) {
            GuideNotice label = labelByMarker.get(marker);
            if (label == null) {
                continue;
            }
            // This is an exact, case-sensitive match; with no guide or no road name nothing is
            // highlighted, and any info window that is open gets hidden.
            boolean highlighted = road != null && road.equals(label.getTitle());
            label.setHighlighted(highlighted);
            if (highlighted && visible) {
                marker.showInfoWindow();
            } else if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        }
    }

    public void setRouteListener(RouteOverlayBase.RouteListener listener) {
        this.routeListener = listener;
    }

    public void onMarkerClick(Marker marker) {
        // Markers that this overlay did not add find no label and are ignored, so every map marker
        // tap can be passed here.
        GuideNotice label = marker == null ? null : labelByMarker.get(marker);
        if (label != null && routeListener != null) {
            routeListener.onRouteLabelClick(label);
        }
    }
}
