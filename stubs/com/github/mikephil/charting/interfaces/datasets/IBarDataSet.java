// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only, not served here).
// A set of bars as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    /** In dp. */
    float getValueTextSize();

    YAxis.AxisDependency getAxisDependency();
}
