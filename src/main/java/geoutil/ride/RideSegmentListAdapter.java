/*
 * Supplies SegmentListAdapter rows for RideSteps: the icon is looked up by AmapNavigator from the
 * step's action, and the text is the step's instruction as given.
 */
package geoutil.ride;

import android.content.Context;

import com.amap.api.services.route.RideStep;

import java.util.List;

import geoutil.AmapNavigator;
import geoutil.SegmentListAdapter;

/**
 * Step list of a cycling route.
 */
public class RideSegmentListAdapter extends SegmentListAdapter<RideStep> {

    public RideSegmentListAdapter(Context context, List<RideStep> steps) {
        super(context, steps);
    }

    @Override
    public int getStepIcon(RideStep step) {
        return AmapNavigator.getActionIcon(step.getAction());
    }

    @Override
    public CharSequence getStepText(RideStep step) {
        return step.getInstruction();
    }
}
