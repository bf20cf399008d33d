/*
 * Wraps one beat frequency as a wheel-picker item; the picker shows getPickerViewText, which is
 * built from the frequency alone, while name is set separately and starts null.
 */
package com.wx.lorvotix.core.sports.sport.model;

import androidx.annotation.Keep;

import com.contrarywind.interfaces.IPickerViewData;

@Keep
public class BeatPickerModel implements IPickerViewData {
    public String name;
    public int frequency;

    public BeatPickerModel(int frequency) {
        this.frequency = frequency;
    }


    public int getFrequency() {
        return frequency;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        // A frequency of 180 displays as 180 followed by the times-per-minute unit.
        return this.frequency + "次/分钟";
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setName(String name) {
        this.name = name;
    }
}
