package com.wx.lorvotix.core.sports.sport.core.accelerometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import common.app.modules.feature.sport.record.step.listener.StepListener;

/**
 * Step counting from the accelerometer, for devices without a step sensor. The detector
 * returned by {@link #getStepDetector()} is registered for TYPE_ACCELEROMETER; each detected
 * step raises the running total, which goes to the {@link StepListener} set with
 * {@link #initListener(StepListener)}.
 *
 * A step is a peak of the acceleration magnitude that stands at least {@link StepDetector#MIN_PEAK_VALLEY}
 * above the valley before it and comes at least {@link StepDetector#MIN_STEP_INTERVAL_MS} after
 * the previous step. To leave out single shakes, steps are counted only once
 * {@link #START_STEPS} of them have come in a row, each within {@link #MAX_STEP_INTERVAL_MS}
 * of the last; those first steps are then added at once.
 */
public class StepCount {

    /** Steps in a row needed before counting starts. */
    static final int START_STEPS = 5;
    /** A longer pause between two steps starts the run over. */
    static final long MAX_STEP_INTERVAL_MS = 2000;

    private final StepDetector stepDetector = new StepDetector();
    private StepListener listener;
    private int steps;
    private int pendingSteps;
    private long lastStepTime;

    public StepCount() {
    }

    /**
     * Sets the total that counting continues from.
     */
    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }

    public SensorEventListener getStepDetector() {
        return stepDetector;
    }

    public void initListener(StepListener listener) {
        this.listener = listener;
    }

    void onStep(long timeMs) {
        if (lastStepTime == 0 || timeMs - lastStepTime > MAX_STEP_INTERVAL_MS) {
            pendingSteps = 0;
        }
        lastStepTime = timeMs;
        if (pendingSteps < START_STEPS) {
            pendingSteps++;
            if (pendingSteps < START_STEPS) {
                return;
            }
            steps += START_STEPS;
        } else {
            steps++;
        }
        if (listener != null) {
            listener.onStepChanged(steps);
        }
    }

    /**
     * Peak detection on the magnitude of the acceleration vector.
     */
    class StepDetector implements SensorEventListener {
        /** Least rise from valley to peak, in m/s². */
        static final float MIN_PEAK_VALLEY = 2.0f;
        /** At most 4 steps a second. */
        static final long MIN_STEP_INTERVAL_MS = 250;

        private float lastValue;
        private boolean rising;
        private float valley = Float.NaN;
        private long lastPeakTime;
        private boolean hasValue;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event == null || event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER
                    || event.values == null || event.values.length < 3) {
                return;
            }
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float value = (float) Math.sqrt(x * x + y * y + z * z);
            // event.timestamp is in nanoseconds
            long timeMs = event.timestamp / 1000000L;
            if (!hasValue) {
                hasValue = true;
                lastValue = value;
                valley = value;
                return;
            }
            if (value >= lastValue) {
                if (!rising) {
                    // lastValue was a valley
                    valley = lastValue;
                }
                rising = true;
            } else {
                if (rising) {
                    // lastValue was a peak
                    float peak = lastValue;
                    if (!Float.isNaN(valley) && peak - valley >= MIN_PEAK_VALLEY
                            && (lastPeakTime == 0 || timeMs - lastPeakTime >= MIN_STEP_INTERVAL_MS)) {
                        lastPeakTime = timeMs;
                        onStep(timeMs);
                    }
                }
                rising = false;
            }
            lastValue = value;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
