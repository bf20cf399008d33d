package common.app.modules.feature.sport.record.step.listener;

/**
 * Receives the running step total from a step source (see the accelerometer StepCount).
 */
public interface StepListener {

    /**
     * @param step the total number of steps counted so far, not an increment
     */
    void onStepChanged(int step);
}
