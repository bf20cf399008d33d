/*
 * Configures an MPAndroidChart BarChart as a draggable chart of distance per day. Day numbers with
 * a "日" suffix go on the x axis, values with a "KM" suffix go on the left axis, and the right axis
 * is hidden. The constructor applies all styling once. showData then builds one bar set from
 * paired x and y lists, picks the left-axis step from the maximum value, sets the x label count
 * and widens the viewport by entry count before handing the data to the chart. Empty input or a
 * non-positive maximum clears the chart so its no-data text shows.
 */
package app.sports.momentum;

import android.content.Context;
import android.graphics.Matrix;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.wx.lorvotix.R;
import app.util.DecimalUtil;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动里程统计柱状图
 */
public class StatisticsChart {

    public Context context;
    public BarChart chart;

    /**
     * Text size shared by the labels on both axes.
     */
    public static final float TEXT_SIZE = 14f;

    /**
     * Bar width in x-axis units, so each bar covers 0.45 of a day slot and leaves 0.55 as a gap.
     */
    public static final float BAR_WIDTH = 0.45f;

    public StatisticsChart(BarChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        initChart();
    }

    /**
     * Used both as the x-axis granularity, which keeps labels at least 2 apart, and as the
     * per-entry factor in the viewport zoom, so changing it affects both.
     */
    public static final float SCALE_STEP = 2;

    private void initChart() {
        chart.setNoDataText("没有运动记录哦!");
        chart.setNoDataTextColor(getTextColor());
        chart.setExtraBottomOffset(6f);

        Description desc = chart.getDescription();
        desc.setEnabled(false);
        chart.animateY(1000, Easing.Linear);
        chart.animateX(1000, Easing.Linear);

        chart.setDrawValueAboveBar(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);

        chart.setHighlightPerTapEnabled(false);
        chart.setHardwareAccelerationEnabled(true);

        chart.setDrawMarkers(false);
        chart.setLogEnabled(false);

        chart.setDragDecelerationEnabled(true);

        // setDrawGridBackground is called three times in this method, and the last call, with
        // false, is the one that stays in effect.
        chart.setDrawGridBackground(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setPinchZoom(false);

        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        // This turns off scaling on both axes at once, covering the two calls above.
        chart.setScaleEnabled(false);
        chart.setMinOffset(0f);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);

        chart.getLegend().setEnabled(false);

        chart.setDrawBarShadow(false);
        chart.setDrawBorders(false);

        chart.getLegend().setEnabled(false);

        //x
        XAxis xAxis = chart.getXAxis();
        styleXAxis(xAxis);
        //y
        YAxis l = chart.getAxisLeft();
        styleYAxis(l);

        YAxis r = chart.getAxisRight();
        // With the right axis off, the only value labels are on the left.
        disableAxis(r);
    }

    private void disableAxis(YAxis r) {
        r.setEnabled(false);
    }

