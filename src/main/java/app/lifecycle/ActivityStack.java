package app.lifecycle;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, oldest first. Every BaseActivity adds itself when it is created
 * and removes itself when it is destroyed.
 */
public class ActivityStack extends LifecycleBase {

    public final List<Activity> activities = new ArrayList<>();

    public void addActivity(@NonNull Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(@NonNull Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity, newest first.
     */
    public void finishAll() {
        // A copy, because finishing may make an activity remove itself while the loop runs.
        List<Activity> alive = new ArrayList<>(activities);
        for (int i = alive.size() - 1; i >= 0; i--) {
            Activity activity = alive.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
