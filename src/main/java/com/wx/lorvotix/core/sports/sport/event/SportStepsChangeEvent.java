/*
 * Carries a single int step count, which the constructor sets.
 */
package com.wx.lorvotix.core.sports.sport.event;

import androidx.annotation.Keep;

@Keep
public class SportStepsChangeEvent {

    public int steps;

    public SportStepsChangeEvent(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }
}
