/*
 * Supplies SegmentListAdapter rows for WalkSteps: the icon is looked up by AmapNavigator from the
 * step's action, and the text is the step's instruction as given.
 */
package geoutil.walk;

import android.content.Context;

import com.amap.api.services.route.WalkStep;

import java.util.List;

import geoutil.AmapNavigator;
import geoutil.SegmentListAdapter;

/**
 * Step list of a walking route.
 */
public class WalkSegmentListAdapter extends SegmentListAdapter<WalkStep> {

    public WalkSegmentListAdapter(Context context, List<WalkStep> steps) {
        super(context, steps);
    }

    @Override
    public int getStepIcon(WalkStep step) {
        return AmapNavigator.getActionIcon(step.getAction());
    }

    @Override
    public CharSequence getStepText(WalkStep step) {
        return step.getInstruction();
    }
}
