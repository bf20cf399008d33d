package navisdk.core.impl.shared.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of a navigation route as drawn by the route overlay: its polyline (null for a run that
 * is only recorded, not drawn on its own), its points, and the step and link at which it ends.
 * pointIndex is the coordinate within that link where the run starts, for a run that begins
 * partway through a link (-1 when unused).
 */
public class RouteSegment {
    public Polyline polyline;
    public List<LatLng> points;
    public int stepIndex;
    public int linkIndex;
    public int pointIndex = -1;
    public boolean dotted;

    /**
     * The points are copied, so the caller may reuse its list.
     */
    public RouteSegment(Polyline polyline, int stepIndex, int linkIndex, boolean dotted, List<LatLng> points) {
        this.polyline = polyline;
        this.stepIndex = stepIndex;
        this.linkIndex = linkIndex;
        this.dotted = dotted;
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<LatLng>(points);
    }
}