    private void styleXAxis(XAxis xAxis) {
        xAxis.setAxisLineColor(getLineColor());
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setTextColor(getHintColor());
        xAxis.setTextSize(TEXT_SIZE);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so 5.0 and 5.7 both show as "5日".
                return ((int) value) + "日";
            }
        });
    }

    private void styleYAxis(YAxis yAxis) {
        yAxis.setAxisLineColor(getLineColor());
        yAxis.setAxisLineWidth(1.0f);
        yAxis.setTextColor(getHintColor());
        yAxis.setTextSize(TEXT_SIZE);
        yAxis.setDrawGridLines(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value passes through DecimalUtil.roundDouble with 1 and then gets a "KM"
                // suffix.
                return DecimalUtil.roundDouble(Double.valueOf(value), 1) + "KM";
            }
        });
    }

    public void showData(float maxY, List<Float> xList, List<Float> yList) {
        float maxYCopy = maxY;
        // Clearing the data here, instead of returning early, makes the chart show its no-data
        // text.
        if (ListUtil.isNullOrEmpty(xList) || ListUtil.isNullOrEmpty(yList) || maxYCopy <= 0f) {
            clearData();
            return;
        }
        setRangeGranularity(maxYCopy);

        ArrayList<BarEntry> mList = new ArrayList<>();
        // Entries are paired by index, so yList needs at least as many items as xList or get
        // throws IndexOutOfBoundsException. Any extra y values are ignored.
        for (int i = 0; i < xList.size(); i++) {
            mList.add(new BarEntry(xList.get(i), yList.get(i)));
        }
        BarDataSet set = new BarDataSet(mList, "运动里程统计图");
        set.setColor(getHintColor());
        set.setDrawValues(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(BAR_WIDTH);
        XAxis xAxis = chart.getXAxis();
        // This asks for one x label per entry, while the x granularity of 2 still keeps labels at
        // least 2 apart.
        xAxis.setLabelCount(xList.size());

        scaleViewport(xList.size());
        chart.setData(barData);
    }

    // 按条目数横向缩放视图
    private void scaleViewport(int size) {
        Matrix m = new Matrix();
        // The zoom factor is size * 2 / 30. For example, 15 entries give 1.0, while 30 entries
        // give 2.0, so about half the bars fit on screen and the rest are reached by dragging.
        m.postScale(size * SCALE_STEP / 30, 1f);
        chart.getViewPortHandler().refresh(m, chart, false);
        // The vertical animation replays on every showData call.
        chart.animateY(1000);
    }

    /**
     * Chooses the left-axis step from maxY by band. For example, maxY 8 falls in (5, 10] and gets
     * a step of 3, and maxY 120 gets 50. Anything above 200, a negative value or NaN falls through
     * to the final step of 80.
     */
    public void setRangeGranularity(float maxY) {
        if (maxY >= 0f && maxY < 1f) {
            setGranularity(SCALE_STEP, 0f);
            // The label count of 3 is set only in this band and stays on the axis for later calls
            // that pick other bands.
            chart.getAxisLeft().setLabelCount(3);
        } else if (maxY >= 1f && maxY <= 3f) {
            setGranularity(SCALE_STEP, 1f);
        } else if (maxY > 3f && maxY <= 5f) {
            setGranularity(SCALE_STEP, 1.5f);
        } else if (maxY > 5f && maxY <= 10f) {
            setGranularity(SCALE_STEP, 3f);
        }
        else if (maxY > 10f && maxY <= 20f) {
            setGranularity(SCALE_STEP, 6.5f);
        } else if (maxY > 20f && maxY <= 30f) {
            setGranularity(SCALE_STEP, 10f);
        } else if (maxY > 30f && maxY <= 40f) {
            setGranularity(SCALE_STEP, 13.0f);
        } else if (maxY > 40f && maxY <= 50f) {
            setGranularity(SCALE_STEP, 16.5f);
        } else if (maxY > 50f && maxY <= 60f) {
            setGranularity(SCALE_STEP, 20f);
        } else if (maxY > 60f && maxY <= 70f) {
            setGranularity(SCALE_STEP, 23.5f);
        } else if (maxY > 70f && maxY <= 80f) {
            setGranularity(SCALE_STEP, 26.5f);
        } else if (maxY > 80f && maxY <= 90f) {
            setGranularity(SCALE_STEP, 30f);
        } else if (maxY > 90f && maxY <= 100f) {
            setGranularity(SCALE_STEP, 33.0f);
        } else if (maxY > 100f && maxY <= 150f) {
            setGranularity(SCALE_STEP, 50.0f);
        } else if (maxY > 150f && maxY <= 200f) {
            setGranularity(SCALE_STEP, 66.5f);
        } else {
            setGranularity(SCALE_STEP, 80f);
        }
    }

    /**
     * x sets the X axis granularity and y sets the left axis granularity; the right axis is not
     * touched.
     */
    public void setGranularity(float x, float y) {
        chart.getXAxis().setGranularity(x);
        chart.getAxisLeft().setGranularity(y);
    }

    public void clearData() {
        chart.setData(null);
    }

    @ColorInt
    private int getTextColor() {
        return ContextCompat.getColor(context, R.color.common_text_color);
    }

    @ColorInt
    private int getHintColor() {
        return ContextCompat.getColor(context, R.color.common_hint_text_color);
    }

    @ColorInt
    private int getLineColor() {
        // Axis lines use the activity background colour resource.
        return ContextCompat.getColor(context, R.color.activity_bg_color);
    }
}
