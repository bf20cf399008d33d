/*
 * Turns each BusStep into a row for SegmentListAdapter. Steps with a bus line get the waypoint
 * icon and the others the straight icon. The text joins the walk distance with the first bus
 * line's name and its boarding and alighting stations, or with the railway name when there is no
 * bus line. A Chinese comma separates the parts.
 */
package geoutil.bus;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.wx.lorvotix.R;

import java.util.List;

import geoutil.AmapNavigator;
import geoutil.SegmentListAdapter;

/**
 * Step list of a public transport plan: each step as its walk and its ride, e.g.
 * "步行300米，12路：人民广场上车，火车站下车（5站）".
 */
public class BusSegmentListAdapter extends SegmentListAdapter<BusStep> {

    public BusSegmentListAdapter(Context context, List<BusStep> steps) {
        super(context, steps);
    }

    @Override
    public int getStepIcon(BusStep step) {
        if (step.getBusLines() != null && !step.getBusLines().isEmpty()) {
            return R.drawable.dir_waypoint;
        }
        return R.drawable.dir_straight;
    }

    @Override
    public CharSequence getStepText(BusStep step) {
        StringBuilder text = new StringBuilder();
        RouteBusWalkItem walk = step.getWalk();
        // A zero walk distance adds no walking text, so a step that starts at the stop begins
        // directly with the line name.
        if (walk != null && walk.getDistance() > 0) {
            // The cast drops any fraction of the distance before formatting.
            text.append("步行").append(AmapNavigator.formatDistance((int) walk.getDistance()));
        }
        if (step.getBusLines() != null && !step.getBusLines().isEmpty()) {
            RouteBusLineItem line = step.getBusLines().get(0);
            // The comma is added only when a walk part precedes, so the text never starts with a
            // separator.
            if (text.length() > 0) {
                text.append("，");
            }
            // A null line name becomes empty, which leaves the ride part starting with "：".
            text.append(line.getBusLineName() == null ? "" : line.getBusLineName()).append("：");
            BusStationItem departure = line.getDepartureBusStation();
            BusStationItem arrival = line.getArrivalBusStation();
            if (departure != null) {
                text.append(departure.getBusStationName()).append("上车，");
            }
            if (arrival != null) {
                text.append(arrival.getBusStationName()).append("下车");
            }
            // One is added to getPassStationNum; for example, a count of 4 shows "（5站）".
            text.append("（").append(line.getPassStationNum() + 1).append("站）");
        } else if (step.getRailway() != null && !TextUtils.isEmpty(step.getRailway().getName())) {
            if (text.length() > 0) {
                text.append("，");
            }
            text.append(step.getRailway().getName());
        }
        return text;
    }
}
